/*
 * A class with no state or members; INSTANCE is the one shared instance created here.
 */
package app.core;

public final class TranscodeRunnerEncoder {
    public static final TranscodeRunnerEncoder INSTANCE = new TranscodeRunnerEncoder();
}
