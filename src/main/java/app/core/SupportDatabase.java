/*
 * Declares a closeable database that exposes a query helper and a write-ahead-logging switch.
 */
package app.core;

import java.io.Closeable;

public interface SupportDatabase extends Closeable {
    DbHandle getQueryHelper();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
