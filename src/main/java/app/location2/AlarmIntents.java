/*
 * Builds a broadcast PendingIntent that carries the "climax" action explicitly to AltitudeBr. The
 * flags are chosen by whether the device runs API level 31 or newer.
 */
package app.location2;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import fr.brirorio.ephemeris.AltitudeBr;

public abstract class AlarmIntents {
    public static PendingIntent createPendingIntent(Context context, int requestCode) {
        return PendingIntent.getBroadcast(context, requestCode, new Intent("climax").setComponent(new ComponentName(context.getApplicationContext(), AltitudeBr.class)), Build.VERSION.SDK_INT >= 31 ? 167772160 : 134217728);
    }
}
