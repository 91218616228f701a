/*
 * Iterates a linked node list while tolerating removal of the node it last returned. The first
 * flag means the next call yields the list head. visit moves the cursor back to the previous node,
 * or back to that start state when there is none, so iteration continues from there.
 */
package app.core;

import java.util.Iterator;

public final class LinkedNodeIterator extends ResultVisitor implements Iterator {
	public boolean first;
	public final LinkedNodes list;
	public ListNode current;

	public LinkedNodeIterator(LinkedNodes linkedNodes) {
		list = linkedNodes;
		this.first = true;
	}

	@Override
	public final boolean hasNext() {
		boolean hasNext;
		if(this.first) {
			hasNext = this.list.head != null ? true : false;

			return hasNext;
		}

		ListNode current = this.current;
		hasNext = current != null && current.next != null ? true : false;

		return hasNext;
	}

	@Override
	public final Object next() {
		if(this.first) {
			this.first = false;
			this.current = this.list.head;

			return this.current;
		}

		ListNode current = this.current;
        // A null cursor yields null rather than throwing.
        Object object = (current != null ? current.next : null);
		this.current = ((ListNode)object);

		return this.current;
	}

	// Steps back when the node under the cursor is removed.
	@Override
	public final void visit(ListNode node) {
		ListNode current = this.current;
		if(node == current) {
			this.current = current.previous;

			boolean firstFlag = this.current == null ? true : false;

			this.first = firstFlag;
		}
	}
}
