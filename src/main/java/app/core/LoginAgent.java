/*
 * Holds a session config that static code reads through getConfig.
 */
package app.core;

/** QQ sign-in agent: its session config and sign-in page addresses. No QQ sign-in page is reachable here. */
public final class LoginAgent {
    public SessionInfo config;

    /**
     * A null agent throws NullPointerException; config itself stays null until assigned.
     */
    public static SessionInfo getConfig(LoginAgent agent) {
        return agent.config;
    }

    /** The sign-in page address for the path suffix; empty, since the QQ sign-in service is not part of this build. */
    public String get(String suffix) {
        return "";
    }
}
