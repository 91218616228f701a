/*
 * Prepares Android sources and resources for a Maven build that compiles and tests outside the
 * Android toolchain. main first mirrors the Java sources, then copies every res folder into
 * res-work through copyRes, which rewrites XML that the installed aapt2 rejects. Along the way
 * rewriteValues fills the shared MISSING_ANDROID_ATTRS set, which becomes a generated values file.
 * Each folder is compiled to a flat zip, and one aapt2 link produces the app R.java and the
 * resource apk; the app R is then loosened so library R classes can extend it, and a Robolectric
 * properties file points at the results. frameworkAttrs must run before any copyRes, and every
 * copyRes before the compat file is written, because that file reads the set they fill.
 */
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Build step run by exec-maven-plugin in generate-sources (Java source-file mode):
 * 1. lays out target/src-mirror: src/main/java less the files named in build/left-out.txt, so that one list governs
 *    both kotlinc and javac;
 * 2. copies the app's res/ and each exploded AAR's res/ to a work folder, rewriting what Debian's aapt2 (API 29) can't read;
 * 3. runs aapt2: R.java for the app and the resources apk Robolectric loads;
 * 4. writes a small R class for each AAR package whose nested classes extend the app's R classes;
 * 5. writes Robolectric's test_config.properties.
 * Arguments: project dir, framework-res.apk, and optionally an output folder in place of target/ (AARs are still
 * read from target/aar).
 */
public class AndroidResources {
    /**
     * Package of the app's own R class; an AAR whose manifest declares this same package gets no
     * library R, and every library R extends classes of this package.
     */
    static final String APP_PACKAGE = "com.ab.main";
    /**
     * Resource types written into each library R, in this fixed order; a type is emitted only when
     * the generated app R has a nested class of that name, so a type absent from this list is
     * never forwarded.
     */
    static final String[] R_TYPES = {"anim", "animator", "array", "attr", "bool", "color", "dimen", "drawable", "font",
            "fraction", "id", "integer", "interpolator", "layout", "menu", "mipmap", "plurals", "raw", "string",
            "style", "styleable", "transition", "xml"};

