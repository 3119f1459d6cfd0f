// Build step run by pom.xml before compiling: unpacks the AARs (classes into one folder, res for
// aapt), runs aapt over the app's and the AARs' resources (R.java for every package, the resource
// file Robolectric loads), trims each library's R to its R.txt, and copies src/main/java without
// the files listed in build/pending.txt into the folder the compilers read.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class Prep {
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        String aarList = new String(Files.readAllBytes(target.resolve("aars.txt"))).trim();
        Path classes = target.resolve("aar-classes"), res = target.resolve("aar-res");
        deleteTree(classes);
        deleteTree(res);
        Files.createDirectories(classes);
        List<String> resDirs = new ArrayList<>(), packages = new ArrayList<>();
        Map<String, Path> rTxt = new LinkedHashMap<>();
        int n = 0;
        for (String aar : aarList.isEmpty() ? new String[0] : aarList.split(File.pathSeparator)) {
            Path dir = res.resolve(String.format("%02d-", n++) + Paths.get(aar).getFileName().toString().replace(".aar", ""));
            unpackAar(Paths.get(aar), dir, classes);
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            if (Files.isDirectory(dir.resolve("res"))) {
                fixRes(dir.resolve("res"));
                resDirs.add(dir.resolve("res").toString());
            }
            if (pkg != null && Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0) {
                packages.add(pkg);
                rTxt.put(pkg, dir.resolve("R.txt"));
            }
        }
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-S", base.resolve("src/main/res").toString()));
        for (String r : resDirs) {
            cmd.add("-S");
            cmd.add(r);
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        List<String> extra = new ArrayList<>(packages);
        extra.addAll(Arrays.asList(args[1].split(",")));
        cmd.addAll(Arrays.asList("--extra-packages", String.join(":", extra), "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        for (Map.Entry<String, Path> e : rTxt.entrySet()) trimR(gen.resolve(e.getKey().replace('.', '/') + "/R.java"), e.getValue());
        copySources();
    }

    static void unpackAar(Path aar, Path dir, Path classes) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String name = e.getName();
                if (e.isDirectory()) continue;
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                            if (c.isDirectory() || (c.getName().startsWith("META-INF/") && !c.getName().endsWith(".kotlin_module"))) continue;
                            Path out = classes.resolve(c.getName());
                            Files.createDirectories(out.getParent());
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                } else if (name.startsWith("res/") || name.equals("AndroidManifest.xml") || name.equals("R.txt")) {
                    Path out = dir.resolve(name);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(manifest)));
        return m.find() ? m.group(1) : null;
    }

    /** Rewrites the AAPT2-only syntax that aapt v1 rejects. */
    static void fixRes(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String t = new String(Files.readAllBytes(f)), o = t;
            String dirName = f.getParent().getFileName().toString();
            if (dirName.startsWith("values")) {
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                t = t.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
                t = fixStyleables(t);
            } else if (dirName.startsWith("layout")) {
                t = t.replaceAll("\"@id/", "\"@+id/");
            }
            if (!t.equals(o)) Files.write(f, t.getBytes());
        }
    }

    static String fixStyleables(String t) {
        Matcher m = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL).matcher(t);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = Pattern.compile("<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL).matcher(m.group(2));
            StringBuffer body = new StringBuffer();
            while (a.find()) {
                String attr = a.group(0);
                if (!seen.add(a.group(1))) attr = "";
                else if (a.group(1).startsWith("android:")) attr = "<attr name=\"" + a.group(1) + "\"/>";
                a.appendReplacement(body, Matcher.quoteReplacement(attr));
            }
            a.appendTail(body);
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Keeps in a library's R.java only the fields its R.txt names. */
    static void trimR(Path rJava, Path rTxt) throws IOException {
        if (!Files.exists(rJava)) return;
        Set<String> keep = new HashSet<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] w = line.split(" ");
            if (w.length >= 3) keep.add(w[1] + "." + w[2]);
        }
        StringBuilder out = new StringBuilder();
        String cls = null;
        Pattern field = Pattern.compile("\\s*public static (final )?int(\\[\\])? ([A-Za-z0-9_]+)\\s*=.*");
        Pattern inner = Pattern.compile("\\s*public static final class ([a-z]+) \\{");
        String text = new String(Files.readAllBytes(rJava)).replaceAll("(?s)/\\*.*?\\*/", "");
        List<String> lines = Arrays.asList(text.split("\n"));
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            if (line.trim().isEmpty() || line.trim().equals("@Deprecated")) continue;
            Matcher c = inner.matcher(line), f = field.matcher(line);
            if (c.matches()) cls = c.group(1);
            if (f.matches() && !keep.contains(cls + "." + f.group(3))) {
                while (!lines.get(i).trim().endsWith(";")) i++;
                continue;
            }
            out.append(line).append('\n');
        }
        Files.write(rJava, out.toString().getBytes());
    }

    static void copySources() throws IOException {
        Set<String> pending = new HashSet<>();
        for (String line : Files.readAllLines(base.resolve("build/pending.txt"))) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) pending.add(line.split("\\s+")[0]);
        }
        Path src = base.resolve("src/main/java"), out = target.resolve("included-src");
        deleteTree(out);
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path f : files) {
            String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
            if (pending.contains(rel)) continue;
            Path o = out.resolve(rel);
            Files.createDirectories(o.getParent());
            Files.copy(f, o);
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
