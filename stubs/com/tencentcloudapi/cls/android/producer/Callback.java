// Stand-in for the CLS log producer's Callback: told when a log send has finished.
package com.tencentcloudapi.cls.android.producer;

public interface Callback {
    void onCompletion(Result result);
}
