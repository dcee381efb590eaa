/*
 * Checks that AdTypeProvider maps each exact upper-case format name to its xh constant and any
 * other name to AD_INITIATER_UNSPECIFIED, and that a null name throws. It also checks that
 * FormatNameProvider and FormatSetProvider give lower-case names under a Turkish default locale.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.ads.xh;

import org.junit.Test;

import java.util.Collections;
import java.util.Locale;

public class AdFormatTest {

    /**
     * Builds an AdFormat with only its name set.
     */
    private static AdFormat format(String name) {
        return new AdFormatBuilder().setFormat(name).build();
    }

    private static Object adType(String name) {
        return AdTypeProvider.create(format(name)).b();
    }

    @Test
    public void eachFormatNameGivesItsAdTypeAndAnyOtherNameNone() {
        assertEquals(xh.BANNER, adType("BANNER"));
        assertEquals(xh.INTERSTITIAL, adType("INTERSTITIAL"));
        assertEquals(xh.AD_LOADER, adType("NATIVE"));
        assertEquals(xh.REWARD_BASED_VIDEO_AD, adType("REWARDED"));
        // matching is case-sensitive
        assertEquals(xh.AD_INITIATER_UNSPECIFIED, adType("banner"));
    }

    @Test(expected = NullPointerException.class)
    public void aFormatWithoutANameHasNoAdType() {
        adType(null);
    }

    @Test
    public void nameAndSetProvidersGiveTheLowerCaseNameWhateverTheDeviceLocale() {
        Locale device = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            assertEquals("interstitial", FormatNameProvider.create(format("INTERSTITIAL")).b());
            assertEquals(Collections.singleton("interstitial"), FormatSetProvider.create(format("INTERSTITIAL")).b());
        } finally {
            // Restoring the default keeps later tests in the same JVM from running under Turkish
            // rules.
            Locale.setDefault(device);
        }
    }
}
