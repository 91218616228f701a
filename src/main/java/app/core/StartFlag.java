/*
 * Three independent boolean flags, each false until a user sets it.
 */
package app.core;

/** A mutable boolean shared with lambdas and listeners; each user reads one of the named flags. */
public final class StartFlag {
    public boolean value;
    public boolean done;
    public boolean started;
}
