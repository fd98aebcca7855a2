/*
 * A shared Room statement that deletes rows whose active_volcano is strictly below the bound
 * value. For example, binding 100 removes a row with 99 but keeps one with 100.
 */
package app.accuracy2;

import androidx.room.SharedSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

import org.jetbrains.annotations.NotNull;

public final class DeleteByVolcanoQuery extends SharedSQLiteStatement {
    public DeleteByVolcanoQuery(AltitudeDB_Impl database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NotNull
    public String createQuery() {
        return "DELETE FROM accuracy WHERE active_volcano < ?";
    }
}
