/*
 * Room update adapter that rewrites all eight columns of the fair row matching an entity's acme.
 * Fields are bound the same way as in the insert adapter: nullable strings as NULL, the boolean as
 * 0 or 1, the arrival kind by its numeric value, and the news list as JSON from the owning DAO's
 * converter.
 */
package app.db.fair;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.keys.AltitudeTypeConverter;
import app.legend.ArrivalKind;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

import java.util.List;

public final class FairUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public final FairDaoImpl database;

    public FairUpdateAdapter(FairDaoImpl database, AltitudeDB_Impl db) {
        super(db);
        this.database = database;
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a constraint conflict fails the statement rather than replacing a row.
        // Because the key is both set and matched to the same value, this update cannot move a row
        // to a new acme.
        return "UPDATE OR ABORT `fair` SET `acme` = ?,`accident` = ?,`aerial` = ?,`active_volcano` = ?,`aiguille` = ?,`arrival_time` = ?,`collision_detection` = ?,`environment_news` = ? WHERE `acme` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        FairEntity entity = (FairEntity) object;
        statement.bindLong(1, entity.acme);
        String accident = entity.accident;
        if (accident == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, accident);
        }
        statement.bindLong(3, entity.aerial);
        statement.bindLong(4, entity.activeVolcano);
        String aiguille = entity.aiguille;
        if (aiguille == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, aiguille);
        }
        statement.bindLong(6, (long) (entity.arrivalTime ? 1 : 0));
        AltitudeTypeConverter altitudeTypeConverters = this.database.converters;
        ArrivalKind collisionDetection = entity.collisionDetection;
        // Throws NullPointerException here if the converter is unset. A null collisionDetection also
        // throws, on the next line.
        altitudeTypeConverters.getClass();
        statement.bindLong(7, collisionDetection.value);
        FairJsonConverter fairJsonConverter = this.database.jsonConverter;
        List environmentNews = entity.environmentNews;
        fairJsonConverter.getClass();
        String json = FairJsonConverter.toJson(environmentNews);
        if (json == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, json);
        }
        // Parameter 9 is the WHERE key. Example: an entity with acme 42 runs SET acme = 42 … WHERE
        // acme = 42, and changes nothing when no row has that key.
        statement.bindLong(9, entity.acme);
    }
}
