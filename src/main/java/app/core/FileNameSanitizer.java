/*
 * Turns arbitrary text into a string usable as a file name. sanitizeWithReport walks the input one
 * char at a time, replacing or dropping problem characters and recording a SanitizeIssue for each
 * kind of change. It then collapses runs, caps the length at 80 and reports whether anything
 * changed. sanitize takes that text, trims dots from both ends and puts '_' in front of names
 * found in RESERVED_NAMES.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.collections.ArraysKt;

public abstract class FileNameSanitizer {
    /**
     * Insertion-ordered map from a problem character to its replacement; the first group is
     * inserted first and the second is added after it through putAll.
     */
    public static final LinkedHashMap FILENAME_REPLACEMENTS;
    /**
     * Compared against the whole upper-cased result in sanitize(); a match gets a leading
     * underscore.
     */
    public static final Set RESERVED_NAMES;

    static {
        Map mapMapOf = MapUtils.mapOf(new CharPair[]{new CharPair('?', (char) 65311), new CharPair((char) 58, (char) 65306), new CharPair((char) 92, (char) 65340), new CharPair('/', (char) 65295), new CharPair('*', (char) 65290), new CharPair('\"', (char) 65282), new CharPair('<', (char) 65308), new CharPair('>', (char) 65310), new CharPair('|', (char) 65372)});
        Map mapMapOf2 = MapUtils.mapOf(new CharPair[]{new CharPair('!', (char) 65281), new CharPair(',', (char) 65292), new CharPair('(', (char) 65288), new CharPair(')', (char) 65289)});
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapMapOf);
        linkedHashMap.putAll(mapMapOf2);
        FILENAME_REPLACEMENTS = linkedHashMap;
        RESERVED_NAMES = SetFactory.setOf(new String[]{"CON", "PRN", "AUX", "NUL", "COM1", "COM2", "COM3", "COM4", "COM5", "COM6", "COM7", "COM8", "COM9", "LPT1", "LPT2", "LPT3", "LPT4", "LPT5", "LPT6", "LPT7", "LPT8", "LPT9"});
    }

    public static SubstitutionResult sanitizeWithReport(String str) {
        boolean z;
        // Null and empty input share one result: empty text, not modified, and an empty issue
        // list.
        if (str == null || str.length() == 0) {
            return new SubstitutionResult("", false, Empty.INSTANCE);
        }
        StringBuilder sb = new StringBuilder();
        List arrayList = new ArrayList();
        int i = 0;
        boolean zWasModified = false;
        while (i < str.length()) {
            char cCharAt = str.charAt(i);
            // The checks run in this order, so a newline gets its own label rather than the
            // generic control-character one further down. Dropped characters append nothing to sb.
            if (cCharAt == '\n') {
                arrayList.add(new SanitizeIssue("\u6362\u884c", IssueKind.FALLBACK));
                zWasModified = true;
            } else if (cCharAt == '\r') {
                arrayList.add(new SanitizeIssue("\u56de\u8f66", IssueKind.FALLBACK));
                zWasModified = true;
            } else if (cCharAt == '\t') {
                arrayList.add(new SanitizeIssue("Tab", IssueKind.FALLBACK));
                zWasModified = true;
            } else if (cCharAt == ' ') {
                sb.append('_');
                zWasModified = true;
            } else if ((55296 <= cCharAt && cCharAt < 57344) || Character.getType(cCharAt) == 18 || Character.getType(cCharAt) == 28) {
                arrayList.add(new SanitizeIssue("\u8868\u60c5\u7b26\u53f7", IssueKind.FALLBACK));
                zWasModified = true;
            } else if (FILENAME_REPLACEMENTS.containsKey(Character.valueOf(cCharAt))) {
                sb.append(((Character) MapUtils.getValue(Character.valueOf(cCharAt), FILENAME_REPLACEMENTS)).charValue());
                arrayList.add(new SanitizeIssue(String.valueOf(cCharAt), IssueKind.LOOKALIKE));
                zWasModified = true;
            } else if (Character.isISOControl(cCharAt)) {
                arrayList.add(new SanitizeIssue("\u4e0d\u53ef\u89c1\u5b57\u7b26", IssueKind.FALLBACK));
                zWasModified = true;
            } else {
                sb.append(cCharAt);
            }
            i++;
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        // Collapses every run of underscores to one, including runs already present in the input.
        // Runs of three or more hyphens then become two, e.g. "a-----b" becomes "a--b".
        String strReplaceAll = Pattern.compile("_+").matcher(string).replaceAll("_");
        Intrinsics.checkNotNullExpressionValue(strReplaceAll, "replaceAll(...)");
        String strReplaceAll2 = Pattern.compile("-{3,}").matcher(strReplaceAll).replaceAll("--");
        Intrinsics.checkNotNullExpressionValue(strReplaceAll2, "replaceAll(...)");
        // The result counts as modified if collapsing changed the text or if the loop replaced or
        // dropped any char.
        if (!strReplaceAll2.equals(string)) {
            string = strReplaceAll2;
            z = true;
        } else {
            z = zWasModified;
        }
        // Applied after collapsing, so the cap counts the final text; truncating also marks the
        // result modified.
        if (string.length() > 80) {
            string = string.substring(0, 80);
            Intrinsics.checkNotNullExpressionValue(string, "substring(...)");
            z = true;
        }
        // Keeps the first issue for each (message, kind) pair in input order, so ten newlines
        // yield one issue.
        HashSet hashSet = new HashSet();
        List arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            boolean zOfferBoolean = hashSet.add(new CharPair(((SanitizeIssue) obj).message, ((SanitizeIssue) obj).kind));
            if (zOfferBoolean) {
                arrayList2.add(obj);
            }
        }
        return new SubstitutionResult(string, z, arrayList2);
    }

    /**
     * Only the report's text reaches the return value; its issue list and modified flag are not
     * part of the result.
     */
    public static String sanitize(String str) {
        SubstitutionResult substitutionResultSanitizeWithReport = sanitizeWithReport(str);
        char[] trimChars = {'.'};
        String text = substitutionResultSanitizeWithReport.text;
        int length = text.length();
        int i = 0;
        CharSequence trimmedStart;
        // Drop leading dots.
        while (true) {
            // If the text is all dots, the start-trimmed text is empty.
            if (i >= length) {
                trimmedStart = "";
                break;
            }
            if (!ArraysKt.contains(trimChars, text.charAt(i))) {
                trimmedStart = text.subSequence(i, text.length());
                break;
            }
            i++;
        }
        // Trailing dots are removed next, so "..name.." becomes "name".
        String strIsBlank = StringUtils.trimEnd(trimmedStart.toString(), '.');
        String strResult;
        if (!StringUtils.isBlank(strIsBlank)) {
            // Locale.ROOT keeps the upper-casing independent of the device locale. The whole name
            // is compared, so "con" becomes "_con" but "con.txt" is left as it is.
            String upperCase = strIsBlank.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            if (RESERVED_NAMES.contains(upperCase)) {
                strResult = "_".concat(strIsBlank);
            } else {
                strResult = strIsBlank;
            }
        } else {
            // Blank text is returned as it is and skips the reserved-name check.
            strResult = strIsBlank;
        }
        if (strIsBlank.equals(text) && Intrinsics.areEqual(strResult, strIsBlank)) {
            boolean wasModified = substitutionResultSanitizeWithReport.wasModified;
        }
        return strResult;
    }
}
