/*
 * Three hooks with do-nothing defaults, so an implementation overrides only the one its caller
 * uses.
 */
package app.core;

/**
 * A listener several parts of the code share: a modifier-local reader (getProvidedValue), a source of observed
 * values (get), and a media load error receiver (onError). Each part does nothing unless implemented.
 */
public interface Listener {
    /**
     * Unless overridden, every key reads as its own default value.
     */
    default Object getProvidedValue(ModifierLocalKey key) {
        return key.defaultValue();
    }

    /**
     * Returns null for every key unless overridden.
     */
    default Object get(Object key) {
        return null;
    }

    default void onError(int index, Object key, Exception error) {
    }
}
