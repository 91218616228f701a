/*
 * Observer that receives each event payload through a single onEvent method.
 */
package app.core;

public interface EventSink extends Observer {
   void onEvent(EventPayload event);
}
