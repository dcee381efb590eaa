// Stand-in for Google Mobile Ads' load error (an ad service, not rebuilt).
package com.google.android.gms.ads;

public class LoadAdError {
}
