/*
 * Holds many unrelated orderings in one Comparator class, the kind number choosing which ordering
 * compare applies and what the two arguments are cast to. Kinds 9 and 10 compare video codec
 * candidates, and kind 7 also builds them internally to pick the best candidate in each list
 * before comparing the lists. Arguments of the wrong type for the kind throw ClassCastException.
 */
package app.core;

import com.google.common.collect.ComparisonChain;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.utils.SortUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class MultiComparator implements Comparator {
    /**
     * Kinds 0 to 21 have their own ordering; any other value orders Stamped items by timestamp.
     */
    public final int kind;

    public MultiComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                MeasuredNode measuredNode = (MeasuredNode) first;
                MeasuredNode measuredNode2 = (MeasuredNode) second;
                PropertyMap properties = measuredNode.getProperties();
                PropertyKey propertyKey = ScoreKeys.SCORE;
                Object score = properties.map.get(propertyKey);
                // A node without a SCORE property sorts as score 0, giving an ascending order by
                // score.
                float firstScore = ((Number) (score == null ? Float.valueOf(0.0f) : score)).floatValue();
                Object score2 = measuredNode2.getProperties().map.get(propertyKey);
                return Integer.valueOf(Float.compare(firstScore, ((Number) (score2 == null ? Float.valueOf(0.0f) : score2)).floatValue())).intValue();
            // Kinds 1 and 2 reverse the arguments, so a higher order or rank comes first.
            case 1:
                return ((Handle) second).order - ((Handle) first).order;
            case 2:
                return Integer.compare(((Ranking) second).rank, ((Ranking) first).rank);
            case 3:
                Ordered ordered = (Ordered) first;
                Ordered ordered2 = (Ordered) second;
                return RuntimeChecks.compare(ordered.ordinal, ordered2.ordinal);
            case 4:
                Integer num = (Integer) first;
                Integer num2 = (Integer) second;
                int firstValue = num.intValue();
                int result = -1;
                // Sorts -1 before every other value and all other values ascending: for 5, -1 and
                // 3 the order becomes -1, 3, 5.
                if (firstValue == -1) {
                    if (num2.intValue() == -1) {
                        result = 0;
                    }
                } else {
                    result = num2.intValue() == -1 ? 1 : num.intValue() - num2.intValue();
                }
                return result;
            // Each list is ranked by its first element alone, so an empty list throws.
            case 5:
                List list = (List) first;
                List list2 = (List) second;
                return Integer.compare(((SortableItem) list.get(0)).rank, ((SortableItem) list2.get(0)).rank);
            // Compares the largest element of each list by natural order, using compareRank; an
            // empty list makes Collections.max throw NoSuchElementException.
            case 6:
                List list3 = (List) first;
                List list4 = (List) second;
                return ((RankedItem) Collections.max(list3)).compareRank((RankedItem) Collections.max(list4));
            case 7:
                List list5 = (List) first;
                List list6 = (List) second;
                // Keys in order: the best candidate of each list by kind 9, then list size, then
                // the best candidate by kind 10, compared with kind 10 again.
                return ChainStep.of(VideoCodecCandidate.compareCandidates((VideoCodecCandidate) Collections.max(list5, new MultiComparator(9)), (VideoCodecCandidate) Collections.max(list6, new MultiComparator(9)))).compare(list5.size(), list6.size()).compare((VideoCodecCandidate) Collections.max(list5, new MultiComparator(10)), (VideoCodecCandidate) Collections.max(list6, new MultiComparator(10)), new MultiComparator(10)).result();
            case 8:
                List list7 = (List) first;
                List list8 = (List) second;
                return ((Slot) list7.get(0)).compareSlot((Slot) list8.get(0));
            case 9:
                return VideoCodecCandidate.compareCandidates((VideoCodecCandidate) first, (VideoCodecCandidate) second);
            case 10:
                VideoCodecCandidate videoCodecCandidate = (VideoCodecCandidate) first;
                VideoCodecCandidate videoCodecCandidate2 = (VideoCodecCandidate) second;
                boolean withinLimits = videoCodecCandidate.isWithinMinLimits;
                SupportPolicy supportPolicy = ProfileUtils.STRICT;
                // Strict ordering applies only to a candidate that is within its minimum limits
                // and hardware accelerated; otherwise the relaxed form of the same policy is used.
                // The choice rests on the first candidate alone.
                SupportPolicy ordering = withinLimits ? videoCodecCandidate.hardwareAccelerated ? supportPolicy : supportPolicy.relaxed() : supportPolicy.relaxed();
                ChainStep chain = ComparisonChain.START;
                // When the first candidate's decoder prefers the lowest bitrate, bitrate is
                // compared before pixel count.
                if (videoCodecCandidate.decoderInfo.preferLowestBitrate) {
                    chain = chain.compare(Integer.valueOf(videoCodecCandidate.bitrate), Integer.valueOf(videoCodecCandidate2.bitrate), ProfileUtils.STRICT.relaxed());
                }
                return chain.compare(videoCodecCandidate.pixelCount, videoCodecCandidate2.pixelCount, ordering).compare(videoCodecCandidate.bitrate, videoCodecCandidate2.bitrate, ordering).result();
            case 11:
                byte[] bytes = (byte[]) first;
                byte[] bytes2 = (byte[]) second;
                // Shorter arrays sort first regardless of content; equal lengths compare the first
                // differing byte as a signed value, so {1, 2} against {1, 5} gives -3 and a byte
                // of -1 sorts before 1.
                if (bytes.length != bytes2.length) {
                    return bytes.length - bytes2.length;
                }
                for (int i = 0; i < bytes.length; i++) {
                    byte b = bytes[i];
                    byte b2 = bytes2[i];
                    if (b != b2) {
                        return b - b2;
                    }
                }
                return 0;
            case 12:
                CharPair pair = (CharPair) first;
                CharPair pair2 = (CharPair) second;
                // Orders ranges by length, end minus start: a range from 2 to 7 against one from 0
                // to 3 gives 5 minus 3, which is 2.
                return ((Number) pair.end).intValue() - ((Number) pair.start).intValue()
                        - (((Number) pair2.end).intValue() - ((Number) pair2.start).intValue());
            case 13:
                androidx.compose.ui.node.u2bb node = (androidx.compose.ui.node.u2bb) first;
                androidx.compose.ui.node.u2bb node2 = (androidx.compose.ui.node.u2bb) second;
                float f3 = node.ˋˋ.ـ.ˏˏ;
                float f4 = node2.ˋˋ.ـ.ˏˏ;
                // Equal floats fall back to RuntimeChecks.compare on the two ٴ() results.
                return f3 == f4 ? RuntimeChecks.compare(node.ٴ(), node2.ٴ()) : Float.compare(f3, f4);
            case 14:
                return ((Span) first).index - ((Span) second).index;
            case 15:
                // Float.compare places NaN after every number and -0.0 before 0.0.
                return Float.compare(((Span) first).weight, ((Span) second).weight);
            case 16:
                SortKey sortKey = (SortKey) first;
                SortKey sortKey2 = (SortKey) second;
                // Compares the primary, secondary and tertiary keys in turn, each later key
                // deciding only when the earlier ones tie.
                return ComparisonChain.START.compare(sortKey.primary, sortKey2.primary).compare(sortKey.secondary, sortKey2.secondary).compare(sortKey.tertiary, sortKey2.tertiary).result();
            case 17:
                return SortUtils.ʼ((LocalMedia) first, (LocalMedia) second);
            case 18:
                return SortUtils.ʻ((LocalMediaFolder) first, (LocalMediaFolder) second);
            case 19:
                Entry entry = (Entry) first;
                Entry entry2 = (Entry) second;
                // Higher priority comes first, then name and path ascending as tie-breakers.
                int byPriority = Integer.compare(entry2.priority, entry.priority);
                if (byPriority == 0 && (byPriority = entry.name.compareTo(entry2.name)) == 0) {
                    return entry.path.compareTo(entry2.path);
                }
                return byPriority;
            case 20:
                Entry entry3 = (Entry) first;
                Entry entry4 = (Entry) second;
                // Every key is reversed here: higher sequence first, then name and path
                // descending.
                int bySequence = Integer.compare(entry4.sequence, entry3.sequence);
                if (bySequence == 0 && (bySequence = entry4.name.compareTo(entry3.name)) == 0) {
                    return entry4.path.compareTo(entry3.path);
                }
                return bySequence;
            case 21:
                return Integer.compare(((Wrapper) first).item.size, ((Wrapper) second).item.size);
            // Ascending timestamp for any kind not listed above.
            default:
                return Long.compare(((Stamped) first).timestamp, ((Stamped) second).timestamp);
        }
    }
}
