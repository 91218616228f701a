/*
 * Contract for mapping raw bytes to a decoder input type.
 */
package app.core;

/** Turns downloaded image bytes into the data a decoder reads (its class given by getDataClass). */
public interface ByteArrayConverter {
    Object convert(byte[] data);

    Class getDataClass();
}
