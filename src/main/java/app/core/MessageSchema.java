/*
 * A single method taking an untyped message and an untyped writer, so the schema implementation
 * has to know both concrete types.
 */
package app.core;

/** Serialization schema of one protocol message class: writes a message's fields to a writer. */
public interface MessageSchema {
    void writeTo(Object message, Object writer);
}
