/*
 * Implements SessionInfo for a token built from a ComponentName and a type, with version fixed at
 * 101, empty extras and no binder. The getters return the stored fields, getUid always returns 0
 * and isValid always returns true. equals and hashCode rely on version and component only.
 * toBundle writes each field under short keys computed once, when the class loads.
 */
package app.core;

import android.content.ComponentName;
import android.os.Bundle;

import java.util.Arrays;

public final class MediaSessionToken implements SessionInfo {
    public static final String KEY_LEGACY;
    public static final String KEY_TYPE;
    public static final String KEY_VERSION;
    public static final String KEY_COMPONENT;
    public static final String KEY_PACKAGE;
    public static final String KEY_EXTRAS;
    public final int type;
    public final int version;
    public final ComponentName component;
    public final String packageName;
    public final Bundle extras;

    static {
        int i = LooperUtils.sdkInt;
        // The keys are the base-36 strings "0" to "5", so a reader must use these same constants
        // to find each field.
        KEY_LEGACY = Integer.toString(0, 36);
        KEY_TYPE = Integer.toString(1, 36);
        KEY_VERSION = Integer.toString(2, 36);
        KEY_COMPONENT = Integer.toString(3, 36);
        KEY_PACKAGE = Integer.toString(4, 36);
        KEY_EXTRAS = Integer.toString(5, 36);
    }

    public MediaSessionToken(ComponentName componentName, int componentNameType) {
        String packageName = componentName.getPackageName();
        Bundle bundle = Bundle.EMPTY;
        this.type = componentNameType;
        // This constructor always sets version 101, which makes getLegacyType return 2 and makes
        // equals compare components.
        this.version = 101;
        this.component = componentName;
        this.packageName = packageName;
        this.extras = bundle;
    }

    @Override // app.core.SessionInfo
    public final ComponentName getComponentName() {
        return this.component;
    }

    @Override // app.core.SessionInfo
    public final android.os.Bundle getExtras() {
        // Returns a new shallow copy, so callers cannot change the stored extras Bundle itself.
        return new android.os.Bundle(this.extras);
    }

    @Override // app.core.SessionInfo
    public final java.lang.String getPackageName() {
        return this.packageName;
    }

    @Override // app.core.SessionInfo
    public final int getType() {
        return this.type;
    }

    @Override // app.core.SessionInfo
    public final int getUid() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof MediaSessionToken)) {
            return false;
        }
        MediaSessionToken mediaSessionToken = (MediaSessionToken) obj;
        if (this.version != mediaSessionToken.version) {
            return false;
        }
        // Tokens can be equal only when their versions match and are 100 or 101. At 101 the
        // components decide, and at 100 the result is LooperUtils.objectsEqual on two nulls,
        // whatever the tokens hold. Type, package and extras never count.
        int i = this.version;
        if (i != 100) {
            if (i != 101) {
                return false;
            }
            return LooperUtils.objectsEqual(this.component, mediaSessionToken.component);
        }
        return LooperUtils.objectsEqual(null, null);
    }

    @Override // app.core.SessionInfo
    public final int getLegacyType() {
        // Version 101 gives 2 and any other version gives 0.
        return this.version != 101 ? 0 : 2;
    }

    @Override
    public final int hashCode() {
        // Hashes the version, the component and a constant null, leaving out type, package and
        // extras as equals does.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.version), this.component, null});
    }

    @Override
    public final String toString() {
        return "SessionToken {legacyToken=null}";
    }

    @Override // app.core.SessionInfo
    public final Object getBinder() {
        return null;
    }

    @Override // app.core.SessionInfo
    public final String getClassName() {
        ComponentName componentName = this.component;
        // A null component yields an empty string instead of a NullPointerException.
        return componentName == null ? "" : componentName.getClassName();
    }

    @Override // app.core.SessionInfo
    public final android.os.Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The legacy slot is written as an explicit null Bundle, so the key exists with a null
        // value.
        bundle.putBundle(KEY_LEGACY, null);
        bundle.putInt(KEY_TYPE, this.type);
        bundle.putInt(KEY_VERSION, this.version);
        // The component is stored as a Parcelable, which ComponentName implements.
        bundle.putParcelable(KEY_COMPONENT, this.component);
        bundle.putString(KEY_PACKAGE, this.packageName);
        bundle.putBundle(KEY_EXTRAS, this.extras);
        return bundle;
    }

    @Override // app.core.SessionInfo
    public final boolean isValid() {
        return true;
    }
}
