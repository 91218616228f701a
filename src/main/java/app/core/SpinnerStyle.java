/*
 * Lists the ways a refresh footer can move, with TRANSLATE as the default.
 */
package app.core;

/** How a refresh footer moves while the content is pulled; VALUES is indexed by the srlClassicsSpinnerStyle attribute. */
public enum SpinnerStyle {
    TRANSLATE, SCALE, FIXED_BEHIND, FIXED_FRONT, MATCH_LAYOUT;

    public static final SpinnerStyle DEFAULT = TRANSLATE;
    /**
     * values() builds a fresh array on every call, so it is copied once here. Indexes follow
     * declaration order, so reordering the constants changes what each attribute value selects.
     */
    public static final SpinnerStyle[] VALUES = values();
}
