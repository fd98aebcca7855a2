/*
 * Gives findFirst a default that returns the first result of findByAccidentAndCollision, or null
 * when that list is empty.
 */
package app.db.fair;

import app.entity.BacktrackingEntity;

import kotlin.collections.CollectionsKt;

public abstract class FairDaoBase implements FairDao {
    @Override
    public BacktrackingEntity findFirst(String accidentName, int collisionKind) {
        // The arguments are passed in swapped order to match
        // findByAccidentAndCollision(collisionKind, accidentName).
        return (BacktrackingEntity) CollectionsKt.firstOrNull(findByAccidentAndCollision(collisionKind, accidentName));
    }
}
