/*
 * Holds serialization helpers for a multimap, a bit-shift helper, and a Compose helper that
 * remembers one Callback6 per key and invalidates its recorded scopes when the block changes.
 * readMultimap expects the layout that writeMultimap produces, except that the caller reads the
 * key count and passes it in.
 */
package app.core

import androidx.compose.runtime.Composer
import com.google.common.collect.Multimap as MultiMapHolder
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

@Throws(IOException::class, ClassNotFoundException::class)
fun MultiMapHolder<Any?, Any?>.readMultimap(stream: ObjectInputStream, keySize: Int) {
    repeat(keySize) {
        @Suppress("UNCHECKED_CAST")
        val links = get(stream.readObject()) as MutableCollection<Any?>
        val valueCount = stream.readInt()
        repeat(valueCount) {
            // get returns the multimap's live collection for the key, so adding to that collection
            // stores the value in the multimap.
            links.add(stream.readObject())
        }
    }
}

@Throws(IOException::class)
fun MultiMapHolder<Any?, Any?>.writeMultimap(stream: ObjectOutputStream) {
    stream.writeInt(asMap().size)
    for ((key, list) in asMap()) {
        stream.writeObject(key)
        stream.writeInt((list as Collection<*>).size)
        for (value in list) {
            stream.writeObject(value)
        }
    }
}

/**
 * Shifts bits left by three per slot digit plus one. For example, slot 12 gives 12 % 10 * 3 + 1 =
 * 7, so the result is bits shl 7.
 */
fun checkPrecondition(bits: Int, slot: Int): Int = bits shl (slot % 10 * 3 + 1)

fun Composer.rememberComposableLambda(
    key: Int,
    block: Counted
) : Callback6 {
    startReplaceableGroup(Integer.rotateLeft(key, 1))
    var slotValue = rememberedValue()
    val result = if (slotValue === Composer.Empty) {
        Callback6(block, key, true)
            .also { updateRememberedValue(it) }
    } else {
        @Suppress("UNCHECKED_CAST")
        slotValue as Callback6
        // A new value is stored only when the block changed. Replacing a null value skips
        // invalidation. Replacing a non-null value on a tracked instance invalidates the single
        // scope and every tracked scope, then drops them.
        if (slotValue.value != block) {
            val changed = slotValue.value != null
            slotValue.value = block
            if (changed && slotValue.tracked) {
                slotValue.scope?.let { scope ->
                    scope.owner?.invalidate(scope, null)
                    slotValue.scope = null
                }
                slotValue.scopes?.let { trackedScopes ->
                    trackedScopes.forEach { scope ->
                        scope.owner?.invalidate(scope, null)
                    }
                    trackedScopes.clear()
                }
            }
        }
        slotValue
    }
    endReplaceableGroup()
    return result
}

fun ScopeUpdate?.isReusable(newScope: ScopeUpdate?): Boolean =
    this == null ||
        (this is ScopeUpdate &&
            (!isValid() ||
                this == newScope ||
                anchor == newScope!!.anchor))
