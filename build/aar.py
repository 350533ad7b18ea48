#!/usr/bin/env python3
"""Build helper run by the pom at generate-sources (see README.md, "Build").

1. Unpacks the classes.jar (and libs/*.jar) of every AAR in target/aars into target/classes.
2. Compiles each AAR's res/ and src/main/res with Debian's aapt2 and links them against Debian's
   framework-res.apk into target/resources.ap_, the APK Robolectric reads. The ids of the app's
   resources are pinned to the committed R.java (a stable-ids file made from it); the AARs' R
   classes are generated into target/generated-sources/r with the same ids.
Debian's framework-res is API 29 and its aapt2 predates <macro>: the AARs' res are copied with
macros inlined, the -v30-and-up folders left out and android:lStar dropped; android:lStar is put back
into the generated ColorStateListItem styleables, which core's colour-state-list inflater reads.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
AARS = os.path.join(TARGET, "aars")
CLASSES = os.path.join(TARGET, "classes")
WORK = os.path.join(TARGET, "aapt")
GEN = os.path.join(TARGET, "generated-sources", "r")
JAVA = os.path.join(BASE, "src", "main", "java")
APP_PKG = "com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu"
R_JAVA = os.path.join(JAVA, *APP_PKG.split("."), "R.java")
AAPT2 = shutil.which("aapt2") or "/usr/lib/android-sdk/build-tools/debian/aapt2"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
LSTAR = 0x01010647  # android:lStar (API 31), which Debian's framework-res lacks
# Resources of the stand-ins (stubs/res) and the library packages whose R classes read them.
STUBS_RES = os.path.join(BASE, "stubs", "res")
STUB_PACKAGES = {"splitties.views.dsl.recyclerview"}


def unpack_classes(aar, zf):
    for entry in zf.namelist():
        if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
            with zf.open(entry) as jar_data, zipfile.ZipFile(jar_data) as jar:
                for member in jar.namelist():
                    if not member.startswith("META-INF/MANIFEST"):
                        jar.extract(member, CLASSES)


def qualifier_version(folder):
    m = re.search(r"-v(\d+)$", folder)
    return int(m.group(1)) if m else 0


def copy_res(zf, dest):
    """Copies the AAR's res/ without the -v30-and-up folders; returns the values texts."""
    texts = {}
    for entry in zf.namelist():
        parts = entry.split("/")
        if len(parts) != 3 or parts[0] != "res" or not parts[2] or qualifier_version(parts[1]) >= 30:
            continue
        text = zf.read(entry)
        path = os.path.join(dest, parts[1], parts[2])
        if parts[2].endswith(".xml"):
            texts[path] = text.decode("utf-8")
        else:
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(text)
    return texts


MACRO = re.compile(r'<macro name="([^"]+)">(.*?)</macro>\s*', re.S)


def fix_xml(text, macros):
    text = MACRO.sub("", text)
    for _ in range(5):
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    return re.sub(r'\s+android:lStar="[^"]*"', "", text)


def stable_ids(res_dirs):
    """Writes pkg:type/name = 0xid for every entry of the committed R.java. R field names turn the
    dots of style names into underscores, so styles defined in the app's res are matched back."""
    styles = set()
    for res in res_dirs:
        for root, _, files in os.walk(res):
            for name in files:
                if name.endswith(".xml") and os.path.basename(root).startswith("values"):
                    with open(os.path.join(root, name), encoding="utf-8") as f:
                        styles.update(re.findall(r'<style\s+name="([^"]+)"', f.read()))
    by_field = {s.replace(".", "_"): s for s in styles}
    lines, kind = [], None
    with open(R_JAVA, encoding="utf-8") as f:
        for line in f:
            m = re.match(r"\s*public static final class (\w+)", line)
            if m:
                kind = m.group(1)
                continue
            m = re.match(r"\s*public static int (\w+) = (\d+);", line)
            if m and kind != "styleable":
                name = by_field.get(m.group(1), m.group(1)) if kind == "style" else m.group(1)
                lines.append("%s:%s/%s = 0x%08x" % (APP_PKG, kind, name, int(m.group(2))))
    path = os.path.join(WORK, "stable-ids.txt")
    with open(path, "w") as f:
        f.write("\n".join(lines) + "\n")
    return path


