package app.core;

/** A requested image size (width and height); ORIGINAL means the source's own size. */
public final class ResultPair {
    public static final ResultPair ORIGINAL = new ResultPair(null, null);

    public final Object width;
    public final Object height;

    public ResultPair(Object width, Object height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResultPair && java.util.Objects.equals(width, ((ResultPair) other).width)
                && java.util.Objects.equals(height, ((ResultPair) other).height);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(width) * 31 + java.util.Objects.hashCode(height);
    }
}
