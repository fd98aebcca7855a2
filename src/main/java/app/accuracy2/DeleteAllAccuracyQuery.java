/*
 * A shared Room statement that removes every row from the accuracy table. It has no parameters to
 * bind.
 */
package app.accuracy2;

import androidx.room.SharedSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

import org.jetbrains.annotations.NotNull;

public final class DeleteAllAccuracyQuery extends SharedSQLiteStatement {
    public DeleteAllAccuracyQuery(AltitudeDB_Impl database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NotNull
    public String createQuery() {
        return "DELETE FROM accuracy";
    }
}
