/*
 * Holder for a single untyped HashMap field, which starts out null.
 */
package app.core;

import java.util.HashMap;

public final class ResultMap {
    public HashMap map;
}
