/*
 * run and invoke do the same work. Only NodeTraversal targets are handled, whatever the kind, and
 * a pass for any other target does nothing. Equality by kind and target identity lets a duplicate
 * be spotted before it is queued.
 */
package app.core;

import java.util.Arrays;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A queued invalidation pass, run once by the owner. Kind 17 is a {@link NodeTraversal}'s batched update: it
 * clears the pending flag, so the next change queues a new pass, and drops the node lists collected since the
 * last pass. Two tasks are equal when they have the same kind and target, so a target is queued at most once.
 */
public final class InvalidationTask implements Runnable, Function0<Unit> {
    public final int kind;
    public final Object target;

    public InvalidationTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (target instanceof NodeTraversal) {
            NodeTraversal traversal = (NodeTraversal) target;
            traversal.pending = false;
            clear(traversal.pointerNodes);
            clear(traversal.keyInputNodes);
            clear(traversal.semanticsNodes);
            clear(traversal.focusNodes);
        }
    }

    @Override
    public Unit invoke() {
        run();
        return Unit.INSTANCE;
    }

    private static void clear(NodeList list) {
        // Nulling the used slots lets the removed nodes be collected, while the backing array
        // keeps its capacity for the next pass.
        Arrays.fill(list.content, 0, list.size, null);
        list.size = 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InvalidationTask)) return false;
        InvalidationTask other = (InvalidationTask) o;
        return kind == other.kind && target == other.target;
    }

    @Override
    public int hashCode() {
        // Hashes the target's identity, matching equals, which compares targets with ==.
        return Objects.hash(kind, System.identityHashCode(target));
    }
}
