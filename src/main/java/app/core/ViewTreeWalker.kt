/*
 * Yields the given view first, then, for a ViewGroup, all of its descendants.
 */
package app.core

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

suspend fun SequenceScope<View>.ViewTreeWalker(`view`: View) {
  yield(`view`)
  if (`view` is ViewGroup) {
    yieldAll(`view`.descendants)
  }
}
