package app.core;

/** Owner handed to a transcoder callback on creation; the callback keeps nothing from it. */
public interface OwnerContext {
}
