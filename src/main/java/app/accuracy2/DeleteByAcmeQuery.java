/*
 * A shared Room statement that deletes accuracy rows whose acme equals its one parameter, which
 * must be bound at index 1.
 */
package app.accuracy2;

import androidx.room.SharedSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

import org.jetbrains.annotations.NotNull;

public final class DeleteByAcmeQuery extends SharedSQLiteStatement {
    public DeleteByAcmeQuery(AltitudeDB_Impl database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NotNull
    public String createQuery() {
        return "DELETE FROM accuracy WHERE acme = ?";
    }
}
