package app.core

/** The audio uses a codec variant that cannot be played or edited here; message tells the user what to do. */
class CodecError(@JvmField val message: String) : SingleErrorEvent()
