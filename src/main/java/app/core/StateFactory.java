/*
 * A single zero-argument function type whose invoke returns a different value for each kind code.
 * Public constants cover kinds 0 through 25. Some kinds build a new object on every call (a black
 * Color2, a LinkedHashMap, a main-thread Handler, a tracker, a path measurer, shape and Dp values,
 * parameter defaults), while others return shared instances, Boolean constants, Unit or null.
 */
package app.core;

import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class StateFactory extends Lambda implements CancelSignal {
    public static final StateFactory KIND_0 = new StateFactory(0, 0);
    public static final StateFactory KIND_25 = new StateFactory(0, 25);
    public static final StateFactory KIND_1 = new StateFactory(0, 1);
    public static final StateFactory KIND_8 = new StateFactory(0, 8);
    public static final StateFactory KIND_5 = new StateFactory(0, 5);
    public static final StateFactory KIND_7 = new StateFactory(0, 7);
    public static final StateFactory KIND_21 = new StateFactory(0, 21);
    public static final StateFactory KIND_9 = new StateFactory(0, 9);
    public static final StateFactory KIND_17 = new StateFactory(0, 17);
    public static final StateFactory KIND_3 = new StateFactory(0, 3);
    public static final StateFactory KIND_22 = new StateFactory(0, 22);
    public static final StateFactory KIND_10 = new StateFactory(0, 10);
    public static final StateFactory KIND_15 = new StateFactory(0, 15);
    public static final StateFactory KIND_13 = new StateFactory(0, 13);
    public static final StateFactory KIND_14 = new StateFactory(0, 14);
    public static final StateFactory KIND_19 = new StateFactory(0, 19);
    public static final StateFactory KIND_18 = new StateFactory(0, 18);
    public static final StateFactory KIND_23 = new StateFactory(0, 23);
    public static final StateFactory KIND_2 = new StateFactory(0, 2);
    public static final StateFactory KIND_20 = new StateFactory(0, 20);
    public static final StateFactory KIND_12 = new StateFactory(0, 12);
    public static final StateFactory KIND_4 = new StateFactory(0, 4);
    public static final StateFactory KIND_6 = new StateFactory(0, 6);
    public static final StateFactory KIND_16 = new StateFactory(0, 16);
    public static final StateFactory KIND_11 = new StateFactory(0, 11);
    public static final StateFactory KIND_24 = new StateFactory(0, 24);
    /**
     * Chosen at construction and never changed; it selects the branch that invoke takes.
     */
    public final int kind;

    /**
     * Every constant passes an arity of 0, which matches invoke taking no arguments.
     */
    public StateFactory(int arity, int i) {
        super(arity);
        this.kind = i;
    }

    @Override // app.core.CancelSignal
    public final Object invoke() {
        // Calls to a kind that constructs an object return a distinct instance each time, so
        // callers do not share mutable state such as the LinkedHashMap of kind 1.
        switch (this.kind) {
            case 0:
                return new Color2(Color2.Black);
            case 1:
                return new LinkedHashMap();
            case 2:
                // The Handler is bound to the main looper, so work posted to it runs on the main
                // thread whichever thread called invoke.
                return new Handler(Looper.getMainLooper());
            // Kinds 3, 4, 6, 9, 13, 15, 16 and 18 all yield null, so callers of those kinds must
            // accept a null result.
            case 3:
                return null;
            case 4:
                return null;
            case 5:
                return new ChangeTracker();
            case 6:
                return null;
            case 7:
                return StateBlockFactory.PRIMARY;
            case 8:
                return Boolean.FALSE;
            case 9:
                return null;
            case 10:
                return Boolean.TRUE;
            case 11:
                return new androidx.compose.ui.node.u2bb(3, 0, false);
            case 12:
                return new PathMeasureWrapper(new PathMeasure());
            case 13:
                return null;
            case 14:
                return Cm.ʼ;
            case 15:
                return null;
            case 16:
                return null;
            case 17:
                return Boolean.FALSE;
            case 18:
                return null;
            case 19:
                return new ShapeSet();
            case 20:
                return new DpValue(0);
            case 21:
                return DefaultValues.INSTANCE;
            case 22:
                return DefaultValues2.INSTANCE;
            case 23:
                // The arguments are passed through as given; each call builds a fresh
                // ParamsDefaults.
                return new ParamsDefaults(null, 32767);
            case 24:
                return kotlin.Unit.INSTANCE;
            case 25:
                return new nE();
            // Kind 26 has no constant and can only be reached through the public constructor; like
            // kind 24 it returns Unit.
            case 26:
                return kotlin.Unit.INSTANCE;
            default:
                // Any kind outside 0 to 26 falls back to the same fresh object that kind 11
                // builds.
                return new androidx.compose.ui.node.u2bb(3, 0, false);
        }
    }
}
