// Stand-in for the COS upload SDK's QCloudLifecycleCredentials: temporary keys with a validity period.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
}
