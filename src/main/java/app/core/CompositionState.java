package app.core;

/** The state of the composition being rendered (handed to a renderer factory). */
public interface CompositionState {
}
