/*
 * Declares a sink that writes a long or an arbitrary value under a field descriptor, each
 * returning a DescriptorTarget so calls can be chained. The static helpers only forward to
 * CryptoUtils, giving encoder registration code one entry point.
 */
package app.core;

import java.io.IOException;

public interface DescriptorTarget {
    /**
     * Both write methods may throw IOException, which callers must handle or propagate.
     */
    DescriptorTarget writeLong(FieldDescriptor field, long value) throws IOException;

    DescriptorTarget writeValue(FieldDescriptor field, Object value) throws IOException;

    /** Encoder registration helpers (see CryptoUtils): value must be null, descriptor maps, tags. */
    static void checkValue(Object value) {
        CryptoUtils.requireNullObject(value);
    }

    /**
     * Result comes entirely from CryptoUtils.hashString with the same three arguments.
     */
    static int hashWithString(int hash, int factor, String str) {
        return CryptoUtils.hashString(hash, factor, str);
    }

    static java.util.Map makeUnmodifiable(java.util.Map map) {
        return CryptoUtils.makeUnmodifiable(map);
    }

    static java.util.HashMap singletonMap(Class type, Object value) {
        return CryptoUtils.singletonMap(type, value);
    }

    static CryptoUtils.Tagged withTag(Object properties, int tag) {
        return CryptoUtils.withTag(properties, tag);
    }
}
