// Stand-in for mobile-ffmpeg's MediaInformation: ffprobe's format object and its streams.
package com.arthenica.mobileffmpeg;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MediaInformation {
    private final JSONObject jsonObject;
    private final List<StreamInformation> streams = new ArrayList<>();

    MediaInformation(JSONObject format, JSONArray streams) {
        this.jsonObject = format;
        for (int i = 0; streams != null && i < streams.length(); i++) {
            JSONObject stream = streams.optJSONObject(i);
            if (stream != null) {
                this.streams.add(new StreamInformation(stream));
            }
        }
    }

    /** Duration in seconds, as ffprobe writes it (for example "12.345000"). */
    public String getDuration() {
        return jsonObject.optString("duration", null);
    }

    public List<StreamInformation> getStreams() {
        return streams;
    }

    public JSONObject getMediaProperties() {
        return jsonObject;
    }
}
