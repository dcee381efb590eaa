/*
 * Builds a new AdLoaderModule on every call to b from the values of twelve stored providers plus
 * the result of Te0.c(). Each dependency is read afresh per call, and the results are passed by
 * position, so the argument order in create, the constructor and the AdLoaderModule call has to
 * stay aligned. Three providers are not read through b: contextSourceProvider is read as an Iz
 * with a, adSourceProvider as an aA with a, and ikSourceProvider as a jk with b.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.DS0;
import com.google.android.gms.internal.ads.HT;
import com.google.android.gms.internal.ads.Id;
import com.google.android.gms.internal.ads.Iz;
import com.google.android.gms.internal.ads.NS0;
import com.google.android.gms.internal.ads.Od0;
import com.google.android.gms.internal.ads.Te0;
import com.google.android.gms.internal.ads.aA;
import com.google.android.gms.internal.ads.bA0;
import com.google.android.gms.internal.ads.fh0;
import com.google.android.gms.internal.ads.ik;
import com.google.android.gms.internal.ads.jk;
import com.google.android.gms.internal.ads.td0;
import com.google.android.gms.internal.ads.zz;

import adcore.AdHolder;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceModuleFactory implements DS0 {
    private final NS0 zzProvider;
    private final NS0 contextSourceProvider;
    private final NS0 idProvider;
    private final NS0 odProvider;
    private final NS0 executorProvider;
    private final NS0 htProvider;
    private final NS0 fhProvider;
    private final NS0 adSourceProvider;
    private final NS0 ikSourceProvider;
    private final NS0 tdProvider;
    private final NS0 loaderOptionsProvider;
    private final NS0 adSettingsProvider;

    private ServiceModuleFactory(NS0 zzProvider, NS0 contextSourceProvider, NS0 idProvider, NS0 odProvider, NS0 unusedProvider, NS0 executorProvider, NS0 htProvider, NS0 fhProvider, NS0 adSourceProvider, NS0 ikSourceProvider, NS0 tdProvider, NS0 loaderOptionsProvider, NS0 adSettingsProvider) {
        this.zzProvider = zzProvider;
        this.contextSourceProvider = contextSourceProvider;
        this.idProvider = idProvider;
        this.odProvider = odProvider;
        this.executorProvider = executorProvider;
        this.htProvider = htProvider;
        this.fhProvider = fhProvider;
        this.adSourceProvider = adSourceProvider;
        this.ikSourceProvider = ikSourceProvider;
        this.tdProvider = tdProvider;
        this.loaderOptionsProvider = loaderOptionsProvider;
        this.adSettingsProvider = adSettingsProvider;
    }

    public static ServiceModuleFactory create(NS0 zzProvider, NS0 contextSourceProvider, NS0 idProvider, NS0 odProvider, NS0 unusedProvider, NS0 executorProvider, NS0 htProvider, NS0 fhProvider, NS0 adSourceProvider, NS0 ikSourceProvider, NS0 tdProvider, NS0 loaderOptionsProvider, NS0 adSettingsProvider) {
        return new ServiceModuleFactory(zzProvider, contextSourceProvider, idProvider, odProvider, unusedProvider, executorProvider, htProvider, fhProvider, adSourceProvider, ikSourceProvider, tdProvider, loaderOptionsProvider, adSettingsProvider);
    }

    @Override
    public final Object b() {
        // Each cast has to match the type the provider produces; a mismatch throws
        // ClassCastException, and no module is returned.
        zz zzValue = (zz) this.zzProvider.b();
        // Here the provider object itself must be an Iz, not just produce a value of that type;
        // the same holds for the aA and jk casts below.
        Context context = ((Iz) contextSourceProvider).a();
        Id idValue = (Id) idProvider.b();
        Od0 odValue = (Od0) odProvider.b();
        // Te0.c() is called directly instead of through a stored provider, so every module gets
        // whatever it returns when b runs.
        bA0 helper = Te0.c();
        ScheduledExecutorService service = (ScheduledExecutorService) executorProvider.b();
        HT htValue = (HT) htProvider.b();
        fh0 fhValue = (fh0) fhProvider.b();
        AdHolder adHolder = ((aA) adSourceProvider).a();
        ik ikValue = ((jk) ikSourceProvider).b();
        td0 tdValue = (td0) tdProvider.b();
        AdLoaderOptions loaderOptions = (AdLoaderOptions) loaderOptionsProvider.b();
        AdSettings adSettings = (AdSettings) adSettingsProvider.b();
        // The thirteen arguments are positional and follow the order of the reads above; swapping
        // two of the same type would still compile and pass the wrong value.
        return new AdLoaderModule(zzValue, context, idValue, odValue, helper, service, htValue, fhValue, adHolder, ikValue, tdValue, loaderOptions, adSettings);
    }
}
