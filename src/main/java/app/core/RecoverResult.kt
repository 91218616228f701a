package app.core

/** Outcome of rebuilding the export records: how many were added and how many removed. */
class RecoverResult(@JvmField val added: Int, @JvmField val removed: Int)
