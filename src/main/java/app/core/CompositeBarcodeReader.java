/*
 * Combines several one-dimensional barcode readers and tries them in turn on a row. Kind 0 builds
 * its readers from the POSSIBLE_FORMATS hint, with one nested kind-1 reader standing for all
 * UPC/EAN formats. Kind 1 holds only EanReader instances and finds the start guard once for all of
 * them. The first reader that decodes wins, so list order decides which format a row is reported
 * as. If none succeeds, a NotFoundException is thrown.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

public final class CompositeBarcodeReader extends BarcodeReader {
    public static final BarcodeReader[] EMPTY_READERS = new BarcodeReader[0];
    public static final UpcEanReader[] EMPTY_UPC_READERS = new UpcEanReader[0];
    public final int kind;
    /**
     * For kind 1 the runtime array type is UpcEanReader[], and the casts in reset and decodeRow
     * depend on that.
     */
    public final BarcodeReader[] readers;

    public CompositeBarcodeReader(EnumMap enumMap, int i) {
        super();
        this.kind = i;
        switch (i) {
            // Any kind other than 1 builds the general list. The check-digit hint counts as set
            // whenever it maps to a non-null value, whatever that value is.
            default:
                Collection collection = enumMap == null ? null : (Collection) enumMap.get(DecodeHintType.POSSIBLE_FORMATS);
                boolean z = enumMap != null && enumMap.get(DecodeHintType.ASSUME_CODE_39_CHECK_DIGIT) != null;
                ArrayList arrayList = new ArrayList();
                if (collection != null) {
                    // All four UPC/EAN formats are served by one nested kind-1 reader built from
                    // the same hints, so it is added once even when several of them are listed.
                    if (collection.contains(BarcodeFormat.EAN_13) || collection.contains(BarcodeFormat.UPC_A) || collection.contains(BarcodeFormat.EAN_8) || collection.contains(BarcodeFormat.UPC_E)) {
                        arrayList.add(new CompositeBarcodeReader(enumMap, 1));
                    }
                    if (collection.contains(BarcodeFormat.CODE_39)) {
                        arrayList.add(new Code39Reader(z));
                    }
                    if (collection.contains(BarcodeFormat.CODE_93)) {
                        arrayList.add(new Code93Reader());
                    }
                    if (collection.contains(BarcodeFormat.CODE_128)) {
                        arrayList.add(new Code128Reader());
                    }
                    if (collection.contains(BarcodeFormat.ITF)) {
                        arrayList.add(new ItfReader());
                    }
                    if (collection.contains(BarcodeFormat.CODABAR)) {
                        arrayList.add(new CodabarReader());
                    }
                    if (collection.contains(BarcodeFormat.RSS_14)) {
                        arrayList.add(new Rss14Reader());
                    }
                    if (collection.contains(BarcodeFormat.RSS_EXPANDED)) {
                        arrayList.add(new RssExpandedReader());
                    }
                }
                // With no format hint, or a hint naming none of these formats, every reader is
                // used. In that case Code 39 ignores the check-digit hint, and Codabar is tried
                // before Code 93 rather than after ITF.
                if (arrayList.isEmpty()) {
                    arrayList.add(new CompositeBarcodeReader(enumMap, 1));
                    arrayList.add(new Code39Reader(false));
                    arrayList.add(new CodabarReader());
                    arrayList.add(new Code93Reader());
                    arrayList.add(new Code128Reader());
                    arrayList.add(new ItfReader());
                    arrayList.add(new Rss14Reader());
                    arrayList.add(new RssExpandedReader());
                }
                // toArray with a zero-length array allocates a new array of the right size whose
                // element type matches that array.
                this.readers = (BarcodeReader[]) arrayList.toArray(EMPTY_READERS);
                break;
            case 1:
                Collection collection2 = enumMap == null ? null : (Collection) enumMap.get(DecodeHintType.POSSIBLE_FORMATS);
                ArrayList arrayList2 = new ArrayList();
                if (collection2 != null) {
                    // EAN-13 and UPC-A share one slot: if both are listed, only the EAN-13 reader
                    // is added, and a UPC-A symbol it reads is converted in decodeRow.
                    if (collection2.contains(BarcodeFormat.EAN_13)) {
                        arrayList2.add(new EanReader(0));
                    } else if (collection2.contains(BarcodeFormat.UPC_A)) {
                        arrayList2.add(new EanReader(3));
                    }
                    if (collection2.contains(BarcodeFormat.EAN_8)) {
                        arrayList2.add(new EanReader(2));
                    }
                    if (collection2.contains(BarcodeFormat.UPC_E)) {
                        arrayList2.add(new EanReader(1));
                    }
                }
                // With no hint, or one naming no UPC/EAN format, three readers are used: the
                // EAN-13, EAN-8 and UPC-E ones.
                if (arrayList2.isEmpty()) {
                    arrayList2.add(new EanReader(0));
                    arrayList2.add(new EanReader(2));
                    arrayList2.add(new EanReader(1));
                }
                this.readers = (UpcEanReader[]) arrayList2.toArray(EMPTY_UPC_READERS);
                break;
        }
    }

    @Override
    public final void reset() {
        switch (this.kind) {
            case 0:
                // Kind 0 resets every child, including the nested kind-1 reader.
                for (BarcodeReader barcodeReader : this.readers) {
                    barcodeReader.reset();
                }
                break;
            default:
                for (UpcEanReader upcEanReader : (UpcEanReader[]) this.readers) {
                    upcEanReader.getClass();
                }
                break;
        }
    }

    @Override
    public final BarcodeResult decodeRow(int i, BitArray bitArray, Map map) throws NotFoundException {
        switch (this.kind) {
            case 0:
                // A StacklessException from one reader moves on to the next reader; anything else
                // thrown leaves the loop.
                for (BarcodeReader barcodeReader : this.readers) {
                    try {
                        return barcodeReader.decodeRow(i, bitArray, map);
                    } catch (StacklessException e) {
                        // try the next reader
                    }
                }
                throw NotFoundException.getNotFoundInstance();
            default:
                // The start guard is located once, outside the per-reader try, and the same guard
                // is passed to every EAN reader.
                int[] iArrFindStartGuard = UpcEanReader.findStartGuard(bitArray);
                for (UpcEanReader upcEanReader : (UpcEanReader[]) this.readers) {
                    try {
                        BarcodeResult barcodeResultDecodeRow = upcEanReader.decodeRow(i, bitArray, iArrFindStartGuard, map);
                        BarcodeFormat barcodeFormat = barcodeResultDecodeRow.format;
                        BarcodeFormat barcodeFormat2 = BarcodeFormat.EAN_13;
                        String str = barcodeResultDecodeRow.text;
                        boolean z = false;
                        if (barcodeFormat == barcodeFormat2 && str.charAt(0) == '0') {
                            // The conversion happens only when there is no format hint or the hint
                            // includes UPC-A; otherwise the EAN-13 result is returned as is. For
                            // example, text 0123456789012 becomes 123456789012 with format UPC_A,
                            // keeping the raw bytes, points and metadata.
                            Collection collection = map == null ? null : (Collection) map.get(DecodeHintType.POSSIBLE_FORMATS);
                            BarcodeFormat barcodeFormat3 = BarcodeFormat.UPC_A;
                            if (collection == null || collection.contains(barcodeFormat3)) {
                                z = true;
                            }
                            if (z) {
                                // an EAN-13 with a leading zero is reported as UPC-A
                                BarcodeResult barcodeResult = new BarcodeResult(str.substring(1), barcodeResultDecodeRow.rawBytes, barcodeResultDecodeRow.points, barcodeFormat3);
                                barcodeResult.putAllMetadata(barcodeResultDecodeRow.metadata);
                                return barcodeResult;
                            }
                        }
                        return barcodeResultDecodeRow;
                    } catch (StacklessException e2) {
                        // try the next reader
                    }
                }
                throw NotFoundException.getNotFoundInstance();
        }
    }
}