    /**
     * args[0] and args[1] are required; a missing one fails with ArrayIndexOutOfBoundsException
     * before anything is written.
     */
    public static void main(String[] args) throws Exception {
        Path project = Path.of(args[0]);
        Path frameworkRes = Path.of(args[1]);
        Path target = args.length > 2 ? Path.of(args[2]) : project.resolve("target");
        mirrorSources(project, target.resolve("src-mirror"));

        Path work = target.resolve("res-work");
        // res-work is wiped on every run so resources removed from a source folder or an AAR don't
        // linger in the link.
        deleteTree(work);
        Files.createDirectories(work);
        Set<String> frameworkAttrs = frameworkAttrs(frameworkRes);

        List<Path> resDirs = new ArrayList<>();
        Path appRes = project.resolve("src/main/res");
        if (Files.isDirectory(appRes)) {
            // The app folder is added before any library, so it sits at index 0 of resDirs; the
            // overlay order below moves index 0 to the end.
            resDirs.add(copyRes(appRes, work.resolve("app"), frameworkAttrs, "app"));
        }
        Map<String, Path> aars = new LinkedHashMap<>();
        // main AARs come before test AARs and folder names are sorted within a scope, so copy and
        // link order is stable across runs; a name present in both scopes keeps its main position
        // in the LinkedHashMap but takes the test path.
        for (String scope : new String[]{"main", "test"}) {
            Path dir = project.resolve("target/aar").resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> s = Files.list(dir)) {
                s.sorted().forEach(p -> aars.put(p.getFileName().toString(), p));
            }
        }
        Set<String> libPackages = new TreeSet<>();
        for (Map.Entry<String, Path> e : aars.entrySet()) {
            Path manifest = e.getValue().resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // Only the first package attribute counts; an AAR without a manifest or without
                // that attribute still contributes resources but gets no library R, and the
                // TreeSet drops duplicate packages and sorts them.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find() && !m.group(1).equals(APP_PACKAGE)) libPackages.add(m.group(1));
            }
            Path res = e.getValue().resolve("res");
            if (Files.isDirectory(res)) {
                // Each AAR gets a work folder named after its directory, and that name also
                // becomes its flat zip name later.
                resDirs.add(copyRes(res, work.resolve(e.getKey()), frameworkAttrs, e.getKey()));
            }
        }
        // Library attrs "android:x" that API 29 lacks, declared as plain attrs (see rewriteValues).
        Path extra = work.resolve("generated/values/attrs_android_compat.xml");
        Files.createDirectories(extra.getParent());
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Each attribute that rewriteValues found missing from framework-res is declared as
        // android_<name> with a format accepting any value, so the renamed styleable entries
        // resolve; with nothing renamed the file is an empty resources element.
        for (String a : new TreeSet<>(MISSING_ANDROID_ATTRS)) sb.append("  <attr name=\"android_").append(a).append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction|enum|flags\"/>\n");
        sb.append("</resources>\n");
        Files.writeString(extra, sb.toString());
        // generated is appended last, so in the link it follows the libraries but precedes the app
        // folder.
        resDirs.add(work.resolve("generated"));

        Path gen = target.resolve("generated-sources/aapt");
        // Cleared so that R.java files left over from packages no longer present are not compiled.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = target.resolve("robolectric/resources.ap_");
        Files.createDirectories(apk.getParent());
        // aapt2 (Debian's, beside aapt): unlike aapt v1 it keeps the ids public.xml pins for every type (v1 insists on
        // attr being the first type). Each res folder is compiled on its own, then linked as overlays: libraries first,
        // the app last, so the app's definitions win.
        String aapt2 = "/usr/lib/android-sdk/build-tools/debian/aapt2";
        Path flats = target.resolve("res-flat");
        deleteTree(flats);
        Files.createDirectories(flats);
        // This aapt2 and framework-res (API 29) predate <queries> and the foreground service type microphone (API 30):
        // aapt2 links a copy without that type and only warns of the element. Robolectric reads the manifest itself
        // (android_merged_manifest below).
        Path manifest = flats.resolve("AndroidManifest.xml");
        Files.writeString(manifest, Files.readString(project.resolve("src/main/AndroidManifest.xml")).replace("|microphone", ""));
        List<String> cmd = new ArrayList<>(List.of(aapt2, "link", "--auto-add-overlay", "--no-version-vectors", "--warn-manifest-validation",
                "--manifest", manifest.toString(), "-I", frameworkRes.toString(),
                "--java", gen.toString(), "-o", apk.toString()));
        // For example, resDirs [app, libA, libB, generated] becomes [libA, libB, generated, app];
        // with --auto-add-overlay each later -R overrides the earlier ones. generated is always
        // present, so resDirs is never empty here.
        List<Path> order = new ArrayList<>(resDirs.subList(1, resDirs.size()));
        order.add(resDirs.get(0));
        for (Path d : order) {
            // Flat zips are named after the folder's last segment, e.g. res-work/app gives app.zip
            // and res-work/generated gives generated.zip.
            Path flat = flats.resolve(d.getFileName() + ".zip");
            // Each compile must succeed before the link; run throws on the first non-zero exit,
            // which stops main.
            run(List.of(aapt2, "compile", "--dir", d.toString(), "-o", flat.toString()));
            cmd.add("-R");
            cmd.add(flat.toString());
        }
        Path assets = project.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // One link writes R.java under gen and writes the resource apk; a failure aborts main
        // before the library R classes and the config file are written.
        run(cmd);

        // App R: nested classes non-final so that each library R can extend them.
        Path rJava = gen.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        // A plain text replace over the whole file makes every final nested class non-final; the
        // outer R stays as aapt2 wrote it.
        String r = Files.readString(rJava).replace("public static final class", "public static class");
        Files.writeString(rJava, r);
        Set<String> types = new HashSet<>();
        // Collects the nested type names actually present, e.g. attr, id, string, so library R
        // classes extend only classes that exist.
        Matcher tm = Pattern.compile("public static class (\\w+)").matcher(r);
        while (tm.find()) types.add(tm.group(1));
        for (String pkg : libPackages) {
            StringBuilder lib = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (String t : R_TYPES) {
                // For package x.y and type string this writes public static final class string
                // extends com.ab.main.R.string {}, so x.y.R.string.name resolves to the field
                // inherited from the app's class.
                if (types.contains(t)) lib.append("  public static final class ").append(t).append(" extends ").append(APP_PACKAGE).append(".R.").append(t).append(" {}\n");
            }
            lib.append("}\n");
            Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, lib.toString());
        }

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Paths are written as resolved, so they are absolute only if the project argument was;
        // the android_merged_assets line is left out when there is no assets folder.
        Files.writeString(config, "android_merged_manifest=" + project.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n"
                + (Files.isDirectory(assets) ? "android_merged_assets=" + assets + "\n" : "")
                + "android_custom_package=" + APP_PACKAGE + "\n");
        System.out.println("AndroidResources: " + resDirs.size() + " res folders, " + libPackages.size() + " library R classes");
    }

    /**
     * The child shares this process's stdin, stdout and stderr, so tool output lands in the build
     * log; the error message names only the first two command elements, e.g. the aapt2 path and
     * compile.
     */
    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
    }

    /** src/main/java less build/left-out.txt, as symbolic links under target/src-mirror. */
    static void mirrorSources(Path project, Path mirror) throws IOException {
        Path src = project.resolve("src/main/java");
        Set<String> leftOut = new HashSet<>();
        // Entries are paths relative to src/main/java, one per line, compared after stripping
        // surrounding whitespace; blank lines and lines starting with # are ignored.
        Path list = project.resolve("build/left-out.txt");
        if (Files.exists(list)) {
            for (String line : Files.readAllLines(list)) {
                String l = line.strip();
                if (!l.isEmpty() && !l.startsWith("#")) leftOut.add(l);
            }
        }
        // The mirror is rebuilt from scratch, so a file newly listed in left-out.txt or deleted
        // from the sources disappears from it.
        deleteTree(mirror);
        int[] n = {0, 0};
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                // Backslashes become slashes so entries match on any platform, e.g.
                // app\core\A.java is looked up as app/core/A.java.
                String rel = src.relativize(f).toString().replace('\\', '/');
                if (leftOut.contains(rel)) {
                    n[1]++;
                    continue;
                }
                Path link = mirror.resolve(rel);
                Files.createDirectories(link.getParent());
                // Links point at absolute paths, so they resolve whatever working directory
                // kotlinc or javac uses.
                Files.createSymbolicLink(link, f.toAbsolutePath());
                n[0]++;
            }
        }
        System.out.println("AndroidResources: " + n[0] + " source files in the build, " + n[1] + " left out");
    }

    /**
     * Filled by rewriteValues across all copyRes calls and read once by main; it is static and
     * never cleared, so it accumulates over the whole run.
     */
    static final Set<String> MISSING_ANDROID_ATTRS = new TreeSet<>();

    /**
     * Runs aapt v1 from the PATH and scans its whole output, errors included, for
     * android:attr/<name>; the exit status is not checked, so a failed dump gives a smaller set
     * and rewriteValues renames more attributes.
     */
    static Set<String> frameworkAttrs(Path frameworkRes) throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", frameworkRes.toString()).redirectErrorStream(true).start();
        // The output is read to the end before waitFor, so the child cannot block on a full pipe.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        Set<String> attrs = new HashSet<>();
        Matcher m = Pattern.compile("android:attr/(\\w+)").matcher(out);
        while (m.find()) attrs.add(m.group(1));
        return attrs;
    }

    /**
     * Matches a -vN qualifier in a folder name, e.g. values-v31 gives 31; only the first match is
     * used.
     */
    static final Pattern MAX_VERSION = Pattern.compile("-v(\\d+)");

    /**
     * Copies one res tree into to and returns to; non-XML files are copied byte for byte, while
     * XML files pass through the text rewrites. Folders qualified above API 29 are skipped
     * entirely, e.g. drawable-v31 and values-night-v33, while values-v29 is kept.
     */
    static Path copyRes(Path from, Path to, Set<String> frameworkAttrs, String name) throws IOException {
        Files.createDirectories(to);
        int[] rewrites = {0};
        Map<String, String> macros = new LinkedHashMap<>();
        // Macros first: their values replace @macro/ references everywhere.
        try (Stream<Path> s = Files.walk(from)) {
            // A first pass over every XML file lets a reference in one file use a macro declared
            // in another; a later declaration of the same name replaces the earlier value.
            for (Path f : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".xml"))::iterator) {
                // Only macros with a plain-text body match, and the removal below uses the same
                // shape, so a macro containing markup is neither collected nor stripped.
                Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2));
            }
        }
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path rel = from.relativize(f);
                // The first path element is the resource folder, e.g. values-v31 for
                // values-v31/strings.xml.
                String folder = rel.getName(0).toString();
                Matcher vm = MAX_VERSION.matcher(folder);
                if (vm.find() && Integer.parseInt(vm.group(1)) > 29) continue;
                Path out = to.resolve(rel);
                Files.createDirectories(out.getParent());
                if (!f.toString().endsWith(".xml")) {
                    Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                    continue;
                }
                String text = Files.readString(f);
                String orig = text;
                // A bare <id name="x"/> becomes <item type="id" name="x"/>; id entries with a body
                // or other attributes are left as they are.
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // Macro declarations are stripped after being collected, then each @macro/name is
                // replaced by its literal text; a reference to an undeclared macro stays as
                // written.
                text = text.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
                for (Map.Entry<String, String> e : macros.entrySet()) text = text.replace("@macro/" + e.getKey(), e.getValue());
                if (folder.startsWith("values")) {
                    text = rewriteValues(text, frameworkAttrs);
                } else {
                    // Outside values folders a quoted "@id/x" becomes "@+id/x", so aapt2 creates
                    // an id used in a layout before or without a declaration instead of failing to
                    // resolve it.
                    text = text.replace("\"@id/", "\"@+id/");
                }
                // A file counts as rewritten when any step changed its text; it is written either
                // way.
                if (!text.equals(orig)) rewrites[0]++;
                Files.writeString(out, text);
            }
        }
        if (rewrites[0] > 0) System.out.println("AndroidResources: " + name + ": " + rewrites[0] + " files rewritten");
        return to;
    }

    /**
     * Makes two rewrites to a values file. A dimen whose value is a percentage, e.g. 50%, becomes
     * a dimen item with fraction format. Inside each declare-styleable, every android: attribute
     * reference loses its format, and one that framework-res lacks is renamed android_<name> and
     * recorded in MISSING_ANDROID_ATTRS. Text outside the styleable blocks is copied unchanged.
     */
    static String rewriteValues(String text, Set<String> frameworkAttrs) {
        text = text.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        // (?s) lets .*? span lines, and the lazy match ends each block at its first closing tag.
        Matcher block = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (block.find()) {
            String b = block.group();
            Matcher a = Pattern.compile("<attr\\b([^>]*?)name=\"android:(\\w+)\"([^>]*?)(/?)>").matcher(b);
            StringBuilder bb = new StringBuilder();
            while (a.find()) {
                String attr = a.group(2);
                // Attributes before and after name are kept but any format is dropped, e.g. <attr
                // name="android:textColor" format="color"/> becomes <attr
                // name="android:textColor"/>; group 4 keeps the self-closing slash, so an element
                // with children still pairs with its closing tag.
                String rest = (a.group(1) + a.group(3)).replaceAll("\\s*format=\"[^\"]*\"", "");
                String rep;
                if (frameworkAttrs.contains(attr)) {
                    rep = "<attr name=\"android:" + attr + "\"" + rest + a.group(4) + ">";
                } else {
                    MISSING_ANDROID_ATTRS.add(attr);
                    rep = "<attr name=\"android_" + attr + "\"" + rest + a.group(4) + ">";
                }
                // quoteReplacement keeps any $ or backslash in the attribute text literal.
                a.appendReplacement(bb, Matcher.quoteReplacement(rep));
            }
            a.appendTail(bb);
            block.appendReplacement(sb, Matcher.quoteReplacement(bb.toString()));
        }
        block.appendTail(sb);
        return sb.toString();
    }

    /**
     * Deletes deepest entries first, because reverse lexical order puts every child before its
     * parent. A missing path is a no-op, links are deleted rather than followed since walk does
     * not follow them by default, and any failure surfaces as UncheckedIOException.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir, java.nio.file.LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> {
                try {
                    Files.delete(p);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
    }
}
