/*
 * One sentinel Object, compared by identity; the class itself cannot be instantiated.
 */
package app.core;

/** Stands for "no data" in an image request that was built without any (a load with it fails). */
public final class RequestDataMarker {
    public static final Object NULL = new Object();

    private RequestDataMarker() {
    }
}
