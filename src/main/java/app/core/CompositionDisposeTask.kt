/*
 * Waits for the recomposer's job to complete. If the view's composition context is still that same
 * recomposer, the tag holding it is then cleared.
 */
package app.core

import android.view.View
import androidx.compose.runtime.Recomposer as ComposeRecomposer
import androidx.compose.ui.R
import androidx.compose.ui.platform.compositionContext
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

/**
 * 等待 recomposer 状态满足条件后，若视图仍指向该 recomposer，则清除视图上的 composition context。
 */
internal class CompositionDisposeTask(private val recomposer: ComposeRecomposer, private val view: View) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            recomposer.join()
        } finally {
            if (view.compositionContext === recomposer) {
                view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
            }
        }
    }
}
