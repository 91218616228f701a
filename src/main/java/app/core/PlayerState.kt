/*
 * A process-wide singleton: currentPath and defaultPath both read lastPath, and setting
 * currentPath writes it, so the three names always agree.
 */
package app.core

/** What the shared background player last loaded: the audio path (under three names) and its title. */
object PlayerState {
    @JvmField
    var lastPath: String = ""

    @JvmField
    var currentTitle: String = ""

    var currentPath: String
        get() = lastPath
        set(value) {
            lastPath = value
        }

    val defaultPath: String
        get() = lastPath
}
