/*
 * Version-gated wrappers over Android calls whose signatures changed across API levels. Each one
 * picks the newer overload from API 33 (or API 23 for the permission check) and the older one
 * below that. isNetworkMetered is the only one that catches errors: it returns null when the
 * connectivity service is missing or throws.
 */
package wifi.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;

public abstract class CompatUtils {

    public static final PackageInfo getPackageInfoCompat(PackageManager $this$getPackageInfoCompat, String packageName, int flags) throws PackageManager.NameNotFoundException {
        PackageInfo it;
        if (Build.VERSION.SDK_INT >= 33) {
            // On API 33 and above the int flags are widened to a long inside PackageInfoFlags; a
            // missing package throws NameNotFoundException on both paths.
            it = $this$getPackageInfoCompat.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of((long) flags));
        } else {
            it = $this$getPackageInfoCompat.getPackageInfo(packageName, flags);
        }
        return it;
    }

    public static final Boolean isNetworkMetered(Context $this$isNetworkMetered) {
        try {
            Context applicationContext = $this$isNetworkMetered.getApplicationContext();
            // A null application context, or a service that is not a ConnectivityManager, leads to
            // a null result rather than an exception.
            Object systemService = applicationContext != null ? applicationContext.getSystemService("connectivity") : null;
            ConnectivityManager cm = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
            return cm != null ? Boolean.valueOf(cm.isActiveNetworkMetered()) : null;
        } catch (Throwable th) {
            return null;
        }
    }

    public static final void registerReceiverCompat(Context $this$registerReceiverCompat, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            // Only API 33 and above get the three-argument overload, with the flags value 4; lower
            // levels use the two-argument form.
            $this$registerReceiverCompat.registerReceiver(receiver, filter, 4);
        } else {
            $this$registerReceiverCompat.registerReceiver(receiver, filter);
        }
    }

    public static final boolean hasPermissionCompat(Context $this$hasPermissionCompat, String permission) {
        // Both branches return a PackageManager status; 0 is PERMISSION_GRANTED, so any other
        // value, such as -1 for denied, gives false.
        int result = Build.VERSION.SDK_INT >= 23 ? $this$hasPermissionCompat.checkSelfPermission(permission) : $this$hasPermissionCompat.getPackageManager().checkPermission(permission, $this$hasPermissionCompat.getPackageName());
        return result == 0;
    }
}
