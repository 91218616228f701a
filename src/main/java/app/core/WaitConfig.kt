package app.core

/** Settings of a timed wait (TimedWaitJob): the longest wait, in milliseconds. */
class WaitConfig(@JvmField val timeout: Long)
