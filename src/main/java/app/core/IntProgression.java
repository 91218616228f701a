/*
 * Immutable; the constructor takes the three values as given, so the caller must supply the
 * aligned last and a nonzero step.
 */
package app.core;

/** An arithmetic run of ints from first towards last by step (last already aligned to the step). */
public final class IntProgression {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }
}
