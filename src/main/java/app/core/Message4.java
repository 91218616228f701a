/*
 * A single method: the message reports its serialized size as measured under the given schema.
 */
package app.core;

/** A protocol message that a schema can measure and write. */
public interface Message4 {
    int getSerializedSize(MessageSchema schema);
}
