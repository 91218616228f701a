/*
 * Immutable value holding DRM settings copied from a DrmConfigBuilder, with field-by-field
 * equality and hashing and a short string key per field. The constructor validates the builder and
 * copies the key set ID bytes, so later changes to the builder's array do not reach this object.
 */
package app.core;

import android.net.Uri;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

public final class DrmConfiguration {

   /**
    * Each key is a base-36 rendering of 0 through 7, so KEY_UUID is "0" and KEY_CUSTOM_DATA is
    * "7".
    */
   public static final String KEY_UUID;
   public static final String KEY_LICENSE_URI;
   public static final String KEY_REQUEST_PARAMS;
   public static final String KEY_MULTI_SESSION;
   public static final String KEY_PLAY_CLEAR_CONTENT;
   public static final String KEY_FORCE_DEFAULT_LICENSE_URI;
   public static final String KEY_LICENSE_REQUEST_HEADERS;

   public static final String KEY_CUSTOM_DATA;

   public final UUID uuid;
   public final Uri licenseUri;

   public final ImmutableMapBase keyRequestParams;
   public final boolean multiSession;
   public final boolean playClearContent;
   public final boolean forceDefaultLicenseUri;
   public final MediaSourceBuilder licenseRequestHeaders;

   /**
    * Holds a copy of the builder's keySetId, or null when none was set.
    */
   public final byte[] customData;

   public DrmConfiguration(DrmConfigBuilder builder) {
      // Playing clear content needs a license URI; a builder with playClearContent true and no URI
      // fails here.
      Check.checkState(!builder.playClearContent || (Uri)builder.licenseUri != null);

      // A missing UUID throws NullPointerException, so uuid is never null.
      UUID uuid = (UUID)Objects.requireNonNull((UUID)builder.uuid);

      this.uuid = uuid;
      this.licenseUri = (Uri)builder.licenseUri;

      this.keyRequestParams = (ImmutableMapBase)builder.keyRequestParams;
      this.multiSession = builder.multiSession;
      this.playClearContent = builder.playClearContent;
      this.forceDefaultLicenseUri = builder.forceDefaultLicenseUri;

      this.licenseRequestHeaders = (MediaSourceBuilder)builder.licenseRequestHeaders;

      byte[] keySetId = (byte[])builder.keySetId;
      this.customData = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : null;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DrmConfiguration)) {
         return false;
      } else {
         DrmConfiguration o = (DrmConfiguration)other;

         UUID o_uuid =o.uuid;

         // Compares uuid, license URI, request parameters, the three flags, request headers and
         // custom data in turn, and returns false at the first difference. The URI and parameters
         // are compared through LooperUtils.areEqual.
         return !this.uuid.equals(o_uuid)? false: (!LooperUtils.areEqual(this.licenseUri, o.licenseUri)? false: (

         !LooperUtils.areEqual(this.keyRequestParams, o.keyRequestParams)? false: (
         this.multiSession!=o.multiSession? false: (
         this.playClearContent!=o.playClearContent? false: (
         this.forceDefaultLicenseUri!=o.forceDefaultLicenseUri? false: (
         !this.licenseRequestHeaders.equals(o.licenseRequestHeaders)? false: (

         !Arrays.equals(this.customData,o.customData)? false: true)))))));
      }
   }


   @Override
   public int hashCode() {
      // Combines the same fields as equals with the multiply-by-31 scheme, so equal configurations
      // hash alike. A null URI adds 0, and each boolean adds 1 or 0.
      int result = this.uuid.hashCode();
      result = 31 * result + (this.licenseUri != null ? this.licenseUri.hashCode() : 0);
      result = 31 * result + this.keyRequestParams.hashCode();
      result = 31 * result + (this.multiSession ? 1 : 0);
      result = 31 * result + (this.playClearContent ? 1 : 0);
      result = 31 * result + (this.forceDefaultLicenseUri ? 1 : 0);
      result = 31 * result + this.licenseRequestHeaders.hashCode();
      result = 31 * result + Arrays.hashCode(this.customData);
      return result;
   }

   static {
      int value = LooperUtils.SDK_INT;
      KEY_UUID = Integer.toString(0, 36);
      KEY_LICENSE_URI = Integer.toString(1, 36);
      KEY_REQUEST_PARAMS = Integer.toString(2, 36);
      KEY_MULTI_SESSION = Integer.toString(3, 36);
      KEY_PLAY_CLEAR_CONTENT = Integer.toString(4, 36);
      KEY_FORCE_DEFAULT_LICENSE_URI = Integer.toString(5, 36);
      KEY_LICENSE_REQUEST_HEADERS = Integer.toString(6, 36);

      KEY_CUSTOM_DATA = Integer.toString(7, 36);
   }
}
