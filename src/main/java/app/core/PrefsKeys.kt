package app.core




import app.core.TrieNode as MapNode
import kotlin.Unit
import androidx.compose.runtime.Composer
object PrefsKeys {

    fun provideLocal(provided: ProvidedValue<*>,
                             content: (Composer, Int) -> Unit,
                             composer: Composer,
                             changed: Int) {
        composer.startGroup(-1350970552)
        val parentScope = composer.currentCompositionLocalScope()
        composer.startReplaceableGroup(201, Errors.LOCAL_KEY)
        val oldProvided = composer.rememberedValue()
        // The DEFAULT_CONFIG sentinel means nothing has been remembered yet, so provideValue
        // receives null instead of a previous state.
        val resolvedOld =
            if (oldProvided == SharedState.DEFAULT_CONFIG) null
            else oldProvided as State<Any?>
        val local = provided.local as CompositionLocal<Any?>
        val current: State<Any?> =
            local.provideValue(provided.value, resolvedOld)
        // The remembered slot is written only when the state object differs, which avoids touching
        // it on every pass.
        val valueChanged = current != resolvedOld
        if (valueChanged) {
            composer.updateRememberedValue(current)
        }
        val inserting = composer.inserting
        val localsMap: CompositionContext
        val newScope: Boolean
        if (inserting) {
            val parentMap = parentScope as TypedPersistentMap
            // When put returns null the map is unchanged and the parent instance is reused.
            // Otherwise the entry count is the parent's count plus the reported sizeDelta.
            val update = parentMap.root.put(local, local.hashCode(), current, 0)
            localsMap = if (update != null) {
                TypedPersistentMap(update.node as MapNode, parentMap.entryCount + update.sizeDelta)
            } else {
                parentMap
            }
            composer.didChange = true
            // While inserting there is no stored scope to replace, so no scope update is
            // requested.
            newScope = false
        } else {
            val parentLocals =
                composer.slotTable.slotAt(composer.slotTable.slots, composer.slotTable.currentGroup) as CompositionContext
            // The stored scope is reused when nothing changed or the local may not be overridden
            val reuseParent =
                (composer.skipping() && !valueChanged) ||
                        (!provided.overriding && (parentScope as TypedPersistentMap).containsKey(local))
            localsMap = if (reuseParent) {
                parentLocals
            } else {
                val parentMap = parentScope as TypedPersistentMap
                val update = parentMap.root.put(local, local.hashCode(), current, 0)
                if (update != null) {
                    TypedPersistentMap(update.node as MapNode, parentMap.entryCount + update.sizeDelta)
                } else {
                    parentMap
                }
            }
            // This compares by identity, so any newly built map counts as a new scope even if its
            // entries match the stored one.
            newScope = composer.forceRecompose || parentLocals !== localsMap
        }
        return finishProvide(
            composer,
            provided,
            content,
            changed,
            localsMap,
            newScope
        )
    }

    private fun finishProvide(
        composer: Composer,
        provided: ProvidedValue<*>,
        content: (Composer, Int) -> Unit,
        changed: Int,
        localsMap: CompositionContext,
        newScope: Boolean
    ) {
        val inserting = composer.inserting
        if (newScope && !inserting) {
            composer.updateScope(localsMap)
        }
        val hadProvider = composer.hadProvider
        val providersInScopeStack = composer.providerStack
        // The outer hadProvider is saved before the content runs and restored afterwards, so
        // nested providers cannot leak their flag outward.
        providersInScopeStack.push(if (hadProvider) 1 else 0)
        composer.hadProvider = newScope
        composer.currentScope = localsMap
        composer.startGroupWith(202, Errors.PROVIDER_KEY, 0, localsMap)
        // The caller's change bits are shifted past this function's own slot and masked to bits
        // 1–3. For example, changed = 80 gives 80 shr 3 = 10, and 10 and 0xe = 10.
        content.invoke(composer, changed shr 0x3 and 0xe)
        composer.endGroup(false)
        // Two endGroup calls close the provider group (202) and the replaceable group (201), in
        // reverse order of opening.
        composer.endGroup(false)
        composer.hadProvider = providersInScopeStack.pop() != 0
        composer.currentScope = null
        val last = composer.endRestartGroup()
        // A null return means there is no restart scope, so there is nothing to re-run later.
        if (last == null) return
        last.block = ComposeLambdaWrapper(provided, content, changed, 3)
    }

