/*
 * Named constants compared by identity. The five statics share kind 0 and print as their bare
 * name, while kind 9 wraps the name in angle brackets. Subclasses made with the protected
 * constructor are named EASING and replace evaluate and derivative; the base curve is y = x with
 * slope 1.
 */
package app.core;

/**
 * A named marker value: coroutine sentinels (kind 9, shown as "<NAME>"), the output-prefix variants
 * of key parameters (TINK, NO_PREFIX, CRUNCHY, DEFAULT, UNDECIDED while not yet known), and the base of an
 * easing curve (identity unless a subclass overrides evaluate/derivative).
 */
public class UndecidedSymbol {
    /** Easing names a motion attribute may refer to by index. */
    public static final String[] NAMED_EASING = {"standard", "accelerate", "decelerate", "linear"};

    public static final UndecidedSymbol UNDECIDED = new UndecidedSymbol("UNDECIDED", 0);
    public static final UndecidedSymbol DEFAULT = new UndecidedSymbol("DEFAULT", 0);
    public static final UndecidedSymbol TINK = new UndecidedSymbol("TINK", 0);
    public static final UndecidedSymbol NO_PREFIX = new UndecidedSymbol("NO_PREFIX", 0);
    public static final UndecidedSymbol CRUNCHY = new UndecidedSymbol("CRUNCHY", 0);

    public final String name;
    public final int kind;

    public UndecidedSymbol(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    protected UndecidedSymbol(int kind) {
        this("EASING", kind);
    }

    public double evaluate(double x) {
        return x;
    }

    public double derivative(double x) {
        return 1.0d;
    }

    @Override
    public String toString() {
        // Example: name NAME with kind 9 prints as <NAME>; TINK, with kind 0, prints as TINK.
        return kind == 9 ? "<" + name + ">" : name;
    }
}
