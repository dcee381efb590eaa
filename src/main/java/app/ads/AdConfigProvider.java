/*
 * Supplies, on each call to b, a new PL built from the AdConfig returned by the stored
 * adConfigProvider together with the current result of Te0.c(). The private constructor makes
 * create the only way to get an instance.
 */
package app.ads;

import com.google.android.gms.internal.ads.DS0;
import com.google.android.gms.internal.ads.NS0;
import com.google.android.gms.internal.ads.PL;
import com.google.android.gms.internal.ads.Te0;

public final class AdConfigProvider implements DS0 {

    private final NS0 adConfigProvider;

    private AdConfigProvider(NS0 adConfigProvider, NS0 formatProvider) {
        this.adConfigProvider = adConfigProvider;
    }

    public static AdConfigProvider create(NS0 adConfigProvider, NS0 formatProvider) {
        return new AdConfigProvider(adConfigProvider, formatProvider);
    }

    @Override
    public final Object b() {
        return new PL((AdConfig) this.adConfigProvider.b(), Te0.c());
    }
}
