/*
 * Holds two kotlin Lazy values, made in the static block from ProgressSink kinds 1 and 2.
 */
package app.core;

import kotlin.Lazy;

public abstract class LazyConstants {
    public static final Lazy lazyFirst;
    public static final Lazy lazySecond;

    static {
        lazyFirst = LazyKt.ʽ(new ProgressSink(1));
        lazySecond = LazyKt.ʽ(new ProgressSink(2));
    }
}
