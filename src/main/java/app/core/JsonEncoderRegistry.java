/*
 * Backed by a plain HashMap, so registering the same class again replaces its earlier encoder.
 */
package app.core;

import java.util.HashMap;

/** Registry of the JSON encoders of value classes, by class. */
public final class JsonEncoderRegistry implements EncoderRegistry {
    public final HashMap<Class<?>, Object> encoders = new HashMap<>();

    @Override
    public void registerEncoder(Class<?> type, Object encoder) {
        encoders.put(type, encoder);
    }
}
