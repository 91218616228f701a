package app.core;

/** The render state a dubbing progress report carries ({@link ActionCallback} kind 1). */
public final class ProcessingState {
}
