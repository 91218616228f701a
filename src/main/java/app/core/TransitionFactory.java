package app.core;

/** Makes the transition an image request shows its result with (none, crossfade...). */
public interface TransitionFactory {
}
