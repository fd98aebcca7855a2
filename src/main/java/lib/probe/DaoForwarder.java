package lib.probe;

import trail.dao.TrailDaoImpl;

/**
 * [ForwardingStore] over a [TrailDaoImpl] that also keeps the typed DAO.
 */
public final class DaoForwarder extends ForwardingStore {
    /**
     * Same object as the inherited delegate, kept under its concrete type to avoid casts.
     */
    public final TrailDaoImpl sourceDao;

    public DaoForwarder(TrailDaoImpl sourceDao) {
        super(sourceDao);
        this.sourceDao = sourceDao;
    }
}
