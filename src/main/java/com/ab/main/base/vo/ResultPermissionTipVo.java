package com.ab.main.base.vo;

import java.util.HashMap;
import java.util.Map;

/**
 * 说明：permission tip返回结果实体
 */
public class ResultPermissionTipVo {

    /**
     * Starts empty rather than null.
     */
    public Map<String, String> tipMap = new HashMap<String, String>();
}
