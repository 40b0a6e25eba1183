// Build helper run by exec-maven-plugin (`java src/build/AndroidPrep.java key=value ...`, JDK 11+
// single-file source launch, nothing to compile first). It turns the AAR files that
// maven-dependency-plugin copied to target/aar/{main,test} into what javac, kotlinc, aapt and
// Robolectric need:
//   1. classes.jar (+ libs/*.jar) of every main AAR -> unzipped into target/classes,
//      of every test-only AAR -> into target/test-classes (Maven puts no AAR on a class path).
//   2. res/, assets/, AndroidManifest.xml, R.txt of every AAR -> target/android/aars/<aar>/, with the XML
//      rewritten where Debian's aapt (v1, Android 10) rejects what aapt2 accepts.
//   3. A stub "android" package (aapt -x) declaring, with their real ids taken from android-all's
//      android.R$* classes, the framework resources that the res files reference but Debian's
//      framework-res.apk (API 29) lacks (android:attr/lStar, android:color/system_*...).
//   4. aapt package: R.java for the app package (-J), R.txt with final ids, and the resource apk.
//   5. R.java for every library package, holding only the symbols of that library's R.txt with
//      the app's final ids (what AGP does for non-namespaced libraries).
//   6. BuildConfig.java for the app package (DEBUG, APPLICATION_ID, BUILD_TYPE, VERSION_*), as AGP writes it.
//   7. com/android/tools/test_config.properties for Robolectric's binary resource mode.
//   R and BuildConfig are written once more under each aliasPackage (comma-separated), with the
//   same ids: much of the app's code imports them from its code package.
import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
  static final Map<String, String> opt = new LinkedHashMap<>();

  static String req(String k) {
    String v = opt.get(k);
    if (v == null || v.isEmpty()) throw new IllegalArgumentException("missing argument " + k + "=...");
    return v;
  }

  public static void main(String[] args) throws Exception {
    for (String s : args) {
      int i = s.indexOf('=');
      if (i > 0) opt.put(s.substring(0, i), s.substring(i + 1));
    }
    long t0 = System.currentTimeMillis();
    Path target = Paths.get(req("target")).toAbsolutePath();
    Path work = target.resolve("android");
    Path classes = Paths.get(req("classes")).toAbsolutePath();
    Path testClasses = Paths.get(req("testClasses")).toAbsolutePath();
    Path manifest = Paths.get(req("manifest")).toAbsolutePath();
    Path appRes = Paths.get(req("res")).toAbsolutePath();
    Path assets = opt.containsKey("assets") ? Paths.get(opt.get("assets")).toAbsolutePath() : null;
    Path framework = Paths.get(req("framework"));
    Path androidAll = Paths.get(req("androidAll"));
    Path rOut = Paths.get(req("rOut")).toAbsolutePath();
    String aapt = opt.getOrDefault("aapt", "aapt");

    deleteTree(work);
    deleteTree(rOut);
    Files.createDirectories(work);
    Files.createDirectories(rOut);
    Files.createDirectories(classes);
    Files.createDirectories(testClasses);

    // 1 + 2: unpack the AARs.
    List<Aar> aars = new ArrayList<>();
    for (Path f : list(target.resolve("aar/main"), ".aar")) aars.add(unpack(f, work.resolve("aars"), classes, true));
    for (Path f : list(target.resolve("aar/test"), ".aar")) unpack(f, work.resolve("aars-test"), testClasses, false);
    List<Path> resDirs = new ArrayList<>();
    if (Files.isDirectory(appRes)) {
      // The app's res go through the same aapt-v1 rewrites (a copy: aapt's messages then name
      // target/android/app-res/<same relative path>); rewriteAppRes=false uses src/main/res as is.
      if (Boolean.parseBoolean(opt.getOrDefault("rewriteAppRes", "true"))) {
        Map<String, byte[]> files = new TreeMap<>();
        try (Stream<Path> st = Files.walk(appRes)) {
          for (Path f : (Iterable<Path>) st.filter(Files::isRegularFile)::iterator)
            files.put(appRes.relativize(f).toString().replace(File.separatorChar, '/'), Files.readAllBytes(f));
        }
        Path copy = work.resolve("app-res");
        writeRes(files, copy);
        resDirs.add(copy);
      } else {
        resDirs.add(appRes);
      }
    }
    for (Aar a : aars) if (a.res != null) resDirs.add(a.res);
    log("unpacked " + aars.size() + " main AARs (" + resDirs.size() + " res dirs incl. the app's)");

    // 3: framework resources missing from Debian's framework-res.apk.
    List<String> includes = new ArrayList<>();
    includes.add(framework.toString());
    Path ext = frameworkExtension(aapt, framework, androidAll, resDirs, work.resolve("android-ext"));
    if (ext != null) includes.add(ext.toString());

    // 4: aapt package.
    String appPackage = manifestPackage(manifest);
    Path apk = work.resolve("resources.ap_");
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString()));
    for (String inc : includes) { cmd.add("-I"); cmd.add(inc); }
    for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
    if (assets != null && Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    // The AARs' assets go into the apk beside the app's, as AGP merges them (libphonenumber's metadata).
    for (Aar a : aars) if (Files.isDirectory(a.dir.resolve("assets"))) { cmd.add("-A"); cmd.add(a.dir.resolve("assets").toString()); }
    cmd.addAll(List.of("-J", rOut.toString(), "--output-text-symbols", work.toString(), "-F", apk.toString()));
    run(cmd, work.resolve("aapt-package.cmd"));

    // The app's R under its alias packages, with the same ids.
    List<String> aliases = new ArrayList<>();
    for (String a : opt.getOrDefault("aliasPackage", "").split(",")) if (!a.isBlank()) aliases.add(a.trim());
    Path appR = rOut.resolve(appPackage.replace('.', '/')).resolve("R.java");
    for (String a : aliases) writeAlias(appR, appPackage, a, rOut);

    // 5: library R classes from their R.txt, with the app's ids.
    Map<String, String> ids = readSymbols(work.resolve("R.txt"));
    Map<String, Map<String, Set<String>>> libs = new TreeMap<>();  // package -> type -> names
    for (Aar a : aars) {
      if (a.pkg == null || a.pkg.equals(appPackage) || a.rTxt == null) continue;
      Map<String, Set<String>> byType = libs.computeIfAbsent(a.pkg, k -> new TreeMap<>());
      for (String line : Files.readAllLines(a.rTxt)) {
        String[] p = line.trim().split("\\s+", 4);
        if (p.length < 3) continue;
        byType.computeIfAbsent(p[1], k -> new LinkedHashSet<>()).add(p[2]);
      }
    }
    int fields = 0;
    List<String> missing = new ArrayList<>();
    for (Map.Entry<String, Map<String, Set<String>>> lib : libs.entrySet()) {
      StringBuilder sb = new StringBuilder("/* Generated by AndroidPrep from the library's R.txt and the app's ids. */\n");
      sb.append("package ").append(lib.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, Set<String>> t : lib.getValue().entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
        for (String name : t.getValue()) {
          String key = t.getKey() + " " + name;
          String v = ids.get(key);
          if (v == null) { missing.add(lib.getKey() + ".R." + key.replace(' ', '.')); continue; }
          boolean array = v.startsWith("{");
          sb.append("    public static final ").append(array ? "int[] " : "int ").append(name).append(" = ").append(v).append(";\n");
          fields++;
        }
        sb.append("  }\n");
      }
      sb.append("}\n");
      Path out = rOut.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.toString());
    }
    // A library's R.txt lists what its R class had when it was built, including resources of the
    // dependency versions it was built against; those that the versions resolved here no longer
    // have are left out (as AGP does): NoSuchFieldError only if code really reads one.
    Files.write(work.resolve("missing-symbols.txt"), missing);
    log("wrote R for " + appPackage + " (aapt) and " + libs.size() + " library packages (" + fields + " fields"
        + (missing.isEmpty() ? ")" : "; " + missing.size() + " R.txt symbols absent from the app, listed in "
        + work.resolve("missing-symbols.txt") + ")"));

    // 6: BuildConfig (off with buildConfig=false, e.g. when the sources carry one).
    if (Boolean.parseBoolean(opt.getOrDefault("buildConfig", "true"))) {
      String mf = Files.readString(manifest, StandardCharsets.UTF_8);
      String buildType = opt.getOrDefault("buildType", "debug");
      String versionCode = opt.getOrDefault("versionCode", manifestAttr(mf, "versionCode", "1"));
      String versionName = opt.getOrDefault("versionName", manifestAttr(mf, "versionName", "1.0"));
      Path out = rOut.resolve(appPackage.replace('.', '/')).resolve("BuildConfig.java");
      Files.writeString(out, "/* Generated by AndroidPrep. */\npackage " + appPackage + ";\n\npublic final class BuildConfig {\n"
          + "  public static final boolean DEBUG = Boolean.parseBoolean(\"" + opt.getOrDefault("debug", String.valueOf(buildType.equals("debug"))) + "\");\n"
          + "  public static final String APPLICATION_ID = \"" + opt.getOrDefault("applicationId", appPackage) + "\";\n"
          + "  public static final String BUILD_TYPE = \"" + buildType + "\";\n"
          + "  public static final int VERSION_CODE = " + versionCode + ";\n"
          + "  public static final String VERSION_NAME = \"" + versionName + "\";\n}\n");
      for (String a : aliases) writeAlias(out, appPackage, a, rOut);
    }

    // 7: Robolectric's build-system API file.
    Path props = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(props.getParent());
    Properties p = new Properties();
    p.setProperty("android_merged_manifest", manifest.toString());
    p.setProperty("android_resource_apk", apk.toString());
    p.setProperty("android_custom_package", appPackage);
    try (Writer w = Files.newBufferedWriter(props)) { p.store(w, "written by AndroidPrep"); }
    log("wrote " + props + " in " + (System.currentTimeMillis() - t0) + " ms");
  }

  // ---------------------------------------------------------------- AARs

  static class Aar { String name, pkg; Path dir, res, rTxt; }

  static Aar unpack(Path aarFile, Path into, Path classesDir, boolean resources) throws IOException {
    Aar a = new Aar();
    a.name = aarFile.getFileName().toString().replaceFirst("\\.aar$", "");
    a.dir = into.resolve(a.name);
    Map<String, byte[]> res = new TreeMap<>();
    try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aarFile)))) {
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          unzipJar(new NonClosing(zin), classesDir);
        } else if (!resources) {
          continue;
        } else if (n.startsWith("res/")) {
          res.put(n.substring(4), zin.readAllBytes());
        } else if (n.equals("AndroidManifest.xml") || n.equals("R.txt") || n.startsWith("assets/")) {
          Path out = a.dir.resolve(n);
          Files.createDirectories(out.getParent());
          Files.write(out, zin.readAllBytes());
        }
      }
    }
    if (!resources) return a;
    Path mf = a.dir.resolve("AndroidManifest.xml");
    if (Files.exists(mf)) a.pkg = manifestPackage(mf);
    Path rt = a.dir.resolve("R.txt");
    if (Files.exists(rt) && Files.size(rt) > 0) a.rTxt = rt;
    if (!res.isEmpty()) {
      a.res = a.dir.resolve("res");
      writeRes(res, a.res);
    }
    return a;
  }

  static void unzipJar(InputStream in, Path dest) throws IOException {
    ZipInputStream jar = new ZipInputStream(in);
    for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
          || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
      Path out = dest.resolve(n).normalize();
      if (!out.startsWith(dest)) continue;
      Files.createDirectories(out.getParent());
      Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  /** Lets a nested ZipInputStream read one entry of the outer stream without closing it. */
  static class NonClosing extends FilterInputStream {
    NonClosing(InputStream in) { super(in); }
    @Override public void close() {}
  }

  // --------------------------------------------------- aapt v1 compatibility of AAR resources

  static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  static void writeRes(Map<String, byte[]> res, Path dir) throws IOException {
    // <macro> (aapt2-only, e.g. Material's m3_comp_* tokens) is expanded in place, as aapt2 does.
    Map<String, String> macros = new HashMap<>();
    for (Map.Entry<String, byte[]> e : res.entrySet()) {
      if (!e.getKey().startsWith("values") || !e.getKey().endsWith(".xml")) continue;
      Matcher m = MACRO_DEF.matcher(new String(e.getValue(), StandardCharsets.UTF_8));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    for (Map.Entry<String, byte[]> e : res.entrySet()) {
      String path = e.getKey();
      byte[] data = e.getValue();
      if (path.endsWith(".xml")) {
        String s = new String(data, StandardCharsets.UTF_8);
        String o = s;
        boolean values = path.startsWith("values");
        if (values) {
          s = MACRO_DEF.matcher(s).replaceAll("");
          // <id name="x"/> (aapt2 syntax) -> <item type="id" name="x"/>
          s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>");
          // a format on a framework attr inside declare-styleable ("already defined" in aapt v1)
          s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
          s = s.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
          // <dimen>30%</dimen> -> fraction item ("Fraction types not allowed" in aapt v1)
          s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>",
              "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        } else {
          // forward reference to an id declared later in the same file: aapt v1 wants @+id
          s = s.replace("\"@id/", "\"@+id/");
        }
        for (int i = 0; i < 8 && s.contains("@macro/"); i++) {
          s = MACRO_REF.matcher(s).replaceAll(m -> {
            String v = macros.get(m.group(1));
            return Matcher.quoteReplacement(v != null ? v : m.group());
          });
        }
        if (!s.equals(o)) data = s.getBytes(StandardCharsets.UTF_8);
      }
      Path out = dir.resolve(path);
      Files.createDirectories(out.getParent());
      Files.write(out, data);
    }
  }

  // ------------------------------------------- framework resources newer than framework-res.apk

  static final Pattern[] FW_REFS = {
      Pattern.compile("@\\+?android:([a-z]+)/([A-Za-z0-9_.]+)"),           // @android:color/x
      Pattern.compile("\\?android:(?:attr/)?([A-Za-z0-9_.]+)"),             // ?android:attr/x
      Pattern.compile("\\sandroid:([A-Za-z0-9_]+)\\s*="),                   // android:x="..." (XML attribute)
      Pattern.compile("name=\"android:([A-Za-z0-9_]+)\""),                  // <item name="android:x">, <attr name="android:x"/>
      Pattern.compile("parent=\"android:([A-Za-z0-9_.]+)\""),               // parent="android:Theme.X"
  };

  static Path frameworkExtension(String aapt, Path framework, Path androidAll, List<Path> resDirs, Path dir) throws Exception {
    Set<String> known = new HashSet<>();
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([^:]+):");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String l; (l = r.readLine()) != null; ) {
        Matcher m = spec.matcher(l);
        if (m.find()) known.add(m.group(1) + "/" + m.group(2));
      }
    }
    int rc = p.waitFor();
    if (rc != 0) throw new IllegalStateException("aapt dump resources failed with exit code " + rc + ": " + framework);
    Set<String> wanted = new TreeSet<>();
    for (Path d : resDirs) {
      try (Stream<Path> files = Files.walk(d)) {
        for (Path f : (Iterable<Path>) files.filter(x -> x.toString().endsWith(".xml"))::iterator) {
          String s = Files.readString(f, StandardCharsets.UTF_8);
          for (int i = 0; i < FW_REFS.length; i++) {
            Matcher m = FW_REFS[i].matcher(s);
            while (m.find()) {
              String ref = i == 0 ? m.group(1) + "/" + m.group(2) : (i == 4 ? "style/" : "attr/") + m.group(1);
              if (!known.contains(ref)) wanted.add(ref);
            }
          }
        }
      }
    }
    if (wanted.isEmpty()) return null;
    StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    List<String> added = new ArrayList<>();
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
      for (String ref : wanted) {
        String type = ref.substring(0, ref.indexOf('/')), name = ref.substring(ref.indexOf('/') + 1);
        Integer id = null;
        try {
          Field f = Class.forName("android.R$" + type, false, cl).getField(name.replace('.', '_'));
          id = f.getInt(null);
        } catch (ReflectiveOperationException e) { /* not public in android-all either */ }
        if (id == null) { log("warning: android:" + ref + " is neither in framework-res.apk nor in android-all's android.R"); continue; }
        String def = stubDefinition(type, name);
        if (def == null) { log("warning: android:" + ref + ": no stub for resource type " + type); continue; }
        values.append("  ").append(def).append('\n');
        pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
        added.add(ref);
      }
    }
    if (added.isEmpty()) return null;
    values.append("</resources>\n");
    pub.append("</resources>\n");
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("res/values/values.xml"), values);
    Files.writeString(dir.resolve("res/values/public.xml"), pub);
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    Path apk = dir.resolve("android-ext.apk");
    run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()), dir.resolve("aapt-package.cmd"));
    log("framework extension (ids from android-all) for " + added.size() + " resources: "
        + (added.size() > 6 ? String.join(", ", added.subList(0, 6)) + ", ..." : String.join(", ", added)));
    return apk;
  }

  static String stubDefinition(String type, String name) {
    switch (type) {
      case "attr":
        // Only the id matters to the app's resources.arsc; the values are read at run time from
        // Robolectric's own SDK 35 framework. The format only steers how aapt encodes values.
        String fmt = name.equals("lStar") ? "float" : "reference|string|integer|float|boolean|color|dimension|fraction";
        return "<attr name=\"" + name + "\" format=\"" + fmt + "\"/>";
      case "color": return "<color name=\"" + name + "\">#00000000</color>";
      case "dimen": return "<dimen name=\"" + name + "\">0dp</dimen>";
      case "string": return "<string name=\"" + name + "\"></string>";
      case "integer": return "<integer name=\"" + name + "\">0</integer>";
      case "bool": return "<bool name=\"" + name + "\">false</bool>";
      case "style": return "<style name=\"" + name + "\"/>";
      case "drawable": return "<drawable name=\"" + name + "\">#00000000</drawable>";
      case "id": return "<item type=\"id\" name=\"" + name + "\"/>";
      default: return null;
    }
  }

  // ---------------------------------------------------------------- helpers

  static void writeAlias(Path source, String fromPackage, String toPackage, Path rOut) throws IOException {
    String s = Files.readString(source, StandardCharsets.UTF_8)
        .replaceFirst("package " + Pattern.quote(fromPackage) + ";", "package " + toPackage + ";");
    Path out = rOut.resolve(toPackage.replace('.', '/')).resolve(source.getFileName());
    Files.createDirectories(out.getParent());
    Files.writeString(out, s);
  }

  static Map<String, String> readSymbols(Path rTxt) throws IOException {
    Map<String, String> m = new HashMap<>();
    for (String line : Files.readAllLines(rTxt)) {
      String[] p = line.trim().split("\\s+", 4);
      if (p.length == 4) m.put(p[1] + " " + p[2], p[3].trim());
    }
    return m;
  }

  static String manifestAttr(String manifest, String attr, String dflt) {
    Matcher m = Pattern.compile("<manifest[^>]*?\\sandroid:" + attr + "\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL).matcher(manifest);
    return m.find() ? m.group(1) : dflt;
  }

  static String manifestPackage(Path manifest) throws IOException {
    Matcher m = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL)
        .matcher(Files.readString(manifest, StandardCharsets.UTF_8));
    return m.find() ? m.group(1) : null;
  }

  static void run(List<String> cmd, Path cmdFile) throws IOException, InterruptedException {
    Files.writeString(cmdFile, String.join(" \\\n  ", cmd) + "\n");
    log("$ " + String.join(" ", cmd.size() > 14 ? cmd.subList(0, 14) : cmd) + (cmd.size() > 14 ? " ... (see " + cmdFile + ")" : ""));
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    List<String> out = new ArrayList<>();
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String l; (l = r.readLine()) != null; ) out.add(l);
    }
    int rc = p.waitFor();
    // aapt v1 warns on every lookup of an id beyond framework-res.apk's entry count; that's expected noise.
    List<String> shown = out.stream().filter(l -> !l.isBlank() && !l.contains("ResourceType W")
        && !l.contains("Package not found for resource #01")).collect(Collectors.toList());
    if (rc != 0) {
      shown.forEach(l -> System.err.println("[aapt] " + l));
      throw new IllegalStateException("aapt failed with exit code " + rc + ": " + cmdFile);
    }
    if (Boolean.parseBoolean(opt.getOrDefault("verbose", "false"))) shown.forEach(l -> log("[aapt] " + l));
  }

  static List<Path> list(Path dir, String suffix) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.list(dir)) {
      return s.filter(f -> f.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(x);
    }
  }

  static void log(String s) { System.out.println("[AndroidPrep] " + s); }
}
