/*
 * An immutable holder for one PreferenceStore, set at construction and publicly readable.
 */
package app.accuracy;

import app.probe.PreferenceStore;

import org.jetbrains.annotations.NotNull;

public final class SourceHolder {

    @NotNull
    public final PreferenceStore source;

    public SourceHolder(@NotNull PreferenceStore source) {
        this.source = source;
    }
}
