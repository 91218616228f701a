/*
 * Audio file helpers that share no state. getArtImage returns a file's embedded cover picture as a
 * Bitmap, or a bundled default image. storageMusicFileWithID3V2Tag builds a small ID3v2 tag
 * holding title, artist and album, writes it to a new path followed by every byte of the source
 * file, and deletes the source. The two countMp3FileSize overloads estimate a size from bitrate
 * and duration or from PCM parameters, log it and return it.
 */
package com.ab.main.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.ab.main.R;
import com.ab.main.base.utils.CommonFunKt;
import com.ab.main.base.utils.file.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

public class Mp3Util {

    /**
     * Falls back to img_audio_bg when the file carries no embedded picture.
     */
    public static Bitmap getArtImage(Context context, String mp3uri) {
        Uri u = Uri.fromFile(new File(mp3uri));
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(context, u);
        android.graphics.Bitmap b;
        byte[] art;
        art = mmr.getEmbeddedPicture();
        if (art != null) {
            b = BitmapFactory.decodeByteArray(art, 0, art.length);
        } else {
            b = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_audio_bg);
        }
        return b;
    }

    /**
     * The output is laid out as a 10-byte tag header, then TIT2, TPE1 and TALB frames, each made
     * of a 10-byte frame header, one encoding byte and the UTF-8 text. Zero padding follows, then
     * the original file unchanged. Any exception, including a null name at getBytes, is printed
     * and leaves the original file in place.
     */
    public static void storageMusicFileWithID3V2Tag(File originalFile, String musicFilePath, String songName, String artistName, String albumName) {
        try {
            RandomAccessFile in = new RandomAccessFile(originalFile.getAbsolutePath(), "rw");
            in.seek(0);
            byte[] buf = new byte[3];
            in.read(buf, 0, 3);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //写ID3V2标签到mp3文件中
        try {

            // The single byte written before each frame's text as its encoding marker.
            byte[] frameENFlag = {3};
            byte[] frameENFalby_buf = null, frameENFsongname_buf = null, frameENFartist_buf = null;
            frameENFalby_buf = albumName.getBytes("UTF-8");
            frameENFsongname_buf = songName.getBytes("UTF-8");
            frameENFartist_buf = artistName.getBytes("UTF-8");
            int songLen = frameENFsongname_buf.length;
            int artLen = frameENFartist_buf.length;
            int albLen = frameENFalby_buf.length;

            // Length of that marker, which is counted in every frame size.
            int suflen = 1;

            // Example: title "ab" (2 bytes), artist "c" (1) and album "" (0) give flen 43 and
            // ID3HeadLen 53. OutData is then 63 bytes: 46 hold the header and frames, and the last
            // 17 stay zero as padding. The 53 stored in the header equals the 63 bytes minus the
            // 10-byte header.
            int flen = 30 + songLen + artLen + albLen + 10;
            int ID3HeadLen = flen + 10;

            byte[] OutData = new byte[ID3HeadLen + 10];
            int outCursor = 0;

            byte[] frameIDV2 = {'I', 'D', '3'};

            byte[] byteCurID3TagHead = new byte[10];
            System.arraycopy(frameIDV2, 0, byteCurID3TagHead, 0, frameIDV2.length);
            // Version byte 3, revision byte 0 and flags 0.
            byteCurID3TagHead[3] = 3;
            byteCurID3TagHead[4] = 0;
            byteCurID3TagHead[5] = 0;
            // The tag size is split into four 7-bit groups, with the top bit of each byte clear;
            // 300 is stored as 0, 0, 2, 44, because 300 = 2*128 + 44.
            byteCurID3TagHead[6] = (byte) ((ID3HeadLen >> 21) % 128);
            byteCurID3TagHead[7] = (byte) ((ID3HeadLen >> 14) % 128);
            byteCurID3TagHead[8] = (byte) ((ID3HeadLen >> 7) % 128);
            byteCurID3TagHead[9] = (byte) ((ID3HeadLen) % 128);
            System.arraycopy(byteCurID3TagHead, 0, OutData, outCursor, 10);
            outCursor += 10;

            byteCurID3TagHead = new byte[10];
            byte[] byteFrameNameSongName = {'T', 'I', 'T', '2'};
            System.arraycopy(byteFrameNameSongName, 0, byteCurID3TagHead, 0, byteFrameNameSongName.length);

            // The frame size is a plain big-endian 32-bit value equal to the text length plus the
            // marker byte; a 2-byte title stores 0, 0, 0, 3.
            byteCurID3TagHead[4] = (byte) (((songLen + suflen) >> 24) % 256);
            byteCurID3TagHead[5] = (byte) (((songLen + suflen) >> 16) % 256);
            byteCurID3TagHead[6] = (byte) (((songLen + suflen) >> 8) % 256);
            byteCurID3TagHead[7] = (byte) ((songLen + suflen) % 256);
            // Frame flags are left at zero.
            byteCurID3TagHead[8] = 0;
            byteCurID3TagHead[9] = 0;

            System.arraycopy(byteCurID3TagHead, 0, OutData, outCursor, 10);
            outCursor += 10;
            System.arraycopy(frameENFlag, 0, OutData, outCursor, suflen);
            outCursor += suflen;
            System.arraycopy(frameENFsongname_buf, 0, OutData, outCursor, songLen);
            outCursor += songLen;

            byteCurID3TagHead = new byte[10];
            byte[] byteFrameNameArtistName = {'T', 'P', 'E', '1'};
            System.arraycopy(byteFrameNameArtistName, 0, byteCurID3TagHead, 0, byteFrameNameArtistName.length);

            byteCurID3TagHead[4] = (byte) (((artLen + suflen) >> 24) % 256);
            byteCurID3TagHead[5] = (byte) (((artLen + suflen) >> 16) % 256);
            byteCurID3TagHead[6] = (byte) (((artLen + suflen) >> 8) % 256);
            byteCurID3TagHead[7] = (byte) ((artLen + suflen) % 256);
            byteCurID3TagHead[8] = 0;
            byteCurID3TagHead[9] = 0;
            System.arraycopy(byteCurID3TagHead, 0, OutData, outCursor, 10);
            outCursor += 10;
            System.arraycopy(frameENFlag, 0, OutData, outCursor, suflen);
            outCursor += suflen;
            System.arraycopy(frameENFartist_buf, 0, OutData, outCursor, artLen);
            outCursor += artLen;

            byteCurID3TagHead = new byte[10];
            byte[] YYYY = {'T', 'A', 'L', 'B'};
            System.arraycopy(YYYY, 0, byteCurID3TagHead, 0, YYYY.length);
            byteCurID3TagHead[4] = (byte) (((albLen + suflen) >> 24) % 256);
            byteCurID3TagHead[5] = (byte) (((albLen + suflen) >> 16) % 256);
            byteCurID3TagHead[6] = (byte) (((albLen + suflen) >> 8) % 256);
            byteCurID3TagHead[7] = (byte) ((albLen + suflen) % 256);
            byteCurID3TagHead[8] = 0;
            byteCurID3TagHead[9] = 0;
            System.arraycopy(byteCurID3TagHead, 0, OutData, outCursor, 10);
            outCursor += 10;
            System.arraycopy(frameENFlag, 0, OutData, outCursor, suflen);
            outCursor += suflen;
            // The cursor is not advanced after the album text because nothing else is placed; the
            // bytes after it remain zero padding.
            System.arraycopy(frameENFalby_buf, 0, OutData, outCursor, albLen);

            byte[] inBuffer = new byte[1024];
            //读取输入文件生成输出文件
            FileInputStream inFile = new FileInputStream(originalFile);
            FileOutputStream ouf = getFileOutputStreamFromFile(musicFilePath);
            ouf.write(OutData);
            int readLen;
            while ((readLen = inFile.read(inBuffer)) > 0) {
                ouf.write(inBuffer, 0, readLen);
            }
            ouf.close();
            inFile.close();
            //删除临时文件
            FileUtils.delete(originalFile.getAbsolutePath());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Replaces any existing file at filePath with an empty one. On failure it prints the exception
     * and returns null, so the caller's first write throws into its catch block.
     */
    private static FileOutputStream getFileOutputStreamFromFile(String filePath) {
        try {
            File fileNew = new File(filePath);
            if (fileNew.exists()) {
                fileNew.delete();
            }
            fileNew.createNewFile();
            return new FileOutputStream(fileNew);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
    /**
     * 通过传入的比特率（bps）和时长（单位为秒）来计算MP3文件的理论大小（KB）。
     */
    public static long countMp3FileSize(int bitrate, double duration) {
        // bitrate * duration is computed in double. For example, 128000 bps for 60 s gives 128000
        // * 60 / 8 / 1024 = 937.5, truncated to 937 KB.
        long strBytes = (long) (bitrate * duration / 8 / 1024);
        CommonFunKt.log("MP3文件的理论大小: " + strBytes + " KB");
        return strBytes;
    }
    /**
     * 这里只计算了PCM的理论大小，并没有进行实际的编码。
     * （采样频率（Hz）*量化位数（bit）*通道数*时间（秒））/8（b）
     */
    public static long countMp3FileSize(int sampleRate, int bitsPerSample, int numChannels, double durationSeconds) {
        // Returns bytes, not KB. The first three factors multiply in int arithmetic before
        // durationSeconds turns the product into a double. For example, 44100 Hz, 16 bits, 2
        // channels and 10 s give 1411200 * 10 / 8 = 1764000 bytes.
        long strBytes = (long) (sampleRate * bitsPerSample * numChannels * durationSeconds / 8);

        CommonFunKt.log("MP3文件的理论大小: " + FileUtils.getSizeShow(strBytes));

        return strBytes;
    }
}
