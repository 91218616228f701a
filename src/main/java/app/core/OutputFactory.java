/*
 * Single method, so a lambda or method reference can implement it.
 */
package app.core;

/** Makes a new data source for each read. */
public interface OutputFactory {
    DataSource createOutput();
}
