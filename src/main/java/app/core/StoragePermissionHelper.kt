/*
 * Requests storage permission only when StoragePermission reports it missing; the result callback
 * ignores the answer and returns Unit.
 */
package app.core


import kotlin.Unit
import android.app.Activity

/** Asks for storage access when it is not granted yet (the answer itself needs no follow-up here). */
object StoragePermissionHelper {
    @JvmStatic
    fun requestIfNeeded(activity: Activity) {
        if (!StoragePermission.hasPermission()) {
            StoragePermission.requestPermission(activity) { _ -> Unit }
        }
    }
}
