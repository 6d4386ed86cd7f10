#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied to target/aars and makes the app's resources.

- the classes of each AAR (classes.jar and libs/*.jar) go into target/classes, where javac and
  surefire see them;
- each AAR's res/ is copied to target/aar-res/NAME with the changes Debian's aapt needs
  (see ../shared/build-notes.md), then aapt makes R.java for the app and every library package
  into target/generated-sources/r and the resource package target/resources.ap_;
- target/test-classes/com/android/tools/test_config.properties points Robolectric at them.
Skips all work when nothing it reads has changed since its last run.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(base, "target")
aars = sorted(glob.glob(os.path.join(target, "aars", "*.aar")))
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
app_res = os.path.join(base, "src", "main", "res")
gen = os.path.join(target, "generated-sources", "r")
apk = os.path.join(target, "resources.ap_")
stamp = os.path.join(target, "android_resources.stamp")
framework = "/usr/share/android-framework-res/framework-res.apk"


def newest(paths):
    times = [0.0]
    for path in paths:
        if os.path.isdir(path):
            for root, _, files in os.walk(path):
                times += [os.path.getmtime(os.path.join(root, f)) for f in files]
                times.append(os.path.getmtime(root))
        elif os.path.exists(path):
            times.append(os.path.getmtime(path))
    return max(times)


inputs = aars + [manifest, app_res, os.path.abspath(__file__)]
if os.path.exists(stamp) and os.path.getmtime(stamp) >= newest(inputs) \
        and os.path.isdir(os.path.join(target, "classes", "androidx")):
    sys.exit(0)

classes = os.path.join(target, "classes")
work = os.path.join(target, "aar-res")
shutil.rmtree(work, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
os.makedirs(gen, exist_ok=True)


def unpack_jar(data):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith(".class") and not name.startswith("META-INF/"):
                out = os.path.join(classes, name)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, "wb") as f:
                    f.write(jar.read(name))


macros = {}
lib_dirs, packages, symbols = [], [], {}
for aar in aars:
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                unpack_jar(z.read(entry))
        package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
        if "R.txt" in z.namelist():
            symbols[package] = z.read("R.txt").decode()
        res = [e for e in z.namelist() if e.startswith("res/") and not e.endswith("/")]
        if not res:
            continue
        out = os.path.join(work, name)
        for entry in res:
            folder = entry.split("/")[1]
            version = re.search(r"-v(\d+)", folder)
            if version and int(version.group(1)) >= 30:
                continue
            path = os.path.join(out, entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(z.read(entry))
        lib_dirs.append(os.path.join(out, "res"))
        packages.append(package)

# Material's macros, collected from every library first.
macro_re = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>\s*')
for d in lib_dirs:
    for path in glob.glob(os.path.join(d, "values*", "*.xml")):
        for key, value in macro_re.findall(open(path, encoding="utf-8").read()):
            macros[key] = value.strip()


def expand(text):
    for _ in range(10):
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
        if new == text:
            break
        text = new
    return text


styleable_attr = re.compile(r'<attr\b[^>]*>')
for d in lib_dirs:
    for root, _, files in os.walk(d):
        for file in files:
            if not file.endswith(".xml"):
                continue
            path = os.path.join(root, file)
            text = open(path, encoding="utf-8").read()
            orig = text
            if os.path.basename(root).startswith("values"):
                text = macro_re.sub("", text)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)

                def strip_format(m):
                    tag = m.group(0)
                    return re.sub(r'\s*format="[^"]*"', "", tag) if 'name="android:' in tag else tag

                text = re.sub(r"<declare-styleable.*?</declare-styleable>",
                              lambda m: styleable_attr.sub(strip_format, m.group(0)), text, flags=re.S)
                text = text.replace('<attr name="android:lStar"', '<attr name="lStarCompat" format="float"')
            if os.path.basename(root).startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            text = expand(text)
            if text != orig:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(text)

cmd = ["aapt", "package", "-f", "-m", "-J", gen, "-M", manifest, "-S", app_res]
for d in lib_dirs:
    cmd += ["-S", d]
cmd += ["--auto-add-overlay", "--extra-packages", ":".join(sorted(set(packages))),
        "-I", framework, "-F", apk]
subprocess.run(cmd, check=True)

# aapt writes every resource into every package's R with long comments. The app's R keeps all of
# them; each library's R keeps the fields its R.txt lists. aapt knows no android:lStar (API 29):
# androidx.core reads that field under its real name.
app_r = os.path.join(gen, "com", "midavo", "egy", "compass", "R.java")
text = re.sub(r"/\*.*?\*/", "", open(app_r, encoding="utf-8").read(), flags=re.S)
text = re.sub(r"\n\s*\n", "\n", text).replace("ColorStateListItem_lStarCompat", "ColorStateListItem_android_lStar")
values = {}
for block in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", text, flags=re.S):
    for field in re.finditer(r"public static final (int(?:\[\])?) (\w+)\s*=\s*([^;]*);", block.group(2), flags=re.S):
        values[(block.group(1), field.group(2))] = (field.group(1), " ".join(field.group(3).split()))
for path in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
    if path != app_r:
        os.remove(path)
with open(app_r, "w", encoding="utf-8") as f:
    f.write(text)
for package, table in symbols.items():
    kinds = {}
    for line in table.splitlines():
        parts = line.split(" ", 3)
        if len(parts) >= 3 and (parts[1], parts[2]) in values:
            kinds.setdefault(parts[1], []).append(parts[2])
    out = os.path.join(gen, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w", encoding="utf-8") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for kind, names in sorted(kinds.items()):
            f.write("    public static final class %s {\n" % kind)
            for name in dict.fromkeys(names):
                typ, value = values[(kind, name)]
                f.write("        public static final %s %s = %s;\n" % (typ, name, value))
            f.write("    }\n")
        f.write("}\n")

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.midavo.egy.compass\n"
            % (apk, manifest))
open(stamp, "w").close()
