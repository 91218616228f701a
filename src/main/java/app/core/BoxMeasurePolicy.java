/*
 * Measures and sizes a box-style layout from a list of children, each of which may ask through
 * BoxChildData.matchParentSize to take the box's size. process first measures the ordinary
 * children, grows the box to the largest of them, then measures any match-parent children against
 * that final size. It hands the placeables and the size to a placement object. The alignment and
 * the min-constraint flag are the only state, and equals, hashCode and toString cover both.
 */
package app.core;

import java.util.List;

public final class BoxMeasurePolicy implements ChainProcessor {
    public final FloatPair alignment;
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(FloatPair floatPair, boolean propagateMinConstraints) {
        this.alignment = floatPair;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoxMeasurePolicy)) {
            return false;
        }
        BoxMeasurePolicy boxMeasurePolicy = (BoxMeasurePolicy) other;
        if (!Intrinsics.areEqual(this.alignment, boxMeasurePolicy.alignment) || this.propagateMinConstraints != boxMeasurePolicy.propagateMinConstraints) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines as alignment hash times 31 plus the flag's hash, matching the two fields that
        // equals compares.
        return Boolean.hashCode(this.propagateMinConstraints) + (this.alignment.hashCode() * 31);
    }

    public String toString() {
        FloatPair floatPair = this.alignment;
        boolean z = this.propagateMinConstraints;
        return "BoxMeasurePolicy(alignment=" + floatPair + ", propagateMinConstraints=" + z + ")";
    }

    public FrameSource process(ChainStage measureScope, List list, long measurables) {
        long constraints;
        BoxChildData boxChildData4;
        boolean measureByDefault = true;
        // With no children the box takes the incoming maximum width and height and places nothing.
        if (list.isEmpty()) {
            return measureScope.layout(ConstraintsUtil.maxWidth(measurables), ConstraintsUtil.maxHeight(measurables), EmptyIndexMap.EMPTY, TrackSource.NO_OP);
        }
        // Children see the incoming constraints only when propagateMinConstraints is set;
        // otherwise they get the copy produced by ConstraintsUtil.copyWith.
        if (this.propagateMinConstraints) {
            constraints = measurables;
        } else {
            constraints = ConstraintsUtil.copyWith(measurables, 0, 0, 0, 10);
        }

        int sizeMeasurable = list.size();
        int heightListIndex = 0;
        if (sizeMeasurable == 1) {
            Measurable measurable4 = (Measurable) list.get(0);

            Object parentData2 = measurable4.parentData();
            BoxChildData boxChildData = parentData2 instanceof BoxChildData ? (BoxChildData) parentData2 : null;
            if (boxChildData != null ? !boxChildData.matchParentSize : measureByDefault) {
                Placeable placeable = measurable4.measure(constraints);
                // A child with no BoxChildData counts as ordinary; the box is the larger of the
                // incoming maximum and the child, so a maximum width of 300 and a child 120 wide
                // give boxWidth 300.
                int boxWidth = Math.max(ConstraintsUtil.maxWidth(measurables), placeable.width);
                int boxHeight = Math.max(ConstraintsUtil.maxHeight(measurables), placeable.height);

                return measureScope.layout(boxWidth, boxHeight, EmptyIndexMap.EMPTY, new SingleChildPlacement(placeable, measurable4, measureScope, boxWidth, boxHeight, this));
            }
            // A lone match-parent child is measured against fixed constraints built from the
            // incoming maximum width and height, and the box takes exactly that size.
            int fullWidth = ConstraintsUtil.maxWidth(measurables);
            int fullHeight = ConstraintsUtil.maxHeight(measurables);
            long fixedConstraints = Mp3Transcoder.packSize(ConstraintsUtil.maxWidth(measurables), ConstraintsUtil.maxHeight(measurables));
            Placeable placeable6 = measurable4.measure(fixedConstraints);
                return measureScope.layout(fullWidth, fullHeight, EmptyIndexMap.EMPTY, new SingleChildPlacement(placeable6, measurable4, measureScope, fullWidth, fullHeight, this));

        }
        Placeable[] placeables = new Placeable[list.size()];
        // The counters start at the incoming maximums and only grow, so the box is never smaller
        // than them; the placement lambda gets these same objects and reads the final size from
        // them.
        IntCounter counter = new IntCounter();
        counter.value = ConstraintsUtil.maxWidth(measurables);
        IntCounter counter2 = new IntCounter();
        counter2.value = ConstraintsUtil.maxHeight(measurables);

        int size = list.size();
        for (int i = 0; i < size; i++) {
            Measurable measurable5 = (Measurable) list.get(i);


            Object parentData4 = measurable5.parentData();
            if (parentData4 instanceof BoxChildData) {
                boxChildData4 = (BoxChildData) parentData4;
            } else {
                boxChildData4 = null;
            }
            // The first pass measures only ordinary children; match-parent slots in placeables
            // stay null until the second pass, and heightListIndex records that such a child
            // exists.
            if (boxChildData4 != null ? !boxChildData4.matchParentSize : measureByDefault) {


                Placeable placeable7 = measurable5.measure(constraints);

                placeables[i] = placeable7;
                counter.value = Math.max(counter.value, placeable7.width);
                counter2.value = Math.max(counter2.value, placeable7.height);
            } else {
                heightListIndex = 1;
            }

        }
        // The second pass runs only when some child asked to match the parent, so it sees the size
        // after every ordinary child has grown the counters.
        if (heightListIndex != 0) {
            int boundWidth = counter.value;
            // A counter still at Integer.MAX_VALUE is replaced by 0 where it goes in as the first
            // or third argument, so those arguments stay finite.
            if (boundWidth == Integer.MAX_VALUE) {
                boundWidth = 0;
            }
            int boundHeight = counter2.value;
            long constraintsBound = MetadataDecoder.packConstraints(boundWidth, counter.value, boundHeight == Integer.MAX_VALUE ? 0 : boundHeight, counter2.value);
            int size2 = list.size();
            int i8 = 0;
            while (i8 < size2) {
                Measurable measurable6 = (Measurable) list.get(i8);


                Object parentData5 = measurable6.parentData();
                if (parentData5 instanceof BoxChildData) {
                    boxChildData4 = (BoxChildData) parentData5;
                } else {
                    boxChildData4 = null;
                }
                if (boxChildData4 != null ? boxChildData4.matchParentSize : false) {

                    Placeable placeable9 = measurable6.measure(constraintsBound);

                    placeables[i8] = placeable9;
                }
                i8++;
            }
        }

        PlacementLambda placementLambda = new PlacementLambda(placeables, list, measureScope, counter, counter2, this);

        ChainStage layoutScope = measureScope;
        return layoutScope.layout(counter.value, counter2.value, EmptyIndexMap.EMPTY, placementLambda);
    }
}
