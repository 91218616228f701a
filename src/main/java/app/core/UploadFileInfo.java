/*
 * A Gson model for an uploaded file's audio key, cover key, name, size, creation time and
 * duration; each JSON key matches its field name.
 */
package app.core;

import com.google.gson.annotations.SerializedName;
import lombok.Setter;

/**
 * Lombok generates a public setter for each field, and no getters are declared here.
 */
@Setter
public class UploadFileInfo {
    /**
     * 音频cos key
     */
    @SerializedName("audioCosKey")
    private String audioCosKey;

    /**
     * 封面cos key
     */
    @SerializedName("coverCosKey")
    private String coverCosKey;

    /**
     * 文件名称
     */
    @SerializedName("fileName")
    private String fileName;

    /**
     * 文件大小
     */
    @SerializedName("fileSize")
    private String fileSize;

    /**
     * 创建时间
     */
    @SerializedName("fileCreateTime")
    private String fileCreateTime;

    /**
     * 时长
     */
    @SerializedName("duration")
    private Integer duration;

    public UploadFileInfo() {}

    /**
     * The int argument is ignored, so this builds the same empty object as the no-argument
     * constructor.
     */
    public UploadFileInfo(int i) {}
}
