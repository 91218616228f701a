/*
 * Plays one audio clip at a time through a single shared MediaPlayer. It reports PLAY_STOP to the
 * latest callback when playback finishes, or when a clip that is still playing is stopped. The
 * path overload checks that the file exists, then hands off to the Uri overload.
 */
package com.ab.main.ui.utils.audio

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import com.ab.main.app.CxwkApplication
import com.ab.main.base.utils.file.FileUtils
import com.ab.main.base.utils.toast
import java.io.File

object CommonAudioPlayUtil {
    var PLAY_STOP = -1
    private var playStateCallback: ((Int) -> Unit)? = null
    private var mediaPlayer: MediaPlayer? = null
    fun play(
        audioPath: String,
        callback: (Int) -> Unit
    ) {
        if (FileUtils.exist(audioPath)) {
            val uri = Uri.fromFile(File(audioPath))
            play(uri, callback)
        } else {
            toast("播放文件不存在")
        }
    }

    fun play(
        audioUri: Uri,
        callback: (Int) -> Unit
    ) {
        // Stopping first releases any earlier player and sends PLAY_STOP to the previous callback
        // before that callback is replaced.
        stop()
        this.playStateCallback = callback
        // MediaPlayer.create returns null on failure, which leaves nothing to start and no
        // completion report.
        mediaPlayer = MediaPlayer.create(CxwkApplication.instance!! as Context, audioUri)
        mediaPlayer?.apply {
            setOnCompletionListener {
                playStateCallback?.invoke(PLAY_STOP)
                release()
                mediaPlayer = null
            }
        }
        mediaPlayer?.start()
    }

    fun stop() {
        mediaPlayer?.also { player ->
            if (player.isPlaying) {
                playStateCallback?.invoke(PLAY_STOP)
                player.stop()
            }
            player.release()
            mediaPlayer = null
        }
    }
}
