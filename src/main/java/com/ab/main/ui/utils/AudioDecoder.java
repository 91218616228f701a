/*
 * Decodes the first audio track of a media file into raw PCM and then resamples that PCM to 24000
 * Hz. start2Pcm opens the source with MediaExtractor, finds the track, records its sample rate and
 * channel count in fields, configures a MediaCodec decoder and calls aacdecoderandplay. That loop
 * feeds compressed samples in and appends decoded bytes to a temporary .pcm file in the cache
 * directory. After teardown the temporary file goes to changeResampling, which reads the recorded
 * rate and channels, writes the target file and deletes the temporary one. Everything runs on the
 * calling thread; stop only sets a flag the loop checks.
 */
package com.ab.main.ui.utils;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import com.ab.main.base.utils.file.FileUtils;
import com.ab.main.ui.common.CommonContent;
import com.ab.main.ui.utils.ssrc.SSRC;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class AudioDecoder {

    private static final String TAG = "===>>>";
    /**
     * Replaced in start2Pcm by a name built from its first argument before any decoding writes to
     * it.
     */
    private String outputTempPath = CommonContent.PrivatelyFileDir.CacheDir + "temp.pcm";
    private String outputPath = "";
    private MediaExtractor mExtractor;
    private MediaCodec mDecoder;
    private boolean eosReceived;
    /**
     * Zero means no audio track was read; changeResampling then assumes 8000 Hz, and one channel
     * when channel is also zero.
     */
    private int mSampleRate = 0;
    int channel = 0;
    /**
     * Opened in start2Pcm and closed at the end of aacdecoderandplay, before the resampler reads
     * the same file.
     */
    private FileOutputStream fos;

    public AudioDecoder(){

    }

    /**
     * Blocks until decoding and resampling both finish. path is the compressed source;
     * output2pcmPath receives the final 24000 Hz PCM.
     */
    public void start2Pcm(String inputPcmName, String path, String output2pcmPath) throws IOException {


        // Example: inputPcmName "song" gives CacheDir + "song.pcm"; an existing file with that
        // name is removed first.
        outputTempPath = CommonContent.PrivatelyFileDir.CacheDir + inputPcmName + ".pcm";
        if (FileUtils.exist(outputTempPath)) {
            FileUtils.delete(outputTempPath);
        }
        outputPath = output2pcmPath;

        // Reset here so that a stop() from an earlier run does not end this decode loop at once.
        eosReceived = false;
        mExtractor = new MediaExtractor();
        // A bad source path is only logged, not rethrown, so execution continues to the track
        // lookup.
        try {
            mExtractor.setDataSource(path);
        } catch (Exception e) {
            Log.e(TAG, "设置文件路径错误" + e.getMessage());
        }
        fos = new FileOutputStream(new File(outputTempPath));
        // getAudioTrackIndex only locates the track; the selectTrack call below is what makes
        // readSampleData return its samples.
        int channelID = getAudioTrackIndex(mExtractor);
        if (channelID < 0) {
            return;
        }
        MediaFormat mediaFormat = mExtractor.getTrackFormat(channelID);
        if (mediaFormat == null) {
            Log.e(TAG, "format is null");
            return;
        }
        String mime = mediaFormat.getString(MediaFormat.KEY_MIME);

        if (mime.startsWith("audio/")) {
            Log.d(TAG, "format ：" + mediaFormat);
            mExtractor.selectTrack(channelID);
            // Sample rate and channel count are read here and used later for resampling.
            mSampleRate = mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            channel = mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            // KEY_DURATION is in microseconds, so a value of 185000000 is logged as 185 seconds.
            Log.d(TAG, "length:" + mediaFormat.getLong(MediaFormat.KEY_DURATION) / 1000000);

        }

        // The decoder is chosen from the track's MIME type and configured with no surface, no
        // crypto and flags 0, which makes it a decoder rather than an encoder.
        mDecoder = MediaCodec.createDecoderByType(mime);
        mDecoder.configure(mediaFormat, null, null, 0);

        if (mDecoder == null) {
            Log.e(TAG, "Can't find video info");
            return;
        }

        // start must come before the buffer-array lookups and dequeue calls in aacdecoderandplay.
        mDecoder.start();
        aacdecoderandplay();
    }

    /**
     * Each pass queues one compressed sample, or the end-of-stream marker, then drains every
     * decoded buffer already available into fos. After the loop it releases the codec and
     * extractor, closes the temp file and resamples it.
     */
    @SuppressWarnings("deprecation")
    private void aacdecoderandplay() {

        // A 10 ms wait for the first output buffer of each pass; later buffers in the same pass
        // get 3 ms.
        final long kTimeOutUs = 10000;
        // Legacy buffer arrays; the indices returned by the dequeue calls index straight into
        // them.
        ByteBuffer[] inputBuffers = mDecoder.getInputBuffers();
        ByteBuffer[] outputBuffers = mDecoder.getOutputBuffers();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (!eosReceived) {

            int inIndex = mDecoder.dequeueInputBuffer(-1);//获取可用的inputBuffer -1代表一直等待，0表示不需要等待
            Log.i(TAG, "aacdecoderandplay: 循环解码中" + inIndex);
            // Any negative index stops the loop, and the teardown and resampling after it still
            // run.
            if (inIndex < 0) {
                Log.i(TAG, "aacdecoderandplay: ==========================inIndex为-1错误");
                break;
            }

            ByteBuffer buffer = inputBuffers[inIndex];
            int sampleSize = mExtractor.readSampleData(buffer, 0);//读取一帧数据至buffer中
            // A negative size means the extractor has no more samples, so an empty buffer carrying
            // only the end-of-stream flag is queued instead.
            if (sampleSize < 0) {
                Log.d(TAG, "InputBuffer BUFFER_FLAG_END_OF_STREAM");
                //如果数据已经取完，压入数据结束标志：MediaCodec.BUFFER_FLAG_END_OF_STREAM
                mDecoder.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);

            } else {
                //将buffer压入解码器，并带上该帧的presentationTimeUs
                mDecoder.queueInputBuffer(inIndex, 0, sampleSize, mExtractor.getSampleTime(), 0);
                mExtractor.advance();//移动到文件中的下一个帧
            }



            int outIndex = mDecoder.dequeueOutputBuffer(info, kTimeOutUs);//获取可用的outputBuffer索引
            // Drains all output buffers that become ready within the timeouts before the next
            // input sample is queued.
            while (outIndex >= 0) {
                ByteBuffer outBuffer = outputBuffers[outIndex];
                // info.size is the count of valid decoded bytes in this buffer, and get copies
                // them from the buffer's current position.
                byte[] data = new byte[info.size];

                try {
                    outBuffer.get(data);
                    // clear resets position and limit before the buffer goes back to the codec.
                    outBuffer.clear();
                    fos.write(data);
                } catch (IOException e) {
                    e.printStackTrace();
                    try {
                        fos.flush();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }

                // Every dequeued index must be released, with render false since there is no
                // surface, or the codec runs out of output buffers.
                mDecoder.releaseOutputBuffer(outIndex, false);
                outIndex = mDecoder.dequeueOutputBuffer(info, 3000);
            }


            // Any non-zero flag in info, not only end of stream, ends the loop.
            if (info.flags != 0) {
                Log.i("AA", "转码成功++++++++++++++");
                break;
            }


        }
        Log.i("AA", "转码成功");
        // Release order is codec, extractor, then the temp stream; closing fos before
        // changeResampling lets it read the complete file.
        mDecoder.stop();
        mDecoder.release();
        mDecoder = null;
        mExtractor.release();
        mExtractor = null;
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        changeResampling(outputTempPath, outputPath);
    }

    /**
     * Only sets the flag. The loop sees it at its next pass, and the teardown and resampling after
     * the loop still run. A call before start2Pcm has no effect, because start2Pcm clears the
     * flag.
     */
    public void stop() {
        eosReceived = true;
    }

    /**
     * 将解码所得的PCM（未知时按8000Hz单声道）重采样为24000Hz，并删除输入文件
     */
    public void changeResampling(String pcmPathIn ,String pcmPath){

        File inputFile = new File(pcmPathIn);
        File outputFile = new File(pcmPath);

        try{
            FileInputStream in = new FileInputStream(inputFile);
            FileOutputStream out = new FileOutputStream(outputFile);
            // The input rate and channel count come from the decoded track, falling back to 8000 Hz
            // mono when none was read. The output rate is fixed at 24000 Hz.
            new SSRC(in, out,
                    mSampleRate > 0 ? mSampleRate : 8000,
                    24000,
                    2,
                    2,
                    channel > 0 ? channel : 1,
                    Integer.MAX_VALUE,
                    0,
                    0,
                    true);
            // The temporary input is deleted only if the SSRC construction returned without
            // throwing; otherwise the exception is printed and the file stays.
            FileUtils.delete(pcmPathIn);
            // Logs the resampled file's size in display form.
            String showSize24000_2 = FileUtils.getSizeShow(pcmPath);
            Log.i("=====>>>>pcm240000", showSize24000_2);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the first video track's index and selects it on the extractor; returns -1 when no
     * track is video.
     */
    public static int getAndSelectVideoTrackIndex(MediaExtractor extractor) {
        for (int index = 0; index < extractor.getTrackCount(); ++index) {
            if (isVideoFormat(extractor.getTrackFormat(index))) {
                extractor.selectTrack(index);
                return index;
            }
        }
        return -1;
    }

    /**
     * Returns the first audio track's index and selects it on the extractor; returns -1 when no
     * track is audio.
     */
    public static int getAndSelectAudioTrackIndex(MediaExtractor extractor) {
        for (int index = 0; index < extractor.getTrackCount(); ++index) {
            if (isAudioFormat(extractor.getTrackFormat(index))) {
                extractor.selectTrack(index);
                return index;
            }
        }
        return -1;
    }

    /**
     * Unlike getAndSelectAudioTrackIndex, it leaves selection to the caller. It also skips any
     * track whose format lookup throws, logging the exception instead of failing.
     */
    public static int getAudioTrackIndex(MediaExtractor extractor) {
        for (int index = 0; index < extractor.getTrackCount(); ++index) {
            try {
                if (isAudioFormat(extractor.getTrackFormat(index))) {
                    return index;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Classification is by MIME prefix alone.
     */
    public static boolean isVideoFormat(MediaFormat format) {
        return getMimeTypeFor(format).startsWith("video/");
    }

    public static boolean isAudioFormat(MediaFormat format) {
        return getMimeTypeFor(format).startsWith("audio/");
    }

    public static String getMimeTypeFor(MediaFormat format) {
        return format.getString(MediaFormat.KEY_MIME);
    }
}
