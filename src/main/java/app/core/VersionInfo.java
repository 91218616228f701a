/*
 * Read-only holder of a version check answer; UpdateHelper reads the title, content, url, version
 * code and forced flag from it.
 */
package app.core;

/**
 * The WS_VERSION answer: the upgrade type ("LATEST" when up to date, "MUST" for a forced update),
 * the new version code, and the dialog's title, text and download url.
 */
public final class VersionInfo {
    private String upgradeType;
    private int newVersionCode;
    private String title;
    private String content;
    private String url;

    /** The upgrade type; "LATEST" means there is no newer version. */
    public String getVersionName() {
        return upgradeType;
    }

    public int getVersionCode() {
        return newVersionCode;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public boolean isMustUpdate() {
        // Only the exact string "MUST" forces an update; null or any other type, LATEST included,
        // does not.
        return "MUST".equals(upgradeType);
    }
}
