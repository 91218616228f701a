/*
 * Defers creating a TLS socket adapter until it sees a socket the factory accepts, then caches
 * that adapter and forwards TLS setup and protocol queries to it.
 */
package app.core;

import java.util.List;

import javax.net.ssl.SSLSocket;

public final class LazySocketAdapter implements TlsSocketAdapter {
    public final SocketAdapterFactory socketAdapterFactory;
    public TlsSocketAdapter delegate;

    public LazySocketAdapter(SocketAdapterFactory socketAdapterFactory) {
        this.socketAdapterFactory = socketAdapterFactory;
    }

    /**
     * Synchronized so concurrent callers create the delegate at most once; once it exists, later
     * sockets reuse it without asking the factory again, and until then null is returned.
     */
    public final synchronized TlsSocketAdapter findDelegate(SSLSocket socket) {
        if (this.delegate == null && this.socketAdapterFactory.matchesSocket(socket)) {
            this.delegate = this.socketAdapterFactory.openSocketAdapter(socket);
        }
        return this.delegate;
    }

    @Override
    public final void configureTls(SSLSocket socket, String hostname, List protocols) {
        NullChecks.checkParameter(protocols, "protocols");
        TlsSocketAdapter delegate = findDelegate(socket);
        // With no delegate, configuration is silently skipped.
        if (delegate != null) {
            delegate.configureTls(socket, hostname, protocols);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        TlsSocketAdapter delegate = findDelegate(socket);
        if (delegate != null) {
            return delegate.getSelectedProtocol(socket);
        }
        // No delegate means no protocol can be read, so callers get null.
        return null;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        return this.socketAdapterFactory.matchesSocket(socket);
    }
}
