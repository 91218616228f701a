package app.core;

/** Marks a pending result as taken by the waiter it was handed to. */
public final class ResultMarkers {
    public static final Object TAKEN = new Object() {
        @Override
        public String toString() {
            return "TAKEN";
        }
    };

    private ResultMarkers() {
    }
}
