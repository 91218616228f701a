// Stand-in for the COS upload SDK's TransferManager: starts upload tasks.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

public class TransferManager {

    public TransferManager(CosXmlService service, TransferConfig config) {
    }

    /**
     * uploadId is ignored here; the SDK uses it to resume that multipart upload.
     */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(bucket, cosPath, srcPath);
        task.start();
        return task;
    }
}
