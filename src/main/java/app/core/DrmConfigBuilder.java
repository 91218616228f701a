/*
 * Fields are set directly. Only licenseRequestHeaders has a starting value, EMPTY, so it is never
 * null on a new builder. uuid and schemeUuid are separate fields.
 */
package app.core;

import android.net.Uri;

import java.util.UUID;

/**
 * Builder of a media item's DRM configuration; a new builder has no scheme, no license URI, no
 * request parameters or forced track types, and all flags off.
 */
public final class DrmConfigBuilder {
    public UUID uuid;
    public UUID schemeUuid;
    public Uri licenseUri;
    public ImmutableMapBase keyRequestParams;
    public boolean multiSession;
    public boolean playClearContent;
    public boolean forceDefaultLicenseUri;
    public MediaSourceBuilder licenseRequestHeaders = EmptyImmutableArray.EMPTY;
    public byte[] keySetId;
}
