/*
 * Keeps four public fields whose meaning depends on how the object is used: an iterator over a
 * BufferCollection (position, last returned index, expected modCount), a ByteBuffer reader with a
 * base offset and field limit, or a view-tag accessor with a tag key, Class filter and SDK
 * threshold. Subclasses implement the decoding primitives. The shared methods here add bounds
 * checks, fail-fast modification checks and SDK-dependent tag storage.
 */
package app.core;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;
import java.util.WeakHashMap;

public abstract class BufferIterator {

    public int position;
    public Object collection;
    public int lastReturned;
    public int expectedModCount;

    /**
     * Type 2 only makes sure the shared VoiceRecognitionEngine instance exists. Every other type
     * sets lastReturned to 100 and expectedModCount to Integer.MAX_VALUE, so readShortField
     * accepts any offset below Integer.MAX_VALUE.
     */
    public BufferIterator(int type) {
        switch (type) {
            case 2:
                if (VoiceRecognitionEngine.instance == null) {
                    VoiceRecognitionEngine.instance = new VoiceRecognitionEngine(1);
                }
                break;
            default:
                this.lastReturned = 100;
                this.expectedModCount = Integer.MAX_VALUE;
                break;
        }
    }

    /**
     * Zigzag decode: even inputs map to non-negative values and odd inputs to negative ones, e.g.
     * 4 gives 2 and 3 gives -2.
     */
    public static int decodeZigZag(int value) {
        return -(value & 1) ^ (value >>> 1);
    }

    /**
     * 64-bit zigzag decode, e.g. 5L gives -3L.
     */
    public static long decodeZigZagLong(long value) {
        return -(value & 1L) ^ (value >>> 1);
    }

    /**
     * Calls readInt(length) right after construction, and rethrows InvalidBufferException as an
     * unchecked IllegalArgumentException.
     */
    public static ByteArrayIterator parseFrom(byte[] data, int offset, int length, boolean lazy) {
        ByteArrayIterator ge = new ByteArrayIterator(data, offset, length, lazy);
        try {
            ge.readInt(length);
            return ge;
        } catch (InvalidBufferException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public boolean hasNext() {
        return this.position < ((BufferCollection) this.collection).size;
    }

    /**
     * A lastReturned of -1 means nothing can be removed, so a second remove without advancing
     * throws. Re-reading modCount afterwards keeps this iterator's own removal from failing
     * checkForComodification.
     */
    public void remove() {
        checkForComodification();
        if (this.lastReturned == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.".toString());
        }
        BufferCollection bufferCollection = (BufferCollection) this.collection;
        bufferCollection.ensureMutable();
        bufferCollection.removeAt(this.lastReturned);
        this.lastReturned = -1;
        this.expectedModCount = bufferCollection.modCount;
    }

    /**
     * Reads a short at base lastReturned plus offset. Offsets at or past the limit held in
     * expectedModCount give 0, e.g. with base 8 and limit 6, offset 4 reads index 12 while offset
     * 6 returns 0.
     */
    public int readShortField(int offset) {
        if (offset >= expectedModCount) {
            return 0;
        }
        ByteBuffer byteBuffer = (ByteBuffer) collection;
        return byteBuffer.getShort(lastReturned + offset);
    }

    public abstract long readLongValue();

    public abstract String getString();

    public abstract void seekTo(int offset) throws InvalidBufferException;

    public abstract int getInt();

    public abstract int getSize();

    public abstract String getStringKey();

    public abstract boolean isEmptyAt();

    public abstract boolean readBoolean();

    public abstract long getLong();

    public abstract long getLongIndex();

    public abstract int getIntIndex();

    public abstract int readInt(int length) throws InvalidBufferException;

    public abstract float readFloat();

    public abstract long readTimestamp();

    public abstract double readDouble();

    public abstract Table readTable();

    public abstract int getPosition();

    public abstract int getLength();

    public abstract int readSmallInt();

    public abstract int readEnumIndex();

    public abstract long readUnsignedLong();

    /**
     * Fail-fast: any change to the collection's modCount since this iterator last synced makes the
     * call throw.
     */
    public void checkForComodification() {
        if (((BufferCollection) collection).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * From SDK level lastReturned upward the tag is stored natively. Below that, and only when
     * equalsTag matches the current tag, an AccessDelegate is installed: an adapter's inner one is
     * reused, a plain delegate is wrapped, or an empty one is created. The tag is then stored
     * under key position, and setTagIndex receives expectedModCount.
     */
    public void setAccessibilityTag(View view, Object tag) {
        if (Build.VERSION.SDK_INT >= lastReturned) {
            setAccessibilityTagNative(view, tag);
        } else if (equalsTag(getAccessibilityTag(view), tag)) {
            WeakHashMap map = ViewCompat.viewMap;
            View.AccessibilityDelegate delegate = ViewDelegates.getAccessibilityDelegate(view);
            AccessDelegate accessDelegate;
            if (delegate == null) {
                accessDelegate = null;
            } else if (delegate instanceof AccessDelegateAdapter) {
                accessDelegate = ((AccessDelegateAdapter) delegate).delegate;
            } else {
                accessDelegate = new AccessDelegate(delegate);
            }
            ViewCompat.setAccessibilityDelegate(view, accessDelegate == null ? new AccessDelegate() : accessDelegate);
            view.setTag(position, tag);
            ViewCompat.setTagIndex(view, expectedModCount);
        }
    }

    public abstract Object getAccessibilityTagNative(View view);

    public abstract void setAccessibilityTagNative(View view, Object tag);

    public abstract boolean equalsTag(Object first, Object second);

    /**
     * Below the SDK threshold a stored tag is returned only if it is an instance of the Class held
     * in collection; otherwise the result is null.
     */
    public Object getAccessibilityTag(View view) {
        if (Build.VERSION.SDK_INT >= lastReturned) {
            return getAccessibilityTagNative(view);
        }
        Object view_tag = view.getTag(position);
        if (((Class) collection).isInstance(view_tag)) {
            return view_tag;
        }
        return null;
    }

    public abstract int getType();

    // 跳过标记为负值（未使用）的槽位
    public void skipUnusedSlots() {
        while (true) {
            int index = this.position;
            BufferCollection bufferCollection = (BufferCollection) this.collection;
            // e.g. slots [-1, -1, 5] starting from position 0 stop at 2; reaching size also stops
            // the loop.
            if (index >= bufferCollection.size || bufferCollection.slots[index] >= 0) {
                return;
            }
            index++;
            this.position = index;
        }
    }

    public abstract void moveTo(int index);

    public BufferIterator() {
    }
}
