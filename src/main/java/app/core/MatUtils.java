/*
 * Helpers for two separate jobs. One unpacks native Mat handles that an OpenCV column matrix
 * stores as int pairs. The other moves a run of 5-int records, plus their object values, nodes and
 * anchors, from one ContextInfo to the end of another. Every copied record is then rewritten to
 * match its new position.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.opencv.core.Mat;

public abstract class MatUtils {

    public static void convertToMats(Mat labels, ArrayList points) {
        int rows = labels.rows();
        final int type = MatTypes.CV_32SC2;
        // The check runs before points.clear(), so input that is rejected leaves the caller's list
        // unchanged.
        if (type != labels.type() || labels.cols() != 1) {
            throw new IllegalArgumentException("CvType.CV_32SC2 != m.type() ||  m.cols()!=1\n" + labels);
        }
        points.clear();
        int[] buff = new int[rows * 2];
        labels.get(0, 0, buff);
        for (int i = 0; i < rows; i++) {
            // Each row holds a 64-bit address split into a high int and a low int. Masking the low
            // int stops sign extension. For example, high 1 and low -1 give 0x1FFFFFFFF, whereas
            // without the mask the whole value would be -1.
            long addr = ((long) buff[i * 2] << 32) | ((long) buff[i * 2 + 1]) & 0xffffffffL;
            points.add(new Mat(addr));
        }
    }


    public static List moveRun(ContextInfo from, int fromIndex, ContextInfo to, boolean removeSourceSlots, boolean updateSlotTableCount, boolean diagnostic) {
        // Records are 5 ints wide in data. The run covers records [fromIndex, fromEnd), and its
        // values cover slots [slotsStart, slotsEnd).
        int runLength = from.runLength(fromIndex);
        int fromEnd = fromIndex + runLength;
        int slotsStart = from.valueAt(from.data, from.slotOf(fromIndex));
        int slotsEnd = from.valueAt(from.data, from.slotOf(fromEnd));
        int groupsSize = slotsEnd - slotsStart;

        boolean fromStartHasIntrinsic = false;
        // The first record's field 1 is tested against a flag mask. A match makes markDirty run on
        // the destination at the end.
        if (fromIndex >= 0) {
            int slotBase = from.slotOf(fromIndex);
            int slotData = from.data[slotBase * 5 + 1];
            if ((slotData & 0xc000000) != 0) {
                fromStartHasIntrinsic = true;
            }
        }

        to.reserve(runLength);

        to.insertGap(groupsSize, to.count);
        // Source storage is grown when fromEnd or slotsEnd goes past the current capacity, before
        // any copying.
        if (from.capacity < fromEnd) {
            from.ensureCapacity(fromEnd);
        }

        if (from.dataCapacity < slotsEnd) {
            from.ensureData(slotsEnd, fromEnd);
        }

        int[] toData = to.data;
        int toDataIndex = to.count;
        int[] fromData = from.data;
        int length = fromEnd - fromIndex;
        int toEnd2 = toDataIndex + length;
        ArrayCopy.copyInts(toDataIndex * 5, fromIndex * 5, fromData, toData, fromEnd * 5);
        Object[] toValues = to.values;
        int toStart = to.valueCount;
        ArrayCopy.copyObjects(toStart, slotsStart, slotsEnd, from.values, toValues);
        int prevIdentity = to.nextId;
        // Field 2 of the first copied record takes the destination's nextId. The other records
        // keep relative offsets, which are adjusted below.
        toData[toDataIndex * 5 + 2] = prevIdentity;

        int dataOffsetDelta = toDataIndex - fromIndex;
        int groupBaseDelta = toStart - to.valueAt(toData, toDataIndex);
        int groupBase = to.dirty;
        int flagBase = to.flagBase;
        int valuesLength = toValues.length;

        for (int index = toDataIndex; index < toEnd2; ++index) {
            // For example, with fromIndex 3 and toDataIndex 10 the delta is 7, so a field 2 value
            // of 5 becomes 12.
            if (index != toDataIndex) toData[index * 5 + 2] += dataOffsetDelta;

            int packedValue = to.valueAt(toData, index) + groupBaseDelta;
            // If groupBase starts at toDataIndex, every copied record gets dataCapacity, because
            // groupBase moves forward in step with index. If it starts below, every copied record
            // gets 0.
            int dirty = groupBase < index ? 0 : to.dataCapacity;
            int flags = ContextInfo.packFlags(packedValue, dirty, flagBase, valuesLength);
            toData[index * 5 + 4] = flags;

            if (index == groupBase) groupBase++;
        }

        to.dirty = groupBase;

        // Nodes whose positions fall in [fromIndex, fromEnd) are found by index. They are moved as
        // the same objects with their offsets shifted, inserted at the destination's end position,
        // and then cut from the source list.
        int firstAffected = SlotTableUtils.findNodeIndex(from.nodes, fromIndex, from.nodeCount());
        int lastAffected = SlotTableUtils.findNodeIndex(from.nodes, fromEnd, from.nodeCount());
        List movedNodes = Empty.INSTANCE;

        if (firstAffected < lastAffected) {
            ArrayList fromNodes = from.nodes;
            ArrayList moved = new ArrayList(lastAffected - firstAffected);

            for (int k = firstAffected; k < lastAffected; ++k) {
                SequenceElement oldTree = (SequenceElement) fromNodes.get(k);
                oldTree.offset = oldTree.offset + dataOffsetDelta;
                moved.add(oldTree);
            }
            movedNodes = moved;
            int destinationIndex = SlotTableUtils.findNodeIndex(to.nodes, to.count, to.nodeCount());
            to.nodes.addAll(destinationIndex, movedNodes);
            fromNodes.subList(firstAffected, lastAffected).clear();
        }

        // Anchor entries follow their moved nodes. The destination map is created only when
        // needed, and the source map becomes null once it is empty.
        if (!((Collection) movedNodes).isEmpty()) {
            HashMap fromAnchors = from.anchors;
            if (fromAnchors != null) {
                HashMap toAnchors = to.anchors;

                int size = movedNodes.size();
                for (int k = 0; k < size; ++k) {
                    SequenceElement node = (SequenceElement) movedNodes.get(k);
                    Object info = fromAnchors.remove(node);
                    if (info != null) {
                        if (toAnchors == null) {
                            toAnchors = new HashMap();
                            to.anchors = toAnchors;
                        }
                        toAnchors.put(node, info);
                    }
                }

                if (fromAnchors.isEmpty()) {
                    from.anchors = (HashMap) null;
                }
            }
        }

        to.markRemoved(prevIdentity);
        int fromStartCount = from.flagAt(from.data, fromIndex);
        boolean removedFromAnchors;
        // When diagnostic is false, the source keeps its records and only the copy is made.
        if (!diagnostic) {
            removedFromAnchors = false;
        } else if (removeSourceSlots) {
            boolean beforeCount = fromStartCount >= 0;
            // A non-negative flag at the start makes two marks get pushed around the shift and
            // compact, and both are restored afterwards, so the source's current position ends up
            // where it began.
            if (beforeCount) {
                from.pushMark();
                from.shift(fromStartCount - from.count);
                from.pushMark();
            }
            from.shift(fromIndex - from.count);
            removedFromAnchors = from.compact();
            if (beforeCount) {
                from.popMark();
                from.restore();
                from.popMark();
                from.restore();
            }
        } else {
            removedFromAnchors = from.removeRange(fromIndex, runLength);
            from.fixup(slotsStart, groupsSize, fromIndex - 1);
        }

        // Removal is expected to leave anchors untouched. A true result is reported and then ends
        // in the NullPointerException that throw null raises.
        if (!!removedFromAnchors) {
            String msg = "Unexpectedly removed anchors".toString();

            NoticeResponse.report(msg);
            throw null;
        }

        // Depth grows by 1 when the first copied record carries the end flag, and by its counted
        // flag value otherwise.
        to.depth += SlotTableUtils.isEndFlag(toData, toDataIndex) ? 1 : SlotTableUtils.countFlag(toData, toDataIndex);

        // Without this flag, the destination's count and valueCount are not advanced, so the
        // caller must update them.
        if (updateSlotTableCount) {
            to.count = toEnd2;
            to.valueCount = toStart + groupsSize;
        }

        if (fromStartHasIntrinsic) {
            to.markDirty(prevIdentity);
        }
        // The list of moved nodes is returned, or Empty.INSTANCE when no node fell inside the run.
        return movedNodes;

    }


}
