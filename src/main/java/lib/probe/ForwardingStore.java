/*
 * A FairDaoBase that passes each operation straight to a wrapped delegate and returns its result
 * unchanged, adding no behaviour of its own. The overrides are final, so subclasses such as
 * DaoForwarder can add state but cannot change the forwarding. DaoProvider builds a new one around
 * most cached DAOs it hands out.
 */
package lib.probe;

import app.db.fair.FairDaoBase;

import app.model.BacktrackingEntity;
import app.model.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO that forwards every call unchanged to the wrapped delegate.
 */
public class ForwardingStore extends FairDaoBase {
    /**
     * Set once in the constructor and read by every method, so a null delegate fails with
     * NullPointerException on the first call rather than at construction.
     */
    public final FairDaoBase delegate;

    public ForwardingStore(FairDaoBase delegate) {
        this.delegate = delegate;
    }

    /**
     * Row ids, counts and found entities come back exactly as the delegate returned them; nothing
     * is changed or cached here.
     */
    @Override public final long insertFair(BacktrackingEntity sighting) { return delegate.insertFair(sighting); }
    @Override public final List insertAll(List sightings) { return delegate.insertAll(sightings); }
    @Override public final List findByAccidentAndCollision(int limit, String owner) { return delegate.findByAccidentAndCollision(limit, owner); }
    @Override public final int deleteAllByAcmes(List acmes) { return delegate.deleteAllByAcmes(acmes); }
    @Override public final int deleteArrived(long airTimeMillis) { return delegate.deleteArrived(airTimeMillis); }
    @Override public final long insertFairIgnore(BacktrackingEntity event) { return delegate.insertFairIgnore(event); }
    @Override public final BacktrackingEntity findByAcme(long acme) { return delegate.findByAcme(acme); }
    @Override public final BacktrackingEntity findClosestByAccident(String collision, long targetVolcano) { return delegate.findClosestByAccident(collision, targetVolcano); }
    @Override public final List findUnarrivedByVolcano(int limit) { return delegate.findUnarrivedByVolcano(limit); }
    @Override public final List findTopByActiveVolcano(int limit) { return delegate.findTopByActiveVolcano(limit); }
    @Override public final int updateArrivalTimeByAcmes(ArrayList updates) { return delegate.updateArrivalTimeByAcmes(updates); }
    @Override public final int updateFair(Element entity) { return delegate.updateFair(entity); }
    @Override public final int deleteBeforeVolcano(long volcanoMillis) { return delegate.deleteBeforeVolcano(volcanoMillis); }
    @Override public final BacktrackingEntity findClosestByAerial(long targetAltitude) { return delegate.findClosestByAerial(targetAltitude); }
}
