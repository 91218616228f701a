// Stand-in for the COS upload SDK's COSXMLUploadTask: without network, fails every upload as the SDK does with no network (a missing file as unreadable), on the main thread.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;

public class COSXMLUploadTask extends COSXMLTask {
    private final String bucket;
    private final String cosPath;
    private final String srcPath;

    COSXMLUploadTask(String bucket, String cosPath, String srcPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.srcPath = srcPath;
    }

    void start() {
        new Handler(Looper.getMainLooper()).post(this::run);
    }

    private void run() {
        File file = new File(srcPath);
        if (!file.isFile() || !file.canRead()) {
            report(TransferState.FAILED);
            if (resultListener != null) {
                resultListener.onFail(null, new CosXmlClientException("cannot read " + srcPath), null);
            }
            return;
        }
        report(TransferState.IN_PROGRESS);
        report(TransferState.FAILED);
        if (resultListener != null) {
            resultListener.onFail(null, new CosXmlClientException("no network: " + bucket + "/" + cosPath + " not uploaded"), null);
        }
    }

    private void report(TransferState state) {
        if (stateListener != null) {
            stateListener.onStateChanged(state);
        }
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String eTag;
    }
}
