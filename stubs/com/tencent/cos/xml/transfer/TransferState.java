// Stand-in for the COS upload SDK's TransferState: the stages of an upload task.
package com.tencent.cos.xml.transfer;

/**
 * There are only three stages here; the SDK also has stages such as WAITING, PAUSED and CANCELED,
 * and this stub never reports WAITING before IN_PROGRESS.
 */
public enum TransferState {
    IN_PROGRESS,
    COMPLETED,
    FAILED
}
