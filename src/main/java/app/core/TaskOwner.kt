package app.core

/**
 * Holds a suspending task block; the block is run with this owner as its argument (runTask in TaskRunner4), so it
 * reaches the owner's state.
 */
class TaskOwner(val block: suspend (TaskOwner) -> Unit)
