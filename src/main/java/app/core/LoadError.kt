package app.core

/** Audio detail event: the file could not be loaded. */
class LoadError(@JvmField val message: String) : SingleErrorEvent()
