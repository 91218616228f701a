/*
 * Holds two process-wide static HashMaps, one named for types and one for fields, with no access
 * methods.
 */
package app.core;

import java.util.HashMap;

public abstract class ObjectRegistry {
    public static final HashMap typeRegistry = new HashMap();
    public static final HashMap fieldRegistry = new HashMap();
}
