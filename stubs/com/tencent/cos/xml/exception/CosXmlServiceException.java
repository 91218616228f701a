// Stand-in for the COS upload SDK's CosXmlServiceException: an upload the server refused.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
}
