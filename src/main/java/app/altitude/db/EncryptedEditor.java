/*
 * Wraps a SharedPreferences.Editor so that every key, and every string or set element, goes
 * through PasswordCipher.encrypt with one fixed password before it reaches the wrapped editor.
 * Ints, longs, floats and booleans are first turned into text with String.valueOf and saved
 * through putString. Each put method returns this wrapper, so chained calls keep encrypting.
 * Changes are written to storage only through commit().
 */
package app.altitude.db;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Set;

import kotlin.NotImplementedError;
import kotlin.collections.CollectionsKt;
import wifi.scan.PasswordCipher;

/**
 * Editor that encrypts keys and values with the given password before handing them to the
 * wrapped editor. Every primitive value is stored as an encrypted string.
 */
public final class EncryptedEditor implements SharedPreferences.Editor {

    public final SharedPreferences.Editor delegate;
    public final String password;
    public final PasswordCipher cipher;

    /**
     * The cipher and password are kept for the life of the editor, and the same pair is used for
     * every key and value.
     */
    public EncryptedEditor(SharedPreferences.Editor editor, PasswordCipher cipher, String password) {
        this.delegate = editor;
        this.cipher = cipher;
        this.password = password;
    }

    @Override
    public SharedPreferences.Editor putString(String key, String value) {
        // A null value is passed on as null rather than encrypted, but the key is always
        // encrypted.
        delegate.putString(cipher.encrypt(password, key), value == null ? null : cipher.encrypt(password, value));
        return this;
    }

    @Override
    public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
        String encryptedKey = cipher.encrypt(password, key);
        Set<String> encryptedValues;
        if (values != null) {
            // The list is sized to the set's size; the default of 10 applies only when the
            // argument is not a Collection.
            ArrayList<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
            for (String value : values) {
                // Each element is encrypted on its own, so the stored set holds one ciphertext per
                // input element.
                list.add(cipher.encrypt(password, value));
            }
            // Turning the list back into a set merges any elements that encrypt to the same text.
            encryptedValues = CollectionsKt.toSet(list);
        } else {
            encryptedValues = null;
        }
        delegate.putStringSet(encryptedKey, encryptedValues);
        return this;
    }

    @Override
    public SharedPreferences.Editor putInt(String key, int value) {
        // For example, putInt(k, 42) stores the encryption of "42" under the encrypted k.
        String s = String.valueOf(value);
        delegate.putString(
                cipher.encrypt(password, key),
                s == null ? null : cipher.encrypt(password, s));
        return this;
    }

    @Override
    public SharedPreferences.Editor putLong(String key, long value) {
        String s = String.valueOf(value);
        delegate.putString(
                cipher.encrypt(password, key),
                s == null ? null : cipher.encrypt(password, s));
        return this;
    }

    @Override
    public SharedPreferences.Editor putFloat(String key, float value) {
        // Float text follows Float.toString, so 1.5f becomes "1.5" and 1e10f becomes "1.0E10"
        // before encryption.
        String s = String.valueOf(value);
        delegate.putString(
                cipher.encrypt(password, key),
                s == null ? null : cipher.encrypt(password, s));
        return this;
    }

    @Override
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        // true is stored as the encryption of the text "true".
        String s = String.valueOf(value);
        delegate.putString(
                cipher.encrypt(password, key),
                s == null ? null : cipher.encrypt(password, s));
        return this;
    }

    @Override
    public SharedPreferences.Editor remove(String key) {
        // An entry is found only if encrypting the key here gives the same text as when the entry
        // was stored.
        delegate.remove(cipher.encrypt(password, key));
        return this;
    }

    @Override
    public SharedPreferences.Editor clear() {
        // No key is involved, so this clears every entry of the wrapped editor, including entries
        // not written through this wrapper.
        delegate.clear();
        return this;
    }

    @Override
    public boolean commit() {
        return delegate.commit();
    }

    // Not supported; changes have to be written with commit().
    @Override
    public void apply() {
        throw new NotImplementedError(null, 1, null);
    }
}
