/*
 * Immutable pair of values; both fields are fixed at construction and are not checked for null.
 */
package app.core;

/** The way a cut will be done and the target's lower-case extension (with its dot). */
public final class CutPlan {
    public final CutPath path;
    public final String extension;

    public CutPlan(CutPath path, String extension) {
        this.path = path;
        this.extension = extension;
    }
}
