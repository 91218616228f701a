/*
 * A single callback that receives the position, the entry and the event together.
 */
package app.core;

/**
 * Told about an event on one queue item, with the item's index in the queue.
 */
public interface ItemListener {
    void onItemEvent(int index, MediaEntry item, ItemEvent event);
}
