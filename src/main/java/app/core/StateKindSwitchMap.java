/*
 * Translates StateKind ordinals into switch case numbers: ordinal 4 maps to 1, and every other
 * ordinal maps to 0.
 */
package app.core;

public abstract class StateKindSwitchMap {
    public static final int[] $SwitchMap$app$core$StateKind;

    static {
        int[] ordinals = new int[StateKind.values().length];
        try {
            ordinals[4] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$StateKind = ordinals;
    }
}
