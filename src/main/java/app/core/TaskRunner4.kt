package app.core

/**
 * 以 [TaskOwner] 自身为参数执行其挂起任务块。
 */
private suspend fun runTask(owner: TaskOwner) {
    // The block receives its own owner, giving it access to that owner's state.
    owner.block.invoke(owner)
}
