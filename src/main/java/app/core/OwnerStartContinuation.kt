/*
 * Forwards each selecting-state value to a DispatchTask with code 4.
 */
package app.core

internal suspend fun ownerStart(host: ExportFragment) {
    host.exportViewModel.run {
        isSelectingState.collect(DispatchTask(host, 4))
    }
}
