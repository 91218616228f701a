/*
 * Static entry points that pass a login response to UserSession or clear it there.
 */
package app.core;

/** Keeps the signed-in user: saveUser stores a login response, logout clears it. */
public final class LoginManager {
    /**
     * One instance made when the class loads, so it is never null.
     */
    public static final LoginManagerCompanion companion = new LoginManagerCompanion();

    private LoginManager() {
    }

    public static void saveUser(LoginResponse user) {
        UserSession.saveLogin(user);
    }

    public static void logout() {
        UserSession.logout();
    }
}
