/*
 * Anything that reports a count through count().
 */
package app.core;

public interface Countable {

    int count();
}
