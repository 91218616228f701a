/*
 * Delivers the fragment's user info results to MineFragmentCollector and suspends until cancelled.
 */
package app.core

/**
 * 持续收集视图模型中的状态流，收集不会正常结束
 */
class ObserveJobCoroutine(private val fragment: MineFragment) {
    suspend fun run(): Nothing {
        fragment.viewModel.userInfoResult.collect(MineFragmentCollector(1, fragment))
    }
}
