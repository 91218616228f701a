package app.core;

/** The QQ sign-in listener kept for one pending request action. */
public final class ListenerHolder {
    public LoginCallback2 listener;
}
