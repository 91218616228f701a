/*
 * Predicate used with FilteredIterable and FilterIterator. It keeps non-null items, and keeps
 * VoiceRowResult items only when their duration is positive.
 */
package app.core;

/** Item filters by kind; kind 25 keeps voice rows that have a duration. */
public final class FilterFn implements Action2<Object, Boolean> {
    public final int kind;

    public FilterFn(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object item) {
        if (item instanceof VoiceRowResult) {
            // A zero or negative duration drops the row; for example a 0-second row is filtered
            // out.
            return ((VoiceRowResult) item).durationSec > 0;
        }
        return item != null;
    }
}
