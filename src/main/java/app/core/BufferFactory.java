/*
 * Builds a drag-state delegate from a pager state and three cancel signals, and wraps a byte
 * buffer's array as an audio cursor whose kind and format come from a timing record.
 */
package app.core;

import java.nio.ByteBuffer;

public abstract class BufferFactory {
    /**
     * The signals reach the ViewModelDelegate constructor in the order primary, tertiary,
     * secondary.
     */
    public static final ViewModelDelegate createDragState(androidx.fragment.app.u640 owner, PagerState pagerState, CancelSignal primarySignal, CancelSignal secondarySignal, CancelSignal tertiarySignal) {
        Intrinsics.checkNotNullParameter(owner, "<this>");

        return new ViewModelDelegate(pagerState, primarySignal, tertiarySignal, secondarySignal);
    }

    public static ByteCursor createAudioSource(ByteBuffer buffer, TimingRecord timingRecord) {
        byte[] bytes = buffer.array();
        int code = timingRecord.code;
        // Code 1 maps to kind 4, 2 to 3, 3 to 2, and any other code to 1.
        int kind = 1;
        if (code == 1) {
            kind = 4;
        } else if (code == 2) {
            kind = 3;
        } else if (code == 3) {
            kind = 2;
        }
        // The duration is scaled by 1000, e.g. 3 becomes 3000L.
        return new ByteCursor(bytes, 1000L * timingRecord.durationSeconds, new AudioFormat3(timingRecord.sampleRate, timingRecord.channelCount), kind);
    }
}
