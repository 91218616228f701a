/*
 * Collects entries through ImmutableMapBuilder and builds an ImmutableMap3, returning the shared
 * EMPTY instance when no entries were added. add returns this for chaining, while
 * addIgnoringResult drops the return value.
 */
package app.core;

public final class ImmutableArrayBuilder extends ImmutableMapBuilder {
  public final void addIgnoringResult(Object key, Object value) {
    super.add(key, value);
  }

  @Override
  public final ImmutableMapBuilder add(Object key, Object value) {
    super.add(key, value);
    return this;
  }

  @Override
  public final ImmutableMapBuilder addAll(Iterable t) {
    throw null;
  }

  @Override
  public final ImmutableMap3 build() {
    switch (this.size) {
      case 0:
        return ImmutableMap3.EMPTY;
      default:
        return new ImmutableMap3(this.size, (Object[]) this.entries);
    }
  }

  public ImmutableArrayBuilder(int i, int j) {
    super(i, j);
  }
}
