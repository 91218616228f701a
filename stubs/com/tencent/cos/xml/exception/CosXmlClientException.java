// Stand-in for the COS upload SDK's CosXmlClientException: an upload that failed on this side.
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {

    public CosXmlClientException(String message) {
        super(message);
    }
}
