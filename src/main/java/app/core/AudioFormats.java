/*
 * Checks a decoder-reported PCM format against the source container's duration and tries to
 * correct the format when the two disagree. resolveFormat compares the PCM file size with the
 * container duration through isDurationConsistent, assuming 2 bytes per sample. If the reported
 * format fails, it tries doubled or halved rates and channel counts, snapping rates with
 * nearestSampleRate. It then tries a rate solved from the byte count, and otherwise keeps the
 * reported format. The remaining methods are small probe and string helpers.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class AudioFormats {
    /**
     * Candidate rates snap to this table, and both nearestSampleRate and the doubled-rate lookup
     * scan exactly these ten entries.
     */
    public static final int[] SAMPLE_RATES = {8000, 11025, 12000, 16000, 22050, 24000, 32000, 44100, 48000, 96000};

    // The format fits when the duration implied by the PCM byte count is within 12% of the container's duration.
    public static boolean isDurationConsistent(long pcmBytes, AudioFormat2 af, double containerDuration) {
        if (af.sampleRate <= 0 || af.channels <= 0) {
            return false;
        }
        // Worked example: 44100 Hz stereo gives 176400 bytes per second, so 1,764,000 bytes means
        // 10 s. Against a 9 s container the ratio is 1.11, which is accepted; against 8.9 s it is
        // 1.124, which is rejected. A zero container duration gives an infinite or NaN ratio,
        // which is rejected.
        double ratio = ((double) pcmBytes / ((af.sampleRate * af.channels) * 2)) / containerDuration;
        return 0.88d <= ratio && ratio <= 1.12d;
    }

    public static AudioFormat2 resolveFormat(String sourcePath, int reportedSampleRate, int reportedChannels, String pcmPath) {
        Intrinsics.checkNotNullParameter(sourcePath, "sourcePath");
        Intrinsics.checkNotNullParameter(pcmPath, "pcmPath");
        // Non-positive values would break the bytes-per-second division, so they are returned
        // unchecked.
        if (reportedSampleRate <= 0 || reportedChannels <= 0) {
            return new AudioFormat2(reportedSampleRate, reportedChannels);
        }
        long pcmBytes = ErrorLog.fileSize(pcmPath);
        // A PCM size of zero or less leaves nothing to compare, so the reported format is kept.
        if (pcmBytes <= 0) {
            return new AudioFormat2(reportedSampleRate, reportedChannels);
        }
        AudioFileInfo container = AudioProbe.probe(sourcePath);
        double cd = 0.0d;
        if (container != null) {
            cd = container.duration;
        }
        // A null probe result and a non-positive duration both keep the reported format.
        if (cd <= 0.0d) {
            return new AudioFormat2(reportedSampleRate, reportedChannels);
        }
        AudioFormat2 reported = new AudioFormat2(reportedSampleRate, reportedChannels);
        if (isDurationConsistent(pcmBytes, reported, cd)) {
            return reported;
        }
        double pcmDur = (double) pcmBytes / ((reportedSampleRate * reportedChannels) * 2);
        Logger3.log("PcmDurationValidator: 时长不一致 path=" + sourcePath + " container=" + cd + "s pcm=" + String.format("%.3f", Double.valueOf(pcmDur)) + "s ratio=" + String.format("%.3f", Double.valueOf(pcmDur / cd)) + " format=" + reportedSampleRate + "Hz/" + reportedChannels + "ch");
        // A LinkedHashSet keeps insertion order, so candidates are tried as added: doubled rate,
        // halved rate, halved channels, doubled channels. The first one that passes wins.
        AbstractCollection candidates = new LinkedHashSet();
        // Doubled sample rate, tried when it is a known rate or at most 192 kHz
        int doubledRate = reportedSampleRate * 2;
        int knownIndex = -1;
        for (int k = 0; k < 10; k++) {
            if (doubledRate == SAMPLE_RATES[k]) {
                knownIndex = k;
                break;
            }
        }
        // Any rate found in the table is at most 96000, so this test reduces to doubledRate ≤
        // 192000. For example, 22050 doubles to 44100.
        Integer doubledNearest = (knownIndex >= 0 || doubledRate <= 192000) ? Integer.valueOf(nearestSampleRate(doubledRate)) : null;
        if (doubledNearest != null) {
            // Rate candidates pass 0 in the channel slot and 2 as the last argument. Channel
            // candidates below pass 0 as the rate and 1 as the last argument.
            candidates.add(AudioFormat2.derive(reported, doubledNearest.intValue(), 0, 2));
        }
        // Odd rates such as 11025 give no halved candidate, while 48000 gives 24000.
        Integer halfRate = reportedSampleRate % 2 == 0 ? reportedSampleRate / 2 : null;
        Integer halfNearest = (halfRate == null || halfRate.intValue() <= 0) ? null : nearestSampleRate(halfRate.intValue());
        if (halfNearest != null) {
            candidates.add(AudioFormat2.derive(reported, halfNearest.intValue(), 0, 2));
        }
        // Halving uses integer division, so 3 channels become 1.
        if (reportedChannels > 1) {
            candidates.add(AudioFormat2.derive(reported, 0, reportedChannels / 2, 1));
        }
        // Doubling is only tried up to 6 channels, so a candidate has at most 12.
        if (reportedChannels <= 6) {
            candidates.add(AudioFormat2.derive(reported, 0, reportedChannels * 2, 1));
        }
        Iterator it = ListUtils2.copyOf(candidates).iterator();
        AudioFormat2 found = null;
        while (it.hasNext()) {
            AudioFormat2 candidate = (AudioFormat2) it.next();
            if (isDurationConsistent(pcmBytes, candidate, cd)) {
                found = candidate;
                break;
            }
        }
        AudioFormat2 fixed = found;
        if (fixed != null) {
            Logger3.log("PcmDurationValidator: 自动修正格式 path=" + sourcePath + " " + reportedSampleRate + "Hz/" + reportedChannels + "ch -> " + fixed.sampleRate + "Hz/" + fixed.channels + "ch");
            return fixed;
        }
        if (cd > 0.0d && reportedChannels > 0) {
            // Solves the duration equation for the rate. For example, 1,764,000 bytes of stereo
            // over 10 s gives 88200 Hz, which snaps to 96000. That candidate then fails the check
            // at a ratio near 0.46.
            double estimatedRate = pcmBytes / ((reportedChannels * cd) * 2);
            if (estimatedRate > 0.0d) {
                int reverseRate = nearestSampleRate((int) estimatedRate);
                AudioFormat2 reverse = new AudioFormat2(reverseRate, reportedChannels);
                if (isDurationConsistent(pcmBytes, reverse, cd)) {
                    Logger3.log("PcmDurationValidator: 由 PCM 反推采样率 path=" + sourcePath + " " + reportedSampleRate + "Hz -> " + reverseRate + "Hz");
                    return reverse;
                }
            }
        }
        Logger3.log("PcmDurationValidator: 未能自动修正，沿用解码器报告格式 path=" + sourcePath);
        // The decoder's format is returned even though it failed every check.
        return reported;
    }

    /**
     * A linear scan keeps the closest table entry. The strict comparison lets ties keep the
     * earlier, lower rate: 46050 is 1950 from both 44100 and 48000, so it yields 44100. Inputs of
     * 0 or below give 8000.
     */
    public static int nearestSampleRate(int raw) {
        int best = SAMPLE_RATES[0];
        int d2 = Math.abs(best - raw);
        for (int i = 1; i < 10; i++) {
            int next = SAMPLE_RATES[i];
            int dn = Math.abs(next - raw);
            if (d2 > dn) {
                best = next;
                d2 = dn;
            }
        }
        return best;
    }

    /**
     * Joins the elements with no prefix or suffix, and an empty list yields "". Null elements
     * append as "null", Characters append as the char, and other objects append via
     * String.valueOf.
     */
    public static String joinToString(String separator, List list) {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        int count = 0;
        int size = list.size();
        for (int index = 0; index < size; index++) {
            Object element = list.get(index);
            count++;
            if (count > 1) {
                sb.append((CharSequence) separator);
            }
            if (element == null || element instanceof CharSequence) {
                sb.append((CharSequence) element);
            } else if (element instanceof Character) {
                sb.append(((Character) element).charValue());
            } else {
                sb.append((CharSequence) String.valueOf(element));
            }
        }
        sb.append((CharSequence) "");
        return sb.toString();
    }

    /** The PCM format (sample rate, channel count) of an audio file, or null when it cannot be probed. */
    public static TargetFormat detect(String path) {
        AudioFileInfo info = AudioProbe.probe(path);
        // A non-positive rate or channel count is treated the same as a failed probe.
        if (info == null || info.sampleRate <= 0 || info.channels <= 0) {
            return null;
        }
        return new TargetFormat(info.sampleRate, info.channels);
    }

    /** The 16-bit PCM format a decode of that format produces (same rate and channels). */
    public static TargetFormat toPcmFormat(TargetFormat format) {
        return new TargetFormat(format.sampleRate, format.channels);
    }
}
