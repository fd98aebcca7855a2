/*
 * Produces a battery record by first asking BatteryManager for an integer property and, when that
 * yields nothing, computing a percentage from the sticky battery-changed broadcast. batteryLevel
 * does the primary read through a lazily created manager; readBatteryEvent applies the fallback,
 * rejects unusable values and timestamps the result. Every failure along either path is caught and
 * turned into null rather than thrown.
 */
package app.telemetry;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import app.kinds.RecordKind;
import app.records.AttributeRecord;
import app.time.TimeUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

/**
 * Reads the battery level, first from BatteryManager and otherwise
 * from the sticky battery broadcast.
 */
public final class BatteryLevelReader {
    public final Context context;
    /**
     * Created on first access by BatteryManagerInitializer, so the service lookup is deferred
     * until the first read.
     */
    public final Lazy batteryManager;

    /**
     * Builds a record for the current battery level, or returns null if no valid level can be read.
     */
    public final AttributeRecord readBatteryEvent() {
        Integer batteryLevel;
        Object result;
        Integer level = batteryLevel();
        if (level == null) {
            result = null;
            try {
                Result.Companion companion = Result.Companion;
                IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
                // Passing a null receiver returns the current sticky intent without registering
                // anything, so there is nothing to unregister later.
                Intent intent = this.context.getApplicationContext().registerReceiver(null, filter);
                if (intent != null) {
                    // Scales level to a whole percentage: level 45 with scale 50 gives 45 / 50 *
                    // 100 = 90.0, rounded by rint to 90.
                    result = Result.constructor_impl((int) Math.rint((float) intent.getIntExtra("level",
                            Integer.MIN_VALUE) / intent.getIntExtra("scale", Integer.MIN_VALUE) * 100.0F));
                }
            } catch (Throwable th) {
                Result.Companion companion = Result.Companion;
                result = Result.constructor_impl(ResultKt.createFailure(th));
            }
            if (Result.isFailure_impl(result)) {
                result = null;
            }
            Integer num = (Integer) result;
            // Rejects the sentinel and any negative percentage; for example, with level absent and
            // scale 100 the quotient works back to Integer.MIN_VALUE and is dropped here.
            if (num != null && num.intValue() != Integer.MIN_VALUE && num.intValue() >= 0) {
                batteryLevel = num;
            } else {
                batteryLevel = null;
            }
        } else {
            batteryLevel = level;
        }

        if (batteryLevel != null) {
            int value = batteryLevel.intValue();
            // Both time fields of the record get this same reading.
            long currentTimeMillis = System.currentTimeMillis();
            RecordKind kind = RecordKind.BATTERY;
            return new AttributeRecord(0L, value, "navigate_to", currentTimeMillis, currentTimeMillis, TimeUtils.fromMillis(currentTimeMillis), false, kind);
        }
        return null;
    }

    /**
     * Battery capacity from BatteryManager, or null if it is unavailable or the call fails.
     */
    private final Integer batteryLevel() {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            BatteryManager batteryManager = (BatteryManager) this.batteryManager.getValue();
            result = Result.constructor_impl(batteryManager != null ? Integer.valueOf(batteryManager.getIntProperty(4)) : null);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }
        Integer num = null;
        if (!Result.isFailure_impl(result)) {
            num = (Integer) result;
        }
        // getIntProperty reports an unsupported property as Integer.MIN_VALUE; that sentinel
        // becomes null so the broadcast fallback runs. Other negative values are passed through
        // unchanged.
        if (num != null && num.intValue() == Integer.MIN_VALUE) {
            num = null;
        }
        return num;
    }

    public BatteryLevelReader(Context context) {
        this.context = context;
        this.batteryManager = LazyKt.lazy(new BatteryManagerInitializer(this));
    }
}
