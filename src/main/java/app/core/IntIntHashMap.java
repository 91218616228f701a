/*
 * Maps int keys to int values with open addressing, keeping a control byte per slot that marks the
 * slot's state and holds seven bits of its key's hash. A lookup hashes the key, uses the upper
 * bits to pick a starting slot and the low seven bits as a tag, and scans eight control bytes at a
 * time, comparing keys only where the tag matches. allocate builds empty arrays. rehash reinserts
 * every full slot through findEmptySlot, writing each control byte twice so the first group is
 * also readable past the end. equals, hashCode and toString walk the control words group by group,
 * skipping groups with no full slot.
 */
package app.core;

import java.util.NoSuchElementException;

public final class IntIntHashMap {

  /**
   * keys and values run parallel and are indexed by slot; an entry is meaningful only where its
   * control byte is below 128.
   */
  public int[] keys;
  public int[] values;
  // One control byte per slot, eight slots packed into each long.
  public long[] control;

  /**
   * Entry count. equals and toString rely on it, and allocate subtracts it from the load limit.
   */
  public int size;
  /**
   * Used both as the probe mask and as the length of keys and values.
   */
  public int capacityMask;
  /**
   * Set by allocate to HashSizes.maxLoad(capacityMask) minus size.
   */
  public int growthLeft;

  /**
   * Takes an already shifted hash and starts at hash & capacityMask. It returns the first slot
   * whose control byte has its high bit set and its lowest bit clear. Each group that has none
   * moves the start on by a growing step of 8, 16, 24 and so on.
   */
  public final int findEmptySlot(int hash) {
    int capacity = this.capacityMask;
    int index = hash & capacity;
    int offset = 0;
    while (true) {
      long[] localControl = this.control;
      int intIndex = index >> 3;
      int bitOffset = (index & 7) << 3;
      long current = localControl[intIndex] >>> bitOffset;
      // The mask drops the second word when the group is aligned (a shift by 64 would be a no-op).
      long merged = localControl[intIndex + 1] << (64 - bitOffset) & (-(long) bitOffset >> 63) | current;
      // Shifting the inverted word left by 7 lines each byte's lowest bit up under its high bit,
      // so a byte is flagged only when bit 7 is set and bit 0 is clear.
      long emptyMask = merged & (~merged << 7) & 0x8080808080808080L;
      if (emptyMask != 0L) {
        int firstEmptyIndex = Long.numberOfTrailingZeros(emptyMask) >> 3;
        return (index + firstEmptyIndex) & capacity;
      }
      offset += 8;
      index = (index + offset) & capacity;
    }
  }

  public final int indexOfKey(int key) {
    // The multiply and the fold of the low half into the high half spread the key's bits. Key 0,
    // for example, gives hash 0, tag 0 and start slot 0.
    int hash = Integer.hashCode(key) * -862048943;
    int hash2 = hash ^ (hash << 16);
    int controlHash = hash2 & 0x7f;
    int capacity = this.capacityMask;
    int startSlot = (hash2 >>> 7) & capacity;
    int offset = 0;
    while (true) {
      long[] localControl = this.control;
      int startByteIndex = startSlot >> 3;
      int bitShift = (startSlot & 7) << 3;
      long w0 = localControl[startByteIndex] >>> bitShift;
      long word = localControl[startByteIndex + 1] << (64 - bitShift) & (-(long) bitShift >> 63) | w0;

      // Bytes equal to the control hash become zero, and the zero-byte test marks them.
      long match = controlHash * 0x0101010101010101L ^ word;

      // The zero-byte test can flag a byte that does not actually match, which is harmless because
      // each flagged slot's key is compared. Clearing the lowest set bit steps through the
      // candidates in slot order.
      for (long matchBits = ~match & (match - 0x0101010101010101L) & 0x8080808080808080L; matchBits != 0L;
          matchBits &= matchBits - 1L) {
        int slot = ((Long.numberOfTrailingZeros(matchBits) >> 3) + startSlot) & capacity;
        if (this.keys[slot] == key) {
          return slot;
        }
      }

      // An empty slot in the group ends the probe.
      if ((word & (~word << 6) & 0x8080808080808080L) != 0L) {
        return -1;
      }
      offset += 8;
      startSlot = (startSlot + offset) & capacity;
    }
  }

