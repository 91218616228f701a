/*
 * Pairs an integer level with a lower-refresh-rate flag and predefines twelve instances, levels 0
 * to 10, in VALUES. supersedes compares two instances: a lower level supersedes a higher one. At
 * an equal level it holds unless this instance has the flag, except for QUAD.
 */
package app.core;

public final class QualityLevel {
    public static final QualityLevel NONE = new QualityLevel(0, false);
    public static final QualityLevel SINGLE;
    public static final QualityLevel DOUBLE;
    public static final QualityLevel TRIPLE;
    public static final QualityLevel QUAD;
    public static final QualityLevel[] VALUES;
    public static final QualityLevel DEFAULT;
    public int level;
    public boolean useLowerRefreshRate;

    static {
        QualityLevel level1 = new QualityLevel(1, true);
        SINGLE = new QualityLevel(2, false);
        QualityLevel level3 = new QualityLevel(3, true);
        DOUBLE = new QualityLevel(4, false);
        QualityLevel level5 = new QualityLevel(5, true);
        TRIPLE = new QualityLevel(6, false);
        QualityLevel level7 = new QualityLevel(7, true);
        QualityLevel level8 = new QualityLevel(8, false);
        QUAD = new QualityLevel(9, true);
        QualityLevel level10 = new QualityLevel(10, false);
        QualityLevel level10Lower = new QualityLevel(10, true);
        VALUES = new QualityLevel[]{NONE, level1, SINGLE, level3, DOUBLE, level5, TRIPLE, level7, level8, QUAD, level10, level10Lower};
        // DEFAULT has NONE's field values but is a separate object, and no equals override exists,
        // so both == and equals against NONE return false.
        DEFAULT = new QualityLevel(false, 0);
    }

    public QualityLevel(int i, boolean z) {
        this.level = i;
        this.useLowerRefreshRate = z;
    }

    /**
     * Sets the same fields as the other constructor with the arguments in swapped order, so both
     * signatures can exist.
     */
    public QualityLevel(boolean z, int i) {
        this.useLowerRefreshRate = z;
        this.level = i;
    }

    public boolean supersedes(QualityLevel qualityLevel) {
        int i2 = qualityLevel.level;
        int i = this.level;
        // && binds tighter than ||, so this is true for a lower level, or for an equal level when
        // this lacks the flag or is QUAD. QUAD against level 9 gives true, while level 3 with the
        // flag against level 3 gives false.
        return i < i2 || (!this.useLowerRefreshRate || QUAD == this) && i == i2;
    }

    /**
     * Leaves level at 0 and the flag false.
     */
    public QualityLevel() {}
}
