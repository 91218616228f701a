/*
 * Keeps the current user in a static volatile field and publishes every change to two state flows.
 * saveLogin and clear do not set the user themselves; they go through UserInfoUtil, and the user
 * arrives back through hold, which converts it and calls publish. The methods that write are
 * synchronized on the class, so two sign-ins cannot interleave their publishes. All the getters
 * return the same field.
 */
package app.core;

import com.ab.main.base.vo.ResultLoginVo;
import com.ab.main.ui.utils.UserInfoUtil;
import com.google.gson.Gson;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The signed-in user. Starts signed out; a login response with a user id signs in. Sign-in and sign-out go through
 * UserInfoUtil, which keeps the id and token in the key-value store and hands the user back here, so both hold the
 * same user. Every change is published on the state flows.
 */
public final class UserSession {
    /**
     * Three flags always set together in publish, so they always agree.
     */
    public static volatile boolean loggedIn;
    public static volatile boolean isLoggedIn;
    public static volatile boolean active;
    /**
     * Both flows carry the signed-in user, or null while signed out.
     */
    public static final MutableStateFlowImpl state = new MutableStateFlowImpl(null);
    public static final MutableStateFlow<LoginResponse> stateFlow = StateFlowKt.MutableStateFlow(null);
    /**
     * Starts as an empty LoginResponse rather than null, so the getters return an object even
     * before any sign-in.
     */
    private static volatile LoginResponse user = new LoginResponse();

    private UserSession() {
    }

    /**
     * This getter and the six after it are aliases that return the same current user.
     */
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
        // A null response or a blank user id counts as signed out, and an empty LoginResponse is
        // passed on in its place so UserInfoUtil always gets a non-null user.
        boolean signedIn = response != null && !StringUtils.isBlank(response.getUserId());
        UserInfoUtil.INSTANCE.initLoginInfo(signedIn ? response : new LoginResponse());
    }

    public static void saveSession(LoginResponse response) {
        // Alias of saveLogin.
        saveLogin(response);
    }

    public static synchronized void clear() {
        // clearSession, logout and prepareLogin all end up here.
        UserInfoUtil.INSTANCE.clearLoginInfo();
    }

    /** Takes the user UserInfoUtil.initLoginInfo was given (a login result of any sign-in, or an empty one). */
    public static synchronized void hold(ResultLoginVo vo) {
        // A LoginResponse is used as it is; any other ResultLoginVo is converted by a JSON round
        // trip, so only the fields whose names match carry over.
        LoginResponse response = vo instanceof LoginResponse ? (LoginResponse) vo : new Gson().fromJson(new Gson().toJson(vo), LoginResponse.class);
        // Signed in exactly when the converted user id is not blank.
        publish(response, !StringUtils.isBlank(response.getUserId()));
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
        // The flag alone is not enough: a user with a blank token fails the check even while
        // loggedIn is true.
        return loggedIn && !StringUtils.isBlank(current.getUserId()) && !StringUtils.isBlank(current.getToken());
    }

    private static void publish(LoginResponse response, boolean signedIn) {
        // The user is replaced on sign-out too, so the getters then return the empty user and not
        // the previous one.
        user = response;
        loggedIn = signedIn;
        isLoggedIn = signedIn;
        active = signedIn;
        // The flows get null when signed out, not the empty user, so collectors can test for null.
        state.setValue(signedIn ? response : null);
        stateFlow.setValue(signedIn ? response : null);
    }
}
