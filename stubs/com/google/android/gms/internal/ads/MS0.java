// Stand-in for a Google Mobile Ads SDK internal type used by app.ads (an ad service, not rebuilt).
package com.google.android.gms.internal.ads;

public final class MS0 {
    /** Checks that a provided value is present. */
    public static Object b(Object value) {
        if (value == null) {
            throw new NullPointerException("A provided value is missing");
        }
        return value;
    }
}
