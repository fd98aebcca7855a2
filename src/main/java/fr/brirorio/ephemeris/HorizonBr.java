/*
 * Broadcast receiver whose intent handler is empty, so every received intent is ignored.
 */
package fr.brirorio.ephemeris;

import android.content.Intent;

import wifi.scan.IntentReceiver;

public final class HorizonBr extends IntentReceiver {
    @Override
    public final void handleIntent(Intent intent) {
    }
}
