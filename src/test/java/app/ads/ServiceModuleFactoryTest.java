/*
 * Builds an AdLoaderModule through ServiceModuleFactory from thirteen providers and checks, by
 * identity, that each value lands in its own field, so swapped arguments would fail. Twelve
 * providers return distinct local objects; the helper's returns null. A second test drives
 * ListenerAdapter with a failure and then a result, and checks that the nM listener hears the
 * message and the result in call order.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.gms.internal.ads.HT;
import com.google.android.gms.internal.ads.Id;
import com.google.android.gms.internal.ads.Iz;
import com.google.android.gms.internal.ads.Od0;
import com.google.android.gms.internal.ads.Te0;
import com.google.android.gms.internal.ads.aA;
import com.google.android.gms.internal.ads.fh0;
import com.google.android.gms.internal.ads.ik;
import com.google.android.gms.internal.ads.jk;
import com.google.android.gms.internal.ads.nM;
import com.google.android.gms.internal.ads.td0;
import com.google.android.gms.internal.ads.zz;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import adcore.AdHolder;

public class ServiceModuleFactoryTest {

    @Test
    public void eachProviderFeedsItsOwnSlot() {
        zz zzValue = new zz();
        // A ContextWrapper with no base is enough, because the module only stores the context and
        // the test only compares identity.
        Context context = new ContextWrapper(null);
        Id idValue = new Id();
        Od0 odValue = new Od0();
        ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
        HT htValue = new HT();
        fh0 fhValue = new fh0();
        AdHolder adHolder = new AdHolder();
        ik ikValue = new ik();
        td0 tdValue = new td0();
        AdLoaderOptions options = new AdLoaderOptions();
        AdSettings settings = new AdSettings();
        // a and b both return the same context, so the factory gets it whichever of the two it
        // calls.
        Iz contextSource = new Iz() {
            @Override
            public Context a() {
                return context;
            }

            @Override
            public Object b() {
                return context;
            }
        };
        // As with the context, a and b return one AdHolder, so either call gives the object
        // asserted below.
        aA holderSource = new aA() {
            @Override
            public AdHolder a() {
                return adHolder;
            }

            @Override
            public Object b() {
                return adHolder;
            }
        };
        jk ikSource = () -> ikValue;

        // The helper provider returns null; the helper field is checked against Te0.c() rather
        // than a local value.
        AdLoaderModule module = (AdLoaderModule) ServiceModuleFactory.create(() -> zzValue, contextSource, () -> idValue,
                () -> odValue, () -> null, () -> service, () -> htValue, () -> fhValue, holderSource, ikSource,
                () -> tdValue, () -> options, () -> settings).b();
        // The executor is only compared by identity, so it is shut down at once to leave no thread
        // running.
        service.shutdown();

        assertSame(zzValue, module.zzValue);
        assertSame(context, module.context);
        assertSame(idValue, module.idValue);
        assertSame(odValue, module.odValue);
        assertSame(Te0.c(), module.helper);
        assertSame(service, module.service);
        assertSame(htValue, module.htValue);
        assertSame(fhValue, module.fhValue);
        assertSame(adHolder, module.adHolder);
        assertSame(ikValue, module.ikValue);
        assertSame(tdValue, module.tdValue);
        assertSame(options, module.loaderOptions);
        assertSame(settings, module.adSettings);
    }

    @Test
    public void listenerAdapterForwardsAFailureMessageOrAResult() {
        List<Object> heard = new ArrayList<>();
        ListenerAdapter adapter = new ListenerAdapter(new nM() {
            @Override
            public void x(String message) {
                heard.add(message);
            }

            @Override
            public void e1(AdLoadResult result) {
                heard.add(result);
            }
        });
        AdLoadResult result = new AdLoadResult();
        // a gets the exception and the listener receives only its message; b passes the same
        // result object on, and the list records both in order.
        adapter.a(new IllegalStateException("no fill"));
        adapter.b(result);
        assertEquals(Arrays.asList("no fill", result), heard);
    }
}
