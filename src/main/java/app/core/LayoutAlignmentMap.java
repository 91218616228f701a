/*
 * The table is filled once when the class loads and sized to every Layout.Alignment constant, so
 * any alignment's ordinal is a valid index. Slots left unset keep the array default.
 */
package app.core;

import android.text.Layout;

/** Case numbers of paragraph alignments by ordinal: 1 for centered text, 0 for the rest. */
public final class LayoutAlignmentMap {
    public static final int[] $SwitchMap$android$text$Layout$Alignment = new int[Layout.Alignment.values().length];

    static {
        $SwitchMap$android$text$Layout$Alignment[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
    }

    private LayoutAlignmentMap() {
    }
}
