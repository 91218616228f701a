/*
 * A sink that receives events, dispatches argument lists, reports messages and describes itself.
 */
package app.core;

public interface EventSink3 {
    void dispatch(Object... args);

    String describe();

    void onEvent(Object event);

    void report(Object event, String message);
}
