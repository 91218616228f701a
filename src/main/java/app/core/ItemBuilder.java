/*
 * Mutable holder of the four Item2 fields. It starts empty or as a copy of an existing Item2,
 * changes through chaining setters, and build makes a new Item2 from it.
 */
package app.core;

/**
 * Builds an {@link Item2}. A new builder has no output height ({@code index} -1 is set by callers) and no MIME types.
 */
public final class ItemBuilder {
    /**
     * index has no setter; it is set only by copying an Item2 or by writing the field directly.
     */
    public int index;
    public String mimeType;
    public String containerMimeType;
    public int outputMode;

    /**
     * Fields start at Java defaults: index 0, outputMode 0 and null MIME types.
     */
    public ItemBuilder() {
    }

    public ItemBuilder(Item2 item) {
        this.index = item.index;
        this.mimeType = item.mimeType;
        this.containerMimeType = item.containerMimeType;
        this.outputMode = item.outputMode;
    }

    public ItemBuilder setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public ItemBuilder setContainerMimeType(String containerMimeType) {
        this.containerMimeType = containerMimeType;
        return this;
    }

    public ItemBuilder setOutputMode(int outputMode) {
        this.outputMode = outputMode;
        return this;
    }

    public Item2 build() {
        return new Item2(index, mimeType, containerMimeType, outputMode);
    }
}
