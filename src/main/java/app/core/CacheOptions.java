/*
 * Holds option values keyed by Option2 and defines equality, hashing and MessageDigest updates
 * over that map alone. updateDigest walks the entries by index and hands each key's encoded bytes
 * and value to that option's own updater. getValue falls back to the option's default value when
 * the map has no entry.
 */
package app.core;

import java.security.MessageDigest;

public final class CacheOptions implements CharsetHolder {
    public final OptionValuesMap values = new OptionValuesMap(0);

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CacheOptions) {
            return this.values.equals(((CacheOptions) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        int i = 0;
        while (true) {
            SimpleMap simpleMap = this.values;
            if (i >= simpleMap.size) {
                return;
            }
            Option2 option2 = (Option2) simpleMap.keyAt(i);
            Object valueAt = this.values.valueAt(i);
            Digestible digestible = option2.updater;
            // The key's bytes are encoded once with CharsetHolder.CHARSET and cached on the
            // option, so later digests reuse them.
            if (option2.cachedBytes == null) {
                option2.cachedBytes = option2.key.getBytes(CharsetHolder.CHARSET);
            }
            digestible.updateDigest(option2.cachedBytes, valueAt, messageDigest);
            i++;
        }
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }

    public final Object getValue(Option2 option2) {
        SimpleMap simpleMap = this.values;
        // containsKey is tested instead of checking get for null, so an explicitly stored null
        // still overrides the option's default value.
        return simpleMap.containsKey(option2) ? simpleMap.get(option2) : option2.value;
    }
}
