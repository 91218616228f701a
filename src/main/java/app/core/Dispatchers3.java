/*
 * Caches the coroutines library's IO and Default dispatchers in static fields. IO and io are the
 * same object, and the private constructor leaves instance as the only object of the class.
 */
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The coroutine dispatchers the app uses. */
public final class Dispatchers3 {
    public static final Dispatchers3 instance = new Dispatchers3();
    public static final CoroutineDispatcher IO = Dispatchers.getIO();
    public static final CoroutineDispatcher io = IO;
    public static final CoroutineDispatcher DEFAULT = Dispatchers.getDefault();

    private Dispatchers3() {
    }
}