  /**
   * Throws NoSuchElementException when the key is absent, instead of returning a default.
   */
  public final int getValue(int key) {
    int slot = indexOfKey(key);
    if (slot < 0) {
      throw new NoSuchElementException("Cannot find value for key " + key);
    }
    return this.values[slot];
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof IntIntHashMap)) {
      return false;
    }
    IntIntHashMap otherMap = (IntIntHashMap) other;
    if (otherMap.size != this.size) {
      return false;
    }

    int[] thisKeys = this.keys;
    int[] thisValues = this.values;
    long[] thisControl = this.control;
    // The last long is not scanned as a group. With capacity 7 there are two longs, so only group
    // 0 is visited.
    int maxGroupIndex = thisControl.length - 2;
    if (maxGroupIndex >= 0) {
      int groupIndex = 0;
      while (true) {
        long group = thisControl[groupIndex];
        // A group where every byte has its high bit set and lowest bit clear holds no full slot
        // and is skipped whole.
        if (((~group << 7) & group & 0x8080808080808080L) != 0x8080808080808080L) {
          // The last group may hold fewer than eight slots.
          int limit = 8 - (~(groupIndex - maxGroupIndex) >>> 31);
          for (int offset = 0; offset < limit; offset++) {
            // The low byte is the current slot's control byte, and shifting by 8 brings the next
            // one down. Values below 128 are full slots.
            if ((0xffL & group) < 128L) {
              int index = (groupIndex << 3) + offset;
              int keyValue = thisKeys[index];
              // A key missing from the other map makes the maps unequal.
              int otherSlot = otherMap.indexOfKey(keyValue);
              if (otherSlot < 0 || thisValues[index] != otherMap.values[otherSlot]) {
                return false;
              }
            }
            group >>= 8;
          }
          // Only the last group has a limit below 8, so the walk ends here.
          if (limit != 8) {
            return true;
          }
        }
        if (groupIndex == maxGroupIndex) {
          return true;
        }
        groupIndex++;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int[] localKeys = this.keys;
    int[] localValues = this.values;
    long[] localControl = this.control;
    int maxGroup = localControl.length - 2;
    int result = 0;
    if (maxGroup >= 0) {
      int groupIndex = 0;
      while (true) {
        long group = localControl[groupIndex];
        if (((~group << 7) & group & 0x8080808080808080L) != 0x8080808080808080L) {
          int limit = 8 - (~(groupIndex - maxGroup) >>> 31);
          for (int offset = 0; offset < limit; offset++) {
            if ((0xffL & group) < 128L) {
              int index = (groupIndex << 3) + offset;
              int key = localKeys[index];
              int value = localValues[index];
              int keyHash = Integer.hashCode(key);
              result += Integer.hashCode(value) ^ keyHash;
            }
            group >>= 8;
          }
          if (limit != 8) {
            return result;
          }
        }
        if (groupIndex == maxGroup) {
          return result;
        }
        groupIndex++;
      }
    }
    return result;
  }

  /**
   * A positive request becomes at least 7, and 0 or less shares HashSizes.EMPTY_CONTROL. Capacity
   * 7 needs (7 + 15) & ~7 = 16 control bytes, two longs: slots, one sentinel byte and a copy of
   * the first group.
   */
  public final void allocate(int capacity) {
    int effectiveCapacity;
    if (capacity > 0) {
      effectiveCapacity = Math.max(7, HashSizes.nextPowerOfTwo(capacity));
    } else {
      effectiveCapacity = 0;
    }
    this.capacityMask = effectiveCapacity;

    long[] baseControl;
    if (effectiveCapacity == 0) {
      baseControl = HashSizes.EMPTY_CONTROL;
    } else {
      int padding = ((effectiveCapacity + 15) & ~7);
      baseControl = new long[padding >> 3];
      HashControl.fillEmpty(baseControl);
    }

    this.control = baseControl;
    // Mark the sentinel byte right after the last slot.
    int extendedIndex = effectiveCapacity >> 3;
    long current = baseControl[extendedIndex];
    long sentinel = 255L << ((effectiveCapacity & 7) << 3);
    // With capacity 7 this is byte 7 of long 0: shift 56, top byte set to 0xFF.
    baseControl[extendedIndex] = current & ~sentinel | sentinel;
    // Because size is subtracted, a rehash that keeps the old size already counts the entries it
    // reinserts.
    this.growthLeft = HashSizes.maxLoad(this.capacityMask) - this.size;
    this.keys = new int[effectiveCapacity];
    this.values = new int[effectiveCapacity];
  }

  /**
   * Reinserts every full slot into fresh arrays without comparing keys, since keys are already
   * unique. size stays as it was.
   */
  public final void rehash(int newCapacity) {
    long[] oldControl = this.control;
    int[] oldKeys = this.keys;
    int[] oldValues = this.values;
    int oldCapacity = this.capacityMask;

    allocate(newCapacity);
    int[] newKeys = this.keys;
    int[] newValues = this.values;

    for (int i = 0; i < oldCapacity; i++) {
      // A control byte below 128 marks a full slot.
      if ((oldControl[i >> 3] >> ((i & 7) << 3) & 0xffL) < 128L) {
        int key = oldKeys[i];
        int hash = Integer.hashCode(key) * -862048943;
        hash ^= hash << 16;

        // The start is hash >>> 7, the same start that indexOfKey probes from, so later lookups
        // follow the same path to this slot.
        int newSlot = findEmptySlot(hash >>> 7);

        // The low seven bits are below 128, so writing them marks the slot full and stores the tag
        // for lookups.
        long hashHeight = hash & 0x7f;
        long[] newControl = this.control;
        int groupIndex = newSlot >> 3;
        int shift = (newSlot & 7) << 3;
        newControl[groupIndex] = newControl[groupIndex] & ~(255L << shift) | hashHeight << shift;

        // The first group is mirrored after the end so probes can read across the wrap.
        int capacity = this.capacityMask;
        // With capacity 15, slot 2 maps to (-5 & 15) + 7 = 18, its copy after the sentinel at 15.
        // Slot 10 maps to 3 + 7 = 10, itself, so slots past the first group get one write.
        int finalIndex = (newSlot - 7 & capacity) + (capacity & 7);
        int mirrorGroup = finalIndex >> 3;
        int mirrorShift = (finalIndex & 7) << 3;
        newControl[mirrorGroup] = ~(255L << mirrorShift) & newControl[mirrorGroup] | hashHeight << mirrorShift;

        newKeys[newSlot] = key;
        newValues[newSlot] = oldValues[i];
      }
    }
  }

  @Override
  public final String toString() {
    // An empty map prints {} without scanning the control words.
    if (this.size == 0) {
      return "{}";
    }

    StringBuilder builder = new StringBuilder();
    builder.append('{');

    int count = 0;
    int[] localKeys = this.keys;
    int[] localValues = this.values;
    long[] localControl = this.control;
    int maxIndex = localControl.length - 2;

    if (maxIndex >= 0) {
      int i = 0;
      while (true) {
        long group = localControl[i];
        boolean allVacant = ((~group << 7) & group & 0x8080808080808080L) == 0x8080808080808080L;
        if (!allVacant) {
          int limit = 8 - (~(i - maxIndex) >>> 31);
          for (int k = 0; k < limit; k++) {
            if ((0xffL & group) < 128L) {
              int idx = (i << 3) + k;
              int key = localKeys[idx];
              int value = localValues[idx];

              builder.append(key);
              builder.append('=');
              builder.append(value);

              count++;
              // Entry count against size decides whether a separator follows, so none trails the
              // last entry.
              if (count < this.size) {
                builder.append(',');
                builder.append(' ');
              }
            }
            group >>= 8;
          }
          if (limit != 8) {
            break;
          }
        }

        if (i != maxIndex) {
          i++;
        } else {
          break;
        }
      }
    }

    String res = builder.append('}').toString();
    NullChecks.checkExpressionNotNull(res, "s.append('}').toString()");
    return res;
  }
}
