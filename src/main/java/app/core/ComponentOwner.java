/*
 * Declares one method that returns a provided value, typed only as Object.
 */
package app.core;

public interface ComponentOwner {
    public abstract Object provide();
}
