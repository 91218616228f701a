/*
 * Runs a command line and turns its text output into a PingHop for the host and hop index given at
 * construction. runCommand starts the process with Runtime.exec and waits for it to exit. It then
 * reads all of stdout and stderr through readStream, closes the streams and destroys the process,
 * holding the process and streams in fields meanwhile. parsePingResult takes such output and fills
 * in address, destination flag, status and round-trip time.
 */
package app.core;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PingRunner {
    public boolean finished = false;
    public String output;
    public final int index;
    public Process process;
    public InputStream stdout = null;
    public InputStream stderr = null;


    public final int pingCount;
    public final String host;

    public PingRunner(String host, int index) {
        this.host = host;
        this.index = index;
        this.pingCount = 3;
    }


    /**
     * 读取输入流
     */
    public static String readStream(BufferedInputStream in) throws IOException {

        // Chunks are appended into a growing array and decoded as UTF-8 once at the end, so
        // multi-byte characters split across reads stay intact. For example, reads of 1024 and
        // then 476 bytes leave a 1500-byte array. An empty stream returns null, not an empty
        // string.
        byte[] oldBuffer = null;
        int bytesRead;
        byte[] buffer = new byte[1024];
        while ((bytesRead = in.read(buffer)) > 0) {
            if (oldBuffer == null) {
                oldBuffer = buffer;
                buffer = new byte[1024];
                oldBuffer = Arrays.copyOf(oldBuffer, bytesRead);
            } else {
                byte[] newBuffer = new byte[oldBuffer.length + bytesRead];
                System.arraycopy(oldBuffer, 0, newBuffer, 0, oldBuffer.length);
                System.arraycopy(buffer, 0, newBuffer, oldBuffer.length, bytesRead);
                oldBuffer = newBuffer;
            }
        }
        if (oldBuffer == null) {
            return null;
        } else {
            return new String(oldBuffer, Charset.forName("UTF-8"));
        }
    }


    /**
     * 执行命令, 返回标准输出
     */
    public String runCommand(String command) {
        try {
            String result = "";
            String error = "";
            // Runtime.exec(String) splits the command on whitespace. waitFor blocks until the
            // process exits, so output is read only afterwards.
            process = Runtime.getRuntime().exec(command);
            process.waitFor();
            this.stdout = process.getInputStream();
            this.stderr = process.getErrorStream();
            BufferedInputStream stdOut = new BufferedInputStream(stdout);
            BufferedInputStream stdErr = new BufferedInputStream(stderr);
            try {
                // If the stdout read succeeds and the stderr read fails, result still holds
                // stdout. Closing and destroy run in every case.
                result = readStream(stdOut);
                error = readStream(stdErr);
            } catch (IOException ignored) {
                // Return whatever was read before the failure.
            } finally {
                IoUtils.closeQuietly(stdOut, this.stdout, stdErr, this.stderr);
                process.destroy();
            }
            if (!TextUtils.isEmpty(error)) {

            }

            // May be null when the command wrote nothing to stdout.
            return result;
        } catch (Throwable t) {
            // Any failure, including checked exceptions from exec or waitFor, escapes unchecked
            // through sneakyThrow; the throw keyword only satisfies the compiler.
            throw sneakyThrow(t);
        }
    }


    public PingHop parsePingResult(String result) {
        // Starts from defaults: address "*", no time, and isDestination true only when the host
        // itself is "*". Null or empty output returns these defaults with status 5.
        PingHop hop = new PingHop(host);
        hop.index = index;
        hop.address = "*";
        hop.isDestination = TextUtils.equals(host, "*");
        hop.timeMs = 0;
        if (TextUtils.isEmpty(result)) {
            hop.status = 5;
            hop.timeMs = 0;
            return hop;
        }
        // The first choice is "From " followed by a dotted IPv4 address. A match sets status 1 and
        // leaves timeMs at 0.
        Pattern addrPattern = Pattern.compile("(?<=From )(?:[0-9]{1,3}\\.){3}[0-9]{1,3}");
        Matcher addrMatcher = addrPattern.matcher(result);
        if (addrMatcher.find()) {
            String addr = addrMatcher.group();
            int addrSepIndex = addr.indexOf('(');
            if (addrSepIndex >= 0) {
                addr = addr.substring(addrSepIndex + 1);
            }
            hop.address = addr;
            hop.isDestination = TextUtils.equals((String) hop.host, addr);
            hop.status = 1;
        } else {
            Pattern p = Pattern.compile("(?<=from ).*(?=: icmp_seq=1 ttl=)");
            Matcher m = p.matcher(result);
            if (m.find()) {
                String addr = m.group();
                String name = addr;
                int addrSepIndex = addr.indexOf('(');
                if (addrSepIndex >= 0) {
                    name = addr.substring(0, addrSepIndex).trim();
                    int addrEndIndex = addr.indexOf(')', addrSepIndex);
                    addr = addr.substring(addrSepIndex + 1, addrEndIndex >= 0 ? addrEndIndex : addr.length());
                }
                hop.address = addr;
                hop.isDestination = TextUtils.equals((String) hop.host, addr)
                        || TextUtils.equals((String) hop.host, name);
                hop.status = 1;
                // The lazy match stops at the first "ms", so "time=12.3 ms" yields "12.3 ms", then
                // "12.3", then 12.3f. Without a time field the value is 0.
                p = Pattern.compile("(?<=time=).*?ms");
                m = p.matcher(result);
                String time;
                if (m.find()) {
                    time = m.group();
                    if (!TextUtils.isEmpty(time)) {
                        time = time.replace(" ms", "");
                    }
                } else {
                    time = "0";
                }
                float timeValue = Float.parseFloat(time.trim());
                hop.timeMs = timeValue;
            } else {
                // Neither pattern matched, so status is 2 with zero time.
                hop.status = 2;
                hop.timeMs = 0;

            }
        }
        return hop;
    }

    /** Rethrows any throwable without declaring checked exceptions. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so this cast checks nothing at run time and the original throwable
        // is thrown unchanged.
        throw (T) thrown;
    }

}
