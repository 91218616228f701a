/*
 * Contract for checking, fetching and finding the index of items by Handle key.
 */
package app.core;

public interface ItemProvider {
    ObjectPool2 POOL = new ObjectPool2(29);

    boolean hasItem(Handle streamKey);

    ByteDecoder getItem(Handle streamKey);

    int indexOf(Handle streamKey);
}
