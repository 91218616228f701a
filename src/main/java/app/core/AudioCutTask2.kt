/*
 * Loads path's waveform at srate; the callback passes path to activity.tipUpdate.
 */
package app.core

import com.ab.main.ui.module.audio.activity.AudioCutActivity

suspend fun AudioCutTask2(
    srate: Int, activity: AudioCutActivity, path: String
): Any? = ClipWriter.loadWaveform(path, srate) {
    activity.tipUpdate(path)
}
