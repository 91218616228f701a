// Stand-in for the COS upload SDK's BasicLifecycleCredentialProvider: the app supplies fresh temporary keys.
package com.tencent.qcloud.core.auth;

public abstract class BasicLifecycleCredentialProvider {

    protected abstract QCloudLifecycleCredentials fetchNewCredentials();
}
