/*
 * Holds two lists that start empty. Each getter returns a fresh empty list when its field is null,
 * so callers never see null; adding to that fresh list does not change the plan.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** What the sender will transfer: its folder tree and its files. */
public final class MigratePlan {
    private List<MigrateFolderDto> folders = new ArrayList<>();
    private List<MigrateFile> files = new ArrayList<>();

    public List<MigrateFolderDto> getFolders() {
        return folders == null ? new ArrayList<>() : folders;
    }

    public List<MigrateFile> getFiles() {
        return files == null ? new ArrayList<>() : files;
    }
}
