package app.core

/** Device migration send: the session is being set up (server socket, QR payload). */
object SendingState : DataResult()
