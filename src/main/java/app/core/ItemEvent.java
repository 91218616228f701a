package app.core;

/**
 * An event about one queue item, passed to {@link ItemListener#onItemEvent}.
 */
public interface ItemEvent {
}
