/*
 * Handles MP4-family files. openIsoFile opens a path read-only and parses its boxes using parser
 * properties cached in a static field. readEmbeddedCover and verifyMoov build on openIsoFile to
 * pull cover art or to require a top-level moov box. parseBoxes scans raw box headers from a
 * ByteSource to classify a stream, using isKnownBox to test ftyp brand codes. Failures from
 * opening or parsing are rethrown unchecked, except in readEmbeddedCover, which logs Exceptions
 * and returns null.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.regex.Pattern;
import kotlin.io.CloseableKt;

public abstract class Mp4Utils {

    // Four-character codes that mark a supported file type.
    public static final int[] KNOWN_BOX_TYPES = {1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686};

    /**
     * Matches when the code's upper three bytes equal one fixed prefix (the shift drops the last
     * byte, so any final character passes), when it equals one extra code and z is true, or when
     * it appears in KNOWN_BOX_TYPES.
     */
    public static boolean isKnownBox(int i, boolean z) {
        if ((i >>> 8) == 3368816) {
            return true;
        }
        if (i == 1751476579 && z) {
            return true;
        }
        for (int i2 : KNOWN_BOX_TYPES) {
            if (i2 == i) {
                return true;
            }
        }
        return false;
    }

    public static IsoFile openIsoFile(String str) {
        try {
            File fileRequireNonNull = new File(str);
            FileChannel channelOpen = FileChannel.open(fileRequireNonNull.toPath(), StandardOpenOption.READ);
            PropertiesParser propertiesParser = new PropertiesParser();
            propertiesParser.options = new ParseOptions(0);
            propertiesParser.constructorPattern = Pattern.compile("(.*)\\((.*?)\\)");
            propertiesParser.lookupBuilder = new StringBuilder();
            propertiesParser.typeHolder = new ThreadLocal<>();
            propertiesParser.argsHolder = new ThreadLocal<>();
            // Parser properties are loaded once and kept in PropertiesParser.systemProperties.
            // Later calls wrap the cached set as the defaults of a new Properties instead of
            // reading the resources again.
            Properties properties = PropertiesParser.systemProperties;
            if (properties != null) {
                propertiesParser.properties = new Properties(properties);
            } else {
                InputStream resourceAsStream = PropertiesParser.class.getResourceAsStream("/isoparser2-default.properties");
                // The app ships no defaults file; without one the defaults start empty.
                if (resourceAsStream == null) {
                    resourceAsStream = new ByteArrayInputStream(new byte[0]);
                }
                try {
                    Properties properties2 = new Properties();
                    propertiesParser.properties = properties2;
                    try {
                        properties2.load(resourceAsStream);
                        ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
                        if (contextClassLoader == null) {
                            contextClassLoader = ClassLoader.getSystemClassLoader();
                        }
                        // Every isoparser-custom.properties visible to the class loader is loaded
                        // on top, in enumeration order, so a key in a later file replaces the same
                        // key from an earlier one.
                        Enumeration<URL> resources = contextClassLoader.getResources("isoparser-custom.properties");
                        while (resources.hasMoreElements()) {
                            InputStream inputStreamOpenStream = resources.nextElement().openStream();
                            try {
                                propertiesParser.properties.load(inputStreamOpenStream);
                            } finally {
                                inputStreamOpenStream.close();
                            }
                        }
                        // The merged set is cached only after all files have loaded. An
                        // IOException leaves the cache unset and surfaces as a RuntimeException.
                        PropertiesParser.systemProperties = propertiesParser.properties;
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                } finally {
                    // The defaults stream is closed whether loading succeeded or not; a failure to
                    // close is only printed.
                    try {
                        resourceAsStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
            // The channel is stored on the IsoFile before parsing starts.
            IsoFile isoFile = new IsoFile();
            isoFile.channel = channelOpen;
            isoFile.parse(channelOpen, -1L, propertiesParser);
            return isoFile;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static byte[] readEmbeddedCover(String path) {
        NullChecks.checkParameter(path, "path");
        try {
            IsoFile file = openIsoFile(path);
            byte[] cover = null;
            try {
                // The image is the body of the cover's data box, after its 8-byte header, 4-byte
                // type and 4-byte locale.
                List<Box> list = BoxFinder.find(file, "moov/udta/meta/ilst/covr/data");
                // Only the first matching data box is read; with no match the result stays null.
                if (!list.isEmpty()) {
                    cover = file.readBytes(list.get(0), 16);
                }
            } catch (Throwable th) {
                CloseableKt.closeFinally(file, th);
                throw th;
            }
            CloseableKt.closeFinally(file, null);
            return cover;
        } catch (Exception e) {
            PathUtils.log("M4aTagEditor.readEmbeddedCoverBytes failed path=", path, " error=", e.getMessage());
            return null;
        }
    }

    public static void verifyMoov(String str) {
        IsoFile isoFileOpenIsoFile = openIsoFile(str);
        try {
            // A top-level moov box passes; without one this throws.
            for (Box box : (ArrayList<Box>) isoFileOpenIsoFile.boxes) {
                if ("moov".equals(box.getType())) {
                    CloseableKt.closeFinally(isoFileOpenIsoFile, null);
                    return;
                }
            }
            throw new IllegalStateException("moov box missing path=" + isoFileOpenIsoFile);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(isoFileOpenIsoFile, th);
            }
        }
    }

    /**
     * Scans top-level box headers, and the children of moov, up to a byte limit. It returns
     * Mp3Transcoder(11) for a malformed size and an IlstBox when ftyp names no known brand and no
     * mdat came first. Otherwise it returns KIND_5 when neither mdat nor a known brand was seen, a
     * stream kind when z differs from whether moof or mvex appeared, and null otherwise.
     */
    public static ParseResult parseBoxes(ByteSource byteSource, boolean z, boolean z2) {
        long streamLength = byteSource.getLength();
        // The scan limit is the stream length when that is known and at most 4096, otherwise 4096.
        // A 1000-byte stream gives 1000; an unknown or 10000-byte stream gives 4096.
        int i = (!(streamLength != -1) || streamLength > 4096) ? 4096 : (int) streamLength;
        ByteReader byteReader = new ByteReader(64);
        boolean z3 = false;
        boolean z4 = false;
        // Counts the header and body bytes consumed so far, compared against the limit i.
        int i2 = 0;
        while (i2 < i) {
            byteReader.reset(8);
            // If the 8-byte header cannot be read, the scan ends and the flags gathered so far
            // decide the result.
            if (!byteSource.readAvailable(byteReader.buffer, 0, 8, true)) {
                break;
            }
            long unsignedInt = byteReader.readUnsignedInt();
            int i3 = byteReader.readInt();
            int i4 = 8;
            if (unsignedInt == 1) {
                // a 64-bit box size follows the type
                byteSource.readFully(byteReader.buffer, 8, 8);
                byteReader.setLimit(16);
                unsignedInt = byteReader.readLong();
                i4 = 16;
            } else if (unsignedInt == 0) {
                // the box runs to the end of the stream
                long currentLength = byteSource.getLength();
                if (currentLength != -1) {
                    // For example, length 5000 and position 1008 after the header give 3992 + 8 =
                    // 4000 bytes. If the length is unknown, the size stays 0 and the next check
                    // rejects it.
                    unsignedInt = (currentLength - byteSource.getPosition()) + 8;
                }
            }
            // A size smaller than its own header cannot describe a box.
            if (unsignedInt < i4) {
                return new Mp3Transcoder(11);
            }
            i2 += i4;
            if (i3 == 1836019574) { // 'moov'
                // The moov body is not skipped: the limit grows by its size so the next passes
                // read its children, clamped to the stream length. For example, limit 4096 with a
                // 20000-byte moov in a 15000-byte stream gives 24096, cut to 15000.
                i += (int) unsignedInt;
                if (streamLength != -1 && i > streamLength) {
                    i = (int) streamLength;
                }
                continue;
            } else if (i3 == 1836019558 || i3 == 1836475768) { // 'moof', 'mvex'
                // A moof or mvex box marks a fragmented layout, and the scan stops there.
                z3 = true;
                break;
            }
            if (i3 == 1835295092) { // 'mdat'
                // An mdat box alone is enough for the stream to count as recognized.
                z4 = true;
            }
            // A box whose body would reach or pass the limit ends the scan without being read or
            // skipped.
            if (((unsignedInt - i4) + i2) >= i) {
                break;
            }
            int i5 = (int) (unsignedInt - i4);
            i2 += i5;
            // An ftyp body holds the major brand, a 4-byte minor version, then 4-byte compatible
            // brands. A body under 8 bytes cannot hold the first two.
            if (i3 == 1718909296) { // 'ftyp'
                if (i5 < 8) {
                    return new Mp3Transcoder(11);
                }
                byteReader.reset(i5);
                byteSource.readFully(byteReader.buffer, 0, i5);
                if (isKnownBox(byteReader.readInt(), z2)) {
                    z4 = true;
                }
                byteReader.skip(4);
                // Compatible brands are checked only until one is known. For example, a 16-byte
                // body leaves 8 bytes after the first two fields, which is 2 brands.
                int iRemaining = byteReader.remaining() / 4;
                int[] iArr = null;
                if (!z4 && iRemaining > 0) {
                    iArr = new int[iRemaining];
                    int i6 = 0;
                    while (true) {
                        if (i6 >= iRemaining) {
                            break;
                        }
                        int i7 = byteReader.readInt();
                        iArr[i6] = i7;
                        if (isKnownBox(i7, z2)) {
                            z4 = true;
                            break;
                        }
                        i6++;
                    }
                }
                // Reached only when no earlier mdat was seen and no brand is known; the scan ends
                // here.
                if (!z4) {
                    IlstBox ilstBox = new IlstBox();
                    if (iArr != null) {
                        IntList intList = iArr.length == 0 ? IntList.EMPTY : new IntList(Arrays.copyOf(iArr, iArr.length));
                    } else {
                        IntList intList2 = IntList.EMPTY;
                    }
                    return ilstBox;
                }
            } else if (i5 != 0) {
                byteSource.skip(i5);
            }
        }
        // The loop ended without an mdat or a known brand.
        if (!z4) {
            return WaveformLoader2.KIND_5;
        }
        // When z differs from whether moof or mvex was seen, FILE_STREAM is returned if one was
        // seen and FILE_STREAM_ALT if not; when they agree the result is null.
        if (z != z3) {
            return z3 ? AudioEngine.FILE_STREAM : AudioEngine.FILE_STREAM_ALT;
        }
        return null;
    }

    /**
     * An unchecked cast to an erased type variable throws the throwable as it is, without the
     * compiler requiring it to be declared. It never returns; the return type only lets callers
     * write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
