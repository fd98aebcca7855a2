/*
 * Holds an options map, a label and a SecretKey in final fields, keeping each reference exactly as
 * the constructor receives it.
 */
package app.keys;

import java.util.Map;

import javax.crypto.SecretKey;

public final class KeyBundle {
    public final Map options;

    public final String label;

    public final SecretKey key;

    public KeyBundle(Map options, String label, SecretKey key) {
        this.options = options;
        this.label = label;
        this.key = key;
    }
}
