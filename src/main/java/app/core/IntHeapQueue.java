/*
 * Min-heap of int keys that hands out a stable handle for each insert. keys holds values in heap
 * order and parents holds the handle at each heap position. freeList maps a live handle to its
 * heap position, or an unused slot to the next free one, starting at freeHead. loadIdsFromXml
 * instead treats freeList as a SparseArray keyed by view id.
 */
package app.core;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;

public final class IntHeapQueue {
    public Object keys;
    public Cloneable parents;
    public Cloneable freeList;
    public int freeHead = 0;
    public int size = 0;

    /**
     * Places key i at position size, sifts it up and returns the handle taken from freeHead; keys,
     * parents and freeList must already hold int arrays.
     */
    public int insert(int i) {
        int i2 = this.size + 1;
        int[] iArr = (int[]) this.keys;
        int length = iArr.length;
        if (i2 > length) {
            int i3 = length * 2;
            int[] iArr2 = new int[i3];
            int[] iArr3 = new int[i3];
            IntArrays.copyInto(0, 14, iArr, iArr2);
            int[] iArr4 = (int[]) this.parents;
            IntArrays.copyInto(0, 14, iArr4, iArr3);
            this.keys = iArr2;
            this.parents = iArr3;
        }
        int i4 = this.size;
        this.size = i4 + 1;
        int[] iArr5 = (int[]) this.freeList;
        int length2 = iArr5.length;
        int i5 = this.freeHead;
        // When every handle is in use the table doubles, and each new slot k chains to k+1.
        if (i5 >= length2) {
            int i6 = length2 * 2;
            int[] iArr6 = new int[i6];
            for (int i7 = 0; i7 < i6; i7++) {
                iArr6[i7] = i7 + 1;
            }
            IntArrays.copyInto(0, 14, (int[]) this.freeList, iArr6);
            this.freeList = iArr6;
        }
        int[] iArr7 = (int[]) this.freeList;
        int i8 = this.freeHead;
        // Pops the handle, then reuses its slot to record the entry's heap position.
        this.freeHead = iArr7[i8];
        int[] iArr8 = (int[]) this.keys;
        iArr8[i4] = i;
        int[] iArr9 = (int[]) this.parents;
        iArr9[i4] = i8;
        iArr7[i8] = i4;
        int i9 = iArr8[i4];
        // Sift the new entry up while its parent holds a larger key
        while (i4 > 0) {
            // The parent of p is (p+1)/2-1, so p=4 gives 1 and p=5 gives 2.
            int i10 = ((i4 + 1) >> 1) - 1;
            if (iArr8[i10] <= i9) {
                break;
            }
            swap(i10, i4);
            i4 = i10;
        }
        return i5;
    }

    public void loadIdsFromXml(Context context, XmlResourceParser xmlResourceParser) {
        ViewNode viewNode = new ViewNode();
        for (int i = 0; i < xmlResourceParser.getAttributeCount(); i++) {
            String attributeName = xmlResourceParser.getAttributeName(i);
            String attributeValue = xmlResourceParser.getAttributeValue(i);
            if (attributeName != null && attributeValue != null && "id".equals(attributeName)) {
                int identifier = -1;
                if (attributeValue.contains("/")) {
                    String strSubstring = attributeValue.substring(attributeValue.indexOf(47) + 1);
                    identifier = context.getResources().getIdentifier(strSubstring, "id", context.getPackageName());
                }
                // The value is still -1 here only when it had no slash, since getIdentifier gives
                // 0 for an unknown name; "x42" parses to 42, and a non-numeric tail throws
                // NumberFormatException.
                if (identifier == -1 && attributeValue.length() > 1) {
                    identifier = Integer.parseInt(attributeValue.substring(1));
                }
                // Only the first id attribute is stored, after the node has read the parser; with
                // no id attribute nothing is stored.
                viewNode.inflate(context, xmlResourceParser);
                ((SparseArray) this.freeList).put(identifier, viewNode);
                return;
            }
        }
    }

    /**
     * Swaps two heap positions and rewrites freeList for both handles, so each handle still finds
     * its entry.
     */
    public void swap(int i, int i2) {
        int[] iArr = (int[]) this.keys;
        int[] iArr2 = (int[]) this.parents;
        int[] iArr3 = (int[]) this.freeList;
        int i3 = iArr[i];
        iArr[i] = iArr[i2];
        iArr[i2] = i3;
        int i4 = iArr2[i];
        iArr2[i] = iArr2[i2];
        iArr2[i2] = i4;
        iArr3[iArr2[i]] = i;
        iArr3[iArr2[i2]] = i2;
    }
}
