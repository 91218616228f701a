package com.ab.main.base.network.criteria;

/**
 * Client details carried in BaseCriteria.param; every field is a plain, nullable string.
 */
public class BaseParam {

    public String os;

    public String appType;

    public String channel;

    public String token;

    public String mac;

    public String model;

    public String version;

    public String user;
}
