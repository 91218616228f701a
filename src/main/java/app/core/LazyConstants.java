package app.core;

public abstract class LazyConstants {
    public static final LazyValue2 lazyFirst;
    public static final LazyValue2 lazySecond;

    static {
        // Set once at class load. Each holder gets its own ProgressSink, built with 1 and 2.
        lazyFirst = LazyKt.ʽ(new ProgressSink(1));
        lazySecond = LazyKt.ʽ(new ProgressSink(2));
    }
}
