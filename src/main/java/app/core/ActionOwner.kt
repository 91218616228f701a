package app.core

/**
 * Owner of a suspending action; LaunchCoroutine launches an ActionCoroutine that runs it once in the scope it is given.
 */
class ActionOwner(@JvmField val action: suspend () -> Unit)
