/*
 * Builds the fixed list of storage folders that are searched for exported audio. The folders sit
 * under the external storage root, under the app base directory, at the app default directory, and
 * in a subfolder of the public Downloads directory. All fifteen paths go into one array,
 * duplicates are dropped, and the rest are sorted, so callers get the same order no matter which
 * slot a path was written to.
 */
package app.core;

import android.os.Environment;

import java.io.File;
import java.util.List;

public abstract class AudioDirectories {
    /**
     * Shared, reassignable holder. emptyInfo below is a fixed instance whose three fields are all
     * null.
     */
    public static DirectoryInfo activeInfo;
    public static final DirectoryInfo emptyInfo = new DirectoryInfo(null, null, null);

    // Candidate folders that may hold exported audio files.
    public static List getAudioDirectories() {
        // Indices 0 to 14 are all filled below, so no null reaches the distinct and sort steps.
        String[] dirs = new String[15];
        String separator = File.separator;
        String storageRoot = StoragePaths.root;
        String baseDir = AppDirs.baseDir;
        // Paths built by concatenation end with the separator. Entries built with PathUtils.join
        // are compared exactly as join returns them, so distinct removes only exact string
        // matches.
        dirs[0] = storageRoot + "\u7545\u4eab\u5fae\u8bfe" + separator + "\u97f3\u9891" + separator;
        String shareAudioDir = storageRoot + "\u5fae\u8bfe\u5206\u4eab" + separator + "\u97f3\u9891" + separator;
        String shareWebAudioDir = storageRoot + "\u5fae\u8bfe\u5206\u4eab" + separator + "\u7f51\u9875\u97f3\u9891" + separator;
        String autoExportAudioDir = storageRoot + "\u81ea\u52a8\u8bed\u97f3\u5bfc\u51fa" + separator + "\u97f3\u9891" + separator;
        String chatExportDir = storageRoot + "AudioExport" + separator + "\u804a\u5929\u8bed\u97f3\u5df2\u5bfc\u51fa" + separator;
        String accountExportDir = storageRoot + "AudioExport" + separator + "\u516c\u4f17\u53f7\u8bed\u97f3\u5df2\u5bfc\u51fa" + separator;
        String voiceExportAudioDir = storageRoot + "\u8bed\u97f3\u5bfc\u51fa" + separator + "\u97f3\u9891" + separator;
        // The platform public Downloads directory, turned into a string by concatenation, with a
        // fixed subfolder and a trailing separator.
        String downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + separator + "cxwk"
                + separator;
        String defaultDir = AppDirs.defaultDir;
        String appBaseDir = PathUtils.join(baseDir, "\u7545\u4eab\u5fae\u8bfe");
        String fastExportDir = PathUtils.join(baseDir, "\u6781\u901f\u8bed\u97f3\u5bfc\u51fa");
        String voiceExportDir = PathUtils.join(baseDir, "\u8bed\u97f3\u5bfc\u51fa");
        String audioExportDir = PathUtils.join(storageRoot, "AudioExport");
        String shortExportDir = PathUtils.join(storageRoot, "yydc");
        String shortNameDir = PathUtils.join(storageRoot, "cxwk");
        dirs[1] = shareAudioDir;
        dirs[2] = shareWebAudioDir;
        dirs[3] = autoExportAudioDir;
        dirs[4] = chatExportDir;
        dirs[5] = accountExportDir;
        dirs[6] = voiceExportAudioDir;
        dirs[7] = downloadsDir;
        dirs[8] = defaultDir;
        dirs[9] = appBaseDir;
        dirs[10] = fastExportDir;
        dirs[11] = voiceExportDir;
        dirs[12] = audioExportDir;
        dirs[13] = shortExportDir;
        dirs[14] = shortNameDir;
        // Distinct runs before sorting, so a path that appears twice, for example when two roots
        // coincide, collapses to one entry. Natural order then sorts the remaining path strings.
        return ListUtils2.sortedWith((Iterable) ListUtils2.toList(ListUtils2.distinct((Iterable) Lists.fromArray(dirs))),
                OrderComparator.NATURAL_ORDER);
    }
}
