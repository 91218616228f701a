/*
 * Static helpers that share no state: a trailing-zero count for a long, a binary search over a
 * sorted int array, and the get, minusKey and plus operations of a single coroutine context
 * element, which match on that element's key.
 */
package app.core;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineScopes {
    // Returns -1 when no bit is set.
    public static final int trailingZeroCount(long j) {
        // Each step checks whether the low 32, 16, 8 or 4 bits are all zero and, if so, adds that
        // width and shifts those bits out. Example: for 0x100 the 32- and 16-bit steps are
        // skipped, the 8-bit step adds 8 and leaves j = 1, and the result is 8.
        int i = 0;
        if ((0xffffffffL & j) == 0) {
            i = 32;
            j >>= 32;
        }
        if ((65535 & j) == 0) {
            i += 16;
            j >>= 16;
        }
        if ((j & 255) == 0) {
            i += 8;
            j >>= 8;
        }
        if ((j & 15) == 0) {
            i += 4;
            j >>= 4;
        }
        if ((1 & j) == 0) {
            // If bits 0 to 3 are all clear here, the input was zero, because every earlier step
            // leaves a nonzero low part for a nonzero input. Example: for 8 the result is i + 3 =
            // 3.
            i = (j & 2) != 0 ? i + 1 : (j & 4) != 0 ? i + 2 : (j & 8) != 0 ? i + 3 : -1;
        }
        return i;
    }

    /**
     * Expects iArr sorted ascending. Returns the index of a matching entry (any one of several
     * equal entries) or -(insertion point + 1) when there is none. Example: searching [1,3,5] for
     * 4 ends with i2 = 2 and returns -3, and an empty array returns -1.
     */
    public static final int binarySearch(int[] iArr, int i) {
        int i2 = 0;
        int length = iArr.length - 1;
        while (i2 <= length) {
            // The unsigned shift keeps the midpoint correct even when i2 + length overflows int.
            int i3 = (i2 + length) >>> 1;
            int i4 = iArr[i3];
            if (i > i4) {
                i2 = i3 + 1;
            } else {
                if (i >= i4) {
                    return i3;
                }
                length = i3 - 1;
            }
        }
        return -(i2 + 1);
    }

    /**
     * For a single element, removing its own key leaves the empty context, and any other key
     * leaves the element unchanged.
     */
    public static CoroutineContext minusKey(CoroutineContext.Element element, CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
    }

    public static CoroutineContext.Element get(CoroutineContext.Element element, CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (Intrinsics.areEqual(element.getKey(), key)) {
            return element;
        }
        return null;
    }

    public static CoroutineContext plus(CoroutineContext.Element element, CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        // Adding the empty context changes nothing, so the element itself is returned.
        return coroutineContext == EmptyCoroutineContext.INSTANCE ? element : (CoroutineContext) coroutineContext.fold(element, new FoldOperation(3));
    }
}
