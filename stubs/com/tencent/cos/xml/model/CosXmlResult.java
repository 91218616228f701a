// Stand-in for the COS upload SDK's CosXmlResult: where the uploaded object can be found.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public String accessUrl;
}
