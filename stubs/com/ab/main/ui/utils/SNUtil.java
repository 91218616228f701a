// Stand-in for the app's native voice codec helper: decodes no SILK (callers take their FFmpeg route) and encodes 24 kHz mono 16-bit PCM to MP3 with Debian's lame.
package com.ab.main.ui.utils;

import java.io.IOException;

public final class SNUtil {

    /** Always fails (-1): there is no SILK decoder here. */
    public static int silk2pcm(String sourcePath, String targetPath) {
        return -1;
    }

    /** Returns lame's exit code, or -1 when lame can't be run. */
    public static int pcm2mp3(String pcmPath, String mp3Path) {
        try {
            Process lame = new ProcessBuilder("lame", "--quiet", "-r", "-s", "24", "-m", "m", "--bitwidth", "16",
                    "--signed", "--little-endian", pcmPath, mp3Path).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            lame.getOutputStream().close();
            return lame.waitFor();
        } catch (IOException e) {
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }
}
