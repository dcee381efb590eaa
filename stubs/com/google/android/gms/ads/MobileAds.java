// Stand-in for Google Mobile Ads' start-up call (an ad service, not rebuilt): initialising does nothing.
package com.google.android.gms.ads;

import android.app.Activity;

public class MobileAds {
    public static void a(Activity activity) {
    }
}
