/*
 * Callback interface whose single method receives an ImmutableMapBuilder task.
 */
package app.core;

public interface Dispatcher3 {
    void onResult(ImmutableMapBuilder task);
}
