/*
 * A class with no state or members; INSTANCE is the one shared instance created here.
 */
package app.core;

public final class TimingLoggerEncoder {
    public static final TimingLoggerEncoder INSTANCE = new TimingLoggerEncoder();
}
