package app.core

/** What the audio detail screen shows: whether an audio is loaded, its path and file name, and the probed title, duration (s) and codec. */
data class AudioUiState(
    val isLoaded: Boolean = false,
    val audioPath: String? = null,
    val audioName: String? = null,
    val audioTitle: String? = null,
    val audioDuration: Int = 0,
    val audioCodec: String? = null,
)
