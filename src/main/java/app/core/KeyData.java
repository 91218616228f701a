package app.core;

/** The material of a serialized key. */
public interface KeyData {
}
