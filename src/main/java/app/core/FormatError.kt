package app.core

/** Audio detail event: the file's container format is not supported. */
class FormatError(@JvmField val message: String) : SingleErrorEvent()
