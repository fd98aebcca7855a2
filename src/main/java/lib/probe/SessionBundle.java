package lib.probe;

import app.probe.ScopedDelegate;

/**
 * Pairs a {@link DaoForwarder} with a {@link ScopedDelegate}.
 */
public final class SessionBundle {

    /**
     * Both references are stored as passed; null is not rejected.
     */
    public final DaoForwarder sessionStore;
    public final ScopedDelegate dataSource;

    /**
     * Either argument may be null, since the constructor does no checks.
     */
    public SessionBundle(DaoForwarder sessionStore, ScopedDelegate dataSource) {
        this.sessionStore = sessionStore;
        this.dataSource = dataSource;
    }
}
