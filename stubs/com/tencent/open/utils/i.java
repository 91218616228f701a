// Stand-in for the QQ sign-in SDK's request-code table: the action a request code stands for, or null.
package com.tencent.open.utils;

public class i {
    public static String a(int requestCode) {
        return requestCode == 11101 ? "action_login" : null;
    }
}
