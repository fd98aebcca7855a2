package lib.probe;

import android.content.Context;

import app.keys.PrefKeys;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the application {@link Context} and a lazily created shared value.
 */
public abstract class LazyResources {
    /**
     * Null until initialize runs; volatile so other threads see the stored context.
     */
    public static volatile Context appContext;

    /**
     * Created on first access by its initializer, which runs at most once.
     */
    public static final Lazy appLazy = LazyKt.lazy(RawResourceLoader.INSTANCE);

    /** Stores the application context and installs the supplier used by {@link PrefKeys}. */
    public static void initialize(Context context) {
        // Keeping the application context instead of the passed one avoids holding a shorter-lived
        // context such as an Activity.
        appContext = context.getApplicationContext();
        PrefKeys.supplier = LazyMapSupplier.INSTANCE;
    }
}
