/*
 * Holds the settings for one recording session and turns its flags into the decisions a recorder
 * needs. It can travel as JSON through the SerializedName keys, as a Parcel through writeToParcel
 * and the Parcel constructor, or as Intent extras through RecordConfigCreator. The derived
 * predicates only read the fields, while markOcrAutoRecordMode rewrites three of them at once. The
 * captured system-record Intent lives only in memory and must be set again after any of these
 * round trips.
 */
package com.ab.main.ui.bean.vo;

import app.core.RecordConfigCreator;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public final class RecordConfigVo implements Parcelable {
    public static final int $stable = 8;
    /**
     * Android rebuilds Parcelable objects through a public static field named CREATOR, so this
     * field must keep that name and type.
     */
    public static final RecordConfigCreator CREATOR = new RecordConfigCreator();
    @SerializedName(value = "recordSourceType")
    private int recordSourceType = 0;
    @SerializedName(value = "removeWeChatDing")
    private boolean removeWeChatDing = true;
    @SerializedName(value = "autoThirdAppType")
    private int autoThirdAppType = 10;
    @SerializedName(value = "systemRecordResultCode")
    private int systemRecordResultCode = 1002;
    @SerializedName(value = "isNeedAutoRecord")
    private boolean isNeedAutoRecord;
    @SerializedName(value = "isNeedOcrAutoRecord")
    private boolean isNeedOcrAutoRecord;
    @SerializedName(value = "isNeedNoSoundStop")
    private boolean isNeedNoSoundStop;
    @SerializedName(value = "noSoundStopDuration")
    private long noSoundStopDuration;
    @SerializedName(value = "isNeedClockStop")
    private boolean isNeedClockStop;
    @SerializedName(value = "clockStopDuration")
    private long clockStopDuration;

    /**
     * Being transient, Gson skips this field, and writeToParcel never writes it, so a deserialized
     * or unparcelled copy starts with null here.
     */
    private transient Intent systemRecordIntent;

    public RecordConfigVo() {
    }

    public boolean needsSystemCaptureGrant() {
        // Only source type 0 counts, so any other value, including a negative one, skips the grant
        // step.
        return this.recordSourceType == 0;
    }

    public boolean shouldStreamEncodeWhileRecording() {
        // A fresh instance returns true, but after markOcrAutoRecordMode it returns false because
        // the OCR flag is set.
        return !this.isNeedAutoRecord && !this.isNeedOcrAutoRecord;
    }

    public boolean excludeUiSonificationFromCapture() {
        // Trace: in OCR mode this is true whatever the app type is; with only auto-record on and
        // type 10 it is true; with type 11 it is false; with both modes off it is false.
        return this.isNeedOcrAutoRecord || (this.isNeedAutoRecord && this.autoThirdAppType == 10);
    }

    public boolean shouldPostProcessRemoveWeChatDing() {
        // OCR mode defers to the stored flag, which defaults to true; otherwise the result matches
        // the auto-record branch of excludeUiSonificationFromCapture.
        if (this.isNeedOcrAutoRecord) {
            return this.removeWeChatDing;
        }
        return this.isNeedAutoRecord && this.autoThirdAppType == 10;
    }

    public void markOcrAutoRecordMode() {
        // Clearing plain auto-record first keeps the two auto modes from both being true, and
        // resetting the source to 0 makes needsSystemCaptureGrant return true.
        this.isNeedAutoRecord = false;
        this.isNeedOcrAutoRecord = true;
        this.recordSourceType = 0;
    }

    public int getRecordSourceType() {
        return recordSourceType;
    }

    public void setRecordSourceType(int recordSourceType) {
        this.recordSourceType = recordSourceType;
    }

    public boolean getRemoveWeChatDing() {
        return removeWeChatDing;
    }

    public void setRemoveWeChatDing(boolean removeWeChatDing) {
        this.removeWeChatDing = removeWeChatDing;
    }

    public boolean isNeedAutoRecord() {
        return isNeedAutoRecord;
    }

    public void setNeedAutoRecord(boolean needAutoRecord) {
        isNeedAutoRecord = needAutoRecord;
    }

    public boolean isNeedOcrAutoRecord() {
        return isNeedOcrAutoRecord;
    }

    public void setNeedOcrAutoRecord(boolean needOcrAutoRecord) {
        isNeedOcrAutoRecord = needOcrAutoRecord;
    }

    public boolean isNeedNoSoundStop() {
        return isNeedNoSoundStop;
    }

    public void setNeedNoSoundStop(boolean needNoSoundStop) {
        isNeedNoSoundStop = needNoSoundStop;
    }

    public long getNoSoundStopDuration() {
        return noSoundStopDuration;
    }

    public void setNoSoundStopDuration(long noSoundStopDuration) {
        this.noSoundStopDuration = noSoundStopDuration;
    }

    public boolean isNeedClockStop() {
        return isNeedClockStop;
    }

    public void setNeedClockStop(boolean needClockStop) {
        isNeedClockStop = needClockStop;
    }

    public long getClockStopDuration() {
        return clockStopDuration;
    }

    public void setClockStopDuration(long clockStopDuration) {
        this.clockStopDuration = clockStopDuration;
    }

    public int getAutoThirdAppType() {
        return autoThirdAppType;
    }

    public void setAutoThirdAppType(int autoThirdAppType) {
        this.autoThirdAppType = autoThirdAppType;
    }

    public int getSystemRecordResultCode() {
        return systemRecordResultCode;
    }

    public void setSystemRecordResultCode(int systemRecordResultCode) {
        this.systemRecordResultCode = systemRecordResultCode;
    }

    public Intent getSystemRecordIntent() {
        return systemRecordIntent;
    }

    public void setSystemRecordIntent(Intent systemRecordIntent) {
        this.systemRecordIntent = systemRecordIntent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay identical to the read order in the Parcel constructor, because
        // any mismatch shifts every later field.
        dest.writeInt(recordSourceType);
        // Booleans are stored as the bytes 1 and 0, and the reader treats any nonzero byte as
        // true.
        dest.writeByte(isNeedAutoRecord ? (byte) 1 : 0);
        dest.writeByte(isNeedOcrAutoRecord ? (byte) 1 : 0);
        dest.writeByte(removeWeChatDing ? (byte) 1 : 0);
        dest.writeByte(isNeedNoSoundStop ? (byte) 1 : 0);
        dest.writeLong(noSoundStopDuration);
        dest.writeByte(isNeedClockStop ? (byte) 1 : 0);
        dest.writeLong(clockStopDuration);
        dest.writeInt(autoThirdAppType);
        dest.writeInt(systemRecordResultCode);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    // Reads fields in the same order writeToParcel writes them
    public RecordConfigVo(Parcel source) {
        recordSourceType = source.readInt();
        isNeedAutoRecord = source.readByte() != 0;
        isNeedOcrAutoRecord = source.readByte() != 0;
        removeWeChatDing = source.readByte() != 0;
        isNeedNoSoundStop = source.readByte() != 0;
        noSoundStopDuration = source.readLong();
        isNeedClockStop = source.readByte() != 0;
        clockStopDuration = source.readLong();
        autoThirdAppType = source.readInt();
        // An instance rebuilt here has a null system-record Intent until setSystemRecordIntent is
        // called.
        systemRecordResultCode = source.readInt();
    }

    /**
     * Both intent helpers delegate to RecordConfigCreator, so the extra keys come from the
     * SerializedName names.
     */
    public static RecordConfigVo fromServiceIntent(Intent intent) {
        return RecordConfigCreator.fromIntent(intent);
    }

    public static void putExtras(Intent target, RecordConfigVo source) {
        RecordConfigCreator.putInto(target, source);
    }
}
