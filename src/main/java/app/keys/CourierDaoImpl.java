/*
 * Keeps the AccuracyQueries passed in and exposes it as a public final field.
 */
package app.keys;

import app.accuracy2.AccuracyQueries;

public final class CourierDaoImpl {
    public final AccuracyQueries database;

    public CourierDaoImpl(AccuracyQueries database) {
        this.database = database;
    }
}
