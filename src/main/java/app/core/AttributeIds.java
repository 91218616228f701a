/*
 * Exposes two appcompat styleable values as mutable static fields, copied from
 * androidx.appcompat.R when the class loads.
 */
package app.core;

/**
 * The AppCompatTextView styleable of the appcompat library, as its R class gives it.
 */
public abstract class AttributeIds {
    public static int[] AppCompatTextView = androidx.appcompat.R.styleable.AppCompatTextView;
    public static int AppCompatTextView_emojiCompatEnabled = androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled;
}
