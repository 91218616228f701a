/*
 * Holds five view objects and a kind code, all fixed in the constructor and read through public
 * final fields; the class has no behaviour of its own.
 */
package app.core;

/** Views of the OCR record feature introduction: its five highlight rows (kind 11). */
public final class DialogUtil {
    public final Object highlight0;
    public final Object highlight1;
    public final Object highlight2;
    public final Object highlight3;
    public final Object highlight4;
    /**
     * Whatever value the caller passes is kept; the class never checks it.
     */
    public final int kind;

    public DialogUtil(Object highlight0, Object highlight1, Object highlight2, Object highlight3, Object highlight4, int kind) {
        this.highlight0 = highlight0;
        this.highlight1 = highlight1;
        this.highlight2 = highlight2;
        this.highlight3 = highlight3;
        this.highlight4 = highlight4;
        this.kind = kind;
    }
}
