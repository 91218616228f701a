/*
 * Every method only forwards to AudioFormatResolver and adds no checks of its own. resolve and
 * readFormat both call probeFormat, so for the same path they give the same result; normalize,
 * toEncodable and commonFormat map to resolveSource, clampFormat and unifyForMerge.
 */
package app.core;

/** Output format decisions for joins and transcodes, over AudioFormatResolver. */
public final class FormatResolver {
    private FormatResolver() {
    }

    public static TargetFormat resolve(String path) {
        return AudioFormatResolver.probeFormat(path);
    }

    public static TargetFormat readFormat(String path) {
        return AudioFormatResolver.probeFormat(path);
    }

    public static TargetFormat normalize(TargetFormat format) {
        return AudioFormatResolver.resolveSource(format);
    }

    public static TargetFormat toEncodable(TargetFormat format) {
        return AudioFormatResolver.clampFormat(format);
    }

    public static TargetFormat commonFormat(TargetFormat... formats) {
        return AudioFormatResolver.unifyForMerge(formats);
    }
}
