// Stand-in for a Google Mobile Ads SDK internal type used by app.ads (an ad service, not rebuilt).
package com.google.android.gms.internal.ads;

import app.ads.AdLoadResult;

/** A load listener: a failure message or a result. */
public interface nM {
    void x(String message);

    void e1(AdLoadResult result);
}
