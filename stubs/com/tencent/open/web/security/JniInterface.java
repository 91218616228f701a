// Stand-in for the sign-in SDK's secure library flag: the library is never loaded here.
package com.tencent.open.web.security;

public class JniInterface {
    public static boolean isJniOk = false;
}
