/*
 * Keeps one PreferencesWrapper per preferences name in a static map, built on first request from
 * the private SharedPreferences file of that name and a key from PreferencesKeys. Later calls with
 * the same name get the same instance. All map reads and writes go through one lock object.
 */
package app.altitude.db;

import android.content.Context;
import android.content.SharedPreferences;

import app.db.fair.PreferencesKeys;

import java.util.LinkedHashMap;

public abstract class SharedPreferencesCache {
    public static final LinkedHashMap<String, SharedPreferences> cache = new LinkedHashMap<>();
    public static final Object lock = new Object();

    public static SharedPreferences getPreferences(Context context, String name) {
        SharedPreferences prefs;
        synchronized (lock) {
            prefs = cache.get(name);
        }
        if (prefs == null) {
            // Checked again under the lock so each name is wrapped only once
            synchronized (lock) {
                prefs = cache.get(name);
                if (prefs == null) {
                    // Only the first call for a name reaches PreferencesKeys and the wrapper
                    // constructor; the contexts of later calls are not used for that name.
                    String key = PreferencesKeys.get(context, name);
                    prefs = new PreferencesWrapper(
                            context.getSharedPreferences(name, Context.MODE_PRIVATE),
                            key, context
                    );
                    cache.put(name, prefs);
                }
            }
        }
        return prefs;
    }
}
