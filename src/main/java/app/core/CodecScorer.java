package app.core;

import android.media.MediaCodecInfo;

/**
 * Interface for scoring MediaCodecInfo for selection purposes.
 */
public interface CodecScorer {

    /**
     * Score a MediaCodecInfo for selection.
     *
     * @param codecInfo The codec info to score.
     * @return Score value.
     */
    int score(MediaCodecInfo codecInfo);
}
