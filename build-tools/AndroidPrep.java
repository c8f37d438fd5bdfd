/*
 * AndroidPrep.java - the "Android part" of a Maven build, run by exec-maven-plugin in
 * generate-sources as a single-file Java program (java build-tools/AndroidPrep.java key=value ...).
 *
 *  1. reads the AAR lists that maven-dependency-plugin:build-classpath wrote (main + test scope),
 *  2. unpacks each AAR; copies the classes of classes.jar and libs/*.jar into target/classes
 *     (test-scope AARs: into target/test-classes), so that kotlinc, javac and surefire see them,
 *  3. copies app + library res/ into target/android/res/..., rewriting what aapt v1
 *     (Debian's aapt, API 29 framework-res) does not accept (see Sanitizer below),
 *  4. runs aapt package: resources.ap_ + R.java for the app package and every library package
 *     (--extra-packages), with library res dirs as auto-added overlays,
 *  5. writes com/android/tools/test_config.properties for Robolectric's binary resource mode,
 *  6. copies src/main/java, less the pom's exclusion list, to the staged source root that Maven compiles.
 *
 * Only the JDK is needed (no third-party code).
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Runs once per build as a command-line program. main parses key=value options and unpacks the
 * listed AARs into class directories and numbered work folders. It passes every res dir through
 * Sanitizer into a work tree and then invokes aapt once to produce the resource package and R
 * sources. Afterwards it splices navigation aliases into aapt's R.java files, and
 * writeLibraryRClasses writes one R class per library package from that library's R.txt, taking
 * values from the final R.txt that aapt emitted. State is shared through static fields: opt and
 * base must be set before p resolves any path, and notes collects every rewrite for the
 * sanitizer-notes file.
 */
public class AndroidPrep {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String AAPT_NS = "http://schemas.android.com/aapt";

    /**
     * Holds the key=value pairs from the command line; a later argument with the same key
     * overrides an earlier one.
     */
    static Map<String, String> opt = new HashMap<>();
    static Path base;
    static boolean verbose;
    /**
     * Shared log of every rewrite, dropped directory and missing library R symbol. Sanitizer and
     * writeLibraryRClasses append to it, and main writes it out at the end.
     */
    static final List<String> notes = new ArrayList<>();

