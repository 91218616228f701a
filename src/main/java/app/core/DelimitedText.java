/*
 * Builds one alternation regex from the quoted delimiters and splits the text once.
 */
package app.core;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/** Splits text at any of the given delimiters, keeping empty parts. */
public final class DelimitedText {
    private DelimitedText() {
    }

    public static List<String> split(String text, String[] delimiters) {
        StringBuilder regex = new StringBuilder();
        for (String delimiter : delimiters) {
            if (regex.length() > 0) {
                regex.append('|');
            }
            // Quoting makes regex characters such as . or | match literally.
            regex.append(Pattern.quote(delimiter));
        }
        // Limit -1 keeps trailing empties: "a,,b," split on "," gives [a, , b, ]. The returned
        // list has a fixed size.
        return Arrays.asList(text.split(regex.toString(), -1));
    }
}
