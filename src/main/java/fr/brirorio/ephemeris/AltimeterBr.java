/*
 * Receives broadcast intents and only calls the main-process check, discarding its result and
 * ignoring the intent itself.
 */
package fr.brirorio.ephemeris;

import android.content.Intent;

import wifi.scan.IntentReceiver;

import process.ProcessChecker;

public final class AltimeterBr extends IntentReceiver {
    @Override
    public final void handleIntent(Intent intent) {
        ProcessChecker.isMainProcess();
    }
}
