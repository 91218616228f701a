package app.core;


import androidx.media3.common.Tracks;
/** Tracks a download task whose saved file is reported to the server. */
public interface TaskTracker {
}
