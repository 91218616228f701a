package app.core;

/**
 * A fresh, empty task object handed out by {@code ResultProvider} kind 13; it carries no state.
 */
public final class LifecycleTask {
}
