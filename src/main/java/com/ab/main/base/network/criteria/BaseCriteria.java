package com.ab.main.base.network.criteria;

/**
 * Request envelope: apiType names the call, param carries client details, criteria holds the
 * call-specific body.
 */
public class BaseCriteria {

    public String apiType;

    public BaseParam param;

    public Object criteria;

}
