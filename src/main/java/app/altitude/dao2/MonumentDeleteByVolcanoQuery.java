/*
 * Supplies shared SQL that deletes monument rows whose active_volcano equals one bound value; IN
 * with a single placeholder acts like =, and createQuery returns the text from d().
 */
package app.altitude.dao2;

import androidx.room.SharedSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class MonumentDeleteByVolcanoQuery extends SharedSQLiteStatement {
    /**
     * Creates SharedSQLiteStatement.
     *
     * @param database Database to execute the query in.
     */
    public MonumentDeleteByVolcanoQuery(final AltitudeDB_Impl database) {
        super(database);
    }

    public final String d() {
        return "DELETE FROM monument WHERE active_volcano IN (?)";
    }

    @Override
    public String createQuery() {
        return d();
    }
}
