/*
 * Value type whose four final fields are set once, by the constructor. equals and hashCode use all
 * four fields, and the MIME strings are compared null-safely. ItemBuilder copies the fields back
 * out when an edit is needed.
 */
package app.core;

import java.util.Objects;

/**
 * What an export asks of the output: the requested sample MIME types (audio in {@link #mimeType}, video in
 * {@link #containerMimeType}), the output height ({@link #index}, -1 for unset) and the HDR handling mode.
 * Immutable; change it through {@link #buildUpon()}.
 */
public final class Item2 {
    public final int index;
    public final String mimeType;
    public final String containerMimeType;
    public final int outputMode;

    public Item2(int index, String mimeType, String containerMimeType, int outputMode) {
        this.index = index;
        this.mimeType = mimeType;
        this.containerMimeType = containerMimeType;
        this.outputMode = outputMode;
    }

    public ItemBuilder buildUpon() {
        return new ItemBuilder(this);
    }

    /**
     * Same as buildUpon; every call returns a new builder, so edits never change this instance.
     */
    public ItemBuilder toBuilder() {
        return buildUpon();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Item2)) return false;
        Item2 other = (Item2) o;
        return index == other.index && outputMode == other.outputMode
                && Objects.equals(mimeType, other.mimeType)
                && Objects.equals(containerMimeType, other.containerMimeType);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal items hash alike.
        return Objects.hash(index, mimeType, containerMimeType, outputMode);
    }
}
