/*
 * Wraps a LayoutSource and pairs it with a FormatHolder. Every call is forwarded to the wrapped
 * source except three: getStyles returns the held styles, and the two span lookups use a value
 * from the wrapped source as an index into the held spans array. Equality and hash use both the
 * wrapped source and the styles.
 */
package app.core;

public final class LayoutSequence implements LayoutSource {
    public final LayoutSource inner;
    public final FormatHolder styles;

    public LayoutSequence(LayoutSource layout, FormatHolder styles) {
        this.inner = layout;
        this.styles = styles;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayoutSequence)) {
            return false;
        }
        LayoutSequence other = (LayoutSequence) obj;
        return this.inner.equals(other.inner) && this.styles.equals(other.styles);
    }

    @Override
    public final int hashCode() {
        // Example: inner hash 1 and styles hash 2 give 1 + (2 + 527) * 31 = 16400.
        return this.inner.hashCode() + ((this.styles.hashCode() + 527) * 31);
    }

    @Override // app.core.LayoutSource
    public final int length() {
        return this.inner.length();
    }

    @Override // app.core.LayoutSource
    public final void setEnabled(boolean value) {
        this.inner.setEnabled(value);
    }

    @Override // app.core.LayoutSource
    public final Handle getSpan(int position) {
        // The inner source's line start for this position is the index into spans. An index
        // outside the array throws ArrayIndexOutOfBoundsException.
        int lineStart = this.inner.getLineStart(position);
        return this.styles.spans[lineStart];
    }

    @Override // app.core.LayoutSource
    public final void reset() {
        this.inner.reset();
    }

    @Override // app.core.LayoutSource
    public final int getLineStart(int position) {
        return this.inner.getLineStart(position);
    }

    @Override // app.core.LayoutSource
    public final void clear() {
        this.inner.clear();
    }

    @Override // app.core.LayoutSource
    public final int getCount() {
        return this.inner.getCount();
    }

    @Override // app.core.LayoutSource
    public final FormatHolder getStyles() {
        return this.styles;
    }

    @Override // app.core.LayoutSource
    public final Handle getCurrentSpan() {
        // The inner count is used directly as an index, so a count of 3 reads spans[3]. spans must
        // therefore hold at least count + 1 entries.
        int count = this.inner.getCount();
        return this.styles.spans[count];
    }

    @Override // app.core.LayoutSource
    public final void setScale(float value) {
        this.inner.setScale(value);
    }

    @Override // app.core.LayoutSource
    public final void begin() {
        this.inner.begin();
    }

    @Override // app.core.LayoutSource
    public final void end() {
        this.inner.end();
    }

    @Override // app.core.LayoutSource
    public final int getLineEnd(int line) {
        return this.inner.getLineEnd(line);
    }
}
