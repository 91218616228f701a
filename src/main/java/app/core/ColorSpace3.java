/*
 * Base of all color spaces. Subclasses supply component ranges and either toXyz or both toXy and
 * toZ, because each default calls the other and overriding neither recurses without end. fromXyz
 * throws unless it is overridden. xyzaToColor and isSrgb tie a space to ColorBase.pack.
 */
package app.core;

/**
 * A color space: its name, packed color model (component count in the high 32 bits) and id (the
 * index stored in the low 6 bits of a packed color). Values convert through CIE XYZ.
 */
public abstract class ColorSpace3 {
    public final String name;
    public final long model;
    public final int id;

    public ColorSpace3(int id, long model, String name) {
        this.id = id;
        this.model = model;
        this.name = name;
    }

    public ColorSpace3(String name, long model, int id) {
        this(id, model, name);
    }

    public int getComponentCount() {
        // The component count is the high 32 bits of the model, so ColorSpaceCheck.RGB gives 3.
        return (int) (model >> 32);
    }

    public abstract float getMinValue(int component);

    public abstract float getMaxValue(int component);

    /** The value converted to XYZ, in place. */
    public float[] toXyz(float[] v) {
        long xy = toXy(v[0], v[1], v[2]);
        float z = toZ(v[0], v[1], v[2]);
        v[0] = Float.intBitsToFloat((int) (xy >> 32));
        v[1] = Float.intBitsToFloat((int) xy);
        v[2] = z;
        return v;
    }

    /** The XYZ value converted to this space, in place. */
    public float[] fromXyz(float[] v) {
        throw new UnsupportedOperationException("fromXyz not supported by " + name);
    }

    /** X and Y of the value in XYZ, packed as two float bit patterns (X high). */
    public long toXy(float v0, float v1, float v2) {
        float[] xyz = toXyz(new float[]{v0, v1, v2});
        // Y's bits are masked so that a negative int does not fill X's word through sign
        // extension.
        return ((long) Float.floatToRawIntBits(xyz[0]) << 32) | (Float.floatToRawIntBits(xyz[1]) & 0xFFFFFFFFL);
    }

    public float toZ(float v0, float v1, float v2) {
        return toXyz(new float[]{v0, v1, v2})[2];
    }

    /** The packed color in colorSpace of an XYZ value with alpha. */
    public long xyzaToColor(float x, float y, float z, float alpha, ColorSpace3 colorSpace) {
        // The values come out in this space but are packed with colorSpace's id and layout, so the
        // two should be the same space.
        float[] v = fromXyz(new float[]{x, y, z});
        return ColorBase.pack(v[0], v[1], v[2], alpha, colorSpace);
    }

    public boolean isSrgb() {
        return id == 0;
    }

    @Override
    public String toString() {
        return name + " (id=" + id + ")";
    }
}
