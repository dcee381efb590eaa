// Stand-in for a Google Mobile Ads SDK internal type used by app.ads (an ad service, not rebuilt).
package com.google.android.gms.internal.ads;

/** A callback for a load: failure or result. */
public interface Nz0 {
    void a(Throwable error);

    void b(Object result);
}
