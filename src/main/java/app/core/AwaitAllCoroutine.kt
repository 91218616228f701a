/*
 * Collects the results of several Deferred jobs, then calls mapper with the collector and an array
 * holding every job's value. One child coroutine per job awaits it and sends (index, value) into a
 * buffered channel. The last child to finish closes the channel. The loop stores each value in its
 * slot and counts filled slots. It returns once the channel is closed and drained.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

suspend fun CoroutineScope.AwaitAllCoroutine(
  `jobs`: Array<Deferred<Any?>>,
  `mapper`: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
  `collector`: FlowCollector<Any?>,
) {
  val `emptyResult`: () -> Array<Any?>? = { null }
  val `size` = `jobs`.size
  if (`size` == 0) return
  val `results` = arrayOfNulls<Any?>(`size`)
  // UNSET marks an empty slot, so a job that yields null still counts as filled.
  `results`.`fill`(ProviderSentinel.UNSET, 0, `size`)
  // The capacity equals the job count and each child sends at most once, so no send ever suspends.
  val `channel` = Channel<IndexedValue<Any?>>(`size`)
  val `remaining` = `AtomicInteger`(`size`)

  repeat(`size`) { `index` ->
    launch {
      val `jobDeferred` = `jobs`[`index`]
      try {
        val `result` = `jobDeferred`.`await`()
        `channel`.`send`(IndexedValue(`index`, `result`))
      } finally {
        // The decrement sits in finally, so a child that fails or is cancelled still counts toward
        // closing the channel.
        if (`remaining`.`decrementAndGet`() == 0) {
          `channel`.`close`()
        }
      }
    }
  }

  // Generation stamp per slot, so a burst of updates stops at the second value for the same slot
  val `updated` = ByteArray(`size`)
  var `count` = 0
  var `generation` = 1.toByte()
  while (true) {
    // A closed, empty channel gives null here, which ends the function.
    var `indexedValue`: IndexedValue<Any?>? = `channel`.`receiveCatching`().`getOrNull`() ?: return
    while (`indexedValue` != null) {
      val `i` = `indexedValue`.`index`
      val `previous` = `results`[`i`]
      `results`[`i`] = `indexedValue`.`value`
      if (`previous` === ProviderSentinel.UNSET) `count`++
      if (`updated`[`i`] == `generation`) break
      `updated`[`i`] = `generation`
      `indexedValue` = `channel`.`tryReceive`().`getOrNull`()
    }
    // For example, with three jobs the mapper first runs only after all three slots have left
    // UNSET.
    if (`count` == `size`) {
      val `resultsCopy` = `emptyResult`()
      if (`resultsCopy` === null) {
        `mapper`(`collector`, `results`)
      } else {
        `results`.`copyInto`(`resultsCopy`)
        `mapper`(`collector`, `resultsCopy`)
      }
    }
    // A new stamp for the next outer pass means the stamps from this pass no longer stop the
    // drain.
    `generation` = (`generation`.toInt() + 1).toByte()
  }
}
