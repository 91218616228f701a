/*
 * Storage contract for tasks keyed by an int id. It covers inserting, updating, fetching and
 * removing task records, plus progress, size, offset, status, start, done and failure state. It
 * also stores chunks described by file path, begin, length and state.
 */
package app.core;

import java.util.ArrayList;

public interface EventStore {
    void clear();
    boolean remove(int taskId);
    void clearTask(int taskId);
    void updateProgress(int taskId, long progress, int type);
    void setSize(int taskId, long size);
    void markFailed(int taskId, Exception error, long currentTime);
    void markStarted(int taskId);
    void insert(TaskInfo task);
    void markError(int taskId, Exception error);
    void markDone(int taskId);
    void insertEntry(long duration, String url, String filePath, int type);
    void update(TaskRecord task);
    void insertChunk(int taskId, String filePath, long begin, long length, int state);
    void setStatus(int taskId, int status);
    void reset(int taskId);
    void setOffset(int taskId, long offset);
    ArrayList listChunks(int taskId);
    TaskRecord getTask(int taskId);

    /**
     * The default delegates straight to getTask, so implementations need only provide getTask.
     */
    default TaskRecord find(int taskId) {
        return getTask(taskId);
    }
}
