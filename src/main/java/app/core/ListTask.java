package app.core;

/** A session task that works on a list of media items. */
public interface ListTask {
}
