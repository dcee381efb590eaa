// Stand-in for a Google Mobile Ads SDK internal type used by app.ads (an ad service, not rebuilt).
package com.google.android.gms.internal.ads;

/** The shared helper handed to ad objects. */
public final class bA0 {
}
