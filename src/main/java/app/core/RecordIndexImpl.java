/*
 * Builds the sorted event-time array once, in the constructor, and answers time lookups from it;
 * cue lookups scan every group instead.
 */
package app.core;

import androidx.media3.common.C;
import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.CuesWithTiming;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/**
 * A decoded subtitle: its cue groups as a time index. count/idAt are the event times (every cue
 * start and end, in microseconds), indexOfId(t) is the index of the first event time at or after
 * t, and listByFolder(t) the cues shown at time t.
 */
public final class RecordIndexImpl implements RecordIndex {
    private final List<CuesWithTiming> groups = new ArrayList<>();
    private final long[] eventTimesUs;

    public RecordIndexImpl(List<?> decoded) {
        // TreeSet sorts the times and drops duplicates. Groups at 0 to 2 s and 1 to 3 s give four
        // times: 0, 1000000, 2000000 and 3000000.
        TreeSet<Long> times = new TreeSet<>();
        for (Object item : decoded) {
            CuesWithTiming group = (CuesWithTiming) item;
            groups.add(group);
            // A group with no start time adds no event time but is still kept, and listByFolder
            // shows it at every time.
            if (group.startTimeUs != C.TIME_UNSET) {
                times.add(group.startTimeUs);
                if (group.durationUs != C.TIME_UNSET) {
                    times.add(group.startTimeUs + group.durationUs);
                }
            }
        }
        eventTimesUs = new long[times.size()];
        int i = 0;
        for (long time : times) {
            eventTimesUs[i++] = time;
        }
    }

    @Override
    public int count() {
        return eventTimesUs.length;
    }

    @Override
    public int indexOfId(long timeUs) {
        int index = Arrays.binarySearch(eventTimesUs, timeUs);
        if (index < 0) {
            // On a miss, binarySearch returns -(insertion point) - 1, so 1500000 in the array
            // above becomes index 2. A time after the last event gives INDEX_UNSET.
            index = -index - 1;
        }
        return index < eventTimesUs.length ? index : C.INDEX_UNSET;
    }

    @Override
    public long idAt(int index) {
        return eventTimesUs[index];
    }

    @Override
    public List listByFolder(long timeUs) {
        List<Cue> cues = new ArrayList<>();
        for (CuesWithTiming group : groups) {
            boolean started = group.startTimeUs == C.TIME_UNSET || group.startTimeUs <= timeUs;
            // Start is inclusive and end exclusive: at 2000000 the first group has ended and only
            // the second is shown.
            boolean ended = group.startTimeUs != C.TIME_UNSET && group.durationUs != C.TIME_UNSET
                    && timeUs >= group.startTimeUs + group.durationUs;
            if (started && !ended) {
                cues.addAll(group.cues);
            }
        }
        return cues;
    }
}
