/*
 * A padding table and two precompiled patterns are built once, when the class loads; the URL and
 * builder helpers keep no state between calls.
 */
package app.core;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Pattern;

/** Text helpers of the HTML parser: padding, URL checks and resolution, and builders. */
public final class StringUtil {
    /**
     * spaces[n] holds n spaces, for n from 0 to 20.
     */
    public static final String[] spaces = new String[21];
    public static final Pattern controlChars = Pattern.compile("[\\x00-\\x1f]*");
    public static final Pattern validUriScheme = Pattern.compile("^[a-zA-Z][a-zA-Z0-9+-.]*:");

    static {
        StringBuilder padding = new StringBuilder();
        for (int i = 0; i < spaces.length; i++) {
            // Storing before appending makes index i hold exactly i spaces.
            spaces[i] = padding.toString();
            padding.append(' ');
        }
    }

    private StringUtil() {
    }

    /** relUrl made absolute against base; a query-only relUrl keeps base's path. */
    public static URL resolveAgainst(String relUrl, URL base) throws MalformedURLException {
        if (relUrl.startsWith("?")) {
            relUrl = base.getPath() + relUrl;
        }
        return new URL(base, relUrl);
    }

    /**
     * Each call returns a new builder, and releaseBuilder only returns its contents, so nothing is
     * pooled.
     */
    public static StringBuilder borrowBuilder() {
        return new StringBuilder();
    }

    public static String releaseBuilder(StringBuilder sb) {
        return sb.toString();
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
