/*
 * Default lookup of a modifier-local value: it scans the nodes after this one in its chain, then
 * each ancestor layout node's chain starting from the tail, and returns the value from the first
 * ModifierLocalAncestorReader whose provider can supply the key. If none can, the key's scope
 * default is returned. getProvider defaults to an empty map, so a reader that does not override it
 * never satisfies a lookup.
 */
package app.core;

public interface ModifierLocalAncestorReader extends Listener, Observer {
    @Override
    default Object getProvidedValue(ModifierLocalKey local) {
        ModifierNode p = ((ModifierNode) this).node;
        // An unattached node cannot be placed in the tree, so the lookup fails with
        // IllegalArgumentException at the end.
        if (p.isAttached) {
            if (!p.isAttached) {
                throw new IllegalStateException("visitAncestors called on an unattached node".toString());
            }
            ModifierNode candidate = p.next;
            androidx.compose.ui.node.LayoutNode currentLayoutNode = NodeChainUtils.findCoordinator((ModifierLocalConsumer) this);
            while (currentLayoutNode != null) {
                // Kind bit 32 is tested on the head's aggregate mask first, so a layout node whose
                // chain has no node with that bit is skipped whole.
                if ((((ModifierNode) (Object) currentLayoutNode.getNodes$ui().getHead$ui()).aggregateMask & 32) != 0) {
                    while (candidate != null) {
                        if ((candidate.kindMask & 32) != 0) {
                            ModifierNode d = candidate;
                            NodeList nodeVector = null;
                            // Depth-first search through delegating nodes: d is the node being
                            // checked and nodeVector holds delegates still to visit.
                            while (d != null) {
                                if (d instanceof ModifierLocalAncestorReader) {
                                    ModifierLocalAncestorReader element = (ModifierLocalAncestorReader) d;
                                    if (element.getProvider().canProvide(local)) {
                                        return element.getProvider().provide(local);
                                    }
                                } else if ((d.kindMask & 32) != 0 && (d instanceof ModifierBase)) {
                                    // The first delegate with bit 32 becomes d directly; once a
                                    // second appears, d and every later match go onto the list,
                                    // which starts with 16 slots. With exactly one match the loop
                                    // continues on it without the list.
                                    int i = 0;
                                    for (ModifierNode sibling = ((ModifierBase) d).delegateHead; sibling != null; sibling = sibling.sibling) {
                                        if ((sibling.kindMask & 32) != 0) {
                                            i++;
                                            if (i == 1) {
                                                d = sibling;
                                            } else {
                                                if (nodeVector == null) {
                                                    nodeVector = new NodeList(new ModifierNode[16]);
                                                }
                                                if (d != null) {
                                                    nodeVector.add(d);
                                                    d = null;
                                                }
                                                nodeVector.add(sibling);
                                            }
                                        }
                                    }
                                    if (i == 1) {
                                        continue;
                                    }
                                }
                                // Continues with the next pending delegate taken from nodeVector.
                                d = NodeChainUtils.pop(nodeVector);
                            }
                        }
                        candidate = candidate.next;
                    }
                }
                currentLayoutNode = currentLayoutNode.getParent$ui();
                androidx.compose.ui.node.NodeChain nodes;
                // Moving up to the parent restarts the scan at that chain's tail.
                candidate = (currentLayoutNode == null || (nodes = currentLayoutNode.getNodes$ui()) == null) ? null : (TailNode) (Object) nodes.getTail$ui();
            }
            return local.scope.defaultValue();
        }
        throw new IllegalArgumentException("ModifierLocal accessed from an unattached node".toString());
    }

    default LocalValueMap getProvider() {
        return EmptyLocals.EMPTY;
    }
}
