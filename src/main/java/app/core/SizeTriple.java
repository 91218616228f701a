/*
 * Mutable three-int value whose equality and hash cover width, height and depth.
 */
package app.core;

public final class SizeTriple {
    public int width;
    public int height;
    public int depth;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // 检查是否是相同类型的对象
        if (o == null || SizeTriple.class != o.getClass()) {
            return false;
        }
        SizeTriple that = (SizeTriple) o;
        // 比较所有字段
        if (this.width != that.width) return false;
        if (this.height != that.height) return false;
        return this.depth == that.depth;
    }

    @Override
    public final int hashCode() {
        // The hash is a standard 31-multiplier fold: 2, 3, 4 hashes to (2·31+3)·31+4 = 2019.
        // Changing a field after the object is used as a hash key makes that entry unreachable.
        int result = width;
        result = 31 * result + height;
        result = 31 * result + depth;
        return result;
    }
}
