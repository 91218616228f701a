/*
 * Exposes a backing Map to callers that only need read access to it.
 */
package app.core;

import java.util.Map;

public interface MapHolder2 {
    Map getMap();
}
