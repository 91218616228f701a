package app.core

class AudioAuthorUpdateTask(
    private val draft: AuthorDraft,
    private val author: String,
    private val viewModel: AudioDetailViewModel
) {
    suspend operator fun invoke() {
        try {
            val ok = AuthorFile.write(
                path = draft.path,
                author = author,
                dir = draft.dir
            )
            // A false return from the write is turned into an exception, so it shares the single
            // failure toast path.
            if (!ok) throw IllegalStateException("writeAuthor failed")
            viewModel.updateMetadata(draft.path)
            viewModel.channel.send(
                ToastEvent(AppContextHolder2.context.getString(StringIds.str_change_success))
            )
        } catch (e: Exception) {
            ErrorLog.log("AudioDetailViewModel.updateAuthor failed: ", e.message)
            viewModel.channel.send(
                ToastEvent(PathUtils.getString(StringIds.str_operation_error, "getString(...)"))
            )
        }
    }
}
