package app.core;

/** A field slot of a protocol message. */
public final class FieldData {
}
