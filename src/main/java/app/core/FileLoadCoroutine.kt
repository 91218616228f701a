/*
 * Builds a File from path and returns the result of passing it to recordExport on
 * ScopeProvider.get().
 */
package app.core

import java.io.File

suspend fun fileLoadCoroutine(path: String): Any? {
    val gate = ScopeProvider.get()
    val file = File(path)
    return gate.recordExport(file)
}
