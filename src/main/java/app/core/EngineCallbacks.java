/*
 * Five independent callbacks; nothing here orders the calls or shares state between them.
 */
package app.core;

/**
 * The remaining callbacks of AudioEngine: a time adjuster that keeps times as they are, the two
 * network error tips, a state entry for an owner, and a new map.
 */
public interface EngineCallbacks {
    long adjustTime(long time);

    String netErrorTip();

    StateEntry createEntry(EntryOwner owner);

    String netErrorTipAlt();

    Object newMap();
}
