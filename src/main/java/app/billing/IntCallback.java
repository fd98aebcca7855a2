/*
 * One-method int sink, passed to Mounter.mount and possibly nulled by MounterDefaults.
 */
package app.billing;

public interface IntCallback {
    void onValue(int value);
}
