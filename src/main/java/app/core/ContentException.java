/*
 * An IOException that also records whether the content was malformed, plus a numeric data type;
 * both appear in getMessage.
 */
package app.core;

import java.io.IOException;

public class ContentException extends IOException
{
    public final boolean contentIsMalformed;
    public final int dataType;
    
    public ContentException(final String message, final RuntimeException ex, final boolean contentIsMalformed, final int dataType) {
        super(message, ex);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }
    
    /**
     * malformed sets the flag to true and keeps the cause, while fromMessage sets it to false with
     * no cause; both factories use dataType 1.
     */
    public static ContentException malformed(final RuntimeException ex, final String s) {
        return new ContentException(s, ex, true, 1);
    }
    
    public static ContentException fromMessage(final String s) {
        return new ContentException(s, null, false, 1);
    }
    
    @Override
    public final String getMessage() {
        // For example, malformed(ex, "bad") reports "bad{contentIsMalformed=true, dataType=1}"; a
        // null message prints as "null{...}".
        return super.getMessage() + "{contentIsMalformed=" + this.contentIsMalformed + ", dataType=" + this.dataType + "}";
    }
}
