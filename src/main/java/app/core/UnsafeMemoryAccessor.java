/*
 * Field accessor on sun.misc.Unsafe, which the superclass holds as delegate. Doubles and floats
 * move as raw long and int bits. Booleans and bytes go through MemoryAccessHelper, in the big- or
 * little-endian form that IS_BIG_ENDIAN picks. Offsets must be valid for the target object, since
 * Unsafe does no checking.
 */
package app.core;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends EventDispatcher {
	public UnsafeMemoryAccessor(Unsafe unsafe) {
		super(0, unsafe);
	}

	@Override
	public final double getDoubleField(Object target, long offset) {
		return Double.longBitsToDouble(((Unsafe) delegate).getLong(target, offset));
	}

	@Override
	public final float getFloatField(Object target, long offset) {
		return Float.intBitsToFloat(((Unsafe) delegate).getInt(target, offset));
	}

	@Override
	public final void putBooleanField(Object target, long offset, boolean val) {
		// Writes byte 1 for true and 0 for false.
		if (MemoryAccessHelper.IS_BIG_ENDIAN) {
			MemoryAccessHelper.putByteBigEndian(target, offset, val ? (byte) 1 : (byte) 0);
		} else {
			MemoryAccessHelper.putByteLittleEndian(target, offset, val ? (byte) 1 : (byte) 0);
		}
	}

	@Override
	public final void putByteField(Object target, long offset, byte val) {
		if (MemoryAccessHelper.IS_BIG_ENDIAN) {
			MemoryAccessHelper.putByteBigEndian(target, offset, val);
		} else {
			MemoryAccessHelper.putByteLittleEndian(target, offset, val);
		}
	}

	@Override
	public final void putDoubleField(Object target, long offset, double val) {
		// doubleToLongBits turns every NaN into one canonical bit pattern, so NaN payloads are not
		// kept; floatToIntBits below does the same.
		long longBits = Double.doubleToLongBits(val);
		((Unsafe) delegate).putLong(target, offset, longBits);
	}

	@Override
	public final void putFloatField(Object target, long offset, float val) {
		int intBits = Float.floatToIntBits(val);
		((Unsafe) delegate).putInt(target, offset, intBits);
	}

	@Override
	public final boolean getBooleanField(Object target, long offset) {
		if (MemoryAccessHelper.IS_BIG_ENDIAN) {
			return MemoryAccessHelper.getBooleanBigEndian(target, offset);
		} else {
			return MemoryAccessHelper.getBooleanLittleEndian(target, offset);
		}
	}
}
