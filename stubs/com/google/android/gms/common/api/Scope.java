// Stand-in for the services library's Scope (that library is not on the class path): an access scope by its URI.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.MultiTypeParcelCreator;
import app.core.ParcelWriter;

public final class Scope implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Scope> CREATOR = new MultiTypeParcelCreator(11);

    public final int versionCode;
    public final String scopeUri;

    public Scope(int versionCode, String scopeUri) {
        this.versionCode = versionCode;
        this.scopeUri = scopeUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(versionCode);
        ParcelWriter.writeString(parcel, 2, scopeUri);
        ParcelWriter.finishHeader(parcel, start);
    }
}