def add_lstar():
    """Puts android:lStar back into each generated R's ColorStateListItem (array and indices)."""
    for root, _, files in os.walk(GEN):
        if "R.java" not in files:
            continue
        path = os.path.join(root, "R.java")
        with open(path, encoding="utf-8") as f:
            text = f.read()
        m = re.search(r"int\[\] ColorStateListItem=\{([^}]*)\}", text)
        if not m:
            continue
        ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(1))]
        at = sum(1 for i in ids if i < LSTAR)
        ids.insert(at, LSTAR)
        text = text[:m.start(1)] + "\n      " + ", ".join("0x%08x" % i for i in ids) + "\n    " + text[m.end(1):]
        text = re.sub(r"public static int ColorStateListItem_(\w+)=(\d+);", lambda f: "public static int ColorStateListItem_%s=%d;"
                      % (f.group(1), int(f.group(2)) + (int(f.group(2)) >= at)), text)
        text = text.replace("public static int ColorStateListItem_android_color=",
                            "public static int ColorStateListItem_android_lStar=%d;\n    public static int ColorStateListItem_android_color=" % at, 1)
        with open(path, "w", encoding="utf-8") as f:
            f.write(text)


def main():
    os.makedirs(WORK, exist_ok=True)
    os.makedirs(CLASSES, exist_ok=True)
    libs = []  # (package, compiled zip)
    pending = {}
    for name in sorted(os.listdir(AARS)):
        if not name.endswith(".aar"):
            continue
        aar = os.path.join(AARS, name)
        stem = name[:-4]
        compiled = os.path.join(WORK, stem + ".zip")
        with zipfile.ZipFile(aar) as zf:
            stamp = os.path.join(WORK, stem + ".unpacked")
            if not os.path.exists(stamp):
                unpack_classes(aar, zf)
                open(stamp, "w").close()
            manifest = zf.read("AndroidManifest.xml").decode("utf-8")
            pkg = re.search(r'package="([^"]+)"', manifest).group(1)
            if not any(e.startswith("res/") and not e.endswith("/") for e in zf.namelist()):
                continue
            libs.append((pkg, compiled))
            if not os.path.exists(compiled):
                res = os.path.join(WORK, stem, "res")
                shutil.rmtree(res, ignore_errors=True)
                pending[compiled] = (res, copy_res(zf, res))
    macros = {}
    for _, texts in pending.values():
        for text in texts.values():
            macros.update(MACRO.findall(text))
    for compiled, (res, texts) in pending.items():
        for path, text in texts.items():
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "w", encoding="utf-8") as f:
                f.write(fix_xml(text, macros))
        subprocess.run([AAPT2, "compile", "--dir", res, "-o", compiled], check=True)
    app_res = os.path.join(BASE, "src", "main", "res")
    app_zip = os.path.join(WORK, "app.zip")
    subprocess.run([AAPT2, "compile", "--dir", app_res, "-o", app_zip], check=True)
    stubs_zip = os.path.join(WORK, "stubs.zip")
    subprocess.run([AAPT2, "compile", "--dir", STUBS_RES, "-o", stubs_zip], check=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = [AAPT2, "link", "-I", FRAMEWORK, "--manifest", os.path.join(BASE, "src", "main", "AndroidManifest.xml"),
           "--auto-add-overlay", "--non-final-ids", "--java", GEN, "--stable-ids", stable_ids([app_res]),
           "--extra-packages", ":".join(sorted({pkg for pkg, _ in libs} | STUB_PACKAGES)), "-o", os.path.join(TARGET, "resources.ap_")]
    for _, compiled in libs:
        cmd += ["-R", compiled]
    cmd += ["-R", stubs_zip, "-R", app_zip]
    subprocess.run(cmd, check=True)
    add_lstar()
    os.remove(os.path.join(GEN, *APP_PKG.split("."), "R.java"))  # the committed R.java is compiled


if __name__ == "__main__":
    sys.exit(main())
