/*
 * Sums the durations of all given folder items, one path at a time on the IO dispatcher through
 * AudioDurationSuspend. An empty list yields 0.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DurationSumTask(
    private val items: List<FolderModel>,
    private val fileSource: ExportFragment
) {
    suspend operator fun invoke(): Int {
        return items.fold(0) { acc, fz ->
            val viewModel = fileSource.exportViewModel
            val path = fz.path
            acc + withContext(Dispatchers.IO) {
                AudioDurationSuspend(
                    viewModel = viewModel,
                    path = path
                )()
            }
        }
    }
}
