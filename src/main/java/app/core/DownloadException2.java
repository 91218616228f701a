/*
 * I/O exception whose message depends on the variant: 1 reports unplayable audio, and any other
 * value an empty download.
 */
package app.core;

import java.io.IOException;

public final class DownloadException2 extends IOException {
    public DownloadException2(int variant) {
        super(variant == 1 ? "downloaded file is not playable audio" : "downloaded file is empty");
    }
}
