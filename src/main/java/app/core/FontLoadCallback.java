package app.core;

/** A font request callback that keeps the loaded typeface on a font request. */
public abstract class FontLoadCallback extends FontRequestCallback {
}
