/*
 * Mutable holder passed along to listeners one after another; any listener may change the level or
 * the flag it carries.
 */
package app.core;

/** An event handed to listeners in turn: the task it concerns, and a level (level 1 also marks it flagged). */
public final class ViewEvent {
    public CompressTask task;
    public int level;
    public boolean flagged;
}
