/*
 * Marker type that adds nothing to Closeable, so an implementer supplies only close().
 */
package app.core;

import java.io.Closeable;

public interface CloseableHandle extends Closeable {
}
