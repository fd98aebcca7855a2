package lib.probe;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * A [ProxySelector] that falls back to a direct connection when the wrapped
 * selector rejects the URI with an [IllegalArgumentException].
 */
public final class SafeProxySelector extends ProxySelector {
    public final ProxySelector systemSelector;
    public SafeProxySelector(ProxySelector systemSelector) {
        this.systemSelector = systemSelector;
    }
    @Override
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException e) {
        // Failure reports go straight to the wrapped selector, without the fallback that select
        // adds.
        systemSelector.connectFailed(uri, socketAddress, e);
    }
    @Override
    public final List select(URI uri) {
        // Only IllegalArgumentException is caught; any other exception from the wrapped selector
        // propagates.
        try {
            return systemSelector.select(uri);
        } catch (IllegalArgumentException iae) {
            // Each fallback is a new mutable single-element list holding a direct connection.
            return CollectionsKt.mutableListOf(Proxy.NO_PROXY);
        }
    }
}
