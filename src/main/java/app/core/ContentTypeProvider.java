/*
 * Zero-argument lambda that derives a value from a ResponseHolder's headers when invoked. Type 0
 * parses the whole header set with HeaderParser. Any other type parses the Content-Type header
 * with MediaTypeParser, yielding null when that header is absent.
 */
package app.core;

import java.util.regex.Pattern;
import kotlin.jvm.internal.Lambda;
import okhttp3.CacheControl;

public final class ContentTypeProvider extends Lambda implements CancelSignal {
    public final int type;
    public final ResponseHolder response;

    public ContentTypeProvider(ResponseHolder response, int type) {
        // Arity 0 matches the no-argument invoke.
        super(0);
        this.type = type;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                CacheControl companion = CacheControl.Companion;
                return HeaderParser.parse(response.headers);
            default:
                String header = response.headers.get("Content-Type");
                if (header != null) {
                    Pattern pattern = ApiClient.PATTERN;
                    return MediaTypeParser.parse(header);
                }
                return null;
        }
    }
}
