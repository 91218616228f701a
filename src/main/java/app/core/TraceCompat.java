/*
 * Two static helpers: a hit test of a point against a node's selection bounds, and a check of
 * whether app-level system tracing is on, using a reflective fallback cached in static fields.
 */
package app.core;

import android.os.Trace;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class TraceCompat {
    public static long traceTagApp;
    public static Method isTagEnabledMethod;

    public static final boolean isPointInVisibleRange(ModifierNode layoutNode, long j) {
        if (((NodeWrapper) layoutNode).owner.attached) {
            SelectedProp selectedProp = (SelectedProp) SelectionUtils.getSelectionState(layoutNode).isSwitching.selection;
            if (selectedProp.state.valid) {
                long j2 = selectedProp.bounds;
                long jOffsetOf = selectedProp.offsetOf(Angle.AXIS_START);
                float fXOf = Angle.xOf(jOffsetOf);
                float fYOf = Angle.yOf(jOffsetOf);
                // bounds packs width in its high 32 bits and height in its low 32, and the test is
                // inclusive. For example, offset (10, 20) with width 100 and height 50 accepts x
                // from 10 to 110 and y from 20 to 70.
                float f = ((int) (j2 & 4294967295L)) + fYOf;
                float fXOf2 = Angle.xOf(j);
                return fXOf <= fXOf2 && fXOf2 <= ((float) ((int) (j2 >> 32))) + fXOf && fYOf <= Angle.yOf(j) && Angle.yOf(j) <= f;
            }
        }
        return false;
    }

    public static boolean isTraceEnabled() {
        boolean zBooleanValue;
        try {
            if (isTagEnabledMethod == null) {
                // Trace.isEnabled exists only from API 29. On older platforms the
                // NoSuchMethodError or NoClassDefFoundError falls through to reflection, and once
                // the method is cached this direct call is skipped.
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError unused) {
        }
        try {
            if (isTagEnabledMethod == null) {
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            }
            zBooleanValue = ((Boolean) isTagEnabledMethod.invoke(null, Long.valueOf(traceTagApp))).booleanValue();
        } catch (Exception e) {
            // Lookup or access failures return false; an exception thrown by isTagEnabled itself
            // is unwrapped and rethrown as a RuntimeException.
            if (!(e instanceof InvocationTargetException)) {
                return false;
            }
            Throwable cause = e.getCause();
            if (!(cause instanceof RuntimeException)) {
                throw new RuntimeException(cause);
            }
            throw ((RuntimeException) cause);
        }
        return zBooleanValue;
    }
}
