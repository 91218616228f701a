/*
 * An interface with one method, so a lambda can implement it.
 */
package app.core;

/** Told when a selected index changes. */
public interface IndexCallback {
    void onIndexChanged(int index);
}
