/*
 * Abstract database base that also acts as the altitude service and keeps a shared instance slot
 * with its lock object. initialize must run before either config store is read: it attaches a
 * preference store named "map" to a new AltitudeCache and another store to a NameConfig, then
 * returns this same object for chaining.
 */
package fr.brirorio.ephemeris.db;

import app.altitude.db.AltitudeCache;
import app.altitude.db.AltitudeDao;
import app.altitude.db.SharedPreferencesCache;

import android.content.Context;

import config.NameConfig;

import e2.z_2;

import service.AltitudeService;

public abstract class AltitudeDB extends z_2 implements AltitudeService {

    /**
     * Volatile, so an instance written by one thread is seen by other threads reading the slot.
     */
    public static volatile AltitudeDB instance;
    public static final Object lock = new Object();

    public AltitudeCache mapConfig;
    public NameConfig nameConfig;

    public abstract AltitudeDao getAltitudeDao();

    public final AltitudeDB initialize(Context context) {
        AltitudeCache cache = new AltitudeCache();
        cache.store = SharedPreferencesCache.get(context, "map");
        this.mapConfig = cache;
        NameConfig names = new NameConfig();
        // The store name is read from the new config's own name value, so the NameConfig has to be
        // created before its store can be attached.
        names.store = SharedPreferencesCache.get(context, (String) names.name.getValue());
        this.nameConfig = names;
        return this;
    }
}
