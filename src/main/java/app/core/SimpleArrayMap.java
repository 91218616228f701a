/*
 * A map stored in two parallel arrays: hashes keeps one key hash per entry, and array interleaves
 * keys and values, with key i at 2i and its value at 2i+1. Lookups binary-search hashes, then scan
 * the entries that share that hash, with null keys filed under hash 0. equals accepts both this
 * type and any java.util.Map, and hashCode and toString follow the usual map conventions.
 */
package app.core;

import java.util.Map;

public final class SimpleArrayMap {
    public Object[] array;
    /**
     * Must stay sorted for the binary search in indexOf and indexOfNull; only the first size slots
     * count.
     */
    public int[] hashes;
    /**
     * Entry count; array is read up to index 2*size-1.
     */
    public int size;

    @Override
    public final boolean equals(Object obj) {
        int index;
        int keyIndex;
        if (this == obj) {
            return true;
        }
        try {
            if (obj instanceof SimpleArrayMap) {
                // Sizes must match first, so checking every entry of this map against the other is
                // enough to prove that both hold the same pairs.
                if (this.size != ((SimpleArrayMap) obj).size) {
                    return false;
                }
                for (int i = 0; i < this.size; i++) {
                    int i2 = i << 1;
                    Object key = this.array[i2];
                    Object value = this.array[i2 + 1];
                    if (key == null) {
                        index = ((SimpleArrayMap) obj).indexOfNull();
                    } else {
                        index = ((SimpleArrayMap) obj).indexOf(key.hashCode(), key);
                    }
                    // The value stored under the key in the other map, or null when the key is
                    // absent.
                    Object obj3 = index >= 0 ? ((SimpleArrayMap) obj).array[(index << 1) + 1] : null;
                    // A null value matches only when the other map actually holds the key with a
                    // null value, so the key's presence is checked again rather than trusting the
                    // null lookup.
                    if (value == null) {
                        if (obj3 != null) {
                            return false;
                        }
                        if (key == null) {
                            keyIndex = ((SimpleArrayMap) obj).indexOfNull();
                        } else {
                            keyIndex = ((SimpleArrayMap) obj).indexOf(key.hashCode(), key);
                        }
                        if (keyIndex < 0) {
                            return false;
                        }
                    } else if (!value.equals(obj3)) {
                        return false;
                    }
                }
                return true;
            }
            if (!(obj instanceof Map)) {
                return false;
            }
            if (this.size != ((Map) obj).size()) {
                return false;
            }
            for (int i3 = 0; i3 < this.size; i3++) {
                int i4 = i3 << 1;
                Object key2 = this.array[i4];
                Object value2 = this.array[i4 + 1];
                Object obj2 = ((Map) obj).get(key2);
                if (value2 == null) {
                    if (obj2 != null) {
                        return false;
                    }
                    // Map.get also returns null for absent keys, so containsKey settles the case.
                    if (!((Map) obj).containsKey(key2)) {
                        return false;
                    }
                } else if (!value2.equals(obj2)) {
                    return false;
                }
            }
            return true;
        } catch (ClassCastException ignored) {
        } catch (NullPointerException ignored) {
        }
        // A map that throws ClassCastException or NullPointerException while being queried ends up
        // here and counts as unequal.
        return false;
    }

    @Override
    public final int hashCode() {
        int[] hashArray = this.hashes;
        Object[] entries = this.array;
        // Starts at 1 and steps by 2 so that only values are visited.
        int i2 = 1;
        int i3 = 0;
        for (int i4 = 0; i4 < this.size; i4++) {
            // Each entry adds its key hash XOR its value hash, using 0 for a null value; for
            // example, key hash 3 with value hash 5 plus key hash 4 with a null value gives 6 + 4
            // = 10.
            i3 += hashArray[i4] ^ (entries[i2] == null ? 0 : entries[i2].hashCode());
            i2 += 2;
        }
        return i3;
    }

    @Override
    public final String toString() {
        if (this.size <= 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        int i2 = this.size;
        for (int i3 = 0; i3 < i2; i3++) {
            if (i3 > 0) {
                sb.append(", ");
            }
            int i4 = i3 << 1;
            Object obj = this.array[i4];
            // A map that holds itself prints "(this Map)" instead of recursing forever through
            // toString.
            if (obj != this) {
                sb.append(obj);
            } else {
                sb.append("(this Map)");
            }
            sb.append('=');
            Object obj2 = this.array[i4 + 1];
            if (obj2 != this) {
                sb.append(obj2);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    // Binary search on the hashes, then a scan over neighbours with the same hash
    public final int indexOf(int i, Object obj) {
        int i2 = this.size;
        if (i2 == 0) {
            return -1;
        }
        int binarySearch = SortedHashes.binarySearch(i2, i, this.hashes);
        // A negative search result means no entry has this hash, and it is returned unchanged.
        if (binarySearch < 0) {
            return binarySearch;
        }
        if (Intrinsics.areEqual(obj, this.array[binarySearch << 1])) {
            return binarySearch;
        }
        int i3 = binarySearch + 1;
        while (i3 < i2 && this.hashes[i3] == i) {
            if (Intrinsics.areEqual(obj, this.array[i3 << 1])) {
                return i3;
            }
            i3++;
        }
        int i4 = binarySearch - 1;
        while (i4 >= 0 && this.hashes[i4] == i) {
            if (Intrinsics.areEqual(obj, this.array[i4 << 1])) {
                return i4;
            }
            i4--;
        }
        // When the key is not found, ~i3 points just past the run of equal hashes; hashes
        // [3,5,5,7] and an absent key with hash 5 give ~3 = -4, so an insert at 3 keeps equal
        // hashes together.
        return ~i3;
    }

    /**
     * Runs the same search as indexOf with hash 0 and matches the slot whose key is null; the
     * not-found result is again the complement of the end of the run.
     */
    public final int indexOfNull() {
        int i = this.size;
        if (i == 0) {
            return -1;
        }
        int binarySearch = SortedHashes.binarySearch(i, 0, this.hashes);
        if (binarySearch < 0) {
            return binarySearch;
        }
        if (this.array[binarySearch << 1] == null) {
            return binarySearch;
        }
        int i2 = binarySearch + 1;
        while (i2 < i && this.hashes[i2] == 0) {
            if (this.array[i2 << 1] == null) {
                return i2;
            }
            i2++;
        }
        int i3 = binarySearch - 1;
        while (i3 >= 0 && this.hashes[i3] == 0) {
            if (this.array[i3 << 1] == null) {
                return i3;
            }
            i3--;
        }
        return ~i2;
    }
}
