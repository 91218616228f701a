/*
 * Mutable bean whose private fields sit behind plain getters and setters; the setters store values
 * unchanged without validation, so any field may be null.
 */
package com.ab.main.base.network.param;

public class WSUseDubInfoParam {
    private String objectKey;
    /**
     * 配音使用 ID
     */
    private Integer dubId;
    /**
     * 配音使用 时长
     * */
    private Integer duration;

    private String dubName;

    private String dubType;

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public Integer getDubId() {
        return dubId;
    }

    public void setDubId(Integer dubId) {
        this.dubId = dubId;
    }

    /**
     * Returns the boxed value, so a caller unboxing it to int gets a NullPointerException when
     * duration was never set.
     */
    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getDubName() {
        return dubName;
    }

    public void setDubName(String dubName) {
        this.dubName = dubName;
    }

    public String getDubType() {
        return dubType;
    }

    public void setDubType(String dubType) {
        this.dubType = dubType;
    }
}
