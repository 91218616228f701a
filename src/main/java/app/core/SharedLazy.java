package app.core;

public abstract class SharedLazy {
    public static final LazyValue2 instance;

    static {
        // One lazily created value, shared through this static field.
        instance = LazyFactory.lazy(new ResultProvider(22));
    }
}
