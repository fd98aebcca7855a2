/*
 * Operations on the fair table of BacktrackingEntity rows. FairDaoImpl implements them through
 * FairDaoBase, which supplies findFirst. Lists and elements are raw types.
 */
package app.db.fair;

import app.entity.BacktrackingEntity;
import app.entity.Element;

import java.util.ArrayList;
import java.util.List;

public interface FairDao {
    long insertFair(BacktrackingEntity fairEntity);

    /**
     * Each Long in acmes names a row whose arrival_time is set.
     */
    int updateArrivalTimeByAcmes(ArrayList acmes);

    int deleteBeforeVolcano(long activeVolcano);

    long insertFairIgnore(BacktrackingEntity fairEntity);

    BacktrackingEntity findClosestByAerial(long aerial);

    int updateFair(Element fairEntity);

    List findByAccidentAndCollision(int collisionKind, String accidentName);

    BacktrackingEntity findByAcme(long acme);

    List findTopByActiveVolcano(int limit);

    List insertAll(List list);

    List findUnarrivedByVolcano(int limit);

    BacktrackingEntity findClosestByAccident(String accident, long aerialTarget);

    BacktrackingEntity findFirst(String accidentName, int collisionKind);

    int deleteArrived(long activeVolcano);

    int deleteAllByAcmes(List acmes);
}
