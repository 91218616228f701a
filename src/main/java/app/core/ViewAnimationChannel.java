/*
 * Base for animation channels that drive one named View property with a sine wave. sample
 * evaluates the curve into values as amplitude, cycles per second and offset, advances a phase by
 * the time since its previous call, keeps that phase in PropertyValueCache under the view and
 * property name, and returns offset plus amplitude times sin(2π·phase). Subclasses supply advance.
 */
package app.core;

import android.view.View;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;

public abstract class ViewAnimationChannel {
    public String propertyName;
    public Curve2 curve;
    /**
     * Filled by curve.evaluate: [0] is the amplitude, [1] the cycles per second and [2] the
     * offset.
     */
    public float[] values = new float[3];
    public boolean changed = false;
    public long lastTimeNanos;
    /**
     * NaN until the first oscillating sample seeds it from the cache.
     */
    public float phase = Float.NaN;

    public ViewAnimationChannel() {
        int[] dimensions = new int[2];
        dimensions[1] = 3;
        dimensions[0] = 10;
        float[][] table = (float[][]) Array.newInstance(float.class, dimensions);
    }

    @Override
    public final String toString() {
        String str = this.propertyName;
        new DecimalFormat("##.##");
        return str;
    }

    public final float sample(float time, long cycleTimeNanos, PropertyValueCache frameCache, View animatorView) {
        boolean cyclePosition;
        this.curve.evaluate(time, this.values);
        float period = this.values[1];
        // A zero frequency means no oscillation: the offset is returned, and phase and
        // lastTimeNanos are left untouched.
        if (period == 0.0f) {
            this.changed = false;
            return this.values[2];
        }
        // A missing cached value (NaN) starts the wave at phase 0.
        if (Float.isNaN(this.phase)) {
            float initial = frameCache.getFloatValue(animatorView, this.propertyName);
            if (Float.isNaN(initial)) {
                this.phase = 0.0f;
            } else {
                this.phase = initial;
            }
        }
        // Example: lastTimeNanos 1,000,000,000, cycleTimeNanos 1,500,000,000 and frequency 0.5 add
        // 0.25 to the phase; from 0 that gives sin(π/2) = 1, so amplitude 2 and offset 10 return
        // 12. The modulo keeps the sign, so a cycle time earlier than lastTimeNanos can leave a
        // negative phase.
        double nanoDelta = (cycleTimeNanos - this.lastTimeNanos) * 1.0E-9d;
        this.phase = (float) ((nanoDelta * period + this.phase) % 1.0d);
        // Remember the new phase for this view and property.
        String name = this.propertyName;
        HashMap viewMap = frameCache.valuesByView;
        if (!viewMap.containsKey(animatorView)) {
            HashMap propertyMap = new HashMap<>();
            propertyMap.put(name, new float[]{this.phase});
            viewMap.put(animatorView, propertyMap);
        } else {
            HashMap propertyMap = (HashMap) viewMap.get(animatorView);
            if (propertyMap == null) {
                propertyMap = new HashMap<>();
            }
            if (!propertyMap.containsKey(name)) {
                propertyMap.put(name, new float[]{this.phase});
                viewMap.put(animatorView, propertyMap);
            } else {
                float[] stored = (float[]) propertyMap.get(name);
                if (stored == null) {
                    stored = new float[0];
                }
                // A stored array that is null or empty is replaced or grown to length 1 before
                // slot 0 is written.
                if (stored.length <= 0) {
                    stored = Arrays.copyOf(stored, 1);
                }
                stored[0] = this.phase;
                propertyMap.put(name, stored);
            }
        }
        this.lastTimeNanos = cycleTimeNanos;
        float full_range = this.values[0];
        if (full_range == 0.0f && period == 0.0f) {
            cyclePosition = false;
        } else {
            cyclePosition = true;
        }
        this.changed = cyclePosition;
        float full_add = this.values[2];
        float full_mag = full_range * ((float) Math.sin(this.phase * 6.2831855f));
        float v = full_add + full_mag;
        return v;
    }

    public abstract boolean advance(float f, long j, PropertyValueCache propertyValueCache, View view);

    /**
     * Writes the property name to standard error; nothing else happens.
     */
    public void reportEmpty(int grid) {
        System.err.println("Error no points added to " + this.propertyName);
    }
}
