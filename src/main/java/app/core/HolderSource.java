package app.core;

/** Source a view holder is built from. */
public interface HolderSource {
}
