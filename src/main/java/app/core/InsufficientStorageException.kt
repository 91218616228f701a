/*
 * An IOException whose message and two public fields carry the required and usable byte counts;
 * @JvmField exposes both to Java as plain fields.
 */
package app.core

import java.io.IOException

/** Not enough free space to import: need bytes required, usable bytes available. */
class InsufficientStorageException(requiredBytes: Long, availableBytes: Long) :
    IOException("need=$requiredBytes usable=$availableBytes") {
    @JvmField val need: Long = requiredBytes
    @JvmField val usable: Long = availableBytes
}
