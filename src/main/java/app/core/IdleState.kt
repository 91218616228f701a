package app.core

/** The sender has no migration session. */
object IdleState : DataResult()
