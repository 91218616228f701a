package app.core;

/** Base of the immutable ordered-set states published through a state holder. */
public abstract class LinkedStateBase {
}
