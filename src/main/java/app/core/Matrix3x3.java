/*
 * Builds 3x3 perspective matrices from four-point correspondences. computeHomography maps the
 * unit-square corners (0,0), (1,0), (1,1), (0,1) onto four given points. multiply combines two
 * such matrices to map one quadrilateral onto another.
 */
package app.core;

public final class Matrix3x3 {

    public final float m00;
    public final float m10;
    public final float m20;
    public final float m01;
    public final float m11;
    public final float m21;
    public final float m02;
    public final float m12;
    public final float m22;

    /**
     * Arguments arrive row by row: a, b and c fill m00, m01 and m02. The first digit of each field
     * name is the row and the second is the column.
     */
    public Matrix3x3(float a, float b, float c, float d, float e, float f, float g, float h, float i) {
        this.m00 = a;
        this.m10 = d;
        this.m20 = g;
        this.m01 = b;
        this.m11 = e;
        this.m21 = h;
        this.m02 = c;
        this.m12 = f;
        this.m22 = i;
    }

    /**
     * The adjugate of the source matrix stands in for its inverse. They differ only by a scale
     * factor that homogeneous division cancels, and the adjugate needs no division by the
     * determinant.
     */
    public static Matrix3x3 multiply(float srcX0, float srcY0, float srcX1, float srcY1, float srcX2, float srcY2, float srcX3, float srcY3, float dstX0, float dstY0, float dstX1, float dstY1, float dstX2, float dstY2, float dstX3, float dstY3) {
        Matrix3x3 adj = computeHomography(srcX0, srcY0, srcX1, srcY1, srcX2, srcY2, srcX3, srcY3);
        float fAdj = adj.m22;
        float gAdj = adj.m21;
        float src12 = adj.m12;
        float src11 = adj.m11;
        // a4 through c4adj are the nine cofactors of the source matrix, arranged as its adjugate,
        // with a4, b4 and c4 forming row 0. The result is the destination matrix times this
        // adjugate.
        float a4 = (src11 * fAdj) - (gAdj * src12);
        float src02 = adj.m02;
        float src01 = adj.m01;
        float b4 = (gAdj * src02) - (src01 * fAdj);
        float c4 = (src01 * src12) - (src11 * src02);
        float a3 = adj.m20;
        float b3 = adj.m10;
        float b4val = (a3 * src12) - (b3 * fAdj);
        float c4val = (fAdj * adj.m00) - (a3 * adj.m02);
        float d4 = (adj.m02 * b3) - (src12 * adj.m00);
        float a2 = (b3 * gAdj) - (a3 * src11);
        float b2 = (a3 * src01) - (adj.m00 * gAdj);
        float c4adj = (src11 * adj.m00) - (b3 * src01);
        Matrix3x3 adj2 = computeHomography(dstX0, dstY0, dstX1, dstY1, dstX2, dstY2, dstX3, dstY3);
        float a6 = adj2.m00;
        float b6 = adj2.m01;
        float c6 = adj2.m02;
        float a5 = adj2.m10;
        float b5 = adj2.m11;
        float c5 = adj2.m12;
        float a7 = adj2.m20;
        float b7 = adj2.m21;
        float c7 = adj2.m22;
        return new Matrix3x3(
                (b6 * b4val) + (a6 * a4) + (c6 * a2),
                (c6 * b2) + ((b6 * c4val) + (a6 * b4)),
                (c6 * c4adj) + ((b6 * d4) + (a6 * c4)),
                (c5 * a2) + ((b5 * b4val) + (a5 * a4)),
                (c5 * b2) + ((b5 * c4val) + (a5 * b4)),
                (b5 * d4) + (a5 * c4) + (c5 * c4adj),
                (a2 * c7) + ((b4val * b7) + (a4 * a7)),
                (c4val * b7) + (b4 * a7) + (b2 * c7),
                (c7 * c4adj) + ((b7 * d4) + (a7 * c4))
        );
    }

    public static Matrix3x3 computeHomography(float s0, float s1, float s2, float s3, float s4, float s5, float s6, float s7) {
        float e = (s0 - s2) + s4 - s6;
        float f = (s1 - s3) + s5 - s7;
        // When x0 - x1 + x2 - x3 and the matching y sum are both zero, the points form a
        // parallelogram and the map is affine. For example, (0,0), (2,0), (3,1), (1,1) gives
        // columns (2,0) and (1,1) with translation (0,0).
        if (e == 0.0f && f == 0.0f) {
            return new Matrix3x3(s2 - s0, s4 - s2, s0, s3 - s1, s5 - s3, s1, 0.0f, 0.0f, 1.0f);
        } else {
            float a = s2 - s4;
            float b = s6 - s4;
            float c = s3 - s5;
            float d = s7 - s5;
            // In the other case, g and h, the bottom-row perspective terms, come from
            // ErrorLog.safeDivide, with det = a*d - b*c as its last argument.
            float det = (a * d) - (b * c);
            float g = ErrorLog.safeDivide(b, f, d * e, det);
            float h = ErrorLog.safeDivide(e, c, a * f, det);
            return new Matrix3x3(
                    (g * s2) + (s2 - s0),
                    (h * s6) + (s6 - s0),
                    s0,
                    (g * s3) + (s3 - s1),
                    (h * s7) + (s7 - s1),
                    s1,
                    g,
                    h,
                    1.0f
            );
        }
    }
}
