/*
 * Has one abstract method, so a lambda can implement it.
 */
package app.core;

/** The offset a measured layout adds at its start. */
public interface SizeProvider {
    int getMarginStart();
}
