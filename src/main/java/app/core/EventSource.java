package app.core;

/** Marks an object that other parts listen to or read from (a player, an image source). */
public interface EventSource {
}
