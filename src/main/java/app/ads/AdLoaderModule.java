/*
 * Bundles thirteen dependencies for ad loading into one holder whose final, package-private fields
 * other classes in app.ads read directly. The constructor only assigns and checks nothing, so any
 * argument, null included, is kept as passed. In the tests it is built by ServiceModuleFactory
 * from one provider per field.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.HT;
import com.google.android.gms.internal.ads.Id;
import com.google.android.gms.internal.ads.Od0;
import com.google.android.gms.internal.ads.bA0;
import com.google.android.gms.internal.ads.fh0;
import com.google.android.gms.internal.ads.ik;
import com.google.android.gms.internal.ads.td0;
import com.google.android.gms.internal.ads.zz;

import adcore.AdHolder;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Everything an ad loader works with, kept as given.
 */
public final class AdLoaderModule {
    final zz zzValue;
    final Context context;
    final Id idValue;
    final Od0 odValue;
    final bA0 helper;
    final ScheduledExecutorService service;
    final HT htValue;
    final fh0 fhValue;
    final AdHolder adHolder;
    final ik ikValue;
    final td0 tdValue;
    final AdLoaderOptions loaderOptions;
    final AdSettings adSettings;

    /**
     * Package-private, so only code in app.ads can create one. Parameter order follows field
     * order, and callers must pass the arguments in that order.
     */
    AdLoaderModule(zz zzValue, Context context, Id idValue, Od0 odValue, bA0 helper, ScheduledExecutorService service, HT htValue, fh0 fhValue, AdHolder adHolder, ik ikValue, td0 tdValue, AdLoaderOptions loaderOptions, AdSettings adSettings) {
        this.zzValue = zzValue;
        this.context = context;
        this.idValue = idValue;
        this.odValue = odValue;
        this.helper = helper;
        this.service = service;
        this.htValue = htValue;
        this.fhValue = fhValue;
        this.adHolder = adHolder;
        this.ikValue = ikValue;
        this.tdValue = tdValue;
        this.loaderOptions = loaderOptions;
        this.adSettings = adSettings;
    }
}
