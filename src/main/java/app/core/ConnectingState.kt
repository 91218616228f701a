package app.core

/** The receiver is connecting to the sending phone. */
object ConnectingState : MigrateStatus()
