/*
 * Information for a pre-published audio: two Integer ids that start at 0 and a temporary token
 * object that stays null until set. The setters store values without checks, so a null id set
 * later replaces the 0 default.
 */
package com.ab.main.base.vo;

public class WSResultGetPreAudioInfoVo {

    /**
     * 预发布id
     */
    private Integer prePublishId = 0;
    /**
     * Reading this before it is set gives 0, not null.
     */
    private Integer audioId = 0;
    /**
     * 临时密钥实体
     */
    private ResultCOSTempTokenVo tempTokenVo;

    public Integer getPrePublishId() {
        return prePublishId;
    }

    public void setPrePublishId(Integer prePublishId) {
        this.prePublishId = prePublishId;
    }

    public Integer getAudioId() {
        return audioId;
    }

    public void setAudioId(Integer audioId) {
        this.audioId = audioId;
    }

    public ResultCOSTempTokenVo getTempTokenVo() {
        return tempTokenVo;
    }

    public void setTempTokenVo(ResultCOSTempTokenVo tempTokenVo) {
        this.tempTokenVo = tempTokenVo;
    }
}
