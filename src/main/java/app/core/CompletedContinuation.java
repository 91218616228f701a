/*
 * Immutable value object with five fields (a result, a cancel handler, a cancellation action, an
 * idempotent-resume token and a cancel cause), plus structural equality, hashing and a readable
 * form over all five. The two bit-masked entry points build or copy an instance with some fields
 * replaced, and each reads the mask in its own direction.
 */
package app.core;

import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Intrinsics;

public final class CompletedContinuation {
    public final Object result;
    public final Callback5 cancelHandler;
    public final Action2 onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    public CompletedContinuation(Object obj, Callback5 callback5, Action2 action2, Object obj2, Throwable th) {
        this.result = obj;
        this.cancelHandler = callback5;
        this.onCancellation = action2;
        this.idempotentResume = obj2;
        this.cancelCause = th;
    }

    // Bits of i select which arguments fall back to null (2: cancelHandler, 4: onCancellation, 16: cancelCause).
    public CompletedContinuation(Object obj, Callback5 callback5, Action2 action2, CancellationException cancellationException, int i) {
        // This constructor always leaves idempotentResume null. For example, i = 22 (2 | 4 | 16)
        // keeps only the result and nulls the other four fields.
        this(obj, (i & 2) != 0 ? null : callback5, (i & 4) == 0 ? action2 : null, null, (i & 16) != 0 ? null : cancellationException);
    }

    /**
     * The mask works the other way from the constructor: a set bit keeps the original field and a
     * clear bit takes the argument. With i = 2, cancelHandler is kept and cancelCause becomes
     * cause. The result, onCancellation and idempotentResume fields are always carried over
     * unchanged.
     */
    public static CompletedContinuation copy(CompletedContinuation completedContinuation, Callback5 callback5, CancellationException cause, int i) {
        Object obj = completedContinuation.result;
        Callback5 callback52 = (i & 2) != 0 ? completedContinuation.cancelHandler : callback5;
        Action2 action2 = completedContinuation.onCancellation;
        Object obj2 = completedContinuation.idempotentResume;
        Throwable cancelCause = (i & 16) != 0 ? completedContinuation.cancelCause : cause;
        completedContinuation.getClass();
        return new CompletedContinuation(obj, callback52, action2, obj2, cancelCause);
    }

    /**
     * Two instances are equal only when all five fields match under null-aware equality, so a null
     * field matches only a null field.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation completedContinuation = (CompletedContinuation) other;
        return Intrinsics.areEqual(this.result, completedContinuation.result) && Intrinsics.areEqual(this.cancelHandler, completedContinuation.cancelHandler) && Intrinsics.areEqual(this.onCancellation, completedContinuation.onCancellation) && Intrinsics.areEqual(this.idempotentResume, completedContinuation.idempotentResume) && Intrinsics.areEqual(this.cancelCause, completedContinuation.cancelCause);
    }

    /**
     * Folds the five field hashes in declaration order with a multiplier of 31, counting a null
     * field as 0, so instances that are equal hash alike.
     */
    public final int hashCode() {
        Object obj = this.result;
        int iHashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Callback5 callback5 = this.cancelHandler;
        int iHashCode2 = (iHashCode + (callback5 == null ? 0 : callback5.hashCode())) * 31;
        Action2 action2 = this.onCancellation;
        int iHashCode3 = (iHashCode2 + (action2 == null ? 0 : action2.hashCode())) * 31;
        Object obj2 = this.idempotentResume;
        int iHashCode4 = (iHashCode3 + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Throwable th = this.cancelCause;
        return iHashCode4 + (th != null ? th.hashCode() : 0);
    }

    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')';
    }
}
