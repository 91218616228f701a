/*
 * One Function1 class whose behaviour depends on kind. Kind 3 returns String.valueOf of its
 * argument, so null becomes the text "null"; every other kind ignores its argument and returns
 * Unit. The four shared instances are created once, and the mutable id is not set by any code
 * shown here.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shared one-argument callbacks: INSTANCE and NO_OP do nothing (NO_OP is the empty placement
 * block), READ is the reads-changed callback of observed nodes (nothing to redo here), and
 * formatElement turns a set element into its text. id is the semantics id a node registers.
 */
public final class TrackSource implements Function1<Object, Object> {
    public static final TrackSource INSTANCE = new TrackSource(0);
    public static final TrackSource NO_OP = new TrackSource(1);
    public static final TrackSource READ = new TrackSource(2);
    public static final TrackSource formatElement = new TrackSource(3);

    public final int kind;
    public int id;

    public TrackSource(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 3) {
            return String.valueOf(value);
        }
        return Unit.INSTANCE;
    }
}
