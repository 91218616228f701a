/*
 * Each instance fixes its kind when constructed, and invoke switches on it; only kind 26 produces
 * a value, and every other kind returns Unit.
 */
package app.core;


import kotlin.Unit;
/** Small one-argument callbacks chosen by kind; 26 turns a path into a line of an FFmpeg concat list. */
public final class ColorStateCache implements Action2<Object, Object> {
    public final int kind;

    public ColorStateCache(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 26) {
            // Each embedded quote becomes '\'' (close, escaped quote, reopen), so it's.mp4 gives
            // file 'it'\''s.mp4'; a non-String value throws ClassCastException.
            return "file '" + ((String) value).replace("'", "'\\''") + "'";
        }
        return kotlin.Unit.INSTANCE;
    }
}
