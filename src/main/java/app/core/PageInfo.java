/*
 * Set once at construction; the ids are stored as given with no range checks.
 */
package app.core;

/** Page ids of a DVB subtitle service: the composition page and the ancillary page. */
public final class PageInfo {
    public final int subtitlePageId;
    public final int ancillaryPageId;

    public PageInfo(int subtitlePageId, int ancillaryPageId) {
        this.subtitlePageId = subtitlePageId;
        this.ancillaryPageId = ancillaryPageId;
    }
}
