// Stand-in for a Google Mobile Ads SDK internal type used by app.ads (an ad service, not rebuilt).
package com.google.android.gms.internal.ads;

/** A provider of an ik value. */
public interface jk extends NS0 {
    @Override
    ik b();
}
