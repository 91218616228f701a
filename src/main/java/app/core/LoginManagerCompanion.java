package app.core;

/** Companion instance of LoginManager, read before its static calls. */
public final class LoginManagerCompanion {
}
