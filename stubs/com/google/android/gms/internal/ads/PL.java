// Stand-in for a Google Mobile Ads SDK internal type used by app.ads (an ad service, not rebuilt).
package com.google.android.gms.internal.ads;

import app.ads.AdConfig;

/** An ad made from a config and the shared helper. */
public final class PL {
    public PL(AdConfig config, bA0 helper) {
    }
}
