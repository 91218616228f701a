/*
 * Passes three ints straight to IntTupleBase and adds only the TupleMarker type.
 */
package app.core;

public final class IntTriple extends IntTupleBase implements TupleMarker {
    public IntTriple(int first, int second, int third) {
        super(first, second, third);
    }
}
