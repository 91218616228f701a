package app.core

import androidx.lifecycle.LifecycleOwner

/**
 * 在视图生命周期内执行页面的协程任务
 */
class ObserveLifecycleCoroutine(private val fragment: MineFragment) {
    suspend fun run() {
        val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
        // Tied to the view lifecycle, not the fragment's, so the work stops when the view is
        // destroyed.
        runWithLifecycle(viewLifecycleOwner, MineFragmentLifecycleCoroutine(fragment, null))
    }
}
