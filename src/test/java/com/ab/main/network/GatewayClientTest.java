/*
 * Calls ApiClient directly against the backend replacement, with no screen involved: a password
 * login whose answer is stored as the session and then a notice query, and a login with a wrong
 * password. Gateway.online runs before each test, and Gateway.post waits for and returns each
 * parsed answer.
 */
package com.ab.main.network;

import com.ab.main.AppTest;

import org.junit.Before;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import app.core.BuyHistoryPage;
import app.core.Event5;
import app.core.LoginResponse;
import app.core.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 6: the app's own ApiClient reaches the backend replacement through the setting and parses its answers. */
public class GatewayClientTest extends AppTest {
    @Before
    public void startBackend() throws Exception {
        Gateway.online();
    }

    @Test
    public void aLoginThenANoticeList() {
        Map<String, Object> login = new HashMap<>();
        login.put("type", "PASSWORD");
        login.put("mobile", "13800000001");
        login.put("password", "pass1234");
        // The answer's data is parsed as LoginResponse because that class is passed as the target
        // type.
        BuyHistoryPage signedIn = Gateway.post("WS_LOGIN", login, LoginResponse.class);
        assertTrue(signedIn.message, signedIn.success);
        LoginResponse user = (LoginResponse) signedIn.data;
        assertEquals("100001", user.getUserId());
        assertFalse(user.getToken().isEmpty());
        // The session is stored before the notice query, so that request is made as the signed-in
        // user.
        UserSession.saveLogin(user);

        Map<String, Object> query = new HashMap<>();
        query.put("showType", "USER_NOTICE");
        BuyHistoryPage notices = Gateway.post("WS_QUERY_NOTICE", query, Event5.class);
        assertTrue(notices.success);
        // The backend has exactly one user notice, titled "Welcome".
        assertEquals(1, notices.items.size());
        assertEquals("Welcome", ((Event5) notices.items.get(0)).getTitle());
    }

    @Test
    public void aWrongPasswordComesBackAsAFailure() {
        Map<String, Object> login = new HashMap<>();
        login.put("type", "PASSWORD");
        login.put("mobile", "13800000001");
        login.put("password", "wrong-one");
        BuyHistoryPage answer = Gateway.post("WS_LOGIN", login, LoginResponse.class);
        assertFalse(answer.success);
        // A refused password comes back as success false with 401 carried in the count field, not
        // as a thrown error.
        assertEquals(401, answer.getCount());
    }
}
