/*
 * Decodes a five-digit add-on that follows a UPC/EAN symbol on one row. decodeRow clears the
 * shared result buffer, decodeFiveDigits reads the digits and their parity into it, the parity
 * must match a checksum of the digits, and the text is turned into a price for the metadata. The
 * result and counters buffers are reused on every call, so one instance must not decode two rows
 * at once.
 */
package app.core;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;

import java.util.Arrays;
import java.util.EnumMap;

/**
 * Reads the supplement of a UPC/EAN code (after the zxing extension readers): result and counters
 * are the shared buffers; decodeRow reads the five-digit supplement (a suggested price).
 */
public final class UpcEanExtensionReader {
    /**
     * Index d holds the parity pattern that stands for check digit d; checkDigit searches it from
     * the start.
     */
    private static final int[] CHECK_DIGIT_ENCODINGS = {0x18, 0x14, 0x12, 0x11, 0x0C, 0x06, 0x03, 0x0A, 0x09, 0x05};

    public final int kind;
    public final StringBuilder result = new StringBuilder();
    public final int[] counters = new int[4];

    public UpcEanExtensionReader(int kind) {
        this.kind = kind;
    }

    public BarcodeResult decodeRow(int rowNumber, BitArray row, int[] extensionStartRange) throws StacklessException {
        result.setLength(0);
        int end;
        try {
            end = decodeFiveDigits(row, extensionStartRange);
        } catch (DecodeException e) {
            // Any decode failure among the digits is reported as this reader's own NotFound.
            throw new NotFound();
        }
        String text = result.toString();
        String price = parsePrice(text);
        // The first point is the middle of the start range, so [100, 110] gives x 105.0. The
        // second is the offset just past the last digit.
        ResultPoint[] points = {
                new ResultPoint((extensionStartRange[0] + extensionStartRange[1]) / 2.0f, rowNumber),
                new ResultPoint(end, rowNumber)};
        BarcodeResult decoded = new BarcodeResult(text, null, points, BarcodeFormat.UPC_EAN_EXTENSION);
        // No metadata is attached when parsePrice returns null.
        if (price != null) {
            EnumMap<ResultMetadata, Object> metadata = new EnumMap<>(ResultMetadata.class);
            metadata.put(ResultMetadata.SUGGESTED_PRICE, price);
            decoded.putAllMetadata(metadata);
        }
        return decoded;
    }

    private int decodeFiveDigits(BitArray row, int[] startRange) throws NotFound {
        Arrays.fill(counters, 0);
        int end = row.size;
        int offset = startRange[1];
        int parity = 0;
        // Stops early if the row ends; fewer than five digits are then appended, and the length
        // check below throws.
        for (int x = 0; x < 5 && offset < end; x++) {
            int digit = UpcEanUtil.decodeDigit(row, counters, offset, UpcEanUtil.DIGIT_PATTERNS);
            // decodeDigit returns 0-19: digit % 10 is the digit's value, and 10 and up means the
            // even-parity form.
            result.append((char) ('0' + digit % 10));
            for (int counter : counters) {
                offset += counter;
            }
            if (digit >= 10) {
                // Example: even-parity digits at x = 1 and x = 3 set bits 3 and 1, giving parity
                // 10.
                parity |= 1 << (4 - x);
            }
            if (x != 4) {
                // Jumps to the first unset position after the next set one, past the bars between
                // digits; the last digit needs no jump.
                offset = row.getNextUnset(row.getNextSet(offset));
            }
        }
        if (result.length() != 5 || checkDigit(parity) != checksum(result)) {
            throw new NotFound();
        }
        return offset;
    }

    private static int checksum(CharSequence s) {
        int sum = 0;
        // Counting from the right, the second and fourth digits end up weighted 9 and the rest 3.
        // Example: for "12345", (4+2)*3 = 18, plus 5+3+1 is 27, times 3 is 81, giving 1, so parity
        // must equal CHECK_DIGIT_ENCODINGS[1].
        for (int i = s.length() - 2; i >= 0; i -= 2) {
            sum += s.charAt(i) - '0';
        }
        sum *= 3;
        for (int i = s.length() - 1; i >= 0; i -= 2) {
            sum += s.charAt(i) - '0';
        }
        sum *= 3;
        return sum % 10;
    }

    private static int checkDigit(int parity) throws NotFound {
        for (int d = 0; d < 10; d++) {
            if (parity == CHECK_DIGIT_ENCODINGS[d]) {
                return d;
            }
        }
        throw new NotFound();
    }

    /** The price a five-digit supplement encodes ("£"/"$" + amount), null when it carries none. */
    private static String parsePrice(String raw) {
        String currency;
        switch (raw.charAt(0)) {
            case '0':
                currency = "£";
                break;
            case '5':
                currency = "$";
                break;
            case '9':
                // These special 9-leading values are matched first; any other 9xxxx goes on with
                // no currency sign.
                if ("90000".equals(raw)) {
                    return null;
                }
                if ("99991".equals(raw)) {
                    return "0.00";
                }
                if ("99990".equals(raw)) {
                    return "Used";
                }
                currency = "";
                break;
            default:
                currency = "";
                break;
        }
        // Example: "51234" gives currency $ and amount 1234, so $12.34. "00599" gives £5.99, and
        // "50005" pads the hundredths to give $0.05.
        int amount = Integer.parseInt(raw.substring(1));
        int hundredths = amount % 100;
        return currency + amount / 100 + '.' + (hundredths < 10 ? "0" + hundredths : String.valueOf(hundredths));
    }

    private static final class NotFound extends StacklessException {
    }
}
