package app.core

import android.app.Application

class AudioSaveCoroutine(
    private val viewModel: AudioDetailViewModel,
) : SuspendProvider {
    override suspend fun run() {
        // With no current audio the save quietly does nothing and no event is sent.
        val audio = viewModel.currentAudio ?: return
        val app = viewModel.getApplication<Application>()

        // The export result carries a status plus the path and file used to build the messages
        // below.
        val result = AudioExportUtil.exportToDownloads(
            app = app,
            srcPath = audio.path,
            srcFile = audio.file
        )

        Logger2.log("AudioDetailViewModel.saveToPhone: status=${result.status}, file=${result.file}")
        // Every status sends exactly one event on the channel; only Exported and Skipped format
        // the result path into their message.
        when (result.status) {
            SaveResultStatus.Exported -> {
                val message = String.format(ErrorLog.getString(StringRes.str_audio_save_tip, "getString(...)"), result.path)
                viewModel.channel.send(ShowSaveSuccess(message = message, dir = result.path))
            }
            SaveResultStatus.Skipped -> {
                val message = String.format(ErrorLog.getString(StringRes.str_audio_save_skip, "getString(...)"), result.path)
                viewModel.channel.send(ShowSaveSkipped(message = message))
            }
            // The four remaining outcomes show a fixed string with no path, since nothing was
            // written.
            SaveResultStatus.SrcNoExist -> viewModel.channel.send(ShowSaveMessage(ErrorLog.getString(StringRes.str_file_no_exist, "getString(...)")))
            SaveResultStatus.FreeTimeout -> viewModel.channel.send(ShowSaveMessage(ErrorLog.getString(StringRes.str_vip_desc2, "getString(...)")))
            SaveResultStatus.RuntimeBlocked -> viewModel.channel.send(ShowSaveMessage(ErrorLog.getString(StringRes.str_media_runtime_blocked, "getString(...)")))
            SaveResultStatus.Failed -> viewModel.channel.send(ShowSaveMessage(ErrorLog.getString(StringRes.str_audio_save_failed, "getString(...)")))
        }
    }
}
