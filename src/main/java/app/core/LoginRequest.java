/*
 * Mutable request state whose fields start null, or 0 for status, until set.
 */
package app.core;

/** A pending QQ sign-in request: the app id (token), the auth agent, the caller's listener, its binder and status. */
public final class LoginRequest {
    public Object token;
    public Object authAgent;
    public Object listener;
    public Object binder;
    public int status;
}
