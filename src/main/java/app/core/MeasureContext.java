package app.core;

/** Scope of a layout measure pass: lays out a measured node at a size, with its alignment lines and placement. */
public interface MeasureContext {
    MeasureOutcome layout(int width, int height, Object alignmentLines, Object placementBlock);
}
