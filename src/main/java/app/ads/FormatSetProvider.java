/*
 * Supplies, on each call to b, a new one-element set holding the lowercase name of the AdFormat
 * given to create.
 */
package app.ads;

import com.google.android.gms.internal.ads.DS0;

public final class FormatSetProvider implements DS0 {

    private final AdFormat format;

    private FormatSetProvider(AdFormat adFormat) {
        this.format = adFormat;
    }

    public static FormatSetProvider create(AdFormat adFormat) {
        return new FormatSetProvider(adFormat);
    }

    @Override
    public final Object b() {
        return this.format.getLowerFormatSet();
    }
}
