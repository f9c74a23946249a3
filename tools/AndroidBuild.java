// Build step run by Maven (maven-antrun-plugin) at generate-sources: turns the AARs that
// maven-dependency-plugin copied into target/aars into what a plain Java build can use.
// It jetifies the support-library AARs, unpacks every classes.jar (and libs/*.jar) into
// target/classes, links all resources once with Debian's aapt against framework-res.apk,
// writes the R classes from aapt's R.txt and tells Robolectric where the linked resources are.
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Turns downloaded AARs into plain Java build inputs in a fixed order. It extracts and jetifies
 * each AAR and collects its res dirs and R.txt symbols. It then runs one aapt link over all res
 * dirs plus a generated ids dir, reads aapt's R.txt into R sources, and finally writes a test
 * config pointing at the linked APK.
 */
public class AndroidBuild {
    /**
     * Passed to aapt as -I so that android: attributes and framework resources resolve during
     * linking.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /** Packages of the app whose R the code imports; each gets every symbol. */
    static final String[] APP_PACKAGES = {"com.cydatro.lib_common", "com.cydatro.main", "com.cydatro.store",
            "com.cydatro.news", "com.cydatro.active", "com.cydatro.user", "com.cydatro.other"};
    /** AARs built on the old support library. */
    static final String[] JETIFY = {"arouter-api-", "library-2.1.4", "refresh-"};
    /**
     * Captures the id name after @+id/, allowing dots. For example, @+id/btn_ok yields btn_ok.
     */
    static final Pattern PLUS_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    /**
     * Matches the first package attribute in a manifest; used for both library manifests and the
     * app manifest.
     */
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    /**
     * args[0] is the project base dir, and every output goes under its target dir.
     */
    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        Path target = base.resolve("target");
        Path work = target.resolve("android");
        Path classes = target.resolve("classes");
        // Created up front because unzip writes classes from every AAR jar straight into this
        // shared dir.
        Files.createDirectories(classes);
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(base.resolve("src/main/res"));
        // Keyed by library manifest package, with values of the form "type name". A TreeSet
        // dedupes, so two AARs declaring the same package merge their symbols into one R.
        Map<String, Set<String>> libSymbols = new LinkedHashMap<>();
        Processor jetifier = null;
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            // Sorting fixes the order of unzips and -S dirs, so when two AARs hold the same class
            // file, the later name wins.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : aars) {
            // For example, refresh-1.0.aar becomes refresh-1.0, which is both the extraction dir
            // name and the value matched against JETIFY prefixes.
            String name = aar.getFileName().toString().replace(".aar", "");
            Path dir = work.resolve("aar").resolve(name);
            // The .done marker skips re-extraction on later runs. Res copying and R.txt reading
            // sit outside this block and so happen on every run.
            if (!Files.exists(dir.resolve(".done"))) {
                Path in = aar;
                // Prefix match on the file name. For example, library-2.1.4.aar matches
                // library-2.1.4, while other AARs keep in as the original file.
                for (String j : JETIFY) {
                    if (name.startsWith(j)) {
                        // Built lazily and once, and only if some unextracted AAR needs jetifying.
                        if (jetifier == null) {
                            Config cfg = ConfigParser.INSTANCE.loadDefaultConfig();
                            jetifier = Processor.Companion.createProcessor3(cfg, false, false, true, false, true, null);
                        }
                        in = work.resolve("jetified").resolve(name + ".aar");
                        // The jetified copy goes to its own dir and is unzipped in place of the
                        // original AAR.
                        Files.createDirectories(in.getParent());
                        jetifier.transform2(Set.of(new FileMapping(aar.toFile(), in.toFile())), true, false);
                    }
                }
                // The full AAR is unpacked here, keeping META-INF, since dir does not end with
                // classes.
                unzip(in, dir);
                List<Path> jars = new ArrayList<>();
                // classes.jar is unzipped before the libs jars, so an identically named entry in a
                // libs jar overwrites it.
                jars.add(dir.resolve("classes.jar"));
                if (Files.isDirectory(dir.resolve("libs"))) {
                    try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                        s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                    }
                }
                for (Path jar : jars) {
                    // Checked because an AAR may ship no classes.jar.
                    if (Files.exists(jar)) {
                        unzip(jar, classes);
                    }
                }
                // Written last, so an interrupted extraction is redone on the next run.
                Files.writeString(dir.resolve(".done"), "");
            }
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                // Rewritten on every run into a separate tree, so aapt never reads the raw AAR
                // res.
                Path fixed = work.resolve("res").resolve(name);
                fixRes(res, fixed);
                resDirs.add(fixed);
            }
            Path rTxt = dir.resolve("R.txt");
            // An empty or missing R.txt contributes no symbols.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                Matcher m = PACKAGE.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) {
                    Set<String> names = libSymbols.computeIfAbsent(m.group(1), k -> new TreeSet<>());
                    for (String line : Files.readAllLines(rTxt)) {
                        // An R.txt line such as "int id title 0x7f0a0001" gives the key "id
                        // title". A styleable line "int[] styleable Foo { ... }" gives the key
                        // "styleable Foo".
                        String[] f = line.split(" ");
                        if (f.length >= 3) {
                            names.add(f[1] + " " + f[2]);
                        }
                    }
                }
            }
        }
        // aapt v1 wants every @+id/ declared somewhere.
        Set<String> ids = new TreeSet<>();
        // Scans app res and every fixed library res, so ids declared only through @+id/ get an
        // explicit entry.
        for (Path dir : resDirs) {
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path p : s.filter(p -> p.toString().endsWith(".xml")).toList()) {
                    Matcher m = PLUS_ID.matcher(Files.readString(p, StandardCharsets.UTF_8));
                    while (m.find()) {
                        ids.add(m.group(1));
                    }
                }
            }
        }
        Path idsDir = work.resolve("ids");
        Files.createDirectories(idsDir.resolve("values"));
        // Ids come from a TreeSet, so ids.xml lists each name once in sorted order.
        StringBuilder idsXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) {
            idsXml.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        }
        Files.writeString(idsDir.resolve("values/ids.xml"), idsXml.append("</resources>\n"));
        // Added last, after app res and all library res.
        resDirs.add(idsDir);

        Path rJava = work.resolve("rjava");
        Files.createDirectories(rJava);
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path apk = work.resolve("resources.ap_");
        // -f overwrites the old APK, --auto-add-overlay allows resources that exist only in later
        // -S dirs, and -m with -J creates package dirs for aapt's R.java. --output-text-symbols
        // writes R.txt into the work dir, which is read below.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "-M", manifest.toString(),
                "-I", FRAMEWORK, "-F", apk.toString(), "--output-text-symbols", work.toString(), "-m", "-J", rJava.toString()));
        // aapt takes the first match left to right, so app res in src/main/res overrides
        // same-named library resources.
        for (Path dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir.toString());
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit stops the build before any R source is written from a stale or missing
        // R.txt.
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        // R classes: the manifest package gets every symbol, the app's packages extend it, each
        // library gets the symbols its own R.txt names, with the linked values.
        Map<String, String> values = new LinkedHashMap<>();
        for (String line : Files.readAllLines(work.resolve("R.txt"))) {
            // The limit of 4 keeps a styleable array value intact. For example, "int[] styleable
            // Foo { 0x1, 0x2 }" maps key "styleable Foo" to "int[]\t{ 0x1, 0x2 }".
            String[] f = line.split(" ", 4);
            values.put(f[1] + " " + f[2], f[0] + "\t" + f[3]);
        }
        Matcher pm = PACKAGE.matcher(Files.readString(manifest));
        pm.find();
        String appPackage = pm.group(1);
        Path gen = target.resolve("generated-sources/r");
        // Not final, so the app-package classes below can extend it, and it gets every linked
        // symbol.
        writeR(gen, appPackage, values, values.keySet(), false);
        for (String pkg : APP_PACKAGES) {
            Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            // The nested classes such as R.id are inherited members, so code in these packages
            // sees every symbol through its own R.
            Files.writeString(file, "package " + pkg + ";\n\npublic final class R extends " + appPackage + ".R {\n}\n");
        }
        for (Map.Entry<String, Set<String>> e : libSymbols.entrySet()) {
            // Library R classes list only their own names but take the linked values, so their ids
            // match resources.ap_.
            writeR(gen, e.getKey(), values, e.getValue(), true);
        }

        // Written into test-classes so Robolectric finds it on the test classpath.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Absolute paths keep the config valid whatever directory the tests run from.
        Files.writeString(config, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=" + appPackage + "\n");
    }

    static void writeR(Path gen, String pkg, Map<String, String> values, Set<String> names, boolean isFinal) throws IOException {
        // Groups fields into nested classes by resource type, in the first-seen order of names.
        // Names that aapt did not link are skipped.
        Map<String, StringBuilder> types = new LinkedHashMap<>();
        for (String name : names) {
            String v = values.get(name);
            if (v == null) {
                continue;
            }
            String[] tv = v.split("\t");
            String[] tn = name.split(" ");
            // Styleable arrays stay int[], and their "{ ... }" text from R.txt is a valid array
            // initializer. Everything else becomes int.
            String javaType = tv[0].equals("int[]") ? "int[]" : "int";
            String value = tv[0].equals("int[]") ? tv[1] : tv[1];
            types.computeIfAbsent(tn[0], k -> new StringBuilder()).append("    public static final ").append(javaType)
                    .append(' ').append(tn[1]).append(" = ").append(value).append(";\n");
        }
        // isFinal is true for libraries and false for the app base class that others extend.
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic " + (isFinal ? "final " : "") + "class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        }
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, sb.append("}\n"));
    }

    /** Copies an AAR's res, rewriting what aapt v1 rejects. */
    static void fixRes(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.filter(Files::isRegularFile).toList()) {
                // Keeps the relative layout. For example, values-v21/values.xml lands under
                // to/values-v21.
                Path out = to.resolve(from.relativize(p).toString());
                Files.createDirectories(out.getParent());
                // Only XML files whose parent dir starts with "values" are rewritten.
                if (p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml")) {
                    // Turns <id name="x"/> into <item type="id" name="x"/>. It also removes format
                    // from attrs named android:*, whichever attribute comes first, so <attr
                    // name="android:textColor" format="color"/> becomes <attr
                    // name="android:textColor"/>.
                    String xml = Files.readString(p, StandardCharsets.UTF_8)
                            .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                            .replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
                    Files.writeString(out, xml, StandardCharsets.UTF_8);
                } else {
                    // All other files are copied byte for byte, replacing any earlier copy.
                    Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                // Skips directory entries, since parent dirs are created per file. META-INF
                // entries are skipped only when the target dir ends with classes.
                if (e.isDirectory() || e.getName().startsWith("META-INF/") && dir.endsWith("classes")) {
                    continue;
                }
                Path out = dir.resolve(e.getName()).normalize();
                Files.createDirectories(out.getParent());
                // Copies only the current entry, because the stream stops at the entry's end, and
                // replaces any file from an earlier jar.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
