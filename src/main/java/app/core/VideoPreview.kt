package app.core

import android.graphics.Bitmap

/** A video's duration in milliseconds and its first frame (null when none could be read). */
class VideoPreview(
    @JvmField val duration: Long,
    @JvmField val thumbnail: Bitmap?,
)
