// Stand-in for mobile-ffmpeg's FFprobe: asks Debian's ffprobe for a file's format and streams; null when it can't read the file.
package com.arthenica.mobileffmpeg;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class FFprobe {

    public static MediaInformation getMediaInformation(String path) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "quiet", "-print_format", "json", "-show_format", "-show_streams", path)
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            process.getOutputStream().close();
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                return null;
            }
            JSONObject json = new JSONObject(output);
            JSONObject format = json.optJSONObject("format");
            return format == null ? null : new MediaInformation(format, json.optJSONArray("streams"));
        } catch (IOException | JSONException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
