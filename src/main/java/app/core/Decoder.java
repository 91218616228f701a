/*
 * Callers rely on getDataClass describing what decode returns, so an implementation that overrides
 * one must keep the other matching.
 */
package app.core;

/**
 * Turns fetched bytes into the data a loader works with; by default the bytes pass through
 * unchanged, as a byte array.
 */
public interface Decoder {
    default Class<?> getDataClass() {
        return byte[].class;
    }

    default Object decode(byte[] data) {
        return data;
    }
}
