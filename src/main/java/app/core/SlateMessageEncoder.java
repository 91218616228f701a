/*
 * INSTANCE is the single shared encoder, built at class initialisation.
 */
package app.core;

public final class SlateMessageEncoder {
    public static final SlateMessageEncoder INSTANCE = new SlateMessageEncoder();
}
