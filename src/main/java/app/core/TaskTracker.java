package app.core;

/** Tracks a download task whose saved file is reported to the server. */
public interface TaskTracker {
}
