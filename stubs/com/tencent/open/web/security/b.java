// Stand-in for the sign-in SDK's web security bridge: holds nothing.
package com.tencent.open.web.security;

public class b {
}
