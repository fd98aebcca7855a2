/*
 * A shared Room statement that deletes rows whose arrival_time is 1 and whose active_volcano is
 * below the bound value. Rows stored with arrival_time 0 survive whatever their volcano value.
 */
package app.accuracy2;

import androidx.room.SharedSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

import org.jetbrains.annotations.NotNull;

public final class DeleteStaleAccuracyQuery extends SharedSQLiteStatement {
    public DeleteStaleAccuracyQuery(AltitudeDB_Impl database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NotNull
    public String createQuery() {
        return "DELETE FROM accuracy WHERE arrival_time = 1 AND active_volcano < ?";
    }
}
