package app.debug;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's log: messages and errors for diagnosis, with keys that describe the current state
 */
public final class Logger2 {

    private static final Logger2 INSTANCE = new Logger2();

    private final Map<String, String> keys = new ConcurrentHashMap<>();

    private Logger2() {
    }

    public static Logger2 getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d(LogConfig.tag, message);
    }

    public void error(String message, Throwable error) {
        Log.e(LogConfig.tag, message + " " + keys, error);
    }

    /** A key that later error reports carry */
    public void setKey(String key, String value) {
        keys.put(key, value);
    }
}
