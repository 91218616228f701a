/*
 * An array-backed list whose first size slots hold the items. add and push append at the end, and
 * removeAt shifts later items left. NodeStacks pops with removeAt on the last index, which makes
 * the list a stack.
 */
package app.core;

import java.util.Arrays;

/** Growable array of nodes or tasks used as a list and a stack; {@code size} is the number of items held. */
public class NodeList {
    public Object[] content;
    public int size;

    public NodeList(Object[] content) {
        this.content = content;
    }

    public boolean add(Object item) {
        // Grows only when full, to double the size but at least 16 slots: length 0 becomes 16,
        // then 32, then 64.
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(size * 2, 16));
        }
        content[size++] = item;
        return true;
    }

    public void push(Object item) {
        add(item);
    }

    public Object removeAt(int index) {
        Object item = content[index];
        // Closes the gap left by the removed item. For the last index the copy length is zero, so
        // a pop moves nothing.
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        // Clears the freed slot so the array no longer holds the removed object.
        content[--size] = null;
        return item;
    }

    public boolean contains(Object item) {
        for (int i = 0; i < size; i++) {
            if (java.util.Objects.equals(content[i], item)) {
                return true;
            }
        }
        return false;
    }

    public boolean isNotEmpty() {
        return size != 0;
    }
}
