/*
 * Supplies the lowercase name of a fixed AdFormat on each call to b, passing it to MS0.b before
 * returning it. Instances come only from create.
 */
package app.ads;

import com.google.android.gms.internal.ads.DS0;
import com.google.android.gms.internal.ads.MS0;

public final class FormatNameProvider implements DS0 {

    private final AdFormat format;

    private FormatNameProvider(AdFormat adFormat) {
        this.format = adFormat;
    }

    public static FormatNameProvider create(AdFormat adFormat) {
        return new FormatNameProvider(adFormat);
    }

    @Override
    public final Object b() {
        String formatName = this.format.getLowerFormat();
        MS0.b(formatName);
        return formatName;
    }
}
