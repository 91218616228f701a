package app.core;

/** Transforms the value of a finished future into the value of a derived one. */
public interface ResultFunction {
    Object apply(Object input);
}
