/*
 * Only kind 1 acts: it finishes the owner, which must then be an Activity. Every other kind
 * ignores the answer and returns Unit.
 */
package app.core;


import kotlin.Unit;
/**
 * Answer of a tip dialog. Kind 1 (the withdrawal's notice) closes the income screen, so the history
 * screen reloads the income; kind 26 (a list dialog) needs no follow-up once the user closes it.
 */
public final class DialogCallback implements ProgressListener {
    public final Object owner;
    public final int kind;

    public DialogCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public DialogCallback(int kind) {
        // Creates a callback with no owner, which is usable only for kinds other than 1.
        this(null, kind);
    }

    @Override
    public Object invoke(Object answer) {
        if (kind == 1) {
            ((android.app.Activity) owner).finish();
        }
        return kotlin.Unit.INSTANCE;
    }
}
