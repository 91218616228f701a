/*
 * Stores the current time under AGREEMENT_VERSION and runs the initializer with the application
 * context.
 */
package app.core

import app.core.AppContextHolder2 as AppContext
import app.core.SdkInitializer as AgreementInitializer

internal class AgreementSaver(
    private val owner: AgreementHost,
    private val versionKey: String,
    private val versionValue: String?
) {
    suspend operator fun invoke() {
        MmkvStore.putLong2("AGREEMENT_VERSION", System.currentTimeMillis())
        AgreementInitializer.init(AppContext.get())
        // The repository update runs only after both steps above, and its results are collected by
        // AgreementResultCollector.
        owner.repository.update(versionKey, versionValue)
            .collect(AgreementResultCollector(owner, 0))
    }
}
