// Stand-in for the COS upload SDK's SessionQCloudCredentials: temporary keys, their token and validity period.
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudLifecycleCredentials {

    /**
     * All five arguments are dropped here; the SDK keeps them for signing requests.
     */
    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
    }
}
