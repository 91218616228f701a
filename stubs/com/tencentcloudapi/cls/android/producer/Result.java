// Stand-in for the CLS log producer's Result: the outcome of a log send.
package com.tencentcloudapi.cls.android.producer;

public class Result {
}
