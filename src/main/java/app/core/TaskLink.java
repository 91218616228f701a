/*
 * Pairs an opening link with its closing link.
 */
package app.core;

/** A bracket added around part of a chain: the link itself opens it and tail closes it. */
public final class TaskLink {
    public final TaskLink tail;

    public TaskLink() {
        // The public constructor builds both ends at once: the private constructor points the new
        // link's tail back to this link, so head.tail.tail == head.
        this.tail = new TaskLink(this);
    }

    private TaskLink(TaskLink head) {
        this.tail = head;
    }
}
