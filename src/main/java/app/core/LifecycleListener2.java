/*
 * Two callbacks, onStart and onStop, each taking a LifecycleEvent.
 */
package app.core;

public interface LifecycleListener2 {

    void onStart(LifecycleEvent event);

    void onStop(LifecycleEvent event);

}
