// Stand-in for Google Mobile Ads' listener (an ad service, not rebuilt): loaded, failed, clicked,
// opened and closed, under the names the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void k() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void A() {
    }

    public void l() {
    }

    public void e() {
    }
}
