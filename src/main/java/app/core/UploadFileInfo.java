package app.core;

import lombok.Setter;

/**
 * Lombok generates only setters. fileSize is kept as a String, and duration is an Integer that may
 * stay null.
 */
@Setter
public class UploadFileInfo {
    /**
     * 音频cos key
     */
    @JsonField("audioCosKey")
    private String audioCosKey;

    /**
     * 封面cos key
     */
    @JsonField("coverCosKey")
    private String coverCosKey;

    /**
     * 文件名称
     */
    @JsonField("fileName")
    private String fileName;

    /**
     * 文件大小
     */
    @JsonField("fileSize")
    private String fileSize;

    /**
     * 创建时间
     */
    @JsonField("fileCreateTime")
    private String fileCreateTime;

    /**
     * 时长
     */
    @JsonField("duration")
    private Integer duration;

    public UploadFileInfo() {}

    /**
     * The int argument is ignored; this behaves like the no-argument constructor.
     */
    public UploadFileInfo(int i) {}
}
