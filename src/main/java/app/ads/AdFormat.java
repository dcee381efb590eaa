/*
 * Holds one ad format name copied from an AdFormatBuilder and turns it into lowercase text (alone
 * or as a one-element set) or into an xh ad type constant.
 */
package app.ads;

import com.google.android.gms.internal.ads.xh;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class AdFormat {

    private final String format;

    AdFormat(AdFormatBuilder adFormatBuilder, byte[] ignored) {
        this.format = adFormatBuilder.getFormat();
    }

    public final Set getLowerFormatSet() {
        Set formatSet = new HashSet();
        formatSet.add(this.format.toLowerCase(Locale.ROOT));
        return formatSet;
    }

    public final String getLowerFormat() {
        return this.format.toLowerCase(Locale.ROOT);
    }

    public final xh toAdType() {
        int typeIndex=-1;
        // Matching is case-sensitive on the stored name: "NATIVE" maps to xh.AD_LOADER, but
        // "native" or any unlisted name leaves typeIndex at -1 and falls through to
        // xh.AD_INITIATER_UNSPECIFIED.
        switch (this.format) {
            case  "BANNER":
                typeIndex = 0;
                break;
            case "INTERSTITIAL":
                typeIndex = 1;
                break;
            case "NATIVE":
                typeIndex = 2;
                break;
            case "REWARDED":
                typeIndex = 3;

        }
        return 0==typeIndex?xh.BANNER:(1==typeIndex?xh.INTERSTITIAL:(2==typeIndex?xh.AD_LOADER:(3==typeIndex?xh.REWARD_BASED_VIDEO_AD:xh.AD_INITIATER_UNSPECIFIED)));
    }


}
