package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The signed-in user. Starts signed out; a login response with a user id signs in, and its id and
 * token are kept in the key-value store. Every change is published on the state flows.
 */
public final class UserSession {
    public static volatile boolean loggedIn;
    public static volatile boolean isLoggedIn;
    public static volatile boolean active;
    public static final MutableStateFlowImpl state = new MutableStateFlowImpl(null);
    public static final MutableStateFlow<LoginResponse> stateFlow = StateFlowKt.MutableStateFlow(null);
    private static volatile LoginResponse user = new LoginResponse();

    private UserSession() {
    }

    public static LoginResponse getInstance() {
        return user;
    }

    public static LoginResponse current() {
        return user;
    }

    public static LoginResponse get() {
        return user;
    }

    public static LoginResponse getCurrent() {
        return user;
    }

    public static LoginResponse getUser() {
        return user;
    }

    public static LoginResponse getLoginResponse() {
        return user;
    }

    public static LoginResponse getSession() {
        return user;
    }

    public static synchronized void saveLogin(LoginResponse response) {
        boolean signedIn = response != null && !StringUtils.isBlank(response.getUserId());
        publish(signedIn ? response : new LoginResponse(), signedIn);
    }

    public static void saveSession(LoginResponse response) {
        saveLogin(response);
    }

    public static synchronized void clear() {
        publish(new LoginResponse(), false);
    }

    public static void clearSession() {
        clear();
    }

    public static void logout() {
        clear();
    }

    public static void prepareLogin() {
        clear();
    }

    /** True while signed in with both a user id and a token. */
    public static boolean checkSession() {
        LoginResponse current = user;
        return loggedIn && !StringUtils.isBlank(current.getUserId()) && !StringUtils.isBlank(current.getToken());
    }

    private static void publish(LoginResponse response, boolean signedIn) {
        user = response;
        loggedIn = signedIn;
        isLoggedIn = signedIn;
        active = signedIn;
        MmkvStore.putString2("USER_ID", signedIn ? response.getUserId() : "");
        MmkvStore.putString2("TOKEN", signedIn && response.getToken() != null ? response.getToken() : "");
        // the older request layer (OkHttpUtil) sends the user and token it finds here
        com.ab.chatshare.ui.utils.c.u = signedIn ? response.getUserId() : "";
        com.ab.chatshare.ui.utils.c.s = signedIn && response.getToken() != null ? response.getToken() : "";
        state.setValue(signedIn ? response : null);
        stateFlow.setValue(signedIn ? response : null);
    }
}
