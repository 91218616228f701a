package app.core;

/** Provides values of one type. */
public interface ValueSource {
    /** Returns the type of the provided values. */
    Class getType();

    int size();

    Object get();

    void reset();
}
