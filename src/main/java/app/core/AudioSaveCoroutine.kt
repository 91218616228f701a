/*
 * Exports the view model's current audio to the Downloads area through AudioExportUtil, logs the
 * result, then shows one toast chosen by the export status. Control runs in a single pass: read
 * the audio, export, log, and pick the message.
 */
package app.core

import android.app.Application

class AudioSaveCoroutine(
    private val viewModel: AudioDetailViewModel,
) : SuspendProvider {
    override suspend fun run() {
        // With no current audio the run ends quietly, with no export, log or toast.
        val audio = viewModel.currentAudio ?: return
        val app = viewModel.getApplication<Application>()

        val result = AudioExportUtil.exportToDownloads(
            app,
            audio.displayName,
            audio.file
        )

        Logger2.log("AudioDetailViewModel.saveToPhone: status=${result.status}, file=${result.fileName}")
        // Only SUCCESS and SKIPPED_DUPLICATE format the result's display folder into their
        // message; the other statuses show a fixed string.
        when (result.status) {
            ExportStatus.SUCCESS -> {
                val message = String.format(ErrorLog.getString(StringRes.str_audio_save_tip, "getString(...)"), result.displayFolder)
                showToast(message)
            }
            ExportStatus.SKIPPED_DUPLICATE -> {
                val message = String.format(ErrorLog.getString(StringRes.str_audio_save_skip, "getString(...)"), result.displayFolder)
                showToast(message)
            }
            ExportStatus.SOURCE_NOT_FOUND -> showToast(ErrorLog.getString(StringRes.str_file_no_exist, "getString(...)"))
            ExportStatus.FREE_TIMEOUT -> showToast(ErrorLog.getString(StringRes.str_vip_desc2, "getString(...)"))
            ExportStatus.RUNTIME_ENV_BLOCKED -> showToast(ErrorLog.getString(StringRes.str_media_runtime_blocked, "getString(...)"))
            ExportStatus.FAILED -> showToast(ErrorLog.getString(StringRes.str_audio_save_failed, "getString(...)"))
        }
    }
}
