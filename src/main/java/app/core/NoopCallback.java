/*
 * Completion callback for the log producer that ignores every result it receives.
 */
package app.core;

import com.tencentcloudapi.cls.android.producer.Callback;
import com.tencentcloudapi.cls.android.producer.Result;

public final class NoopCallback implements Callback {
    @Override // com.tencentcloudapi.cls.android.producer.Callback
    public void onCompletion(Result result) {
    }
}
