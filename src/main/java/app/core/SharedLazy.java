/*
 * One static Lazy, built on first access by a ResultProvider with argument 22.
 */
package app.core;

import kotlin.Lazy;

public abstract class SharedLazy {
    public static final Lazy instance;

    static {
        instance = LazyKt.lazy(new ResultProvider(22));
    }
}
