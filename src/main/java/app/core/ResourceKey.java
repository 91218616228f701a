/*
 * Builds a value key from a non-empty name, two handles and a width and height, and defines
 * equality and hashing over all five. Either handle must be non-null, because equals and hashCode
 * call methods on both.
 */
package app.core;

import android.text.TextUtils;

public final class ResourceKey {
  /** The name; never empty. */
  public final String name;
  public final Handle first;
  public final Handle second;
  public final int width;
  public final int height;

  public ResourceKey(
      String name,
      Handle res,
      Handle o,
      int width,
      int height) {
    // The condition passed in holds only when at least one of width and height is zero.
    Check.checkArgument(width == 0 || height == 0);
    // TextUtils.isEmpty is true for both null and "", so either kind of name throws here.
    if (TextUtils.isEmpty(name)) {
      throw new IllegalArgumentException();
    }
    this.name = name;
    this.first = res;
    this.second = o;
    this.width = width;
    this.height = height;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Comparing exact classes means only another ResourceKey can be equal to this one.
    if ((obj == null) || (ResourceKey.class != obj.getClass())) return false;
      ResourceKey key = (ResourceKey) obj;
    return (width == key.width)
        && (height == key.height)
        && name.equals(key.name)
        && first.equals(key.first)
        && second.equals(key.second);
  }

  @Override
  public int hashCode() {
    // With width 0 and height 0, the seed is (527 * 31 + 0) * 31 = 506447 before the name is mixed
    // in.
    int result = StringHelper.combineHash(((527 + width) * 31 + height) * 31, 31, name);
    result = (first.hashCode() + result) * 31;
    return second.hashCode() + result;
  }
}
