/*
 * Turns a kind and a target into a Runnable that can be handed to a thread or an executor.
 */
package app.core;

/** Runs an ActionTask of the given kind on a background thread (kind 18: the one-time data migration of the MMKV store). */
public final class TaggedTask implements Runnable {
    public final int kind;
    public final Object target;

    public TaggedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Each run builds a fresh ActionTask, so running this twice starts two separate tasks with
        // the same kind and target.
        new ActionTask(kind, target).run();
    }
}
