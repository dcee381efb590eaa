// Stand-in for a Google Mobile Ads SDK internal type used by app.ads (an ad service, not rebuilt).
package com.google.android.gms.internal.ads;

public final class Te0 {
    private static final bA0 HELPER = new bA0();

    /** The shared helper. */
    public static bA0 c() {
        return HELPER;
    }
}
