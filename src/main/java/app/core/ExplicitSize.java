/*
 * createResult returns the same stored size on every call, whatever sink is passed.
 */
package app.core;

/** Size resolver that answers one size fixed in advance. */
public final class ExplicitSize implements ImageSizeProvider {
    public final ResultPair size;

    public ExplicitSize(ResultPair size) {
        this.size = size;
    }

    @Override
    public Object createResult(BitmapLoadContinuation sink) {
        return size;
    }
}
