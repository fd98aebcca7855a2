/*
 * Builds the altitude store by making a cell-info source and a local altitude data source from the
 * given context and passing them, with the caller's legend, imagery provider and callbacks, into
 * an AppCore. When flattenResults is set, it also starts a MarkAsRead job on the primary task
 * runner.
 */
package app.altitude;

import android.content.Context;

import app.altitude.dao2.AltitudeDataSource;
import app.concurrency.DeferredTaskRunner;
import app.concurrency.SchedulerHolder;
import app.image.ImageryProvider;
import app.legend.Legend;
import app.locator.ListSuspendLambda;
import app.probe.AppCore;
import app.telemetry.CellInfoSource;

import kotlin.jvm.functions.Function0;

public final class AltitudeRepository {
    public final AppCore store;

    public AltitudeRepository(Context context, Legend legend, ImageryProvider imageryProvider, boolean startReading, Function0 onChanged, boolean flattenResults, ListSuspendLambda listSuspendLambda) {
        CellInfoSource telephony = new CellInfoSource(context);
        AltitudeDataSource localStore = new AltitudeDataSource(context);
        // The store is assigned before the job below is launched, so MarkAsRead, which is given
        // this repository, is created after the store already exists.
        this.store = new AppCore(context, legend, startReading, imageryProvider, telephony, localStore, onChanged, listSuspendLambda);
        DeferredTaskRunner scope = SchedulerHolder.getPrimaryScope();
        if (flattenResults) {
            // Flags 3 drop the context argument and select the default start, so the job runs with
            // only the runner's scope context.
            DeferredTaskRunner.launchOrDefault$default(scope, null, new MarkAsRead(this), 3);
        }
    }
}
