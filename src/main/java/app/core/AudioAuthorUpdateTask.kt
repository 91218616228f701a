/*
 * Writes the given author into the draft's audio file through AuthorFile.write. On success it has
 * the view model reload metadata for that path and shows a success toast. Any exception is logged
 * and shown as an error toast.
 */
package app.core

import app.core.AudioDetail as AuthorDraft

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
                dir = draft.file.parent
            )
            // A false write result becomes an exception, so it takes the same error path.
            if (!ok) throw IllegalStateException("writeAuthor failed")
            viewModel.updateMetadata(draft.path)
            showToast(
                AppContextHolder2.context.getString(StringIds.str_change_success)
            )
        } catch (e: Exception) {
            ErrorLog.log("AudioDetailViewModel.updateAuthor failed: ", e.message)
            showToast(
                PathUtils.getString(StringIds.str_operation_error, "getString(...)")
            )
        }
    }
}
