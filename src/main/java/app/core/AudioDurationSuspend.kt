package app.core

/**
 * Reads the duration in ms of the audio file at path (0 when it cannot be read) for the export list of viewModel.
 * Blocking: run it on the IO dispatcher.
 */
internal class AudioDurationSuspend(
    @Suppress("UNUSED_PARAMETER") viewModel: ExportFragmentViewModel,
    private val path: String
) {
    operator fun invoke(): Int {
        val info = AudioProbe.probe(path) ?: return 0
        return (info.durationSeconds * 1000.0).toInt()
    }
}
