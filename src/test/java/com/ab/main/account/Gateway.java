/*
 * Sends gateway requests straight to the backend replacement using the session the app stored, so
 * tests can set up server state without going through screens. post wraps apiType, criteria, user
 * id and token into one JSON envelope and returns the parsed reply; buyAndPay uses it to create an
 * order, then marks that order paid at the server.
 */
package com.ab.main.account;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.core.UserSession;
import backend.GatewayServer;

/** A request to the backend replacement as the signed-in user (the session the app stored), for a test's own setup. */
public final class Gateway {
    private Gateway() {
    }

    /**
     * criteria must already be JSON text, since it is inserted as is; the user id and token are
     * inserted unescaped inside strings.
     */
    static JsonObject post(String apiType, String criteria) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty(GatewayServer.BASE_PROPERTY) + "/gateway/ws/api.do").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        String param = "{\"user\":\"" + UserSession.getInstance().getUserId() + "\",\"token\":\"" + UserSession.getInstance().getToken() + "\"}";
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"apiType\":\"" + apiType + "\",\"criteria\":" + criteria + ",\"param\":" + param + "}").getBytes(StandardCharsets.UTF_8));
        }
        // A reply that is not a JSON object makes getAsJsonObject throw, and an HTTP error status
        // makes getInputStream throw.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Buys a product as the signed-in user and marks the order paid, as the payment provider's notice would. */
    public static String buyAndPay(String productId) throws Exception {
        String orderNo = post("WS_CREATE_ORDER", "{\"productId\":\"" + productId + "\",\"platformType\":\"WXPAY\"}")
                .getAsJsonObject("data").get("orderNo").getAsString();
        // A false from markPaid fails the calling test at once.
        if (!GatewayServer.markPaid(orderNo)) throw new AssertionError("order not marked paid");
        return orderNo;
    }
}
