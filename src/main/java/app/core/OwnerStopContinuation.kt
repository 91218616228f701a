/*
 * Forwards each sort-order value to a DispatchTask with code 5.
 */
package app.core

internal suspend fun ownerStop(host: ExportFragment) {
    host.exportViewModel.run {
        sortOrderState.collect(DispatchTask(host, 5))
    }
}
