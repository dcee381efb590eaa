// Stand-in for a Google Mobile Ads SDK internal type used by app.ads (an ad service, not rebuilt).
package com.google.android.gms.internal.ads;

/** A provider that makes its value from other providers. */
public interface DS0 extends NS0 {
}
