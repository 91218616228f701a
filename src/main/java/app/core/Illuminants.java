/*
 * Holds standard CIE white points as xy chromaticities and the D50 white in XYZ, plus two helpers
 * for layout coordinates. getBounds asks the parent for a child's bounds, or falls back to a
 * rectangle from the origin to the packed size; findRoot climbs parents to the top and then
 * follows next links to the end of a chain.
 */
package app.core;

import androidx.compose.ui.geometry.Rect;

public abstract class Illuminants {

    public static final ChromaticityPoint C;
    public static final ChromaticityPoint D50;
    public static final ChromaticityPoint D60;
    public static final ChromaticityPoint D65;
    /**
     * D50 reference white in XYZ, with Y normalized to 1.
     */
    public static final float[] D50XYZ;

    static {
        C = new ChromaticityPoint(0.31006f, 0.31616f);
        D50 = new ChromaticityPoint(0.34567f, 0.35850f);
        D60 = new ChromaticityPoint(0.32168f, 0.33767f);
        D65 = new ChromaticityPoint(0.31271f, 0.32902f);
        D50XYZ = new float[]{0.964212f, 1.0f, 0.825188f};
    }

    public static final Rect getBounds(LayoutCoords coords) {
        LayoutCoords parent = coords.getParent();
        if (parent != null) {
            return parent.computeBounds(coords, true);
        }
        // Size is packed in one long, width in the high 32 bits and height in the low 32, so (100L
        // << 32) | 40 gives a 100 by 40 rectangle.
        return new Rect(0.0f, 0.0f, (int) (coords.getSize() >> 32), (int) (coords.getSize() & 4294967295L));
    }

    public static final LayoutCoords findRoot(LayoutCoords coords) {
        LayoutCoords parent;
        while (true) {
            parent = coords.getParent();
            if (parent == null) {
                break;
            }
            coords = parent;
        }
        // A top node that is not a ChainedCoords is itself the result.
        ChainedCoords chained = coords instanceof ChainedCoords ? (ChainedCoords) coords : null;
        if (chained == null) {
            return coords;
        }
        // Follow the chain to its last element.
        while (true) {
            ChainedCoords next = chained.next;
            if (next == null) {
                return chained;
            }
            chained = next;
        }
    }
}
