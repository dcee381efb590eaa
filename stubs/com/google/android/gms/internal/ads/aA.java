// Stand-in for a Google Mobile Ads SDK internal type used by app.ads (an ad service, not rebuilt).
package com.google.android.gms.internal.ads;

import adcore.AdHolder;

/** A provider of the ad holder. */
public interface aA extends NS0 {
    AdHolder a();
}
