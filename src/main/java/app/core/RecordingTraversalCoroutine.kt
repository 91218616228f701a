/*
 * Runs the recorder's traversal. It waits until recording is ready and then scans the child nodes.
 * If readiness fails, it stops the controller when its state is 1 or 2 and runs the post-scan
 * step.
 */
package app.core

 class RecordingTraversalCoroutine(
    private val recorder: AutoMicScanner
) {
    suspend fun run() {
        val scanner = recorder
        try {
            val ready = scanner.waitForRecordReady()
            if (!ready) {
                Logger3.info("==>>录制未成功进入 RECORDING，终止遍历")
                val controller = scanner.recordController
                val state = controller.state
                if (state == 1 || state == 2) {
                    controller.stop()
                }
                (scanner.postScan())
                return
            }
            scanner.scanChildren()
        } catch (e: Exception) {
            Logger3.error("BaseAutoMicUtil 遍历异常: " + (e.message) + "\n" + ExceptionFormatter.format(
                e
            ))
            // After an exception, the cleanup depends on the work scope: while the scope is still
            // active the controller is stopped and the post-scan step runs, otherwise only the
            // node is released.
            if (Coroutines.isActive(scanner.workScope)) {
                val controller = scanner.recordController
                val state = controller.state
                if (state == 1 || state == 2) {
                    controller.stop()
                }
                (scanner.postScan())
            } else {
                (scanner.releaseNode())
            }
        }
    }
}
