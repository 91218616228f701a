/*
 * Has no setters or constructor arguments, so the three private fields stay null, false and null
 * unless something outside these methods fills them.
 */
package app.core;

/**
 * Login credential state that the server returns for the password screen (WS_LOGIN_CREDENTIAL query): the
 * account id to show, whether a password is set, and the bound mobile number that fills the locked mobile field.
 */
public final class PasswordState {
    private String userId;
    private boolean hasPassword;
    private String mobile;

    public String getDisplayValue() {
        return userId;
    }

    public boolean isSet() {
        return hasPassword;
    }

    public String getPassword() {
        return mobile;
    }
}
