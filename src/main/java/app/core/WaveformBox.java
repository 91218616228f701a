/*
 * All fields are final, but the arrays are stored as passed, so whoever built them must not change
 * them afterwards.
 */
package app.core;

/** One part of a projection mesh: its texture type, vertex positions (x, y, z), texture coordinates (u, v) and draw mode. */
public final class WaveformBox {
    public final int type;
    public final float[] positions;
    public final float[] texCoords;
    public final int mode;

    public WaveformBox(int type, float[] positions, float[] texCoords, int mode) {
        this.type = type;
        this.positions = positions;
        this.texCoords = texCoords;
        this.mode = mode;
    }
}
