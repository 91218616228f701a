package app.core;

/** Describes the value a ValueHolder carries. */
public interface ValueDescriptor {
}
