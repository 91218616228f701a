/*
 * Tracks a window of float samples whose total weight is capped at maxWeight and reports their
 * weighted median. addSample keeps samples in arrival order and trims the oldest weight until the
 * total fits. getPercentile re-sorts by value and walks the cumulative weight to half the total.
 * Both methods share one list, and sortOrder skips sorting until the other method has run. Up to
 * five removed samples are kept and reused before new ones are allocated.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;

public final class PercentileTracker {

    public static final MultiComparator BY_INDEX = new MultiComparator(14);
    public static final MultiComparator BY_VALUE = new MultiComparator(15);

    public final int maxWeight;
    public final WeightedSample[] recycledSamples;
    public final ArrayList samples;

    /**
     * Records the current sort: 1 after BY_INDEX, 0 after BY_VALUE, -1 unsorted. The list is only
     * re-sorted when switching between the two.
     */
    public int sortOrder;
    public int sampleCounter;
    public int totalWeight;
    public int recycledCount;

    public PercentileTracker(int maxWeight) {
        this.maxWeight = maxWeight;
        this.recycledSamples = new WeightedSample[5];
        this.samples = new ArrayList();
        this.sortOrder = -1;
    }

    public final void addSample(float value, int weight) {
        ArrayList samples;
        int order = this.sortOrder;
        samples = this.samples;
        // Appending keeps the BY_INDEX order, because each new sample receives the next counter
        // value.
        if (order != 1) {
            Collections.sort(samples, BY_INDEX);
            this.sortOrder = 1;
        }
        WeightedSample sample;
        if (this.recycledCount > 0) {
            sample = this.recycledSamples[--this.recycledCount];
        } else {
            sample = new WeightedSample();
        }
        sample.index = this.sampleCounter++;
        sample.weight = weight;
        sample.value = value;
        samples.add(sample);
        this.totalWeight += weight;
        // Example: maxWeight 10 with weights [4 (oldest), 5], then adding 3 makes the total 12 and
        // the excess 2. Since 4 > 2, the oldest sample shrinks to weight 2 and the total becomes
        // 10. A sample at or below the excess is removed whole and the loop repeats.
        while (this.totalWeight > this.maxWeight) {
            int excess = this.totalWeight - this.maxWeight;
            WeightedSample oldest = (WeightedSample) samples.get(0);
            if (oldest.weight <= excess) {
                this.totalWeight -= oldest.weight;
                samples.remove(0);
                if (this.recycledCount < 5) {
                    this.recycledSamples[this.recycledCount++] = oldest;
                }
            } else {
                oldest.weight -= excess;
                this.totalWeight -= excess;
            }
        }
    }

    public final float getPercentile() {
        ArrayList samples;
        if (this.sortOrder != 0) {
            samples = this.samples;
            Collections.sort(samples, BY_VALUE);
            this.sortOrder = 0;
        }
        // Example: values 1, 3 and 5 with weights 2, 2 and 6 give a total of 10 and a target of 5.
        // The running sums are 2, 4 and 10, so 5 is returned.
        float target = 0.5F * this.totalWeight;
        int accumulated = 0;
        samples = this.samples;
        for (int i = 0; i < samples.size(); ++i) {
            WeightedSample sample = (WeightedSample) samples.get(i);
            accumulated += sample.weight;
            if (accumulated >= target) {
                return sample.value;
            }
        }
        // With no samples the target is 0 and the loop never runs, so NaN is returned.
        return samples.isEmpty() ? Float.NaN : ((WeightedSample) ErrorLog.get(1, samples)).value;
    }
}
