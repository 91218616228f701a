package app.core;

/** Something with a count (a lambda's arity). */
public interface Counted {
}
