/*
 * Supplies the xh ad type of a fixed AdFormat on each call to b, passing it to MS0.b before
 * returning it. Instances come only from create.
 */
package app.ads;

import com.google.android.gms.internal.ads.DS0;
import com.google.android.gms.internal.ads.MS0;
import com.google.android.gms.internal.ads.xh;

public final class AdTypeProvider implements DS0 {

    private final AdFormat format;

    private AdTypeProvider(AdFormat adFormat) {
        this.format = adFormat;
    }

    public static AdTypeProvider create(AdFormat adFormat) {
        return new AdTypeProvider(adFormat);
    }

    @Override
    public final Object b() {
        xh adType = this.format.toAdType();
        MS0.b(adType);
        return adType;
    }
}
