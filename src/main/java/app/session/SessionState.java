/*
 * Holds a context, an item list, a bundle and a session repository, each set once in the
 * constructor and kept in final fields that no code here reads.
 */
package app.session;

import repository.SessionRepository;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

public class SessionState {
    private final Context context;
    private final List items;
    private final Bundle bundle;
    private final SessionRepository repository;

    public SessionState(Context context, List items, Bundle bundle, SessionRepository repository) {
        this.context = context;
        this.items = items;
        this.bundle = bundle;
        this.repository = repository;
    }
}
