/*
 * One kind-0 AudioEngine, created once when the class loads and never replaced.
 */
package app.core;

/** The shared helper {@link Registry2} hands to every message schema it builds. */
public final class ProtoSyntax {
    public static final AudioEngine ENGINE = new AudioEngine(0);

    private ProtoSyntax() {
    }
}
