// Stand-in for the COS upload SDK's CosXmlRequest: the request an outcome belongs to (not given by this stand-in).
package com.tencent.cos.xml.model;

public class CosXmlRequest {
}
