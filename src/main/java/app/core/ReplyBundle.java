/*
 * A plain mutable holder with only the default constructor, so every field starts out null or 0;
 * CREATOR is the shared MultiTypeParcelCreator built with the index 17.
 */
package app.core;

import android.os.Bundle;

/** A service connection reply read from a parcel: extras, available features, a code and the config. */
public final class ReplyBundle {
    public static final MultiTypeParcelCreator CREATOR = new MultiTypeParcelCreator(17);

    public Bundle extras;
    public FeatureInfo[] features;
    public int code;
    public ConfigParams config;
}
