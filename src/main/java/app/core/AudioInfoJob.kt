package app.core

import com.ab.main.ui.module.audio.operation.GetAudioInfoUtil
import java.io.File

/**
 * Reads the audio file at path into an AudioInfo: path, file, file name, artist and duration (ms). Blocking: run it
 * off the main thread (IoTask). kind is the lambda-class case; the Hz screen's loader passes 0, this read.
 */
internal class AudioInfoJob(
    private val path: String,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : () -> AudioInfo {
    override fun invoke(): AudioInfo {
        val file = File(path)
        val info = AudioInfo()
        info.audioPath = path
        info.audioFile = file
        info.audioName = file.name
        // An unreadable file keeps duration 0 and an empty artist.
        GetAudioInfoUtil.getAudioInfo(path) { duration, artist, _ ->
            info.duration = duration.toInt()
            info.artist = artist
        }
        return info
    }
}
