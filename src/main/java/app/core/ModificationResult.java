/*
 * An immutable pair returned from one trie update: the replacement node and the signed change in
 * entry count.
 */
package app.core;

/** Result of changing an immutable map node: the new node and how the entry count changed. */
public final class ModificationResult {
    public final TrieNode node;
    public final int sizeDelta;

    public ModificationResult(TrieNode node, int sizeDelta) {
        this.node = node;
        this.sizeDelta = sizeDelta;
    }
}
