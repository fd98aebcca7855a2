/*
 * Provider whose initialization hook is empty, so creating it sets nothing up.
 */
package fr.brirorio.ephemeris;

import android.content.Context;

import core.ProviderBase;

public final class OrganizeContentProvider extends ProviderBase {
    @Override
    public final void initialize(Context context) {
    }
}
