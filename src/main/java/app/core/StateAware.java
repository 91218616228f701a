/*
 * Contract for objects that expose, receive and refresh an int array state.
 */
package app.core;

public interface StateAware {
    int[] getState();

    boolean onStateChange(int[] state);

    void refresh();
}
