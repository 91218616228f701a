package app.core;


import kotlin.Unit;
/**
 * Answer of a tip dialog. Kind 1 (the invite income notice) and kind 26 (a list dialog) need no
 * follow-up once the user closes the dialog.
 */
public final class DialogCallback implements ProgressListener {
    public final Object owner;
    public final int kind;

    public DialogCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public DialogCallback(int kind) {
        this(null, kind);
    }

    @Override
    public Object invoke(Object answer) {
        return kotlin.Unit.INSTANCE;
    }
}
