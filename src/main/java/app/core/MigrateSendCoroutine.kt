/*
 * Runs MigrateSendTask on the IO dispatcher, then passes its result to handleResult unless the
 * activity is finishing or unbound.
 */
package app.core

import com.ab.main.ui.module.set.activity.DeviceMigrateSendActivity
import kotlinx.coroutines.withContext

suspend fun MigrateSendCoroutine(`activity`: DeviceMigrateSendActivity) {
  val `fr` = withContext(Dispatchers3.`IO`) {
    `activity`.MigrateSendTask()
  }
  if (`activity`.isFinishing || `activity`.binding == null) return
  DeviceMigrateSendActivity.handleResult(`activity`, `fr`)
}
