// Stand-in for the QQ sign-in SDK's JSON helper: parses a response body.
package com.tencent.open.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class k {
    public static JSONObject d(String response) throws JSONException {
        return new JSONObject(response);
    }
}
