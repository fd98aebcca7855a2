/*
 * Provider initialization that first installs an ErrorHandler, wrapping a fresh ErrorClassifier,
 * as the scheduler's uncaught handler. Only outside the main process does it then point the shared
 * lazy resources at the application context, set the preference-key supplier, and schedule a
 * ConfigLoader task.
 */
package fr.brirorio.ephemeris;

import android.content.Context;

import concurrency.Scheduler;
import concurrency.SchedulerScope;

import wifi.scan.ConfigLoader;
import wifi.scan.ErrorHandler;
import core.ProviderBase;

import app.keys.PrefKeys;

import lib.probe.LazyMapSupplier;
import lib.probe.LazyResources;

import process.ProcessChecker;

import sqlite.recovery.ErrorClassifier;

public final class BearingsContentProvider extends ProviderBase {
    @Override
    public final void initialize(Context context) {
        ErrorClassifier handler = new ErrorClassifier();
        Scheduler.uncaughtHandler = new ErrorHandler(handler);

        // The setup below runs only in non-main processes; in the main process the error handler
        // is the only thing installed.
        if (!ProcessChecker.isMainProcess()) {
            Context previousContext = LazyResources.context;
            // The application context is stored rather than the given one, because this static
            // field outlives the call.
            LazyResources.context = context.getApplicationContext();
            PrefKeys.supplier = LazyMapSupplier.INSTANCE;
            Scheduler.schedule(
                SchedulerScope.get(),
                null,
                new ConfigLoader(context, true, null),
                3
            );
        }
    }
}
