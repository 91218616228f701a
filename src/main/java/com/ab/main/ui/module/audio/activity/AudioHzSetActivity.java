/*
 * Reads a picked audio file's sample rate, channels, bit rate and duration with MediaExtractor and
 * MediaMetadataRetriever and keeps them in the source fields. refreshSummary then derives the
 * target column from bitRateValue and channelsValue. The file arrives either as ENABLE_PATH in the
 * start intent or through pickAudioLauncher, and every setPath call probes again and refreshes.
 * The four buttons share AudioHzClickListener with indexes 0 to 3. Each refresh copies the chosen
 * values into bitRate and channelCount.
 */
package com.ab.main.ui.module.audio.activity;

import app.core.AudioHzClickListener;
import app.core.BaseActivity;
import app.core.ClickHandler;
import app.core.StringIds;
import app.core.ToolbarBinding;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.text.format.Formatter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ab.main.databinding.ActivityAudioSetHzBinding;

import java.io.File;
import java.util.ArrayList;

/**
 * Re-encodes one audio file with a new sample rate and channel count. The left column shows the
 * source, the right one the chosen target and an estimate of its bit rate and size, scaled from
 * the source by the ratio of samples per second.
 */
public final class AudioHzSetActivity extends BaseActivity {
    public static final int ZERO_INDEX = 0;

    public ActivityAudioSetHzBinding binding;
    public ActivityResultLauncher<Intent> pickAudioLauncher;
    public Dialog dialogBinding;
    /**
     * Empty until a file is set; refreshSummary shows no estimate while it is empty.
     */
    public String path = "";
    public String sourcePath = "";
    public int bitsValue = 1;
    /**
     * Holds the target samples per second despite its name: it is shown with Hz and weighed
     * against the source sample rate.
     */
    public int bitRateValue = 24000;
    public int channelsValue = 2;
    public int bitRate;
    public int channelCount;

    /**
     * Probed from the file in setPath; zero means unknown and is shown as --.
     */
    private int sourceSampleRate;
    private int sourceChannels;
    private long sourceBitRate;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAudioSetHzBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BaseActivity.setupToolbar(this, StringIds.str_set_hz, ToolbarBinding.bind(binding.toolbarLayout.getRoot()), false, 12);
        pickAudioLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // The selector answers with result code 10001; only the first returned path is taken.
            if (result.getResultCode() == 10001 && result.getData() != null) {
                ArrayList<String> paths = result.getData().getStringArrayListExtra("FILE_PATH");
                if (paths != null && !paths.isEmpty()) {
                    setPath(paths.get(0));
                }
            }
        });
        binding.addFileLL.setOnClickListener(new AudioHzClickListener(this, 0));
        binding.maxSetTV.setOnClickListener(new AudioHzClickListener(this, 1));
        binding.bestSetTV.setOnClickListener(new AudioHzClickListener(this, 2));
        binding.confirmTv.setOnClickListener(new AudioHzClickListener(this, 3));
        binding.helpTV.setOnClickListener(new ClickHandler(3, this));
        String enablePath = getIntent().getStringExtra("ENABLE_PATH");
        // A start path that is missing on disk is ignored, leaving the source column empty.
        if (enablePath != null && new File(enablePath).exists()) {
            setPath(enablePath);
        }
        // Runs even without a file, so the target column shows the defaults, 24000Hz and the
        // two-channel label, with -- for both estimates.
        refreshSummary();
    }

    /** Shows the picked file and its own sample rate, channels, bit rate, size and duration. */
    public final void setPath(String newPath) {
        path = newPath;
        sourcePath = newPath;
        File file = new File(newPath);
        // Reset first, so values of a previous file never show next to a new one that cannot be
        // read.
        sourceSampleRate = 0;
        sourceChannels = 0;
        sourceBitRate = 0;
        long durationMs = 0;
        MediaExtractor extractor = new MediaExtractor();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            extractor.setDataSource(newPath);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    // The first audio track decides; if getInteger throws for a missing key, the
                    // catch below keeps whatever was read so far.
                    sourceSampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    sourceChannels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    break;
                }
            }
            retriever.setDataSource(newPath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String bitRate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            // Both metadata strings are parsed as plain numbers: duration in milliseconds and bit
            // rate in bits per second.
            durationMs = duration == null ? 0 : Long.parseLong(duration);
            sourceBitRate = bitRate == null ? 0 : Long.parseLong(bitRate);
        } catch (Exception e) {
            // An unreadable file keeps the zero values, shown as "--".
        } finally {
            extractor.release();
            try {
                // release is guarded so an exception there does not escape after the values have
                // been read.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (sourceBitRate <= 0 && durationMs > 0) {
            // Fallback bit rate from size and duration, computed as bytes * 8 * 1000 / ms: 960,000
            // bytes over 60,000 ms gives 128,000 bps, shown as 128kbps.
            sourceBitRate = file.length() * 8000 / durationMs;
        }
        binding.fileNameTv.setText(file.getName());
        // formatElapsedTime takes seconds: 75,000 ms becomes 75 s, shown as 01:15.
        binding.durationTV.setText(durationMs > 0 ? DateUtils.formatElapsedTime(durationMs / 1000) : "--");
        binding.fileSizeTV.setText(Formatter.formatShortFileSize(this, file.length()));
        binding.sampleTV.setText(sourceSampleRate > 0 ? sourceSampleRate + "Hz" : "--");
        binding.channelTV.setText(channelText(sourceChannels));
        binding.bitRateTV.setText(sourceBitRate > 0 ? sourceBitRate / 1000 + "kbps" : "--");
        refreshSummary();
    }

    /** Shows the chosen target values and the estimated bit rate and size of the output. */
    public final void refreshSummary() {
        bitRate = bitRateValue;
        channelCount = channelsValue;
        binding.sample2TV.setText(bitRateValue + "Hz");
        binding.channel2TV.setText(channelText(channelsValue));
        // Source samples per second over all channels; the long cast keeps the product from
        // overflowing int.
        long sourceRate = (long) sourceSampleRate * sourceChannels;
        if (path.isEmpty() || sourceRate <= 0) {
            binding.bitRate2TV.setText("--");
            binding.fileSize2TV.setText("--");
            return;
        }
        // The share of source samples kept, capped at 1 so raising the rate never predicts a
        // larger file. Going from 44100 Hz stereo to 22050 Hz mono gives 22050 / 88200 = 0.25,
        // which turns 128 kbps into 32 kbps and 4 MB into 1 MB.
        double ratio = Math.min(1.0, (double) bitRateValue * channelsValue / sourceRate);
        binding.bitRate2TV.setText(sourceBitRate > 0 ? (long) (sourceBitRate * ratio) / 1000 + "kbps" : "--");
        binding.fileSize2TV.setText(Formatter.formatShortFileSize(this, (long) (new File(path).length() * ratio)));
    }

    private String channelText(int channels) {
        // One channel gets str_channel_1; every larger count gets str_channel_2.
        return channels <= 0 ? "--" : getString(channels == 1 ? StringIds.str_channel_1 : StringIds.str_channel_2);
    }

    @Override
    public final void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window.
        if (dialogBinding != null) {
            dialogBinding.dismiss();
        }
        super.onDestroy();
    }
}
