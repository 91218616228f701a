package app.core

/** The receiver is not migrating. */
object IdleState2 : MigrateStatus()
