/*
 * Lets a component say whether it handles a class and build its message.
 */
package app.core;

/** Marks an encoder/decoder component. */
public interface Codec {
    boolean supportsType(Class type);

    RawMessageInfo createMessage(Class type);
}
