package app.telemetry;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import java.util.List;
import java.util.concurrent.ExecutorService;

import app.signal.CellInfoCallbackAdapter;
import app.telephony.TelephonyGateway;
import cellinfo.CellInfoCallback;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import wifi.scan.CompatUtils;

/**
 * Abstraction over TelephonyManager with safe wrappers.
 *
 * - getCellInfo(): returns current cellInfo list only if the location permission is granted
 * - registerCallback/unregisterCallback: TelephonyCallback lifecycle
 * - requestCellInfoUpdate: on-demand refresh
 *
 * All methods are no-ops when TelephonyManager is unavailable.
 */
public final class CellInfoSource implements TelephonyGateway {
    public final Context context;
    public final TelephonyManager telephonyManager;

    /** Return all currently known neighbor/serving cells, if permission is held. */
    public final List getCellInfo() {
        List arrayList;
        // Without fine location permission this returns an empty list and never calls
        // getAllCellInfo.
        if (!CompatUtils.hasPermissionCompat(this.context, "android.permission.ACCESS_FINE_LOCATION")) {
            return CollectionsKt.emptyList();
        }
        TelephonyManager telephonyManager = this.telephonyManager;
        // A missing manager and a null result both end in an empty list, so callers never get
        // null.
        List<CellInfo> allCellInfo = telephonyManager != null ? telephonyManager.getAllCellInfo() : null;
        if (allCellInfo != null) {
            // Null entries are dropped, so the returned list only holds CellInfo objects.
            arrayList = CollectionsKt.filterNotNull(allCellInfo);
        } else {
            arrayList = null;
        }
        return arrayList == null ? CollectionsKt.emptyList() : arrayList;
    }

    /** Register the TelephonyCallback. No-op without a TelephonyManager. */
    public final void registerCallback(ExecutorService executor, CellInfoCallback callback) {
        // Unlike the update request, registration does not check the location permission.
        TelephonyManager telephonyManager = this.telephonyManager;
        if (telephonyManager != null) {
            telephonyManager.registerTelephonyCallback(executor, callback);
        }
    }

    /** Request a fresh cell info update. Guarded by the location permission. */
    public final void requestCellInfoUpdate(ExecutorService executor, CellInfoCallbackAdapter callback) {
        // Without the permission the request is dropped silently and the callback is never
        // invoked.
        if (!CompatUtils.hasPermissionCompat(this.context, "android.permission.ACCESS_FINE_LOCATION")) {
            return;
        }
        TelephonyManager telephonyManager = this.telephonyManager;
        if (telephonyManager != null) {
            telephonyManager.requestCellInfoUpdate(executor, callback);
        }
    }

    /** Unregister the TelephonyCallback. No-op without a TelephonyManager. */
    public final void unregisterCallback(CellInfoCallback callback) {
        TelephonyManager telephonyManager = this.telephonyManager;
        if (telephonyManager != null) {
            telephonyManager.unregisterTelephonyCallback(callback);
        }
    }

    /**
     * The TelephonyManager is looked up once here; getter methods never retry the lookup.
     */
    public CellInfoSource(Context context) {
        this.context = context;
        Object nothing = null;
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // The application context is used, so the manager does not hold on to a short-lived
            // context.
            Object systemService = context.getApplicationContext().getSystemService("phone");
            result = Result.constructor_impl(systemService instanceof TelephonyManager ? (TelephonyManager) systemService
                    : null);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(e));
        }
        // A failed lookup leaves the manager null
        this.telephonyManager = (TelephonyManager) (!Result.isFailure_impl(result) ? result : nothing);
    }
}
