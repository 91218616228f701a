/*
 * Holds a named option with a value and an updater, and its identity comes from the key alone.
 */
package app.core;

import android.text.TextUtils;

public final class Option2 {
    public static final Mp3Transcoder DEFAULT_POOL = new Mp3Transcoder(25);
    public volatile byte[] cachedBytes;
    public final String key;
    public final Digestible updater;
    public final Object value;

    public Option2(String key, Object value, Digestible updater) {
        // TextUtils.isEmpty rejects null as well as "", so key is never null and equals and
        // hashCode can dereference it safely.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    /**
     * The value comes before the key here, the reverse of the constructor, and the shared
     * DEFAULT_POOL becomes the updater.
     */
    public static Option2 of(Object value, String key) {
        return new Option2(key, value, DEFAULT_POOL);
    }

    /**
     * Value and updater are ignored, so two options with the same key are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option2) {
            return this.key.equals(((Option2) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return "Option{key='" + this.key + '\'' + '}';
    }
}
