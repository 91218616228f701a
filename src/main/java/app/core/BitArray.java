package app.core;

import java.util.Arrays;

/**
 * A simple, fast array of bits, represented compactly by an array of ints internally.
 */
public final class BitArray implements Cloneable {

  /**
   * Bit i lives in bits[i / 32] at position i & 31. For example, bit 37 is word 1, position 5.
   */
  public int[] bits;
  public int size;

  public BitArray() {
    this.size = 0;
    this.bits = EMPTY_BITS;
  }

  public BitArray(int size) {
    this.size = size;
    // Rounds up to whole ints. For example, 33 bits need 2 words.
    bits = new int[(size + 31) / 32];
  }

  // Leaves both fields unset; clone() assigns them afterwards.
  public BitArray(int size, int length) {
  }

  /**
   * Rounds up. For example, 9 bits take 2 bytes.
   */
  public int getSizeInBytes() {
    return (size + 7) / 8;
  }

  /**
   * Grows to about 4/3 of the needed bits so that repeated appends copy less often. For example,
   * 40 bits gives ceil(53.33)=54 bits, so 2 words. Old words are kept.
   */
  public void ensureCapacity(int size) {
    if (size > bits.length * 32) {
      int[] newBits = new int[((int) Math.ceil(size / 0.75f) + 31) / 32];
      System.arraycopy(bits, 0, newBits, 0, bits.length);
      bits = newBits;
    }
  }

  /**
   * @param i bit to get
   * @return true iff bit i is set
   */
  public boolean get(int i) {
    // No bounds check against size. Indexes past the array throw, and indexes between size and the
    // capacity read spare bits.
    return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
  }

  /**
   * Sets bit i.
   *
   * @param i bit to set
   */
  public void set(int i) {
    bits[i / 32] |= 1 << (i & 0x1F);
  }

  /**
   * Appends one bit to the end of this BitArray.
   */
  public void appendBit(boolean bit) {
    ensureCapacity(size + 1);
    if (bit) {
      bits[size / 32] |= (1 << (size & 0x1F));
    }
    size++;
  }

  /**
   * Appends the low numBits of value, most significant first. For example, value 5 with 3 bits
   * appends 1,0,1.
   */
  public void appendBits(int value, int numBits) {
    if (numBits < 0 || numBits > 32) {
      throw new IllegalArgumentException("Num bits must be between 0 and 32");
    }
    int nextSize = size;
    ensureCapacity(nextSize + numBits);
    for (int numBitsLeft = numBits - 1; numBitsLeft >= 0; numBitsLeft--) {
      if ((value & (1 << numBitsLeft)) != 0) {
        bits[nextSize / 32] |= 1 << (nextSize & 0x1F);
      }
      nextSize++;
    }
    size = nextSize;
  }

  /**
   * @param from index to start looking for a bit set
   * @return index of next set bit, or {@code size} if there are no more
   */
  public int getNextSet(int from) {
    if (from >= size) {
      return size;
    }
    int bitsOffset = from / 32;
    int currentBits = bits[bitsOffset];
    // mask off lesser bits first
    currentBits &= -(1 << (from & 0x1F));
    while (currentBits == 0) {
      if (++bitsOffset == bits.length) {
        return size;
      }
      currentBits = bits[bitsOffset];
    }
    int result = (bitsOffset * 32) + Integer.numberOfTrailingZeros(currentBits);
    // The result is capped at size, because spare bits past size are still searched.
    return result > size ? size : result;
  }

  /**
   * @param from index to start looking for a bit not set
   * @return index of next not set bit, or {@code size} if there are no more
   */
  public int getNextUnset(int from) {
    if (from >= size) {
      return size;
    }
    int bitsOffset = from / 32;
    // Inverts the word so the search for unset bits reuses the set-bit search.
    int currentBits = ~bits[bitsOffset];
    // mask off lesser bits first
    currentBits &= -(1 << (from & 0x1F));
    while (currentBits == 0) {
      if (++bitsOffset == bits.length) {
        return size;
      }
      currentBits = ~bits[bitsOffset];
    }
    int result = (bitsOffset * 32) + Integer.numberOfTrailingZeros(currentBits);
    return result > size ? size : result;
  }

  /**
   * Checks that no bit in a range is set.
   *
   * @param start start of range, inclusive.
   * @param end end of range, exclusive
   * @return true iff no bit in the range is set
   * @throws IllegalArgumentException if end is less than start or the range is not contained in the
   * array
   */
  public boolean isRange(int start, int end) {
    if (end < start || start < 0 || end > size) {
      throw new IllegalArgumentException();
    }
    if (end == start) {
      return true; // empty range matches
    }
    end--; // will be easier to treat this as the last actually set bit -- inclusive
    int firstInt = start / 32;
    int lastInt = end / 32;
    for (int i = firstInt; i <= lastInt; i++) {
      int firstBit = i > firstInt ? 0 : start & 0x1F;
      int lastBit = i < lastInt ? 31 : end & 0x1F;
      // Ones from firstBit to lastBit, inclusive
      int mask = ((2 << lastBit) - (1 << firstBit));
      if ((bits[i] & mask) != 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    return 31 * size + Arrays.hashCode(bits);
  }

  /** Reverses all bits in the array. */
  public void reverse() {
    int[] newBits = new int[bits.length];
    // reverse all int's first
    int len = (size - 1) / 32;
    int oldBitsLen = len + 1;
    for (int i = 0; i < oldBitsLen; i++) {
      newBits[len - i] = Integer.reverse(bits[i]);
    }
    // now correct the int's if the bit size isn't a multiple of 32
    if (size != oldBitsLen * 32) {
      // After the word reversal the bits sit at the top. For example, size 40 in 64 bits needs a
      // shift down by 24.
      int leftOffset = oldBitsLen * 32 - size;
      for (int i = 0; i < oldBitsLen - 1; i++) {
        newBits[i] = (newBits[i] >>> leftOffset) | (newBits[i + 1] << (32 - leftOffset));
      }
      newBits[oldBitsLen - 1] = (newBits[oldBitsLen - 1] >>> leftOffset);
    }
    bits = newBits;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof BitArray)) {
      return false;
    }
    BitArray other = (BitArray) o;
    return size == other.size && Arrays.equals(bits, other.bits);
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(size + (size / 8) + 1);
    for (int i = 0; i < size; i++) {
      // A space is put before every group of 8 bits, including the first.
      if ((i & 0x07) == 0) {
        result.append(' ');
      }
      result.append(get(i) ? 'X' : '.');
    }
    return result.toString();
  }

  @Override
  public Object clone() {
    int[] copiedBits = bits.clone();
    int copiedSize = size;
    // Uses the constructor that leaves the fields unset, so no array is allocated before the
    // copied one is put in.
    BitArray copy = new BitArray(0, 0);
    copy.bits = copiedBits;
    copy.size = copiedSize;
    return copy;
  }


  public static final int[] EMPTY_BITS = new int[0];

  /** Same as isRange(start, end): true iff no bit in [start, end) is set. */
  public boolean ˉ(int start, int end) {
    return isRange(start, end);
  }
}
