package app.core;

/** A WeChat sign-in waiting for its answer ({@link WechatAuthBase#pendingAuth}). */
public final class PendingAuth {
}
