/*
 * Matches a blend mode against an id by plain int equality.
 */
package app.core;

/** Blend modes are identified by plain int ids. */
public final class BlendModeIds {
    private BlendModeIds() {
    }

    public static boolean matches(int mode, int id) {
        return mode == id;
    }
}
