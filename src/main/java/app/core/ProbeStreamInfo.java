/*
 * Holds one media stream's properties as Gson fills them from JSON with snake_case keys, mapped by
 * the SerializedName annotations. Apart from channels, the numeric values stay strings, so callers
 * parse them and get null for absent keys.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public class ProbeStreamInfo {

    @SerializedName("codec_name")
    private String codecName;

    @SerializedName("bits_per_raw_sample")
    private String bitsPerRawSample;

    @SerializedName("bit_rate")
    private String bitRate;

    /**
     * Being a primitive int, channels stays 0 when the key is absent.
     */
    @SerializedName("channels")
    private int channels;

    @SerializedName("sample_rate")
    private String sampleRate;

    public ProbeStreamInfo() {}

    public final String getBitRate() {
        return this.bitRate;
    }

    public final String getBitsPerRawSample() {
        return this.bitsPerRawSample;
    }

    public final int getChannels() {
        return this.channels;
    }

    public final String getDuration() {
        return this.duration;
    }

    /**
     * Mapped from the duration key like the other fields; its declaration below the getter does
     * not change Gson's mapping.
     */
    @SerializedName("duration")
    private String duration;

    public final String getSampleRate() {
        return this.sampleRate;
    }

    public final void setBitRate(String str) {
        this.bitRate = str;
    }

    public final void setBitsPerRawSample(String str) {
        this.bitsPerRawSample = str;
    }

    public final void setChannels(int i) {
        this.channels = i;
    }

    public final void setDuration(String str) {
        this.duration = str;
    }

    public final void setSampleRate(String str) {
        this.sampleRate = str;
    }

    public ProbeStreamInfo(int i) {}
}
