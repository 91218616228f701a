package app.core;

/** Marker for the keys and readers that several multi-purpose helpers share. */
public interface FileDescriptorReader {
}
