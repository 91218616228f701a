/*
 * Wraps Compose composition-local providers and reads and writes boolean flags in MMKV-backed
 * stores. provideLocal and provideLocals open a restart group, and their private finish helpers
 * install the provided values, run content and close the group, so each open must stay paired with
 * its close. isFlagSet and setFlag call MmkvStore.checkInitialized first and then pick a store by
 * key.
 */
package app.core

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidedValue
import kotlin.Unit
import androidx.compose.runtime.Composer

@OptIn(InternalComposeApi::class)
object PrefsKeys {

    fun provideLocal(provided: ProvidedValue<*>,
                             content: (Composer, Int) -> Unit,
                             composer: Composer,
                             changed: Int) {
        composer.startRestartGroup(-1350970552)
        return finishProvide(
            composer,
            provided,
            content,
            changed
        )
    }

    private fun finishProvide(
        composer: Composer,
        provided: ProvidedValue<*>,
        content: (Composer, Int) -> Unit,
        changed: Int
    ) {
        composer.startProvider(provided)
        // content gets changed shifted right three bits and masked with 0xe; for example, changed
        // 0x70 gives 0xe.
        content.invoke(composer, changed shr 0x3 and 0xe)
        composer.endProvider()
        val last = composer.endRestartGroup()
        // endRestartGroup returns null when this group needs no restart scope; otherwise the
        // wrapper is registered so the same provided value, content and changed can run it again.
        if (last == null) return
        last.updateScope(ComposeLambdaWrapper(provided, content, changed, 3))
    }

    fun provideLocals(
        provideds: Array<ProvidedValue<*>>,
        content: (Composer, Int) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-1390796515)
        return finishProvide2(
            composer,
            provideds,
            content,
            changed
        )
    }

    private fun finishProvide2(
        composer: Composer,
        provideds: Array<ProvidedValue<*>>,
        content: (Composer, Int) -> Unit,
        changed: Int
    ) {
        composer.startProviders(provideds)
        content.invoke(composer, changed shr 0x3 and 0xe)
        composer.endProviders()
        val last = composer.endRestartGroup()
        if (last == null) return
        last.updateScope(ComposeLambdaWrapper(provideds, content, changed, 2))
    }

    fun isFlagSet(key: String): Boolean {
        MmkvStore.checkInitialized()
        val session = MmkvStore.isSessionKey(key)
        if (session) {
            // For session keys a true in either the session store or the settings store counts, so
            // a flag set only in settings still reads as set.
            return MmkvStore.sessionStore().decodeBool(key) || MmkvStore.settingsStore().decodeBool(key)
        }
        return MmkvStore.settingsStore().decodeBool(key)
    }

    fun setFlag(key: String) {
        MmkvStore.checkInitialized()
        // Only ever writes true; nothing here clears a flag.
        MmkvStore.storeFor(key).putBoolean(key, true)
    }
}
