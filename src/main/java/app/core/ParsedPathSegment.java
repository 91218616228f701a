/*
 * Holds one path command, and turns an array of them back into SVG path text that the androidx
 * PathParser draws.
 */
package app.core;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

/** One command of SVG path data (its letter and numbers), and drawing a list of them into a Path. */
public final class ParsedPathSegment {
    public final char type;
    public final float[] params;

    public ParsedPathSegment(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    /**
     * Clones params so that editing the copy's numbers leaves the source segment untouched.
     */
    public ParsedPathSegment(ParsedPathSegment other) {
        this(other.type, other.params.clone());
    }

    /** Adds the segments' outline to path. */
    public static void applyToPath(ParsedPathSegment[] segments, Path path) {
        // Example: segments M(0,0) and L(10,5) become "M 0.0 0.0L 10.0 5.0" before parsing.
        StringBuilder data = new StringBuilder();
        for (ParsedPathSegment segment : segments) {
            data.append(segment.type);
            for (float value : segment.params) {
                data.append(' ').append(value);
            }
        }
        path.addPath(PathParser.createPathFromPathData(data.toString()));
    }
}
