/*
 * Hands out DefaultMounterHolder.INSTANCE instead of constructing a Mounter on each call.
 */
package app.billing;

import mount.DefaultMounterHolder;

public abstract class MounterFactory {
    public static final Mounter createMounter() {
        return DefaultMounterHolder.INSTANCE;
    }
}
