/*
 * Keeps FFmpeg command-line argument templates whose %s slots are filled with String.format, with
 * each path wrapped in double quotes. translate picks one template by its 1-based position in
 * cmdArray, so the order of that list is what callers depend on. The named private templates hold
 * the same strings under readable names.
 */
package com.ab.main.ui.utils.ffmpeg

class TransferCmdUtil {

    private val cut = "-i \"%s\" -ss %s -t %s \"%s\""
    private val changeAudioParam = "-i \"%s\" -ar %s -ac 2 -ab %sk -f mp3 \"%s\""
    private val addBg =
        "-i \"%s\" -i \"%s\" -filter_complex \"[0:a]aformat=sample_fmts=fltp:sample_rates=%s:channel_layouts=stereo,volume=%s[a0]; [1:a]aformat=sample_fmts=fltp:sample_rates=%s:channel_layouts=stereo,volume=0.99[a1]; [a0][a1]amerge=inputs=2[aout]\" -map \"[aout]\" -ac 2 \"%s\""
    private val changeAudioType = "-i \"%s\" \"%s\""
    private val changeAudioType24000 = "-i \"%s\" -vn -ar 24000 -ac 2 -f mp3 \"%s\""

    private val videoGetAudio = "-i \"%s\" -vn -acodec copy \"%s\""
    private val join = "-i concat:\"%s\"|\"%s\" -acodec copy \"%s\""
    private val audioWave =
        "-i \"%s\" -filter_complex \"showwavespic=s=720x480:colors=0x22ab38,negate[a];color=white:720x480[c];[c][a]alphamerge\" -frames:v 1 \"%s\""
    private val getTagInfo =
        "-i \"%s\" -metadata title=\"%s\" -metadata artist=\"%s\" -metadata album=\"%s\" \"%s\""
    private val setCover =
        "-i \"%s\" -i \"%s\" -map 0:0 -map 1:0 -c copy -id3v2_version 3 \"%s\""
    private val getAudioCover = "-i \"%s\" -an -vcodec copy \"%s\""
    /**
     * Reads headerless signed 16-bit little-endian PCM at 24000 Hz, and -y overwrites an existing
     * output file.
     */
    private val pcm2mp3 = "-f s16le -ar 24000 -i \"%s\" -ar 24000 -y \"%s\""
    private val changeSpeed = "-i \"%s\" -filter:a \"atempo = %s\" -vn \"%s\""
    private val changeVolume = "-i \"%s\" -filter:a \"volume=%s\" \"%s\""
    private val loudnorm = "-i \"%s\" -filter:a \"loudnorm\" \"%s\""
    private val zip = "-i \"%s\" -vn -ar 12000 -ac 1 -f mp3 \"%s\""

    /**
     * Positions and slot order: 1 trims (input, start, duration, output). 2 and 6 resample to
     * stereo MP3 (input, sample rate, kbps, output). 3 mixes two inputs at a shared sample rate
     * with the first scaled by a volume factor (input, input, rate, volume, rate, output). 17
     * shrinks to mono 12000 Hz MP3.
     */
    private val cmdArray = arrayListOf(
        "-i \"%s\" -ss %s -t %s \"%s\"",
        "-i \"%s\" -ar %s -ac 2 -ab %sk -f mp3 \"%s\"",
        "-i \"%s\" -i \"%s\" -filter_complex \"[0:a]aformat=sample_fmts=fltp:sample_rates=%s:channel_layouts=stereo,volume=%s[a0]; [1:a]aformat=sample_fmts=fltp:sample_rates=%s:channel_layouts=stereo,volume=0.99[a1]; [a0][a1]amerge=inputs=2[aout]\" -map \"[aout]\" -ac 2 \"%s\"",
        "-i \"%s\" \"%s\"",
        "-i \"%s\" -vn -acodec copy \"%s\"",
        "-i \"%s\" -ar %s -ac 2 -ab %sk -f mp3 \"%s\"",
        "-i concat:\"%s\"|\"%s\" -acodec copy \"%s\"",
        "-i \"%s\" -i \"%s\" -map 0:0 -map 1:0 -c copy -id3v2_version 3 \"%s\"",
        "-i \"%s\" -filter_complex \"showwavespic=s=720x480:colors=0x22ab38,negate[a];color=white:720x480[c];[c][a]alphamerge\" -frames:v 1 \"%s\"",
        "-i \"%s\" -metadata title=\"%s\" -metadata artist=\"%s\" -metadata album=\"%s\" \"%s\"",
        "-i \"%s\" -an -vcodec copy \"%s\"",
        "-i \"%s\" -vn -ar 24000 -ac 2 -f mp3 \"%s\"",
        "-f s16le -ar 24000 -i \"%s\" -ar 24000 -y \"%s\"",
        "-i \"%s\" -filter:a \"atempo = %s\" -vn \"%s\"",
        "-i \"%s\" -filter:a \"volume=%s\" \"%s\"",
        "-i \"%s\" -filter:a \"loudnorm\" \"%s\"",
        "-i \"%s\" -vn -ar 12000 -ac 1 -f mp3 \"%s\""
    )

    // type is a 1-based index into cmdArray
    fun translate(type: String): String {
        // Worked example: "17" gives index 16, the last of the 17 entries, while "18" gives 17,
        // fails the size check and returns an empty string. Non-numeric text makes toInt throw
        // NumberFormatException.
        val index = type.toInt() - 1
        if (index < cmdArray.size) {
            return cmdArray[index]
        }
        return ""
    }

}
