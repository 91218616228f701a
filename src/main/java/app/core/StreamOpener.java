/*
 * Lets an implementation open a file as typed data and close it again, through two pairs of
 * default methods that forward to each other. getDataClass describes the data type.
 */
package app.core;

import java.io.File;
import java.io.IOException;

/**
 * Opens a file as data of one type and closes what it opened. Implementations override open or
 * openStream, and close or closeStream; each default passes the call to the other name.
 */
public interface StreamOpener {
    /**
     * An implementation has to override at least one method of each pair. With neither overridden,
     * the two defaults call each other until the stack overflows.
     */
    default Object openStream(File file) throws IOException {
        return open(file);
    }

    default Object open(File file) throws IOException {
        return openStream(file);
    }

    default void closeStream(Object stream) throws IOException {
        close(stream);
    }

    default void close(Object stream) throws IOException {
        closeStream(stream);
    }

    /**
     * Without an override, the reported data type is Object.
     */
    default Class getDataClass() {
        return Object.class;
    }
}
