// Stand-in for mobile-ffmpeg's StreamInformation: one stream object of ffprobe, kept in the field jsonObject.
package com.arthenica.mobileffmpeg;

import org.json.JSONObject;

public class StreamInformation {
    private final JSONObject jsonObject;

    StreamInformation(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public String getSampleRate() {
        return jsonObject.optString("sample_rate", null);
    }

    public String getBitrate() {
        return jsonObject.optString("bit_rate", null);
    }
}
