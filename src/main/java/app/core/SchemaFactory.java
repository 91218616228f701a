/*
 * Static-only. newSchema always throws UnsupportedOperationException naming the message info, and
 * does not use the engine or strategy arguments, so every caller must expect that exception.
 */
package app.core;

/**
 * Builds the reflective schema of a generated protobuf-lite message. The lite schema runtime is
 * not part of the app, and no message is parsed through it, so this refuses.
 */
public final class SchemaFactory {
    private SchemaFactory() {
    }

    public static MessageSchema newSchema(RawMessageInfo messageInfo, AudioEngine engine, StrategyApplier strategy) {
        throw new UnsupportedOperationException("protobuf-lite message schemas are not available: " + messageInfo);
    }
}
