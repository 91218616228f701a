/*
 * Data holder filled from server data. kind is transient, so Java serialization, and serializers
 * that honor transient, skip it, and it is set only by the local constructor. getId and getTaskId
 * both return taskId, getName returns taskDesc, and getPath returns audioPath. start only changes
 * the local taskType to "COMPLETE".
 */
package app.core;

/**
 * One task of the cloud export list as the server sends it (kind 0 is the list's header row). Its
 * audio is downloaded from audioPath; errorUrl explains a failed task.
 */
public final class DownloadTask {
    public transient int kind;
    public String taskId;
    public String taskType;
    public String taskDesc;
    public String tipTitle;
    public String tipContent;
    public String errorUrl;
    public String audioPath;
    public long scheduledTime;
    public long createTime;

    public DownloadTask() {
    }

    public DownloadTask(int kind) {
        this.kind = kind;
    }

    public String getId() {
        return taskId;
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * Returns errorUrl, not the audio location; use getPath for audioPath.
     */
    public String getUrl() {
        return errorUrl;
    }

    public String getName() {
        return taskDesc;
    }

    public String getPath() {
        return audioPath;
    }

    /** Marks the task as downloaded here; the server is told with WS_CLOUD_NOTICE_DOWNLOAD_COMPLETE. */
    public void start() {
        taskType = "COMPLETE";
    }
}
