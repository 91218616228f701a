/*
 * A stateless singleton whose only member is the shared INSTANCE.
 */
package app.core;

public final class WaveformParserEncoder {
    public static final WaveformParserEncoder INSTANCE = new WaveformParserEncoder();
}
