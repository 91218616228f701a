/*
 * Keeps one mutable list of Task objects, created empty and shared by reference.
 */
package app.core;

import java.util.ArrayList;

/** Tasks waiting for the same service event; they are restarted together when it comes. */
public final class EventGroup {
    public final ArrayList<Task> items = new ArrayList<>();
}
