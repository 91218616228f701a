/*
 * Reports cancellation as the negation of Coroutines.isActive on the source. Every kind value,
 * including any outside 0 to 5, returns that same result, so kind does not change what get
 * returns.
 */
package app.core;

public final class NegatedCheck implements CancelSignal {
    public final int kind;
    public final ValueProvider2 source;

    public NegatedCheck(ValueProvider2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return !Coroutines.isActive(source);
            case 1:
                return !Coroutines.isActive(source);
            case 2:
                return !Coroutines.isActive(source);
            case 3:
                return !Coroutines.isActive(source);
            case 4:
                return !Coroutines.isActive(source);
            case 5:
                return !Coroutines.isActive(source);
            default:
                return !Coroutines.isActive(source);
        }
    }
}
