/*
 * Holds one Integer id for a pre-published audio, starting at 0 rather than null.
 */
package com.ab.main.base.vo;

public class WSResultUploadPreAudioVo {

    /**
     * 预发布音频id
     */
    private Integer prePublishId = 0;

    public Integer getPrePublishId() {
        return prePublishId;
    }

    public void setPrePublishId(Integer prePublishId) {
        this.prePublishId = prePublishId;
    }
}