    /**
     * Returns an absolute option path: a relative value such as "target/android" with base /proj
     * resolves to /proj/target/android. It reads base, so it must not be called before main has
     * set it.
     */
    static Path p(String key, String def) {
        Path x = Paths.get(opt.getOrDefault(key, def));
        return x.isAbsolute() ? x : base.resolve(x);
    }

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int i = a.indexOf('=');
            // Arguments without '=' or starting with '=' (i == 0) are silently ignored, so a typo
            // in a key never fails the build.
            if (i > 0) opt.put(a.substring(0, i), a.substring(i + 1));
        }
        // Must run before the first call to p, since p resolves every relative path against base.
        base = Paths.get(opt.getOrDefault("basedir", ".")).toAbsolutePath().normalize();
        verbose = Boolean.parseBoolean(opt.getOrDefault("verbose", "false"));
        String aapt = opt.getOrDefault("aapt", "aapt");
        Path framework = p("framework", "/usr/share/android-framework-res/framework-res.apk");
        int frameworkApi = Integer.parseInt(opt.getOrDefault("frameworkApi", "29"));
        Path manifest = p("manifest", "src/main/AndroidManifest.xml");
        Path appRes = p("res", "src/main/res");
        Path appAssets = p("assets", "src/main/assets");
        Path work = p("work", "target/android");
        Path classes = p("classes", "target/classes");
        Path testClasses = p("testClasses", "target/test-classes");
        Path gen = p("gen", "target/generated-sources/r");
        Path apk = work.resolve("resources.ap_");
        List<Path> mainAars = readList(p("mainAars", "target/android/aars-main.txt"));
        List<Path> testAars = readList(p("testAars", "target/android/aars-test.txt"));

        long t0 = System.currentTimeMillis();
        // Staging runs only when a "staged" key is given, and it runs before the framework check,
        // so the source copy is produced even if the aapt part later fails.
        if (opt.containsKey("staged")) stage(p("src", "src/main/java"), p("staged", "target/staged"), opt.getOrDefault("exclude", ""));
        if (!Files.isRegularFile(framework))
            throw new IllegalStateException(framework + " missing: apt-get install aapt android-framework-res");
        // Clears the unpacked AARs, sanitized res, merged assets and generated R sources so files
        // from removed libraries cannot survive a rerun; the class directories are only created,
        // not cleared.
        deleteTree(work.resolve("aar"));
        deleteTree(work.resolve("res"));
        deleteTree(work.resolve("assets"));
        deleteTree(gen);
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        Files.createDirectories(gen);

        // ---- 1+2: unpack AARs, classes onto the class path
        // libDirs: in Maven's class-path order (a library before its dependencies) = overlay priority for aapt.
        // Test-scope AARs (androidx.test:monitor, fragment-testing, ...) go last; their res/R are built in too.
        List<Path> libDirs = new ArrayList<>();
        // One counter across main and test AARs gives every library a unique, order-preserving
        // folder such as 000-core and 001-core, even when two AARs share a file stem. Test AARs
        // therefore always sort after main ones.
        int n = 0;
        for (Path aar : mainAars) libDirs.add(unpackAar(aar, work.resolve("aar").resolve(String.format("%03d-%s", n++, stem(aar))), classes));
        for (Path aar : testAars) libDirs.add(unpackAar(aar, work.resolve("aar").resolve(String.format("%03d-%s", n++, stem(aar))), testClasses));

        // ---- 3: resources
        Set<String> fwPublic = frameworkPublicResources(aapt, framework, work);
        // The set of public framework resources decides which android: attributes and @android:
        // references the sanitizer keeps; apiLevel caps which -vNN qualified directories are
        // copied.
        Sanitizer san = new Sanitizer(fwPublic, frameworkApi);
        // macros (aapt2-only <macro>) from every library and the app, inlined everywhere
        List<Path> allRes = new ArrayList<>();
        if (Files.isDirectory(appRes)) allRes.add(appRes);
        for (Path d : libDirs) if (hasFiles(d.resolve("res"))) allRes.add(d.resolve("res"));
        // Every macro is collected before any file is copied, because an app or library file may
        // reference a macro defined in another library's values.
        for (Path r : allRes) san.collectMacros(r);

        List<String> sArgs = new ArrayList<>();
        if (Files.isDirectory(appRes)) {
            Path out = work.resolve("res").resolve("app");
            // The app's res is copied first and its -S argument is added before any library's, so
            // it leads the overlay order.
            san.copyRes(appRes, out, "app");
            sArgs.add("-S"); sArgs.add(out.toString());
        }
        LinkedHashSet<String> extraPackages = new LinkedHashSet<>();
        Map<String, List<Path>> libRPackages = new TreeMap<>(); // library package -> its R.txt file(s)
        String appPackage = manifestPackage(manifest);
        for (Path d : libDirs) {
            String pkg = Files.exists(d.resolve("AndroidManifest.xml")) ? manifestPackage(d.resolve("AndroidManifest.xml")) : null;
            Path rtxt = d.resolve("R.txt");
            boolean hasSymbols = Files.exists(rtxt) && Files.size(rtxt) > 0;
            // A library gets a hand-written R class only when it has a non-empty R.txt and a
            // package that differs from the app's. Several AARs declaring the same package share
            // one entry, and their R.txt lists are merged.
            if (pkg != null && hasSymbols && !pkg.equals(appPackage)) {
                if (libRPackages.containsKey(pkg)) libRPackages.get(pkg).add(rtxt);
                else libRPackages.put(pkg, new ArrayList<>(List.of(rtxt)));
            } else if (pkg != null && !Files.exists(rtxt) && hasFiles(d.resolve("res")) && !pkg.equals(appPackage)) {
                // An AAR with an empty R.txt matches neither branch, so it gets no R class at all.
                extraPackages.add(pkg); // no R.txt to go by: let aapt write a full R for it
            }
            if (hasFiles(d.resolve("res"))) {
                // The output folder reuses the numbered AAR folder name, so sanitized library res
                // dirs never collide.
                Path out = work.resolve("res").resolve(d.getFileName().toString());
                san.copyRes(d.resolve("res"), out, d.getFileName().toString());
                sArgs.add("-S"); sArgs.add(out.toString());
            }
        }
        // assets: app + libraries merged into one dir (aapt v1 takes one -A)
        Path mergedAssets = work.resolve("assets");
        boolean anyAssets = false;
        // copyTree without overwrite keeps the first copy of any path. App assets are copied
        // first, so they win over library assets, and earlier libraries win over later ones.
        if (Files.isDirectory(appAssets)) { copyTree(appAssets, mergedAssets, false); anyAssets = true; }
        for (Path d : libDirs) if (Files.isDirectory(d.resolve("assets"))) { copyTree(d.resolve("assets"), mergedAssets, false); anyAssets = true; }

        // ---- 4: aapt
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework.toString()));
        cmd.addAll(sArgs);
        // -A is added only if some asset was copied, so aapt is not pointed at an empty or missing
        // directory.
        if (anyAssets) { cmd.add("-A"); cmd.add(mergedAssets.toString()); }
        cmd.addAll(List.of("-J", gen.toString(), "-F", apk.toString()));
        if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
        cmd.addAll(List.of("--output-text-symbols", work.toString()));
        Files.createDirectories(work);
        // Saves the full command, one argument per continued line, so the exact aapt invocation
        // can be rerun by hand.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" \\\n  ", cmd) + "\n");
        // run exits the whole JVM with aapt's exit code on failure, so nothing below runs with a
        // partial R.txt or resource package.
        run(cmd, work.resolve("aapt.log"));
        // Runs before writeLibraryRClasses, so aliases go only into the R.java files that aapt
        // generated (the app's and the --extra-packages ones), not into the library R classes
        // written next.
        if (!san.navigationNames.isEmpty()) addNavigationAliases(gen, san.navigationNames);
        // library R classes, AGP-style: only the symbols of each library's R.txt, with the app's final ids
        int missing = writeLibraryRClasses(work.resolve("R.txt"), libRPackages, gen);

        // ---- 5: Robolectric build-system properties (keys read by org.robolectric.internal.DefaultManifestFactory)
        Path props = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(props.getParent());
        // The manifest, resource package and app package values are written as absolute paths and
        // names for Robolectric's binary resource mode.
        String text = "# written by build-tools/AndroidPrep.java\n"
                + "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + appPackage + "\n";
        Files.writeString(props, text);

        // Notes are written in the order they were recorded, even when the list is empty, so a
        // stale notes file never survives a rerun.
        Files.write(work.resolve("sanitizer-notes.txt"), notes);
        // The R class count is each library package plus each extra package plus one for the app.
        // Missing-symbol notes are subtracted so the rewrite count covers only sanitizer changes.
        System.out.printf("[AndroidPrep] %d main AARs, %d test AARs, %d R classes (%d library R fields without a resource), %d resource rewrites (see %s), %d ms%n",
                mainAars.size(), testAars.size(), libRPackages.size() + extraPackages.size() + 1, missing, notes.size() - missing,
                base.relativize(work.resolve("sanitizer-notes.txt")), System.currentTimeMillis() - t0);
    }

    // ------------------------------------------------------------------ staged sources
    /** Copies src to staged, less the files matching the globs (relative to the app package's folder). */
    static void stage(Path src, Path staged, String exclude) throws IOException {
        // The staged root is wiped first, so Files.copy below never meets an existing file and
        // files removed from src disappear.
        deleteTree(staged);
        // Exclusion globs are matched against paths relative to this package folder. Files outside
        // it relativize to paths starting with "..", so ordinary globs will not match them.
        Path pkg = src.resolve("com/fenvebex/TattoPhoto");
        List<PathMatcher> out = new ArrayList<>();
        // An empty or blank exclude value splits to a single empty string, which is skipped,
        // leaving no matchers and copying everything.
        for (String g : exclude.trim().split("\\s+"))
            if (!g.isEmpty()) out.add(FileSystems.getDefault().getPathMatcher("glob:" + g));
        int left = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = pkg.relativize(f);
                // Despite its name, left counts the excluded files; they are skipped and only
                // reported in the summary line.
                if (out.stream().anyMatch(m -> m.matches(rel))) { left++; continue; }
                Path to = staged.resolve(src.relativize(f).toString());
                Files.createDirectories(to.getParent());
                Files.copy(f, to);
            }
        }
        System.out.println("[AndroidPrep] staged sources: " + left + " files left out by the pom's exclusion list");
    }

    // ------------------------------------------------------------------ AARs
    static Path unpackAar(Path aar, Path dir, Path classesOut) throws IOException {
        Files.createDirectories(dir);
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (Enumeration<? extends ZipEntry> en = z.entries(); en.hasMoreElements(); ) {
                ZipEntry e = en.nextElement();
                String name = e.getName();
                if (e.isDirectory()) continue;
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (InputStream in = z.getInputStream(e)) { extractJar(in, classesOut); }
                } else if (name.equals("AndroidManifest.xml") || name.equals("R.txt")
                        || name.startsWith("res/") || name.startsWith("assets/")) {
                    // safeResolve keeps every entry inside the AAR's folder; REPLACE_EXISTING
                    // allows the folder to be refilled when unpacked again.
                    Path out = safeResolve(dir, name);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
        }
        return dir;
    }

    static void extractJar(InputStream jarStream, Path outDir) throws IOException {
        ZipInputStream zin = new ZipInputStream(jarStream);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String name = e.getName();
            if (e.isDirectory()) continue;
            String upper = name.toUpperCase(Locale.ROOT);
            // Each jar's manifest, module descriptor and signature files are skipped, so the
            // merged class directory carries none of these from any single library.
            if (upper.equals("META-INF/MANIFEST.MF") || name.equals("module-info.class")
                    || (upper.startsWith("META-INF/") && (upper.endsWith(".SF") || upper.endsWith(".RSA") || upper.endsWith(".DSA"))))
                continue;
            Path out = safeResolve(outDir, name);
            Files.createDirectories(out.getParent());
            byte[] data = zin.readAllBytes();
            // Service registration files are the only shared names that are merged. A later jar's
            // file is appended unless its trimmed text already appears in the existing file. For
            // example, two jars both registering com.x.Impl leave one line, while different
            // providers end up on separate lines.
            if (name.startsWith("META-INF/services/") && Files.exists(out)) {
                // merge ServiceLoader registrations instead of overwriting
                String old = Files.readString(out);
                if (!old.contains(new String(data, StandardCharsets.UTF_8).trim()))
                    Files.write(out, ("\n" + new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
            } else {
                // Any other entry overwrites an earlier one with the same path.
                Files.write(out, data);
            }
        }
    }

    // ------------------------------------------------------------------ framework
    /** type/name of every public resource of the framework-res.apk that aapt links against. */
    static Set<String> frameworkPublicResources(String aapt, Path framework, Path work) throws Exception {
        // The cache is reused only when it is newer than the framework file; a framework file
        // replaced with a newer timestamp forces a fresh dump.
        Path cache = work.resolve("framework-public.txt");
        if (Files.exists(cache) && Files.getLastModifiedTime(cache).compareTo(Files.getLastModifiedTime(framework)) > 0)
            return new HashSet<>(Files.readAllLines(cache));
        Files.createDirectories(work);
        Path dump = work.resolve("framework-dump.txt");
        run(List.of(aapt, "dump", "resources", framework.toString()), dump);
        // Keeps only spec lines in the android package whose flags equal exactly the value in the
        // pattern, and records them as type/name, e.g. "attr/textColor".
        Pattern spec = Pattern.compile("^\\s+spec resource 0x[0-9a-f]+ android:([a-z]+)/([^:]+): flags=0x40000000");
        Set<String> out = new TreeSet<>();
        try (BufferedReader r = Files.newBufferedReader(dump)) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = spec.matcher(l);
                if (m.find()) out.add(m.group(1) + "/" + m.group(2));
            }
        }
        // The dump is deleted after parsing; only the sorted type/name list is cached for the next
        // build.
        Files.delete(dump);
        Files.write(cache, out);
        return out;
    }

    // ------------------------------------------------------------------ resources
    /**
     * Makes AndroidX/Material resources (written for aapt2 and a newer framework) acceptable to aapt v1
     * against an older framework-res.apk:
     *  - drops res dirs qualified -vNN with NN > frameworkApi (e.g. values-v31, color-v31: API 31+ framework refs),
     *  - {@code <id name=x/>} -> {@code <item type="id" name="x"/>},
     *  - {@code <macro>} definitions removed, {@code @macro/x} references inlined,
     *  - {@code <attr format=.. name="android:x"/>} in styleables: format dropped (aapt v1: "already defined"),
     *  - styleable {@code <attr name="android:x"/>} for an attr the old framework lacks (android:lStar):
     *    replaced by a local attr {@code android_x} -> the R field Styleable_android_x keeps its name,
     *  - style items / XML attributes naming unknown android: attrs or unknown @android: resources: dropped,
     *  - {@code @id/x} in XML files -> {@code @+id/x} (aapt v1 needs ids declared before use),
     *  - {@code <aapt:attr>} inline resources extracted to separate files (as aapt2 does).
     */
    static class Sanitizer {
        /**
         * Framework type/name entries, as returned by frameworkPublicResources.
         */
        final Set<String> fw;
        final int api;
        /**
         * Macro name to trimmed body, filled by collectMacros across all res dirs before any copy.
         */
        final Map<String, String> macros = new HashMap<>();
        /**
         * Navigation graph names collected during copyRes, used by main to add the R.navigation
         * aliases.
         */
        final Set<String> navigationNames = new TreeSet<>();
        /**
         * Finds the API qualifier of a res directory name: "values-v31" and "values-night-v31"
         * both yield 31, while "drawable-v21-hdpi" yields 21 thanks to the lookahead.
         */
        static final Pattern QUAL_V = Pattern.compile("-v(\\d+)(?=-|$)");
        /**
         * Non-greedy and DOTALL, so each macro definition, even a multi-line one, ends at its own
         * closing tag.
         */
        static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
        static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        /**
         * Matches both the self-closing form and the empty-body form of an id declaration.
         */
        static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(?:/>|>\\s*</id>)");
        /**
         * Only percentage values such as "50%" or "-10%p" match; plain numbers and unit values are
         * left as they are.
         */
        static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
        static final Pattern ATTR_TAG = Pattern.compile("<attr\\s+([^>]*?)\\s*/>");
        /**
         * Swallows leading spaces and the trailing newline, so a dropped item removes its whole
         * line. It only matches items whose first attribute is name, so the type="id" items made
         * by ID_TAG are never seen here.
         */
        static final Pattern ITEM = Pattern.compile("[ \\t]*<item\\s+name=\"([^\"]+)\"\\s*>(.*?)</item>[ \\t]*\\n?", Pattern.DOTALL);
        static final Pattern XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)\\s*=\\s*\"([^\"]*)\"");
        /**
         * Only matches prefixed attributes such as app:x or xmlns:android; unprefixed attributes
         * like name="x" are never inspected or dropped.
         */
        static final Pattern ANY_ATTR_VALUE = Pattern.compile("(\\s+[A-Za-z0-9_]+:[A-Za-z0-9_]+)\\s*=\\s*\"([^\"]*)\"");
        static final Pattern FW_REF = Pattern.compile("[@?]android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)");

        Sanitizer(Set<String> fw, int api) { this.fw = fw; this.api = api; }

        void collectMacros(Path res) throws IOException {
            try (Stream<Path> s = Files.walk(res)) {
                // Only XML files directly inside a directory whose name starts with "values" are
                // scanned.
                for (Path f : s.filter(f -> f.toString().endsWith(".xml") && f.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                    String t = Files.readString(f);
                    if (!t.contains("<macro")) continue;
                    Matcher m = MACRO_DEF.matcher(t);
                    while (m.find()) macros.put(m.group(1), m.group(2).trim());
                }
            }
        }

        String inlineMacros(String t) {
            // Each pass resolves one level of nesting. If macro a is "@macro/b" and b is
            // "@string/x", pass one yields @macro/b and pass two @string/x. After ten passes any
            // remaining reference is left in the text unchanged.
            for (int depth = 0; depth < 10 && t.contains("@macro/"); depth++) {
                Matcher m = MACRO_REF.matcher(t);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    String v = macros.get(m.group(1));
                    // A reference to an undefined macro stops the build rather than leaving text
                    // that aapt would reject.
                    if (v == null) throw new IllegalStateException("unknown macro " + m.group(1));
                    m.appendReplacement(sb, Matcher.quoteReplacement(v));
                }
                m.appendTail(sb);
                t = sb.toString();
            }
            return t;
        }

        /**
         * Returns false as soon as one android reference in the text names a type/name missing
         * from the framework set. Text with no android references, or with only android ids,
         * counts as known.
         */
        boolean fwKnown(String ref) { // ref like @android:color/x, ?android:attr/x, ?android:x
            Matcher m = FW_REF.matcher(ref);
            while (m.find()) {
                String type = m.group(1) == null ? "attr" : m.group(1);
                if (type.equals("id")) continue; // @android:id/... ids: public ones are listed, but be lenient
                if (!fw.contains(type + "/" + m.group(2))) return false;
            }
            return true;
        }

        /**
         * Copies one res tree into a work folder, file by file. Directories above the API cap are
         * skipped, navigation directories are renamed to xml, non-XML files are copied byte for
         * byte, and XML files are rewritten by fixValues or fixXml. The lib argument only labels
         * the notes.
         */
        void copyRes(Path from, Path to, String lib) throws Exception {
            Files.createDirectories(to);
            try (DirectoryStream<Path> dirs = Files.newDirectoryStream(from)) {
                for (Path dir : dirs) {
                    if (!Files.isDirectory(dir)) continue;
                    String dn = dir.getFileName().toString();
                    Matcher mv = QUAL_V.matcher(dn);
                    // With api 29, "values-v31" is dropped and noted, while "values-v21" and
                    // unqualified "values" are copied.
                    if (mv.find() && Integer.parseInt(mv.group(1)) > api) {
                        notes.add(lib + ": dropped res/" + dn + " (needs API " + mv.group(1) + " > " + api + ")");
                        continue;
                    }
                    String outName = dn;
                    if (dn.equals("navigation") || dn.startsWith("navigation-")) {
                        // aapt v1 predates the 'navigation' resource type: compile graphs as 'xml' resources,
                        // R.navigation.* is re-created afterwards as aliases of R.xml.*
                        outName = "xml" + dn.substring("navigation".length());
                        try (DirectoryStream<Path> g = Files.newDirectoryStream(dir, "*.xml")) {
                            // Names from every navigation directory of every library and the app
                            // share one set, so each graph gets one alias however many variants it
                            // has.
                            for (Path f : g) navigationNames.add(f.getFileName().toString().replaceFirst("\\.xml$", ""));
                        }
                    }
                    Path outDir = to.resolve(outName);
                    Files.createDirectories(outDir);
                    boolean values = dn.equals("values") || dn.startsWith("values-");
                    try (DirectoryStream<Path> files = Files.newDirectoryStream(dir)) {
                        for (Path f : files) {
                            Path out = outDir.resolve(f.getFileName().toString());
                            if (!f.toString().endsWith(".xml")) { Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING); continue; }
                            String t = Files.readString(f);
                            String where = lib + ":" + dn + "/" + f.getFileName();
                            // Only values directories get the values rewrites; layouts, drawables
                            // and graphs get the attribute-level rewrite.
                            t = values ? fixValues(t, where) : fixXml(t, where);
                            // A file with inline aapt resources is not written here: extractInline
                            // writes both the parent and the extracted children.
                            if (!values && t.contains(AAPT_NS) && t.contains("aapt:attr")) {
                                extractInline(t, outDir, f.getFileName().toString().replaceFirst("\\.xml$", ""), where);
                            } else {
                                Files.writeString(out, t);
                            }
                        }
                    }
                }
            }
        }

        String fixValues(String t, String where) {
            // Navigation references must follow the directory rename in copyRes, or they would
            // point at a resource type that no longer exists.
            t = t.replace("@navigation/", "@xml/");
            // Definitions are removed before inlining, so their bodies are never expanded in
            // place.
            t = MACRO_DEF.matcher(t).replaceAll("");
            t = inlineMacros(t);
            t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
            // aapt v1: "Fraction types not allowed" in <dimen>; the <item type="dimen"> form is accepted
            t = FRACTION_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
            // <attr .../> (self-closing, i.e. references inside declare-styleable or simple decls)
            Matcher m = ATTR_TAG.matcher(t);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String body = m.group(1);
                // Only tags naming an android: attribute are rewritten; app-local attr tags pass
                // through unchanged.
                Matcher nm = Pattern.compile("name=\"android:([^\"]+)\"").matcher(body);
                String rep = m.group();
                if (nm.find()) {
                    String a = nm.group(1);
                    if (fw.contains("attr/" + a)) {
                        // A known framework attr is rebuilt as a bare reference, which drops
                        // format and any other attribute the tag had.
                        rep = "<attr name=\"android:" + a + "\"/>";
                        if (body.contains("format=")) notes.add(where + ": dropped format of android:" + a);
                    } else {
                        Matcher fm = Pattern.compile("format=\"([^\"]+)\"").matcher(body);
                        // An explicit format is kept. Otherwise lStar gets float and any other
                        // name gets the broad union format, so values of any listed kind are
                        // accepted.
                        String fmt = fm.find() ? fm.group(1) : ("lStar".equals(a) ? "float" : "reference|string|color|dimension|float|integer|boolean|fraction");
                        // For example, a tag naming android:lStar with format float becomes a
                        // local attr named android_lStar with format float.
                        rep = "<attr name=\"android_" + a + "\" format=\"" + fmt + "\"/>";
                        notes.add(where + ": styleable attr android:" + a + " (unknown to framework) -> local attr android_" + a);
                    }
                }
                m.appendReplacement(sb, Matcher.quoteReplacement(rep));
            }
            m.appendTail(sb);
            t = sb.toString();
            // style items naming unknown framework attrs, or with values pointing at unknown framework resources
            m = ITEM.matcher(t);
            sb = new StringBuilder();
            while (m.find()) {
                String name = m.group(1), val = m.group(2);
                boolean drop = false;
                // substring(8) strips the eight-character "android:" prefix, so "android:foo" is
                // checked as "attr/foo".
                if (name.startsWith("android:") && !fw.contains("attr/" + name.substring(8))) drop = true;
                // An item is also dropped if its value references an unknown framework resource,
                // even when its name is fine.
                if (!fwKnown(val)) drop = true;
                if (drop) notes.add(where + ": dropped <item name=\"" + name + "\">" + val.trim() + "</item>");
                // Kept items are reinserted verbatim, with their original whitespace.
                m.appendReplacement(sb, Matcher.quoteReplacement(drop ? "" : m.group()));
            }
            m.appendTail(sb);
            return sb.toString();
        }

        String fixXml(String t, String where) {
            t = t.replace("@navigation/", "@xml/");
            t = inlineMacros(t);
            // forward references: aapt v1 wants ids declared (@+id) before they are used
            t = t.replace("\"@id/", "\"@+id/");
            Matcher m = ANY_ATTR_VALUE.matcher(t);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String attr = m.group(1).trim(), val = m.group(2);
                boolean drop = false;
                // An unknown android: attribute is removed together with its value.
                if (attr.startsWith("android:") && !fw.contains("attr/" + attr.substring(8))) drop = true;
                // Namespace declarations are exempt from the value check, so xmlns:android is
                // never dropped for containing "android:".
                if (!attr.startsWith("xmlns:") && !fwKnown(val)) drop = true;
                if (drop) notes.add(where + ": dropped " + attr + "=\"" + val + "\"");
                m.appendReplacement(sb, Matcher.quoteReplacement(drop ? "" : m.group()));
            }
            m.appendTail(sb);
            return sb.toString();
        }

        /** aapt2-style extraction of {@code <aapt:attr name="android:x"><child/></aapt:attr>} into parent__inlineN.xml */
        void extractInline(String text, Path outDir, String parentName, String where) throws Exception {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
            // A shared one-element counter numbers files across the whole parent and its nested
            // levels, so names never repeat.
            int[] counter = {0};
            extractFrom(doc, doc.getDocumentElement(), outDir, parentName, counter, where);
            // The aapt namespace declaration on the root is removed only after every aapt:attr
            // element has been replaced.
            doc.getDocumentElement().removeAttributeNS("http://www.w3.org/2000/xmlns/", "aapt");
            write(doc, outDir.resolve(parentName + ".xml"));
        }

        /**
         * Replaces each aapt:attr under el with an attribute that points at a new file built from
         * its first child element, recursing into that child for nested inline resources. Other
         * child elements of the same aapt:attr are discarded.
         */
        void extractFrom(Document doc, Element el, Path outDir, String parentName, int[] counter, String where) throws Exception {
            List<Element> inl = new ArrayList<>();
            NodeList all = el.getElementsByTagNameNS(AAPT_NS, "attr");
            // getElementsByTagNameNS returns a live list; copying it first keeps the loop stable
            // while elements are removed.
            for (int i = 0; i < all.getLength(); i++) inl.add((Element) all.item(i));
            for (Element a : inl) {
                // Elements that no longer have a parent are skipped.
                if (a.getParentNode() == null) continue;
                Element parent = (Element) a.getParentNode();
                String attrName = a.getAttribute("name"); // e.g. android:animation
                Element child = null;
                for (Node c = a.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) { child = (Element) c; break; }
                parent.removeChild(a);
                // An aapt:attr without a child element is just removed, and no attribute is added
                // for it.
                if (child == null) continue;
                // For example, anim.xml with two inline blocks yields anim__inline0.xml and
                // anim__inline1.xml.
                String newName = parentName + "__inline" + (counter[0]++);
                Document nd = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                Element root = (Element) nd.importNode(child, true);
                nd.appendChild(root);
                // Declaring the android namespace on the new root keeps android: attributes bound
                // when the child is serialized on its own.
                root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", ANDROID_NS);
                extractFrom(nd, root, outDir, parentName, counter, where); // nested inline resources
                write(nd, outDir.resolve(newName + ".xml"));
                // The resource type comes from the output directory, without qualifiers:
                // "drawable-v21" gives @drawable/anim__inline0.
                String type = outDir.getFileName().toString().replaceFirst("-.*", "");
                // android: names are set in the android namespace; any other name is set as a
                // plain attribute with its prefix kept in the name.
                if (attrName.startsWith("android:")) parent.setAttributeNS(ANDROID_NS, attrName, "@" + type + "/" + newName);
                else parent.setAttribute(attrName, "@" + type + "/" + newName);
                notes.add(where + ": extracted inline <aapt:attr name=\"" + attrName + "\"> to " + type + "/" + newName);
            }
        }

        /**
         * Serializes a DOM document to a file with an identity transformer in UTF-8, replacing any
         * existing file.
         */
        static void write(Document d, Path out) throws Exception {
            Transformer tr = TransformerFactory.newInstance().newTransformer();
            tr.setOutputProperty(OutputKeys.ENCODING, "utf-8");
            try (OutputStream os = Files.newOutputStream(out)) { tr.transform(new DOMSource(d), new StreamResult(os)); }
        }
    }

    /**
     * Writes PKG/R.java for every library package: the fields listed in the library's R.txt, valued from
     * the final (app) R.txt that aapt wrote. Symbols that are missing from the final table (resources the
     * sanitizer had to drop) get 0 / an empty array, so linking never fails with NoSuchFieldError.
     */
    static int writeLibraryRClasses(Path finalRTxt, Map<String, List<Path>> libs, Path gen) throws IOException {
        // Each R.txt line reads java-type, resource-type, name, value, e.g. "int color primary
        // 0x7f050001"; the key is "color primary".
        Map<String, String> fin = new HashMap<>(); // "type name" -> value text
        Map<String, String> finJavaType = new HashMap<>();
        for (String l : Files.readAllLines(finalRTxt)) {
            // A limit of four keeps array values such as "{ 0x7f01, 0x7f02 }" whole, spaces
            // included.
            String[] f = l.split(" ", 4);
            if (f.length < 4) continue;
            fin.put(f[1] + " " + f[2], f[3]);
            finJavaType.put(f[1] + " " + f[2], f[0]);
        }
        int missing = 0;
        for (Map.Entry<String, List<Path>> e : libs.entrySet()) {
            Map<String, TreeMap<String, String>> byType = new TreeMap<>();
            for (Path rtxt : e.getValue()) {
                for (String l : Files.readAllLines(rtxt)) {
                    String[] f = l.split(" ", 4);
                    if (f.length < 3) continue;
                    String key = f[1] + " " + f[2];
                    String val = fin.get(key);
                    // Graphs were compiled as xml resources, so a navigation symbol falls back to
                    // the xml entry of the same name.
                    if (val == null && f[1].equals("navigation")) val = fin.get("xml " + f[2]); // graphs were compiled as xml
                    boolean array = f[0].equals("int[]");
                    // Each missing line is counted and noted, including duplicates across R.txt
                    // files of the same package.
                    if (val == null) { missing++; val = array ? "{ }" : "0"; notes.add("R " + e.getKey() + ": " + key + " not in the final resource table -> " + val); }
                    String decl = "        public static final " + (array ? "int[] " : "int ") + f[2] + " = " + val + ";\n";
                    // Sorted maps keyed by type, then name, make the output order stable and
                    // collapse the same symbol from several R.txt files into one field, the last
                    // one read.
                    byType.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], decl);
                }
            }
            StringBuilder sb = new StringBuilder("/* generated by AndroidPrep from the library's R.txt */\npackage ")
                    .append(e.getKey()).append(";\n\npublic final class R {\n    private R() {}\n");
            for (Map.Entry<String, TreeMap<String, String>> t : byType.entrySet()) {
                sb.append("    public static final class ").append(t.getKey()).append(" {\n        private ").append(t.getKey()).append("() {}\n");
                t.getValue().values().forEach(sb::append);
                sb.append("    }\n");
            }
            sb.append("}\n");
            // For example, package com.lib.x is written to gen/com/lib/x/R.java, replacing
            // whatever aapt may have generated there.
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }
        return missing;
    }

    /** R.navigation.x = R.xml.x in every generated R.java (navigation graphs were compiled as xml). */
    static void addNavigationAliases(Path gen, Set<String> names) throws IOException {
        // Each alias points at R.xml of the same R class, so the value is always the id aapt gave
        // the compiled graph.
        StringBuilder cls = new StringBuilder("    public static final class navigation {\n");
        for (String n : names) cls.append("        public static final int ").append(n).append(" = xml.").append(n).append(";\n");
        cls.append("    }\n");
        List<Path> rs;
        try (Stream<Path> s = Files.walk(gen)) { rs = s.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList()); }
        for (Path r : rs) {
            String t = Files.readString(r);
            // R files that already have a navigation class are left alone, so running twice does
            // not duplicate it.
            if (t.contains("class navigation")) continue;
            // The last closing brace is assumed to close the outer R class, so the alias class
            // becomes a nested class next to the others.
            int end = t.lastIndexOf('}');
            Files.writeString(r, t.substring(0, end) + cls + t.substring(end));
        }
    }

    // ------------------------------------------------------------------ utils
    static String manifestPackage(Path manifest) throws IOException {
        // Takes the package attribute of the first manifest tag; returns null if none is found.
        Matcher m = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL).matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static List<Path> readList(Path f) throws IOException {
        if (!Files.exists(f)) return List.of();
        List<Path> out = new ArrayList<>();
        // The list file is one path-separator-joined line; only entries ending in .aar are kept,
        // and a missing file yields an empty list.
        for (String s : Files.readString(f).trim().split(Pattern.quote(File.pathSeparator)))
            if (!s.isBlank() && s.trim().endsWith(".aar")) out.add(Paths.get(s.trim()));
        return out;
    }

    static String stem(Path aar) { return aar.getFileName().toString().replaceFirst("\\.aar$", ""); }

    /**
     * A directory that holds only empty subdirectories counts as empty.
     */
    static boolean hasFiles(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return false;
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static Path safeResolve(Path dir, String name) {
        Path out = dir.resolve(name).normalize();
        // Entries that climb out of dir after normalization, e.g. "../x", stop the build with an
        // exception.
        if (!out.startsWith(dir)) throw new IllegalArgumentException("bad zip entry " + name);
        return out;
    }

    static void copyTree(Path from, Path to, boolean overwrite) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.collect(Collectors.toList())) {
                // Relative paths are converted via toString so they can be resolved against the
                // target tree.
                Path out = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(out);
                else if (overwrite || !Files.exists(out)) Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse path order visits children before their parents, so each directory is empty
            // by the time it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    static void run(List<String> cmd, Path log) throws Exception {
        // stdout and stderr both go to the log file, which is overwritten on each call.
        Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log.toFile()).start();
        int rc = pr.waitFor();
        if (rc != 0) {
            List<String> lines = Files.readAllLines(log);
            // Only the first four command tokens and the first 60 log lines are echoed; the full
            // output stays in the log.
            System.err.println("[AndroidPrep] command failed (" + rc + "): " + String.join(" ", cmd.subList(0, Math.min(4, cmd.size()))) + " ... (full: " + log + ")");
            lines.stream().limit(60).forEach(System.err::println);
            // Exits the JVM with the child's exit code instead of throwing, so the build sees the
            // same status as the failed tool.
            System.exit(rc);
        }
    }
}
