/*
 * Makes Robolectric's media classes describe real files. install empties the extractor's registry,
 * adds pass-through decoders for raw PCM and MP3, and gives ShadowMediaPlayer a provider that
 * reports each file's probed length. The Retriever and Extractor shadows, registered by the test
 * base class, call probe in setDataSource and add metadata or tracks before handing over to
 * Robolectric's own lookup. probe runs ffprobe once per stream kind and merges the key=value lines
 * under "a." and "v." prefixes. wavData and decoded supply the sample bytes an audio track
 * carries.
 */
package com.ab.main.audio;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Robolectric's media classes know only what a test registers; these shadows register a real file's format (read with
 * Debian's ffprobe) when the app opens it by path, so the platform's metadata reader and extractor describe the file.
 */
public final class ProbedMedia {
    private ProbedMedia() {
    }

    /** The MediaPlayer accepts any existing file, with its probed length. */
    public static void install() {
        // added is static and outlives a test, so it is emptied here and each test registers its
        // files again.
        Extractor.added.clear();
        // a WAV's track is raw PCM: the platform's raw "decoder" hands the samples on unchanged; an MP3's track
        // holds the PCM Debian's ffmpeg decodes from it, which the platform's MP3 decoder hands on likewise
        for (String mime : new String[] {"audio/raw", "audio/mpeg"}) {
            org.robolectric.shadows.ShadowMediaCodec.addDecoder(mime,
                    new org.robolectric.shadows.ShadowMediaCodec.CodecConfig(1 << 16, 1 << 16, (in, out) -> out.put(in)));
        }
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            String path = sourceOf(ds).replaceFirst("^file://", "");
            Map<String, String> info = probe(path);
            // A failed probe yields null; otherwise the length goes in as int milliseconds.
            return info == null ? null : new ShadowMediaPlayer.MediaInfo((int) durationMs(info), 0);
        });
    }

    /** The path or URI a DataSource was made from (it keeps it in a private field only). */
    private static String sourceOf(DataSource ds) {
        try {
            // The path is held only in the private field dataSource; if that field cannot be read,
            // the failure becomes an IllegalStateException.
            java.lang.reflect.Field f = DataSource.class.getDeclaredField("dataSource");
            f.setAccessible(true);
            return String.valueOf(f.get(ds));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long durationMs(Map<String, String> info) {
        // Seconds to milliseconds: "2.000000" gives 2000; a missing duration gives 0.
        return (long) (Double.parseDouble(info.getOrDefault("duration", "0")) * 1000);
    }

    /** key=value lines of ffprobe for the first audio and video stream and the format; null when not a media file. */
    static Map<String, String> probe(String path) {
        // Anything that is not an existing regular file, a content URI for instance, gets null,
        // and the shadows then leave it to Robolectric's defaults.
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try {
            Map<String, String> info = new HashMap<>();
            // Stream fields and the format's fields are printed in each run; putIfAbsent keeps the
            // first value per key. So a.bit_rate is the stream's rate, or the format's when the
            // stream gives N/A.
            for (String type : new String[] {"a:0", "v:0"}) {
                Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", type, "-show_entries",
                        "stream=codec_name,sample_rate,channels,bit_rate,width,height:format=duration,bit_rate",
                        "-of", "default=nw=1", path).redirectErrorStream(true).start();
                String out = new String(p.getInputStream().readAllBytes());
                // A failing ffprobe, such as on a file that is not media, makes the whole probe
                // null.
                if (p.waitFor() != 0) {
                    return null;
                }
                for (String line : out.split("\n")) {
                    int eq = line.indexOf('=');
                    // Lines without a key before '=' are skipped, and N/A values are dropped so a
                    // later line or the caller's default can fill the key.
                    if (eq > 0 && !line.endsWith("=N/A")) {
                        // The prefix is the stream kind: sample_rate=44100 from the a:0 run is
                        // stored as a.sample_rate.
                        info.putIfAbsent(type.charAt(0) + "." + line.substring(0, eq), line.substring(eq + 1));
                    }
                }
            }
            // duration prefers the audio run's value, then the video run's, then "0".
            info.put("duration", info.getOrDefault("a.duration", info.getOrDefault("v.duration", "0")));
            // Only a codec name marks a stream as present; with neither an audio nor a video codec
            // the path is treated as not media.
            return info.containsKey("a.codec_name") || info.containsKey("v.codec_name") ? info : null;
        } catch (Exception e) {
            // Any failure while probing reads as "not media".
            return null;
        }
    }

    private static String mime(String codec) {
        switch (codec) {
            case "mp3": return "audio/mpeg";
            case "aac": return "audio/mp4a-latm";
            case "h264": return "video/avc";
            case "mpeg4": return "video/mp4v-es";
            case "flac": return "audio/flac";
            case "vorbis": return "audio/vorbis";
            case "opus": return "audio/opus";
            // Any pcm_* codec is raw PCM; unknown codecs get a generic binary type.
            default: return codec.startsWith("pcm") ? "audio/raw" : "application/octet-stream";
        }
    }

    /** The sample bytes of a WAV file's data chunk. */
    private static byte[] wavData(String path) {
        try {
            byte[] all = java.nio.file.Files.readAllBytes(new File(path).toPath());
            // A WAV starts with a 12-byte RIFF header, followed by chunks of a 4-byte id and a
            // 4-byte little-endian size. Payloads are padded to an even length, so a 16-byte fmt
            // chunk moves i from 12 to 12 + 8 + 16 = 36.
            for (int i = 12; i + 8 <= all.length; ) {
                String id = new String(all, i, 4, java.nio.charset.StandardCharsets.US_ASCII);
                int size = java.nio.ByteBuffer.wrap(all, i + 4, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt();
                if (id.equals("data")) {
                    // Math.min stops the copy at the end of the file when the declared size runs
                    // past it.
                    return java.util.Arrays.copyOfRange(all, i + 8, Math.min(all.length, i + 8 + size));
                }
                i += 8 + size + (size & 1);
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        // A file with no data chunk yields no samples.
        return new byte[0];
    }

    /** 16-bit PCM of a compressed file at its own rate and channels, decoded by Debian's ffmpeg. */
    private static byte[] decoded(String path) {
        try {
            // The decoded samples go to stdout and stderr is discarded, so only PCM is read. A
            // non-zero exit yields no samples.
            Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", path, "-f", "s16le", "-acodec", "pcm_s16le", "-")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            byte[] pcm = p.getInputStream().readAllBytes();
            return p.waitFor() == 0 ? pcm : new byte[0];
        } catch (java.io.IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implements(MediaMetadataRetriever.class)
    public static class Retriever extends ShadowMediaMetadataRetriever {
        @Implementation
        @Override
        protected void setDataSource(String path) {
            Map<String, String> info = probe(path);
            if (info != null) {
                // Metadata is keyed by path, with the duration as a millisecond string; the
                // has-audio and has-video keys are "yes" only when that codec was found.
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs(info)));
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, info.containsKey("a.codec_name") ? "yes" : null);
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, info.containsKey("v.codec_name") ? "yes" : null);
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_BITRATE, info.get("a.bit_rate"));
                // The sample rate is added only when the audio stream reports one.
                if (info.containsKey("a.sample_rate")) {
                    addMetadata(path, MediaMetadataRetriever.METADATA_KEY_SAMPLERATE, info.get("a.sample_rate"));
                }
            }
            // Robolectric's own setDataSource then looks up what was just added for this path.
            super.setDataSource(path);
        }
    }

    @Implements(MediaExtractor.class)
    public static class Extractor extends ShadowMediaExtractor {
        private static final java.util.Set<String> added = java.util.concurrent.ConcurrentHashMap.newKeySet();

        @Implementation
        @Override
        protected void setDataSource(String path) {
            Map<String, String> info = probe(path);
            // The key is the path plus its last-modified time. Opening an unchanged file again
            // adds nothing, while a file rewritten at the same path gets its tracks registered
            // again.
            if (info != null && added.add(path + new File(path).lastModified())) {
                // Milliseconds to microseconds, for example 2000 ms to 2,000,000 µs; anything
                // below a millisecond was already lost in durationMs.
                long durationUs = durationMs(info) * 1000;
                if (info.containsKey("v.codec_name")) {
                    MediaFormat video = MediaFormat.createVideoFormat(mime(info.get("v.codec_name")),
                            Integer.parseInt(info.getOrDefault("v.width", "16")), Integer.parseInt(info.getOrDefault("v.height", "16")));
                    video.setLong(MediaFormat.KEY_DURATION, durationUs);
                    addTrack(DataSource.toDataSource(path), video, new byte[0]);
                }
                if (info.containsKey("a.codec_name")) {
                    MediaFormat audio = MediaFormat.createAudioFormat(mime(info.get("a.codec_name")),
                            Integer.parseInt(info.get("a.sample_rate")), Integer.parseInt(info.get("a.channels")));
                    audio.setLong(MediaFormat.KEY_DURATION, durationUs);
                    String rate = info.get("a.bit_rate");
                    if (rate != null) {
                        audio.setInteger(MediaFormat.KEY_BIT_RATE, Integer.parseInt(rate));
                    }
                    String codec = mime(info.get("a.codec_name"));
                    // The track's bytes depend on its type: a WAV carries its data chunk, an MP3
                    // carries ffmpeg's decoded PCM, and every other type carries nothing. The
                    // pass-through decoders from install then hand that PCM to the app as if
                    // decoded.
                    addTrack(DataSource.toDataSource(path), audio, codec.equals("audio/raw") ? wavData(path)
                            : codec.equals("audio/mpeg") ? decoded(path) : new byte[0]);
                }
            }
            super.setDataSource(path);
        }
    }
}
