/*
 * Holds a progress percent and a stage label; the only constructor sets the stage to the empty
 * string.
 */
package app.core;

/**
 * 切割进度数据类
 */
public final class CutProgress {

    public final int percent;
    public final String stage;

    public CutProgress(int percent) {
        this.percent = percent;
        this.stage = "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CutProgress)) return false;
        CutProgress that = (CutProgress) obj;
        // Equality compares both fields, and hashCode combines the same two fields, so equal
        // objects hash alike.
        return percent == that.percent && Intrinsics.areEqual(stage, that.stage);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(percent) * 31 + stage.hashCode();
    }

    @Override
    public String toString() {
        return "CutProgress(percent=" + percent + ", stage=" + stage + ")";
    }
}
