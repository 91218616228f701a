// Stand-in for the COS upload SDK's TransferStateListener: told when an upload task changes stage.
package com.tencent.cos.xml.transfer;

public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
