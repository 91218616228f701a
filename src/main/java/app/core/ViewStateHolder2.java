package app.core;

/** A lazily created value without state of its own (ResultProvider kinds 11 and 24 make one; nothing reads it). */
public final class ViewStateHolder2 {
}
