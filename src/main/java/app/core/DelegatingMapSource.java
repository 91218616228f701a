/*
 * Forwards getMap to the wrapped holder; the cancel signal passed in is only stored in a public
 * field and plays no part in getMap.
 */
package app.core;

import java.util.Map;

public final class DelegatingMapSource implements MapHolder {

    public final MapHolder source;

    public final CancelSignal defaults;

    public DelegatingMapSource(final BaseMapHolder source, final ScopedCancelSignal defaults) {
        this.defaults = defaults;
        this.source = source;
    }

    @Override
    public final Map getMap() {
        return this.source.getMap();
    }
}
