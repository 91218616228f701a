/*
 * Scales a child step's percentages into a parent's range and forwards only changes; invoke,
 * report and setProgress all lead to the same mapping.
 */
package app.core;


import kotlin.Unit;
/** Maps a step's own 0..100 progress onto the [start, end] slice of a parent callback. */
public final class ProgressTracker implements ProgressListener {
    public final Action2 parent;
    public final int start;
    public final int end;
    public final int mode;
    /**
     * Starts at -1 so that the first report is always forwarded, even one that maps to start.
     */
    private int last = -1;

    public ProgressTracker(Action2 parent, int start, int end, int mode) {
        this.parent = parent;
        this.start = start;
        this.end = end;
        this.mode = mode;
    }

    public void setProgress(int percent) {
        int clamped = Math.max(0, Math.min(100, percent));
        // Integer math on the clamped value: for the slice 20..60, 50 gives 20 + 40*50/100 = 40.
        // If start is above end, the mapping runs in reverse.
        int mapped = start + (end - start) * clamped / 100;
        if (mapped != last) {
            last = mapped;
            parent.invoke(Integer.valueOf(mapped));
        }
    }

    public void report(int percent) {
        setProgress(percent);
    }

    @Override
    public Object invoke(Object percent) {
        setProgress(((Number) percent).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
