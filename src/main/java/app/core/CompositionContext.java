package app.core;

/** The composition locals visible at a point of the composition (an immutable local -> state map). */
public interface CompositionContext {
}
