/*
 * Wraps BluetoothDevice and Intent reads so that each one returns null instead of throwing: the
 * platform call runs inside a kotlin Result, and any failure maps to null. Name and type are read
 * only when isBluetoothFlagEnabled returns true. The address and the intent's device extra are
 * read without that check. The default adapter is held lazily and is created on first access
 * through DefaultAdapterProvider.
 */
package wifi.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public abstract class BluetoothDeviceUtils {
    /**
     * Resolved once, on first access, through DefaultAdapterProvider.
     */
    public static final Lazy<BluetoothAdapter> deviceNameEnabled = LazyKt.lazy(DefaultAdapterProvider.INSTANCE);
    public static final IsBluetoothEnabled isBluetoothFlagEnabled = IsBluetoothEnabled.INSTANCE;

    public static final String getDeviceName(BluetoothDevice $this$deviceNameEnabled) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            String str;
            // The flag is checked first, so getName is never called while it is false; a false
            // flag and a null name both yield null.
            if (!(Boolean) isBluetoothFlagEnabled.invoke() || (str = $this$deviceNameEnabled.getName()) == null) {
                str = null;
            }
            result = Result.constructor_impl(str);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }
        // A failed Result maps to null here, so callers cannot tell a thrown error apart from a
        // missing name.
        return (String) (Result.isFailure_impl(result) ? null : result);
    }

    public static final BluetoothDevice getDeviceFromIntent(Intent $this$deviceFromIntent) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // API 33 added the typed getParcelableExtra overload, hence the version branch; both
            // branches read the same extra key.
            result = Result.constructor_impl((BluetoothDevice) (Build.VERSION.SDK_INT >= 33
                    ? $this$deviceFromIntent.getParcelableExtra("android.bluetooth.device.extra.DEVICE", BluetoothDevice.class)
                    : $this$deviceFromIntent.getParcelableExtra("android.bluetooth.device.extra.DEVICE")));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }
        return (BluetoothDevice) (Result.isFailure_impl(result) ? null : result);
    }

    public static final String getDeviceAddress(BluetoothDevice $this$deviceAddress) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            String it = $this$deviceAddress.getAddress();
            // Any throw from getAddress is captured in the Result and becomes null at the return.
            result = Result.constructor_impl(it == null ? null : it);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }
        return (String) (Result.isFailure_impl(result) ? null : result);
    }

    public static final Integer getDeviceType(BluetoothDevice $this$deviceType) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            Object inner;
            try {
                // The flag gates the getType call: a false flag gives null, and a throw is
                // captured in this inner Result.
                inner = Result.constructor_impl(((Boolean) isBluetoothFlagEnabled.invoke()).booleanValue() ? Integer.valueOf($this$deviceType.getType()) : null);
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                inner = Result.constructor_impl(ResultKt.createFailure(th));
            }
            // The inner failure has already been collapsed to null here, so the outer catch only
            // guards this unwrapping step.
            result = Result.constructor_impl((Integer) (Result.isFailure_impl(inner) ? null : inner));
        } catch (Throwable th) {
            Result.Companion companion3 = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }
        return (Integer) (Result.isFailure_impl(result) ? null : result);
    }
}
