// Stand-in for a Google Mobile Ads SDK internal type used by app.ads (an ad service, not rebuilt).
package com.google.android.gms.internal.ads;

import android.content.Context;

/** A provider of the context. */
public interface Iz extends NS0 {
    Context a();
}
