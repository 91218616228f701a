/*
 * AbstractMap builds lookups and iteration on entrySet, so every read goes through the
 * EntrySetView made over this instance.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Live map view of a MapDelegate: each key of backing maps to its collection of values. Changes
 * through the view reach the delegate's map.
 */
public final class MapBase extends AbstractMap {
    public final MapDelegate delegate;
    public final Map backing;
    public final int kind;
    public transient EntrySetView entrySetView;

    public MapBase(MapDelegate delegate, Map backing, int kind) {
        this.delegate = delegate;
        this.backing = backing;
        this.kind = kind;
    }

    @Override
    public Set entrySet() {
        // Built on first request and then reused. The field is transient, so after deserialization
        // a new view is built.
        EntrySetView view = this.entrySetView;
        if (view == null) {
            view = new EntrySetView(this);
            this.entrySetView = view;
        }
        return view;
    }

    /** Empties every value collection, then drops all keys. */
    @Override
    public void clear() {
        // Values are cleared before the keys are dropped, so collections already handed out end up
        // empty rather than holding values of removed keys.
        for (Object values : this.backing.values()) {
            ((Collection) values).clear();
        }
        this.backing.clear();
    }
}
