package app.core;

/** Flags a layout pass is run with. */
public interface LayoutFlags {
}
