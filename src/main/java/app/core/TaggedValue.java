/*
 * Pairs a text with an int index. FIELD_VALUE and FIELD_INDEX are key names built as the base-36
 * strings of 0 and 1, which gives "0" and "1".
 */
package app.core;

public final class TaggedValue implements BundleConvertible {
    public static final String FIELD_INDEX;
    public static final String FIELD_VALUE;
    public final int index;
    public final String text;

    static {
        int i = BuildVersion.SDK_INT;
        FIELD_VALUE = Integer.toString(0, 36);
        FIELD_INDEX = Integer.toString(1, 36);
    }

    public TaggedValue(String str, int i) {
        this.text = str;
        this.index = i;
    }
}
