/*
 * A shared Room statement that deletes rows whose active_volcano matches its one placeholder. With
 * a single "?", the IN list holds one value and works as an equality test.
 */
package app.accuracy2;

import androidx.room.SharedSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

import org.jetbrains.annotations.NotNull;

public final class DeleteByVolcanoInQuery extends SharedSQLiteStatement {
    public DeleteByVolcanoInQuery(AltitudeDB_Impl database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NotNull
    public String createQuery() {
        return "DELETE FROM accuracy WHERE active_volcano IN (?)";
    }
}
