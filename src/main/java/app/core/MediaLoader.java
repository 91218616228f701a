package app.core;

/** Loads one edited media item for export, handing its decoded or encoded samples to a MediaListener. */
public interface MediaLoader {
}