    fun provideLocals(
        provideds: Array<ProvidedValue<*>>,
        content: (Composer, Int) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        composer.startGroup(-1390796515)
        val parentScope = composer.currentCompositionLocalScope()
        composer.startReplaceableGroup(201, Errors.LOCAL_KEY)
        val inserting = composer.inserting
        val localsMap: CompositionContext
        val newScope: Boolean
        if (inserting) {
            localsMap = composer.createLocalScope(
                parentScope, SideSheetEdgeHelper.resolveProvidedValues(
                    provideds, parentScope, TypedPersistentMap.EMPTY2
                )
            )
            composer.didChange = true
            newScope = false
        } else {
            // Slot 0 holds the parent scope and slot 1 holds the providers resolved on the
            // previous pass.
            val parentProviders =
                composer.slotTable.groupSlot(composer.slotTable.currentGroup, 0) as CompositionContext
            val currentProviders =
                composer.slotTable.groupSlot(composer.slotTable.currentGroup, 1) as CompositionContext
            val resolved = SideSheetEdgeHelper.resolveProvidedValues(
                provideds,
                parentScope,
                currentProviders
            )
            val skipping = composer.skipping()
            val forceRecompose = composer.forceRecompose
            // When skipping with identical providers, the cursor jumps past the group and the
            // stored scope is reused unchanged.
            if (skipping && !forceRecompose && currentProviders == resolved) {
                val target = composer.slotTable.size()
                composer.cursor += target
                localsMap = parentProviders
                newScope = false
            } else {
                localsMap = composer.createLocalScope(parentScope, resolved)
                // Unlike the single-value path, this compares scopes by equality, so a rebuilt but
                // equal map is not treated as a new scope.
                newScope = composer.forceRecompose || localsMap != parentProviders
            }
        }
        return finishProvide2(
            composer,
            provideds,
            content,
            changed,
            localsMap,
            newScope
        )
    }

    private fun finishProvide2(
        composer: Composer,
        provideds: Array<ProvidedValue<*>>,
        content: (Composer, Int) -> Unit,
        changed: Int,
        localsMap: CompositionContext,
        newScope: Boolean
    ) {
        val inserting = composer.inserting
        if (newScope && !inserting) {
            composer.updateScope(localsMap)
        }
        val hadProvider = composer.hadProvider
        val providersInScopeStack = composer.providerStack
        providersInScopeStack.push(if (hadProvider) 1 else 0)
        composer.hadProvider = newScope
        composer.currentScope = localsMap
        composer.startGroupWith(202, Errors.PROVIDER_KEY, 0, localsMap)
        content.invoke(composer, changed shr 0x3 and 0xe)
        composer.endGroup(false)
        composer.endGroup(false)
        composer.hadProvider = providersInScopeStack.pop() != 0
        composer.currentScope = null
        val last = composer.endRestartGroup()
        if (last == null) return
        last.block = ComposeLambdaWrapper(provideds, content, changed, 2)
    }

    /**
     * Session keys are read from the session store first and fall back to the settings store, so
     * either one holding true counts. A missing key reads as false.
     */
    fun isFlagSet(key: String): Boolean {
        MmkvStore.checkInitialized()
        val session = MmkvStore.isSessionKey(key)
        if (session) {
            return MmkvStore.sessionStore().decodeBool(key) || MmkvStore.settingsStore().decodeBool(key)
        }
        return MmkvStore.settingsStore().decodeBool(key)
    }

    /**
     * This only ever writes true, into whichever store storeFor picks for the key.
     */
    fun setFlag(key: String) {
        MmkvStore.checkInitialized()
        MmkvStore.storeFor(key).putBoolean(key, true)
    }
}
