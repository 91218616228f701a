package app.core;

/** Base of the MP4 metadata (ilst) boxes that hold a single value. */
public abstract class AppleValueBox {
}
