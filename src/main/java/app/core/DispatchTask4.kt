/*
 * A single run() method picks a branch by discriminator and casts context to the type that branch
 * needs. The branches build a transcribe adapter, check for capturable audio playback, and start a
 * password login. Two of them run microphone or system-audio recording loops that write PCM and
 * can also stream MP3. Others select an EditText's text, copy a result to the clipboard, run
 * callbacks, schedule a retry, or reset a progress row. The return value depends on the branch: an
 * adapter, a Boolean, the context itself, or Unit.
 */
package app.core

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.AudioRecord
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.viewModelScope
import com.ab.main.ui.module.frameset.pwdlogin.PasswordLoginActivity
import com.ab.main.ui.module.more.characters.SuperiorCharactersActivity
import com.ab.main.ui.module.record.MoreTranscribeActivity
import kotlin.Unit
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * If context is not the type the chosen branch casts to, run() throws ClassCastException.
 */
class DispatchTask4(
    val `discriminator`: Int,
    val `context`: Any?,
) : CancelSignal {
  public override fun run(): Any? {
    when(`discriminator`) {
      0 -> {
        val `context` = `context` as MoreTranscribeActivity
        // The adapter's item action opens the transcribe menu for the tapped item.
        return TranscribeCardAdapter(Action2<Any?, Any?> { TranscribeMenuNavigator.navigate(`context`, it as TranscribeCardItem) })
      }
      1 -> {
        val `context` = `context` as Context
        // With no AudioManager the result is true, the same as when something is playing.
        val `audioManager` = `context`.getSystemService(AudioManager::class.java) ?: return true
        val `configs` = `audioManager`.activePlaybackConfigurations
        for (`config` in `configs`) {
          val `usage` = `config`.audioAttributes.usage
          if (`usage` == AudioAttributes.USAGE_MEDIA || `usage` == AudioAttributes.USAGE_GAME ||
              `usage` == AudioAttributes.USAGE_UNKNOWN) {
            // A player that forbids all capture is skipped.
            if (`config`.audioAttributes.allowedCapturePolicy == AudioAttributes.ALLOW_CAPTURE_BY_NONE)
                continue
            // getPlayerState is not public API, so it is looked up reflectively; a failed lookup counts as playing
            try {
              val `getPlayerState` = `config`.javaClass.getMethod("getPlayerState").invoke(`config`)
              val `state` = `getPlayerState` as Int
              // Only states 2 and 4 count. Any other state moves on to the next config.
              if (`state` != 2 && `state` != 4) continue
            } catch (`e`: Exception) {
            }
            return true
          }
        }
        // The result is false when no active config passes the usage, capture and state checks.
        return false
      }
      2 -> {
        val `context` = `context` as PasswordLoginActivity
        // The keyboard is hidden before the fields are read.
        KeyboardUtils.`hideSoftInput`(`context`, null)
        val `vm` = `context`.`viewModel`
        val `acc` = (`context`.binding.userIdEt as AppCompatEditText).text.toString()
        val `pwd` = (`context`.binding.pwdEt as AppCompatEditText).text.toString()
        // The account and password are read once, before the launch, so later edits do not affect
        // this login.
        `vm`.`viewModelScope`.launch {
          `vm`.passwordLogin(`context`, `acc`, `pwd`, `context`.binding.checkbox.isChecked)
        }
        return Unit
      }
      3 -> {
        val `context` = `context` as MicAudioRecorder
        try {
          val `dir` =
              File(AppDirs.root + `context`.`taskId`).absolutePath + File.separator
          // The directory is AppDirs.root followed by the task id, and it is created when missing.
          if (!AudioFileUtils.`fileExists`(`dir`)) AudioFileUtils.`createDirectory`(`dir`)
          val `file` = File(`dir` + System.currentTimeMillis() + ".pcm")
          // Deleting and then creating the file guarantees an empty file, named by the current
          // time in milliseconds.
          if (`file`.`exists`()) `file`.`delete`()
          `file`.`createNewFile`()
          val `buffer` = ByteArray(`context`.`bufferSize`)
          val `outputStream` = FileOutputStream(`file`)
          // With useMp3 off, or when create returns null, only the PCM file is written.
          var `mp3Session` = if (`context`.`useMp3`) Mp3Encoders.`create`(`context`.`taskId`) else null
          if (`context`.`useMp3` && `mp3Session` == null) {
            Logger3.`log`("==>>RecordByMicUtil 流式 MP3 启动失败，回退 PCM 落盘")
          }
          val `audioRecord` = `context`.`audioRecord`
          if (`audioRecord` != null) {
            while (`context`.`recording`) {
              val `bufferReadResult` = `audioRecord`.`read`(`buffer`, 0, `context`.`bufferSize`)
              // These two error codes end the loop. Any other count of zero or less skips the
              // buffer and reads again.
              if (`bufferReadResult` == AudioRecord.ERROR_INVALID_OPERATION ||
                  `bufferReadResult` == AudioRecord.ERROR_BAD_VALUE) {
                Logger3.`log`("==>>RecordByMicUtil read 结束 code=" + `bufferReadResult`)
                break
              }
              if (`bufferReadResult` <= 0) continue
              // Level for the volume meter, taken over the whole buffer
              var `v` = 0L
              for (`i` in 0 until `buffer`.size) {
                `v` += (`buffer`[`i`] * `buffer`[`i`]).toLong()
              }
              // The sum of squares is divided by the bytes read. For example, v = 1,000,000 over
              // 100 bytes gives 10·log10(10000) = 40.
              var `db` =
                  10 * kotlin.math.log10((`v`.toDouble() / `bufferReadResult`.toDouble()))
              if (`db` < 0) `db` = 0.0
              if (`db` < 30) `db` = 30.0
              // Values are floored at 30 before scaling, so 40 becomes (40 − 30)·30 = 300, and
              // anything at or below 30 becomes 0.
              val `result` = ((`db` - 30) * 30).toInt()
              `context`.`progressListener`?.accept(`result`.toShort())
              try {
                // The PCM file always gets the buffer. MP3 encoding is attempted only afterwards.
                `outputStream`.`write`(`buffer`, 0, `bufferReadResult`)
                if (`mp3Session` != null &&
                    (`mp3Session`.`failed` || !`mp3Session`.`encoder`.`encode`(`bufferReadResult`, `buffer`))) {
                  Logger3.`log`("==>>RecordByMicUtil 流式 MP3 写入失败，中止流式编码")
                  `mp3Session`.`release`()
                  // Once the session is dropped, later buffers go to the PCM file only.
                  `mp3Session` = null
                }
              } catch (`e`: IOException) {
                `e`.printStackTrace()
              }
            }
          }
          val `start` = PerfTrace.`begin`("live-mp3-finish")
          // ok is false when there is no session. finish is called only on a session that survived
          // the loop.
          val `ok` = `mp3Session` != null && `mp3Session`.`finish`()
          PerfTrace.`end`(`start`, "live-mp3-finish", "ok=" + `ok`)
          if (`mp3Session` != null && !`ok`) {
            `mp3Session`.`release`()
          }
          try {
            `outputStream`.`flush`()
            `outputStream`.`close`()
          } catch (`e`: IOException) {
            `e`.printStackTrace()
          }
          Logger3.`log`("麦克风录制结束,文件大小为=>" +
              AudioFileUtils.formatSize(`file`.length()))
        } finally {
          // The latch is counted down in finally, so a waiter is released even if setup or
          // recording throws.
          `context`.`flushLatch`.`countDown`()
        }
        return Unit
      }
      4 -> {
        val `context` = `context` as SystemAudioRecorder
        try {
          val `dir` =
              TaskFiles.`taskDirectory`(`context`.`taskId`).absolutePath + File.separator
          if (!AudioFileUtils.`fileExists`(`dir`)) AudioFileUtils.`createDirectory`(`dir`)
          val `taskDir` = TaskFiles.`taskDirectory`(`context`.`taskId`)
          // The marker and flag files from an earlier run of this task are removed before a new
          // recording starts.
          File(`taskDir`, "wechat_ding_markers.txt").`delete`()
          File(`taskDir`, "wechat_ding_incomplete.flag").`delete`()
          `context`.`bytesWritten`.`set`(0L)
          val `file` = File(`dir` + System.currentTimeMillis() + ".pcm")
          if (`file`.`exists`()) `file`.`delete`()
          `file`.`createNewFile`()
          val `buffer` = ByteArray(`context`.`bufferSize`)
          val `outputStream` = FileOutputStream(`file`)
          // The stream is exposed on the recorder while recording and is cleared again in the
          // finally below.
          `context`.`outputStream` = `outputStream`
          // Here the MP3 session depends on forceStop, not on a separate MP3 flag.
          var `mp3Session` = if (`context`.`forceStop`) Mp3Encoders.`create`(`context`.`taskId`) else null
          if (`context`.`forceStop` && `mp3Session` == null) {
            Logger3.`log`("==>>RecordBySystemUtil 流式 MP3 启动失败，回退 PCM 落盘")
          }
          val `audioRecord` = `context`.`audioRecord`
          if (`audioRecord` != null) {
            var `readCount` = 0
            var `maxPeak` = 0
            while (`context`.`recording`.`get`()) {
              val `bytesRead` = `audioRecord`.`read`(`buffer`, 0, `context`.`bufferSize`)
              if (`bytesRead` == AudioRecord.ERROR_INVALID_OPERATION ||
                  `bytesRead` == AudioRecord.ERROR_BAD_VALUE) {
                Logger3.`log`("==>>RecordBySystemUtil 内录 read 结束 code=" + `bytesRead`)
                break
              }
              if (`bytesRead` <= 0) continue
              // Level for the volume meter, taken over the whole buffer
              var `v` = 0L
              for (`i` in 0 until `buffer`.size) {
                `v` += (`buffer`[`i`] * `buffer`[`i`]).toLong()
              }
              var `db` =
                  10 * kotlin.math.log10((`v`.toDouble() / `bytesRead`.toDouble()))
              if (`db` < 0) `db` = 0.0
              if (`db` < 30) `db` = 30.0
              val `result` = ((`db` - 30) * 30).toInt()
              `context`.`recordThread`?.accept(`result`.toShort())
              // The same level goes to both listeners, and each is skipped when null.
              `context`.`transferThread`?.invoke(`result`.toShort())
              `readCount`++
              // Peak amplitude of the 16-bit little-endian samples
              for (`i` in 0 until `bytesRead` step 2) {
                // For example, bytes 0x00 then 0x80 give 0x8000, which is −32768, so the peak
                // becomes 32768.
                val `sample` = ((`buffer`[`i` + 1].toInt() shl 8) or (`buffer`[`i`].toInt() and 0xFF)).toShort()
                val `a` = kotlin.math.abs(`sample`.toInt())
                if (`a` > `maxPeak`) `maxPeak` = `a`
              }
              try {
                `outputStream`.`write`(`buffer`, 0, `bytesRead`)
                // bytesWritten grows only after a write succeeds. A failed write is logged, and
                // the loop keeps reading.
                `context`.`bytesWritten`.`addAndGet`(`bytesRead`.toLong())
                if (`mp3Session` != null &&
                    (`mp3Session`.`failed` || !`mp3Session`.`encoder`.`encode`(`bytesRead`, `buffer`))) {
                  Logger3.`log`("==>>RecordBySystemUtil 流式 MP3 写入失败，中止流式编码")
                  `mp3Session`.`release`()
                  `mp3Session` = null
                }
              } catch (`e`: IOException) {
                `e`.printStackTrace()
              }
            }
          }
          val `start` = PerfTrace.`begin`("live-mp3-finish")
          val `ok` = `mp3Session` != null && `mp3Session`.`finish`()
          PerfTrace.`end`(`start`, "live-mp3-finish", "ok=" + `ok`)
          if (`mp3Session` != null && !`ok`) {
            `mp3Session`.`release`()
          }
          try {
            `outputStream`.`flush`()
            // sync pushes the written data to storage before the stream is closed.
            `outputStream`.fd.`sync`()
            `outputStream`.`close`()
          } catch (`e`: IOException) {
            `e`.printStackTrace()
          } finally {
            `context`.`outputStream` = null
          }
          Logger3.`log`("系统内录录制结束,文件大小为=>" +
              AudioFileUtils.formatSize(`file`.length()))
        } finally {
          // As in the microphone branch, the latch is released however the recording ends.
          `context`.`flushLatch`.`countDown`()
        }
        return Unit
      }
      5 -> {
        // Returns the context unchanged.
        return `context`
      }
      6 -> {
        val `context` = `context` as EditText
        `context`.isFocusableInTouchMode = true
        `context`.requestFocus()
        // Focus is always requested, but the text is selected and the keyboard shown only when the
        // text is non-empty.
        if (!FileUtil.`isEmpty`(`context`.text)) {
          `context`.`setSelection`(0, `context`.text.length)
          val `imm` = `context`.getContext().getSystemService(
              Context.INPUT_METHOD_SERVICE) as InputMethodManager
          `imm`.`showSoftInput`(`context`, 0)
        }
        return Unit
      }
      7 -> {
        val `context` = `context` as SuperiorCharactersActivity
        // A missing result text copies an empty string.
        `context`.copyToClipboard(`context`.binding.resultTv.text?.`toString`() ?: "")
        return true
      }
      8 -> {
        for (`callback` in (`context` as VipRefreshCoordinator).`callbacks`) {
          // Each callback runs in its own try, so one failure is logged and the rest still run.
          try {
            `callback`.run()
          } catch (`e`: Throwable) {
            AppLog.`error`("VipRefreshCoordinator: onDone error " + `e`.message)
          }
        }
        return Unit
      }
      9 -> {
        val `context` = `context` as RetryTask
        val `status` = `context`.`status`
        val `viewHolder` = `context`.`viewHolder`
        val `retryCount` = `context`.`retryCount`
        // With no retries left to count, the work is processed right away. Otherwise it is handed
        // to the background executor.
        if (`retryCount` == 0) {
          (`context`.`process`(ActionLambda(`viewHolder`, 17, `status`)))
        } else {
          BackgroundExecutor.execute(RetryWork(`status`, `retryCount`, `viewHolder`, `context`))
        }
        return Unit
      }
      else -> {
        // Any discriminator other than 0 to 9 resets a progress row: progress goes to zero, the
        // retry and completed views are hidden, and the bar and text are shown.
        val `viewHolder` = `context` as ProgressItemHolder
        `viewHolder`.`progressBar`.progress = 0
        `viewHolder`.`retryView`.visibility = View.INVISIBLE
        `viewHolder`.`completedView`.visibility = View.INVISIBLE
        `viewHolder`.`progressBar`.visibility = View.VISIBLE
        `viewHolder`.`progressText`.visibility = View.VISIBLE
        return Unit
      }
    }
  }
}
