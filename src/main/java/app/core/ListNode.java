/*
 * Map.Entry whose key and value are fixed, with mutable next and previous links so the entry can
 * sit in a doubly linked list.
 */
package app.core;

import java.util.Map;

public final class ListNode<K, V> implements Map.Entry<K, V> {
    /**
     * No method here touches the links, so the code that owns the list must keep next and previous
     * consistent.
     */
    public ListNode<K, V> next;
    public ListNode<K, V> previous;
    public final K key;
    public final V value;

    public ListNode(K k, V v) {
        this.key = k;
        this.value = v;
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ListNode)) {
            return false;
        }
        ListNode listNode = (ListNode) obj;
        // Equality ignores the links and compares only key and value, and only against other
        // ListNode objects. Key and value must be non-null here and in hashCode.
        if (this.key.equals(listNode.key) && this.value.equals(listNode.value)) {
            return true;
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public final K getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final V getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        int keyHash = this.key.hashCode();
        // Key hash XOR value hash, so hashes 6 and 3 give 5.
        return this.value.hashCode() ^ keyHash;
    }

    @Override // java.util.Map.Entry
    public final V setValue(V v) {
        // Every call throws, so a value can change only by replacing the whole node.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.key);
        sb.append("=");
        sb.append(this.value);
        return sb.toString();
    }
}
