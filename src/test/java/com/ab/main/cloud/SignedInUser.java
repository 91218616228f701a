package com.ab.main.cloud;


import androidx.test.core.app.ApplicationProvider;

import com.ab.main.base.vo.ResultLoginVo;
import com.ab.main.ui.utils.UserInfoUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.core.LoginResponse;
import app.core.UserSession;
import backend.GatewayServer;


import static org.robolectric.Shadows.shadowOf;

/** Signs a seeded user in at the backend replacement (WS_LOGIN) and keeps its answer where the login code keeps it. */
public final class SignedInUser {
    private SignedInUser() {
    }


    public static String byPassword(String mobile, String password) throws Exception {
        return signIn("{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\"}");
    }

    public static String byWechat(String openId) throws Exception {
        return signIn("{\"type\":\"WECHAT\",\"accessToken\":\"" + GatewayServer.grantSignIn("WECHAT", openId) + "\"}");
    }

    private static String signIn(String criteria) throws Exception {
        com.ab.main.network.Gateway.online();
        String base = System.getProperty(GatewayServer.BASE_PROPERTY);
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/gateway/ws/api.do").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"apiType\":\"WS_LOGIN\",\"criteria\":" + criteria + ",\"param\":{}}").getBytes(StandardCharsets.UTF_8));
        }
        JsonObject data = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data");
        Gson gson = new Gson();
        UserSession.saveLogin(gson.fromJson(data, LoginResponse.class));
        ResultLoginVo vo = gson.fromJson(data, ResultLoginVo.class);
        UserInfoUtil.INSTANCE.initLoginInfo(vo);
        for (int i = 0; i < 100 && !vo.getUserId().equals(UserInfoUtil.INSTANCE.userInfoVo().getUserId()); i++) Thread.sleep(10);
        return vo.getUserId();
    }
}
