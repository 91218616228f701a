package app.core;

/** An immutable map of composition locals to their values (what a composition scope provides). */
public interface PersistentMapType {
}
