// Stand-in for the COS upload SDK's COSXMLTask: keeps a task's listeners.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;

public abstract class COSXMLTask {
    CosXmlProgressListener progressListener;
    CosXmlResultListener resultListener;
    TransferStateListener stateListener;

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }
}
