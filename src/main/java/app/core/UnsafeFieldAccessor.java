/*
 * Reads and writes fields at raw offsets through a sun.misc.Unsafe held as the delegate. Booleans
 * and bytes go through MemoryAccessHelper, which uses its useSafePath flag to choose between the
 * ...Safe and ...Unsafe routines. Doubles and floats are stored as their raw bit patterns in long
 * and int slots.
 */
package app.core;

import sun.misc.Unsafe;

public final class UnsafeFieldAccessor extends EventDispatcher {
    public UnsafeFieldAccessor(Unsafe unsafe) {
        super(0, unsafe);
    }

    @Override
    public final boolean getBooleanField(Object obj, long j) {
        return MemoryAccessHelper.useSafePath ? MemoryAccessHelper.getBooleanSafe(obj, j) : MemoryAccessHelper.getBooleanUnsafe(obj, j);
    }

    @Override
    public final double getDoubleField(Object obj, long j) {
        // Reads 8 bytes as a long and reinterprets the bits. For example, 0x3FF0000000000000 reads
        // back as 1.0.
        return Double.longBitsToDouble(((Unsafe) this.delegate).getLong(obj, j));
    }

    @Override
    public final float getFloatField(Object obj, long j) {
        // Reads 4 bytes as an int and reinterprets the bits. For example, 0x3F800000 reads back as
        // 1.0f.
        return Float.intBitsToFloat(((Unsafe) this.delegate).getInt(obj, j));
    }

    @Override
    public final void putBooleanField(Object obj, long j, boolean z) {
        // Stores a boolean as one byte, 1 for true and 0 for false, matching getBooleanField.
        if (MemoryAccessHelper.useSafePath) {
            MemoryAccessHelper.putByteSafe(obj, j, z ? (byte) 1 : (byte) 0);
        } else {
            MemoryAccessHelper.putByteUnsafe(obj, j, z ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public final void putByteField(Object obj, long j, byte b2) {
        if (MemoryAccessHelper.useSafePath) {
            MemoryAccessHelper.putByteSafe(obj, j, b2);
        } else {
            MemoryAccessHelper.putByteUnsafe(obj, j, b2);
        }
    }

    /**
     * Double.doubleToLongBits writes every NaN as the same canonical bit pattern.
     */
    @Override
    public final void putDoubleField(Object obj, long j, double d2) {
        ((Unsafe) this.delegate).putLong(obj, j, Double.doubleToLongBits(d2));
    }

    @Override
    public final void putFloatField(Object obj, long j, float f) {
        ((Unsafe) this.delegate).putInt(obj, j, Float.floatToIntBits(f));
    }
}
