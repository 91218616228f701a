/*
 * Node whose kind is 2 for a PrimaryNodeOwner owner and 3 otherwise; resolve stores a value once,
 * marks the node resolved and notifies every listener, ignoring later calls.
 */
package app.core;

import java.util.ArrayList;

public class ProgressBroadcaster extends NodeBase {
    public int index;

    public ProgressBroadcaster(NodeOwner owner) {
        super(owner);
        // 根据所属对象的类型确定节点类型
        if (owner instanceof PrimaryNodeOwner) {
            this.kind = 2;
        } else {
            this.kind = 3;
        }
    }

    @Override
    public final void resolve(int i) {
        if (this.resolved) {
            return;
        }
        this.resolved = true;
        this.value = i;
        for (NodeListener listener : (ArrayList<NodeListener>) this.listeners) {
            listener.onNodeResolved(listener);
        }
    }
}
