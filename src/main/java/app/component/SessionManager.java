/*
 * Builds one session at construction. A location client and a monitor service are made from the
 * context and passed, with the remote config and the current preference value, into a
 * LocationSource. That source is then wrapped in a LocationRepository, and SessionStartTask is
 * started on the secondary scope.
 */
package app.component;

import android.content.Context;

import app.accuracy.LocationSource;
import app.ads.LocationClientFactory;
import app.ads.RemoteConfig;
import app.lanremex.LocationRepository;
import app.lanremex.MonitorService;
import app.concurrency.DeferredTaskRunner;
import app.concurrency.SchedulerHolder;
import app.core.LocationClient;
import app.core.LocationClients;
import app.forecast.ForecastRepository;
import app.probe.ServiceFactory;
import app.settings.Preferences;
import app.settings.Settings;

public final class SessionManager {
    public final LocationRepository controller;

    public final Settings settings;

    public final LocationSource engine;

    public SessionManager(
            Context context,
            boolean isDebug,
            Preferences preferences,
            ForecastRepository database,
            RemoteConfig remoteConfig
    ) {
        // The ForecastRepository argument is the object the settings field holds.
        this.settings = database;
        LocationClient locationClient = LocationClients.create(context, LocationClientFactory.create(context));
        MonitorService monitorService = ServiceFactory.create(context, isDebug);
        this.engine = new LocationSource(
                context,
                monitorService,
                locationClient,
                new SessionEventHandler(this, null),
                remoteConfig,
                preferences.get()
        );

        // Built after engine because it wraps that source.
        this.controller = new LocationRepository(this.engine);

        // Launched only after every final field is assigned, because the task receives this.
        DeferredTaskRunner.launchOrDefault$default(SchedulerHolder.getSecondaryScope(), null, new SessionStartTask(this, null), 3);
    }
}
