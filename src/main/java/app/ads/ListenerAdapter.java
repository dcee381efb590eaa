/*
 * Forwards outcomes to an nM listener. A failure passes only its Throwable's getMessage text to x,
 * and a success is cast to AdLoadResult and passed to e1.
 */
package app.ads;

import com.google.android.gms.internal.ads.Nz0;
import com.google.android.gms.internal.ads.nM;

final class ListenerAdapter implements Nz0 {
    final nM listener;

    ListenerAdapter(nM listener) {
        this.listener = listener;
    }

    @Override
    public final void a(Throwable error) {
        this.listener.x(error.getMessage());
    }

    @Override
    public final void b(Object result) {
        this.listener.e1((AdLoadResult) result);
    }
}
