/*
 * Holds shared constants for style values. These are option sets of allowed keywords, each built
 * with a leading count that matches its number of strings, and a pattern for runs of whitespace.
 * Each instance carries three ints, set once by the constructor.
 */
package app.core;

import java.util.regex.Pattern;

public final class TtmlStyleDefaults {
    public static final OptionSet DISPLAY_MODES = OptionSet.of(2, "auto", "none");
    public static final OptionSet MARK_STYLES = OptionSet.of(3, "dot", "sesame", "circle");
    public static final OptionSet FILL_STYLES = OptionSet.of(2, "filled", "open");
    public static final OptionSet POSITIONS = OptionSet.of(3, "after", "before", "outside");
    public static final Pattern WHITESPACE = Pattern.compile("\\s+");
    public final int lineHeight;
    public final int lineSpacing;
    public final int lineCount;

    public TtmlStyleDefaults(int i, int i2, int i3) {
        this.lineHeight = i;
        this.lineSpacing = i2;
        this.lineCount = i3;
    }
}
