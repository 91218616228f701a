/*
 * Escapes text as HTML and turns escaped line breaks into <br> tags.
 */
package app.core;

import android.text.Html;

import java.util.regex.Pattern;

public abstract class HtmlUtils {
    /**
     * The optional &#13; lets a CR LF pair become one <br> rather than two.
     */
    public static final Pattern NEWLINE_PATTERN = Pattern.compile("(&#13;)?&#10;");

    public static String escapeHtmlWithBreaks(CharSequence text) {
        String strEscapeHtml = Html.escapeHtml(text);
        String strReplaceAll = NEWLINE_PATTERN.matcher(strEscapeHtml).replaceAll("<br>");
        return strReplaceAll;
    }
}
