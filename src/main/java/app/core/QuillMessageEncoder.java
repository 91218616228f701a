/*
 * Stateless class whose single shared instance is kept in INSTANCE.
 */
package app.core;

public final class QuillMessageEncoder {
    public static final QuillMessageEncoder INSTANCE = new QuillMessageEncoder();
}
