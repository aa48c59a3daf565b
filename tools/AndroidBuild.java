// The Android steps of the Maven build, JDK only (run as `java tools/AndroidBuild.java <command> ...`):
//   unpack-libs  merges the classes of every AAR of android-libs/pom.xml into one jar's classes and lays out their res
//   link         runs Debian's aapt on the app's and the libraries' resources: R classes, resources.ap_, test_config
//   sources      copies the sources of the build (all but those in build/excluded.txt) to one source root
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs one of three build steps, chosen by the first argument. unpack-libs finds the aar
 * dependencies listed in a POM and merges their jars into one class directory. It also lays out
 * each library's resources in its own directory and indexes them in libs.tsv. link reads that
 * index and the library directories, runs aapt over app and library resources, and writes R
 * classes plus a test config, so unpack-libs has to run first. sources mirrors .java and .kt files
 * into one root. writeIfChanged leaves files with identical bytes untouched, so their timestamps
 * do not change.
 */
public class AndroidBuild {
    public static void main(String[] a) throws Exception {
        // An empty argument array fails here with ArrayIndexOutOfBoundsException. unpack-libs
        // needs four paths after the command, and its fifth argument, the jetify list, defaults to
        // empty.
        switch (a[0]) {
            case "unpack-libs": unpackLibs(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3]), Paths.get(a[4]), a.length > 5 ? a[5] : ""); break;
            case "link": link(a); break;
            case "sources": sources(a); break;
            default: throw new IllegalArgumentException(a[0]);
        }
    }

    // ---- unpack-libs POM REPO CLASSES_OUT RES_OUT JETIFY_GAS (comma-separated)
    static void unpackLibs(Path pom, Path repo, Path classes, Path resOut, String jetify) throws Exception {
        String xml = Files.readString(pom);
        // A dependency is matched only when groupId, artifactId, version and type=aar follow each
        // other with nothing but whitespace between them; any other layout is passed over.
        Matcher m = Pattern.compile("<groupId>([^<]+)</groupId>\\s*<artifactId>([^<]+)</artifactId>\\s*<version>([^<]+)</version>\\s*<type>aar</type>").matcher(xml);
        StringBuilder tsv = new StringBuilder();
        // Keyed by entry path, so META-INF/services files of the same name from different jars are
        // appended to one buffer rather than overwriting each other; the TreeMap writes them in
        // sorted order.
        Map<String, ByteArrayOutputStream> services = new TreeMap<>();
        Files.createDirectories(classes);
        Path assets = resOut.resolve("assets");
        while (m.find()) {
            String g = m.group(1), art = m.group(2), v = m.group(3), ga = g + ":" + art;
            // Maven repository layout, e.g. g=org.x, art=lib, v=1.0 gives
            // repo/org/x/lib/1.0/lib-1.0.aar.
            Path aar = repo.resolve(g.replace('.', '/')).resolve(art).resolve(v).resolve(art + "-" + v + ".aar");
            Path dir = resOut.resolve(g + "_" + art);
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    byte[] b = z.getInputStream(e).readAllBytes();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        // An empty jetify string splits to a single empty element, which never
                        // equals a real group:artifact.
                        mergeJar(b, classes, g + "_" + art, services, Arrays.asList(jetify.split(",")).contains(ga));
                    } else if (n.startsWith("res/")) {
                        // Resources go to the library's own directory; assets go to one directory
                        // shared by all libraries, where a later library overwrites a same-named
                        // file.
                        write(dir.resolve(n), fixRes(n, b));
                    } else if (n.startsWith("assets/")) {
                        write(resOut.resolve(n), b);
                    } else if (n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        write(dir.resolve(n), b);
                    }
                }
            }
            // A library goes into libs.tsv only if it has res, a manifest and a package attribute.
            // Each line is the package, a tab, and the absolute library directory.
            if (Files.isDirectory(dir.resolve("res")) && Files.exists(dir.resolve("AndroidManifest.xml"))) {
                Matcher p = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (p.find()) tsv.append(p.group(1)).append('\t').append(dir.toAbsolutePath()).append('\n');
            }
        }
        // Written only after every library is read, so each services file holds the entries of all
        // jars.
        for (Map.Entry<String, ByteArrayOutputStream> e : services.entrySet()) write(classes.resolve(e.getKey()), e.getValue().toByteArray());
        Files.createDirectories(assets);
        write(resOut.resolve("libs.tsv"), tsv.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * All jars write into the same directory, so a class path seen twice keeps the later jar's
     * bytes.
     */
    static void mergeJar(byte[] jar, Path classes, String id, Map<String, ByteArrayOutputStream> services, boolean jetify) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                // Signature files are dropped because they would no longer match the merged
                // contents.
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class") || n.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
                byte[] b = z.readAllBytes();
                // Renamed per library id so the module files of different jars don't overwrite one
                // another. For example, a jar from com.x_y gets META-INF/com.x_y.kotlin_module.
                if (n.endsWith(".kotlin_module")) n = "META-INF/" + id + ".kotlin_module";
                if (n.startsWith("META-INF/services/")) {
                    services.computeIfAbsent(n, k -> new ByteArrayOutputStream()).write(b);
                    // The newline keeps the last line of one jar's file from joining the first
                    // line of the next.
                    services.get(n).write('\n');
                    continue;
                }
                if (jetify && n.endsWith(".class")) b = jetify(b);
                write(classes.resolve(n), b);
            }
        }
    }

    // Support-library names used by the pre-AndroidX libraries of the closure, and their AndroidX homes.
    static final String[][] JETIFY = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/ViewDragHelper", "androidx/customview/widget/ViewDragHelper"},
        {"android/support/v4/widget/ScrollerCompat", "androidx/core/widget/ScrollerCompat"},
        {"android/support/v4/widget/", "androidx/cursoradapter/widget/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    /** Rewrites the UTF-8 entries of a class file's constant pool; the rest of the file is copied as it is. */
    static byte[] jetify(byte[] b) throws IOException {
        // Class file layout: a u4 magic, u2 minor plus u2 major version, a u2 pool count, then
        // count−1 entries.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bo);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Constant pool indexes start at 1, and count is one more than the number of slots.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    // readUTF and writeUTF use the u2 length plus modified UTF-8 form that class
                    // files use for CONSTANT_Utf8, so the rewritten length is recomputed.
                    String s = in.readUTF();
                    // Replacements run in JETIFY order, so ViewDragHelper and ScrollerCompat are
                    // mapped before the catch-all android/support/v4/widget/ entry. Descriptors
                    // such as Landroid/support/annotation/NonNull; are rewritten as substrings.
                    for (String[] r : JETIFY) s = s.replace(r[0], r[1]);
                    out.writeUTF(s);
                    break;
                // Long and Double take 8 bytes and occupy two pool slots, hence the extra i++.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                // Class, String, MethodType, Module and Package entries hold one u2 index.
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                // MethodHandle holds a u1 reference kind and a u2 index.
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                // The remaining tags (Integer, Float, the refs, NameAndType and the dynamic ones)
                // hold 4 bytes.
                default: out.writeInt(in.readInt());
            }
        }
        // Everything after the pool refers to it by index, not by byte offset, so strings that
        // change length leave the rest valid.
        in.transferTo(out);
        return bo.toByteArray();
    }

    /** What Debian's aapt (v1) doesn't accept in newer AAR resources, rewritten to forms it does. */
    static byte[] fixRes(String name, byte[] b) {
        // Non-XML resources such as images pass through unchanged.
        if (!name.endsWith(".xml")) return b;
        String s = new String(b, StandardCharsets.UTF_8);
        if (name.startsWith("res/values")) {
            // In values files, <id name="x"/> becomes <item type="id" name="x"/>, and the format
            // attribute is removed from declarations of android: attrs, whichever order the two
            // attributes are in.
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                 .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"")
                 .replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
        } else {
            // In layouts and other XML, references like "@id/title" become "@+id/title", so the id
            // is declared where it is used.
            s = s.replace("\"@id/", "\"@+id/");
        }
        return s.getBytes(StandardCharsets.UTF_8);
    }

    // ---- link key=value...: manifest, res (app res, then more -S dirs separated by ':'), libs (libs.tsv),
    //      assets, own (packages that get the app's whole R), out (target dir), pkg
    static void link(String[] a) throws Exception {
        Map<String, String> o = new HashMap<>();
        // Each argument is split at its first '=', so values may contain '='; a repeated key keeps
        // the last value.
        for (int i = 1; i < a.length; i++) o.put(a[i].substring(0, a[i].indexOf('=')), a[i].substring(a[i].indexOf('=') + 1));
        Path out = Paths.get(o.get("out")).toAbsolutePath(), tmp = out.resolve("android/tmp");
        String pkg = o.get("pkg");
        List<String[]> libs = new ArrayList<>();
        Path libsTsv = Paths.get(o.get("libs"));
        if (!Files.exists(libsTsv)) throw new IllegalStateException(libsTsv + " is missing: build android-libs first (mvn -f android-libs/pom.xml install)");
        for (String l : Files.readAllLines(libsTsv)) if (!l.isBlank()) libs.add(l.split("\t"));
        Path assets = out.resolve("android/assets");
        // Assets are rebuilt on each run: cleared, then library assets, then app assets, so an app
        // file overwrites a library file with the same relative path.
        deleteTree(assets);
        Files.createDirectories(assets);
        copyTree(libsTsv.getParent().resolve("assets"), assets);
        copyTree(Paths.get(o.get("assets")), assets);
        // -J receives the generated R.java files, -F the resource package, and
        // --output-text-symbols the R.txt read below.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
            "-M", o.get("manifest"), "-I", "/usr/share/android-framework-res/framework-res.apk",
            "-J", tmp.resolve("r").toString(), "-F", out.resolve("android/resources.ap_").toString(), "-A", assets.toString(),
            "--output-text-symbols", tmp.toString()));
        // Missing app res directories are skipped; app directories come before the library
        // directories.
        for (String r : o.get("res").split(":")) if (Files.isDirectory(Paths.get(r))) { cmd.add("-S"); cmd.add(r); }
        for (String[] l : libs) { cmd.add("-S"); cmd.add(l[1] + "/res"); }
        // Clearing the output keeps an R.java left from an earlier run from being read as current.
        deleteTree(tmp.resolve("r"));
        Files.createDirectories(tmp.resolve("r"));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's messages straight to the build log.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path gen = out.resolve("generated-sources/r");
        String appR = Files.readString(tmp.resolve("r").resolve(pkg.replace('.', '/')).resolve("R.java"));
        int changed = writeIfChanged(gen.resolve(pkg.replace('.', '/')).resolve("R.java"), appR);
        // Each "own" package gets the app's R with only its package line changed. An empty option
        // splits to a single empty string, which is skipped.
        for (String own : o.getOrDefault("own", "").split(",")) if (!own.isEmpty())
            changed += writeIfChanged(gen.resolve(own.replace('.', '/')).resolve("R.java"), appR.replace("package " + pkg + ";", "package " + own + ";"));
        // library R classes: each library's own names (its R.txt), with the values of the linked table
        Map<String, String> table = new HashMap<>();
        // R.txt lines look like "int id title 0x7f080001"; splitting at most 4 ways keeps an int[]
        // value "{ 0x1, 0x2 }" whole. That example gives key "id title" and value "int
        // 0x7f080001".
        for (String l : Files.readAllLines(tmp.resolve("R.txt"))) {
            String[] f = l.split(" ", 4);
            if (f.length == 4) table.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        Map<String, Set<String>> byPkg = new TreeMap<>();
        for (String[] l : libs) {
            Path rtxt = Paths.get(l[1], "R.txt");
            // A library sharing the app's package is covered by the app's R. Libraries sharing
            // another package merge into one name set.
            if (l[0].equals(pkg) || !Files.exists(rtxt)) continue;
            Set<String> names = byPkg.computeIfAbsent(l[0], k -> new TreeSet<>());
            for (String s : Files.readAllLines(rtxt)) {
                String[] f = s.split(" ", 4);
                // Only names that also appear in the linked table are kept, so each library's R
                // lists its own names with the final linked values.
                if (f.length == 4 && table.containsKey(f[1] + " " + f[2])) names.add(f[1] + " " + f[2]);
            }
        }
        for (Map.Entry<String, Set<String>> e : byPkg.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            String type = null;
            // Sorting by "type name" keeps each type's entries together, so one nested class per
            // type is opened.
            for (String n : e.getValue().stream().sorted().collect(Collectors.toList())) {
                String t = n.substring(0, n.indexOf(' ')), name = n.substring(n.indexOf(' ') + 1);
                if (!t.equals(type)) { if (type != null) sb.append("  }\n"); sb.append("  public static final class ").append(t).append(" {\n"); type = t; }
                // An int[] value "{ 0x1, 0x2 }" is emitted as "new int[]{ 0x1, 0x2 }"; any other
                // value is copied as it is.
                String[] v = table.get(n).split(" ", 2);
                sb.append("    public static ").append(v[0]).append(' ').append(name).append(" = ")
                  .append(v[0].equals("int[]") ? "new int[]" + v[1] : v[1]).append(";\n");
            }
            // Closes the last nested class, if there was one.
            if (type != null) sb.append("  }\n");
            changed += writeIfChanged(gen.resolve(e.getKey().replace('.', '/')).resolve("R.java"), sb.append("}\n").toString());
        }
        String cfg = "android_merged_manifest=" + Paths.get(o.get("manifest")).toAbsolutePath() + "\nandroid_resource_apk="
            + out.resolve("android/resources.ap_") + "\nandroid_custom_package=" + pkg + "\n";
        // Written to test resources but not counted in changed.
        writeIfChanged(out.resolve("generated-test-resources/android/com/android/tools/test_config.properties"), cfg);
        // The package count is the library packages plus the app's; "own" packages are not
        // counted.
        System.out.println("link: " + changed + " R files changed, " + (byPkg.size() + 1) + " packages");
    }

    // ---- sources OUT EXCLUDED_LIST ROOT...: copies every .java/.kt under the roots, less the listed files
    static void sources(String[] a) throws IOException {
        Path out = Paths.get(a[1]);
        // Entries are compared with file paths as they are built from the root arguments, using
        // '/' separators. For example, root src/main/java yields src/main/java/a/B.java.
        Set<String> excluded = Files.readAllLines(Paths.get(a[2])).stream().map(String::trim)
            .filter(l -> !l.isEmpty() && !l.startsWith("#")).collect(Collectors.toSet());
        Set<Path> kept = new HashSet<>();
        for (int i = 3; i < a.length; i++) {
            Path root = Paths.get(a[i]);
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path f : s.filter(f -> f.toString().endsWith(".java") || f.toString().endsWith(".kt")).collect(Collectors.toList())) {
                    if (excluded.contains(f.toString().replace(File.separatorChar, '/'))) continue;
                    // The destination is relative to its root, so when two roots hold the same
                    // relative path, the later root wins.
                    Path dst = out.resolve(root.relativize(f).toString());
                    kept.add(dst);
                    writeIfChanged(dst, Files.readString(f));
                }
            }
        }
        // Files in out that this run did not produce, such as newly excluded ones, are deleted;
        // empty directories remain.
        if (Files.isDirectory(out)) try (Stream<Path> s = Files.walk(out)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!kept.contains(f)) Files.delete(f);
        }
        System.out.println("sources: " + kept.size() + " files in the build, " + excluded.size() + " listed out");
    }

    /**
     * Returns 1 when it writes and 0 when the bytes are identical, so callers can sum changes.
     */
    static int writeIfChanged(Path f, String s) throws IOException {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        if (Files.exists(f) && Arrays.equals(Files.readAllBytes(f), b)) return 0;
        write(f, b);
        return 1;
    }

    static void write(Path f, byte[] b) throws IOException {
        Files.createDirectories(f.getParent());
        Files.write(f, b);
    }

    /**
     * A missing source directory does nothing; existing files in the target are overwritten.
     */
    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) write(to.resolve(from.relativize(f).toString()), Files.readAllBytes(f));
        }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse order puts children before their directories, so each directory is empty
            // when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
