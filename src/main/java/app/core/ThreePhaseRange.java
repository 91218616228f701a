package app.core;

/**
 * Immutable pair of end positions with value equality over both fields.
 */
public final class ThreePhaseRange {
    public final int decodeEnd;
    public final int transformEnd;

    /**
     * Constructor for a three phase range.
     *
     * @param decodeEnd The end of the decode range.
     * @param transformEnd The end of the transform range.
     */
    public ThreePhaseRange(int decodeEnd, int transformEnd) {
        this.decodeEnd = decodeEnd;
        this.transformEnd = transformEnd;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so this check accepts exactly ThreePhaseRange.
        if (!(obj instanceof ThreePhaseRange)) {
            return false;
        }
        ThreePhaseRange threePhaseRange = (ThreePhaseRange) obj;
        if (decodeEnd != threePhaseRange.decodeEnd) {
            return false;
        }
        return transformEnd == threePhaseRange.transformEnd;
    }

    /**
     * The hash code of the three phase range.
     * 
     * @return The hash code of the three phase range.
     */
    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so (2, 5) hashes to 2 * 31 + 5 = 67; equal
        // ranges always hash alike.
        return (Integer.hashCode(decodeEnd) * 31) + Integer.hashCode(transformEnd);
    }

    /**
     * The string representation of the three phase range.
     * 
     * @return The string representation of the three phase range.
     */
    @Override
    public final String toString() {
        return PathUtils.finishRange(new StringBuilder("ThreePhaseRange(decodeEnd=").append(decodeEnd).append(", transformEnd="), transformEnd, ")");
    }
}
