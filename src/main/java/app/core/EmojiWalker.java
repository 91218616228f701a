/*
 * Walks an emoji trie from its root, tracking the previous node, the last code point read, an
 * index and a state that reset() returns to 1. shouldSkipEmoji returns true when the previous
 * node's payload has a set flag, when the last code point was U+FE0F, or when exclusion checking
 * is on and the node's first code point is not listed.
 */
package app.core;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class EmojiWalker {
    public EmojiNode current;
    public final boolean checkExclusions;
    public final int[] exclusions;
    public int lastCodePoint;
    public final EmojiNode root;
    public EmojiNode previous;
    public int index;
    public int state = 1;

    public EmojiWalker(EmojiNode root, boolean checkExclusions, int[] exclusions) {
        this.root = root;
        this.previous = root;
        this.checkExclusions = checkExclusions;
        this.exclusions = exclusions;
    }

    public final void reset() {
        this.state = 1;
        this.previous = this.root;
        this.index = 0;
    }

    public final boolean shouldSkipEmoji() {
        BufferIterator payloadAccessor = this.previous.payload.checkForComodification();
        int vs15offset = payloadAccessor.readShortField(6);
        // An offset of 0 means the field is absent; otherwise the byte at position plus offset is
        // read, and any nonzero value means skip.
        if (vs15offset != 0 && ((ByteBuffer) payloadAccessor.collection).get(payloadAccessor.position + vs15offset) != 0) {
            return true;
        }
        // 65039 is U+FE0F, the emoji presentation selector.
        if (this.lastCodePoint == 65039) {
            return true;
        }
        if (this.checkExclusions) {
            int[] iArr = this.exclusions;
            // With checking on, a null exclusions array skips every emoji.
            if (iArr == null) {
                return true;
            }
            // binarySearch needs the exclusions sorted ascending; a negative result means the code
            // point is not listed.
            if (Arrays.binarySearch(iArr, this.previous.payload.codePointAt(0)) < 0) {
                return true;
            }
        }
        return false;
    }
}
