/*
 * A not-found result that carries the missing path, which is null-checked at construction.
 * Equality, the hash and the text form all come from the path alone, so two instances with equal
 * paths are interchangeable.
 */
package app.core;

public final class PathNotFound extends NotFoundBase {
    public final String path;

    public PathNotFound(String path) {
        NullChecks.checkNotNullParameter(path, "path");
        this.path = path;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PathNotFound)) return false;

        PathNotFound that = (PathNotFound) other;
        if (!path.equals(that.path)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return path.hashCode();
    }

    @Override
    public final String toString() {
        return "NotFound(path=" + path + ")";
    }
}
