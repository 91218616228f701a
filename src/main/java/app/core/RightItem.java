package app.core;

/** The executor half of a typed pair (the task executor of a request's options). */
public interface RightItem {
}
