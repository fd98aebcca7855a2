/*
 * An Android network callback that turns connectivity changes into emissions on the SyncSession's
 * scope. A capability change emits settingsRef and a lost network emits settings.
 */
package app.accuracy2;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.lanremex.AbstractEventSource;
import app.lanremex.SyncSession;

import org.jetbrains.annotations.NotNull;

public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {

    @NotNull
    public final SyncSession state;

    public ConnectivityCallback(@NotNull SyncSession state) {
        this.state = state;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onCapabilitiesChanged(@NotNull Network network, @NotNull NetworkCapabilities networkCapabilities) {
        // Android can report capability changes repeatedly for one network, so the same value may
        // be emitted many times.
        this.state.scope.emit(this.state.settingsRef);
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onLost(@NotNull Network network) {
        AbstractEventSource abstractEventSource = this.state.owner;
        this.state.scope.emit(this.state.settings);
    }
}
