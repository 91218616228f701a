package app.core;

/**
 * Holds one shared Logger3Encoder in INSTANCE; the class has no state or methods.
 */
public final class Logger3Encoder {
    public static final Logger3Encoder INSTANCE = new Logger3Encoder();
}
