/*
 * Stores the altitude config, DAO, sources, notifier and analytics, and at construction sets up an
 * alarm scheduler and a lazily built config snapshot. It then queues a widget-lock release on the
 * primary task runner, which runs only when that runner's runPending is called. It also launches a
 * widget refresh there as an async job.
 */
package app.location2;

import android.content.Context;

import wifi.scan.ScanConfig;

import app.accuracy.SourceHolder;
import app.altitude.dao.Notifier;
import app.analytics.Analytics;
import app.backtrack.AlarmScheduler;
import app.concurrency.DeferredTaskRunner;
import app.concurrency.SchedulerHolder;
import app.factory.ApiSession;
import app.forecast.BindingAwaiter;
import app.forecast.SourceFactory;
import app.remote.RemoteSource;
import app.remote.SourceFactoryImpl;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AltitudeManager {
    public final ScanConfig appConfig;
    public final Lazy lazyState;
    public final AltitudeDao dao;
    public final BindingAwaiter errorProvider;
    public final Notifier notifier;
    public final RemoteSource remoteSource;
    public final SourceFactory sourceFactory;
    public final Analytics analytics;
    public final AlarmScheduler alarmScheduler;

    public AltitudeManager(ScanConfig appConfig, ApiSession analytics, AltitudeDao dao, SourceFactory sourceFactory, BindingAwaiter errorProvider, Notifier notifier, RemoteSource remoteSource, Context context) {
        this.appConfig = appConfig;
        this.sourceFactory = sourceFactory;
        this.remoteSource = remoteSource;
        this.dao = dao;
        this.errorProvider = errorProvider;
        this.analytics = analytics;
        this.notifier = notifier;
        // The alarm scheduler gets half the configured limit; for example, a limit of 60 gives 30.
        // The cast requires sourceFactory to be a SourceFactoryImpl, otherwise construction fails
        // with a ClassCastException.
        this.alarmScheduler = new AlarmScheduler(context, appConfig.getLimit().getValue() / 2, new SourceHolder(((SourceFactoryImpl) sourceFactory).getSource()));
        // The snapshot lambda runs on the first access to lazyState, not here.
        this.lazyState = LazyKt.lazy(new ConfigSnapshotLambda(this));
        DeferredTaskRunner scope = SchedulerHolder.getPrimaryScope();
        scope.enqueueAction(new ReleaseWidgetLock(this));
        // Flags 3 drop the context and select the default start, so the refresh runs with only the
        // runner's scope context.
        DeferredTaskRunner.launchOrDefault$default(scope, null, new RefreshWidgetData(this, null), 3);
    }
}
