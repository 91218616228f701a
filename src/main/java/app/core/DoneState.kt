package app.core

/** The receiving phone has taken every file. */
object DoneState : DataResult()
