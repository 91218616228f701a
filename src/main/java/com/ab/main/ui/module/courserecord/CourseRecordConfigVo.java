/*
 * Holds the settings for one course recording: the audio source, the balance between microphone
 * and system audio, and a result code and Intent for capturing system audio. Only the three ints
 * travel through a Parcel; systemRecordIntent is never written, so after a round trip through a
 * Parcel it is null. Reading from and writing to a service Intent is handed to
 * CourseRecordIntents.
 */
package com.ab.main.ui.module.courserecord;

import app.core.CourseRecordIntents;
import app.core.MathUtils;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class CourseRecordConfigVo implements Parcelable {

    /**
     * Parcelable requires a public static CREATOR field; here it is a CourseRecordIntents
     * instance.
     */
    public static final CourseRecordIntents CREATOR = new CourseRecordIntents();

    // 0: microphone only, 1: microphone mixed with captured system audio
    private int sourceType = 1;
    /**
     * Percent of the mix given to the microphone; the system share is the rest.
     */
    private int mixBalancePercent = 65;
    private int systemRecordResultCode = 1002;
    /**
     * Not written by writeToParcel, so it is present only on the object where it was set.
     */
    private transient Intent systemRecordIntent;

    public static final CourseRecordConfigVo fromServiceIntent(final Intent serviceIntent) {
        return CourseRecordIntents.readFromIntent(serviceIntent);
    }

    public static final void putExtras(final Intent serviceIntent, final CourseRecordConfigVo config) {
        CourseRecordIntents.writeToIntent(serviceIntent, config);
    }


    public CourseRecordConfigVo() {}

    /**
     * Reads the fields in the same order writeToParcel writes them; changing the order on one side
     * alone would mix up the values.
     */
    public CourseRecordConfigVo(Parcel parcel) {
        this();
        setSourceType(parcel.readInt());
        setMixBalancePercent(parcel.readInt());
        setSystemRecordResultCode(parcel.readInt());
    }

    public final int getSourceType() {
        return sourceType;
    }

    public final void setSourceType(final int sourceType) {
        this.sourceType = sourceType;
    }

    public final int getMixBalancePercent() {
        return mixBalancePercent;
    }

    public final void setMixBalancePercent(final int mixBalancePercent) {
        this.mixBalancePercent = mixBalancePercent;
    }

    /**
     * True only when sourceType is exactly 1.
     */
    public final boolean needsSystemCapture() {
        return sourceType == 1;
    }

    public final int getSystemRecordResultCode() {
        return systemRecordResultCode;
    }

    public final void setSystemRecordResultCode(final int systemRecordResultCode) {
        this.systemRecordResultCode = systemRecordResultCode;
    }

    public final Intent getSystemRecordIntent() {
        return systemRecordIntent;
    }

    public final void setSystemRecordIntent(final Intent systemRecordIntent) {
        this.systemRecordIntent = systemRecordIntent;
    }

    public final int mixMicVolumePercent() {
        // An out-of-range balance is clamped, for example 120 gives 100.
        return MathUtils.clamp(mixBalancePercent, 0, 100);
    }

    public final int mixSystemVolumePercent() {
        // Complement of the microphone share: 65 gives 35, and -10 gives 110, which is clamped to
        // 100.
        return MathUtils.clamp(100 - mixBalancePercent, 0, 100);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel holds only ints and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sourceType);
        dest.writeInt(mixBalancePercent);
        dest.writeInt(systemRecordResultCode);
    }

    public static final int $stable = 8;
}
