package app.core;

/** State snapshot a session source creates and its sender posts to the dispatcher ({@link ResultTask}). */
public final class Payload {
}
