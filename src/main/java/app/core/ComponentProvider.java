/*
 * Builds an activity's dependency component when it is first asked for.
 */
package app.core;

/** An activity that builds its dependency component on demand. */
public interface ComponentProvider {
    Object getGeneratedComponent();
}
