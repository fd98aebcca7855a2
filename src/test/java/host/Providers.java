package host;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;

/**
 * The host's part that Robolectric leaves out: Android creates the content providers that the manifest
 * declares when the app's process starts (androidx.startup's initializers, WorkManager, the SDK's provider).
 * Robolectric has run Application.onCreate already when this creates them.
 */
public final class Providers {

    private Providers() {
    }

    @SuppressWarnings("unchecked")
    public static void install(Context context) throws Exception {
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
    }
}
