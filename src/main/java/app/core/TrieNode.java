/*
 * Copy-on-write map node backed by an insertion-ordered LinkedHashMap: remove and put copy every
 * entry into a new node, so each change costs time linear in the node's size, and a node handed
 * out is never changed by them.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A node of an immutable hash map. Each change returns a new node and leaves this one as it was;
 * the hash and shift arguments of the trie layout are accepted but lookups go by key.
 */
public final class TrieNode {
    /**
     * EMPTY_NODE is the same instance as EMPTY, so the two names compare equal with ==.
     */
    public static final TrieNode EMPTY = new TrieNode(new LinkedHashMap());
    public static final TrieNode EMPTY_NODE = EMPTY;

    public final Map entries;

    public TrieNode(Map entries) {
        this.entries = entries;
    }

    public boolean containsKey(int hash, int shift, Object key) {
        return entries.containsKey(key);
    }

    public Object get(int hash, int shift, Object key) {
        return entries.get(key);
    }

    /** This node when key is absent, null when nothing is left, else a node without key. */
    public TrieNode remove(int hash, int shift, Object key) {
        if (!entries.containsKey(key)) {
            return this;
        }
        if (entries.size() == 1) {
            return null;
        }
        // The copy keeps the order of the remaining keys. Example: removing b from {a, b, c} gives
        // a new node {a, c}, and this node still holds all three.
        LinkedHashMap copy = new LinkedHashMap(entries);
        copy.remove(key);
        return new TrieNode(copy);
    }

    /** Null when key already maps to value, else the new node and the size change (0 or 1). */
    public ModificationResult put(Object key, int hash, Object value, int shift) {
        boolean present = entries.containsKey(key);
        // Values are compared with ==, so an equal but distinct value still yields a new node with
        // size change 0.
        if (present && entries.get(key) == value) {
            return null;
        }
        LinkedHashMap copy = new LinkedHashMap(entries);
        copy.put(key, value);
        // Replacing an existing key keeps its place in the order. Example: putting a new value for
        // b into {a, b} gives delta 0; adding c gives delta 1.
        return new ModificationResult(new TrieNode(copy), present ? 0 : 1);
    }
}
