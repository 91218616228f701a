/*
 * Implementers supply only registerEncoder; the default register passes its arguments through
 * unchanged.
 */
package app.core;

/** Where value classes get their encoders registered; register is the same as registerEncoder. */
public interface EncoderRegistry {
    void registerEncoder(Class<?> type, Object encoder);

    default void register(Class<?> type, Object encoder) {
        registerEncoder(type, encoder);
    }
}
