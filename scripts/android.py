#!/usr/bin/env python3
"""The Android part of the Maven build, run in generate-sources (see pom.xml).

1. Sources: copies src/main/java into target/android/src, less the files that README.md lists as
   not yet in the build (the lines "- `src/main/java/...`" of its section "Not in the build").
2. Libraries: Maven puts no AAR on a class path, so each AAR's classes.jar and libs/*.jar are
   unpacked into target/classes (test-only AARs into target/test-classes).
3. Resources: each AAR's res/ is copied and rewritten for aapt v1 (it was made for aapt2), then one
   `aapt package` links the app's and the libraries' resources against Debian's framework-res.apk.
   The app's R (final ids, pinned by res/values/public.xml) is written for co.solvaza.castandroid
   and for each package whose R the app's code imports; each library gets its own R from its R.txt
   with the final ids.
4. Robolectric finds the linked resources through com/android/tools/test_config.properties.
"""
import fnmatch
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.path.join(ROOT, "target", "android")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "co.solvaza.castandroid"
# Packages whose R the app's code imports for the app's own resources.
APP_R_PACKAGES = ["co.solvaza.library"]


def excluded_sources():
    patterns, inside = [], False
    for line in open(os.path.join(ROOT, "README.md"), encoding="utf-8"):
        if line.startswith("## "):
            inside = line.strip() == "## Not in the build"
        m = re.match(r"- `(src/main/java/[^`]+)`", line)
        if inside and m:
            patterns.append(m.group(1))
    return patterns


def copy_sources():
    dest = os.path.join(OUT, "src")
    shutil.rmtree(dest, ignore_errors=True)
    patterns = excluded_sources()
    base = os.path.join(ROOT, "src", "main", "java")
    for folder, _, files in os.walk(base):
        for name in files:
            full = os.path.join(folder, name)
            rel = os.path.relpath(full, ROOT)
            if any(fnmatch.fnmatch(rel, p) for p in patterns):
                continue
            target = os.path.join(dest, os.path.relpath(full, base))
            os.makedirs(os.path.dirname(target), exist_ok=True)
            shutil.copy2(full, target)


def unpack_classes(aars, classes_dir):
    for aar in aars:
        stamp = os.path.join(OUT, "stamps", os.path.basename(aar) + "." + os.path.basename(classes_dir))
        if os.path.exists(stamp) and os.path.exists(classes_dir):
            continue
        with zipfile.ZipFile(aar) as z:
            jars = [n for n in z.namelist() if n == "classes.jar" or re.match(r"libs/[^/]+\.jar$", n)]
            for jar in jars:
                tmp = os.path.join(OUT, "tmp.jar")
                with open(tmp, "wb") as f:
                    f.write(z.read(jar))
                with zipfile.ZipFile(tmp) as j:
                    for n in j.namelist():
                        if n.endswith((".class", ".kotlin_module")) or (not n.startswith("META-INF/") and not n.endswith("/")):
                            j.extract(n, classes_dir)
        os.makedirs(os.path.dirname(stamp), exist_ok=True)
        open(stamp, "w").close()


def rewrite_values(text):
    """aapt2 forms that aapt v1 does not read, in a values file."""
    text = re.sub(r"<id name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    return text


def rewrite_res(aar, dest):
    """Copies an AAR's res/ for aapt v1; returns the package name and R.txt text."""
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        manifest = z.read("AndroidManifest.xml").decode("utf-8", "replace")
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        rtxt = z.read("R.txt").decode() if "R.txt" in names else ""
        files = {n: z.read(n) for n in names if n.startswith("res/") and not n.endswith("/")}
    macros = {}
    for n, data in files.items():
        if n.startswith("res/values"):
            for m in re.finditer(rb'<macro name="([^"]+)">([^<]*)</macro>', data):
                macros[m.group(1).decode()] = m.group(2).decode().strip()
    for n, data in files.items():
        folder = n.split("/")[1]
        if re.search(r"-v(3[0-9])\b", folder):
            continue  # past the API level of the framework resources that aapt links against
        text = data.decode("utf-8") if n.endswith(".xml") else None
        if text is not None:
            for _ in range(3):
                text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            text = re.sub(r"\s*<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
            text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
            if folder.startswith("values"):
                text = rewrite_values(text)
                text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
            else:
                text = text.replace('"@id/', '"@+id/')
            data = text.encode("utf-8")
        path = os.path.join(dest, n)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "wb") as f:
            f.write(data)
    return package, rtxt


def read_rtxt(text):
    symbols = {}
    for line in text.splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = parts[0]
    return symbols


def write_r(package, symbols, final_ids, folder):
    """An R class for one package: the symbols named, with the values aapt gave them."""
    lines = [f"package {package};", "", "public final class R {"]
    by_type = {}
    for (rtype, name), kind in sorted(symbols.items()):
        if (rtype, name) not in final_ids and rtype == "styleable" and "_android_lStar" in name:
            # android:lStar is past API 29: the library reads its own lStar attribute in its place.
            final_ids[(rtype, name)] = final_ids.get((rtype, name.replace("_android_lStar", "_lStar")))
        if final_ids.get((rtype, name)) is None:
            continue  # a stale symbol of the library's R.txt, or one only of folders past API 29
        by_type.setdefault(rtype, []).append((name, final_ids[(rtype, name)]))
    for rtype, entries in sorted(by_type.items()):
        lines.append(f"  public static final class {rtype} {{")
        for name, (kind, value) in entries:
            java = "int[]" if kind == "int[]" else "int"
            lines.append(f"    public static final {java} {name} = {value};")
        lines.append("  }")
    lines.append("}")
    path = os.path.join(folder, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(lines) + "\n")


def link_resources(aars):
    res_root = os.path.join(OUT, "aar-res")
    libraries = []
    for aar in sorted(aars):
        dest = os.path.join(res_root, os.path.basename(aar)[:-4])
        stamp = dest + ".stamp"
        if not os.path.exists(stamp):
            shutil.rmtree(dest, ignore_errors=True)
            package, rtxt = rewrite_res(aar, dest)
            with open(stamp, "w") as f:
                f.write(package + "\n" + rtxt)
        package, _, rtxt = open(stamp).read().partition("\n")
        libraries.append((package, os.path.join(dest, "res"), rtxt))
    gen = os.path.join(OUT, "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(ROOT, "src/main/res")]
    for _, res, _ in libraries:
        if os.path.isdir(res):
            cmd += ["-S", res]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["--output-text-symbols", OUT, "-J", gen, "-F", os.path.join(OUT, "resources.ap_"),
            "--extra-packages", ":".join(APP_R_PACKAGES)]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")
    # Debian's aapt writes R.java straight into -J, one package over the other: place it for each.
    app_r = open(os.path.join(gen, "R.java")).read()
    os.remove(os.path.join(gen, "R.java"))
    for package in [APP_PACKAGE, *APP_R_PACKAGES]:
        path = os.path.join(gen, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w") as f:
            f.write(re.sub(r"^package [\w.]+;", f"package {package};", app_r, count=1, flags=re.M))
    final = {}
    for line in open(os.path.join(OUT, "R.txt")):
        kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
        final[(rtype, name)] = (kind, value)
    done = {APP_PACKAGE, *APP_R_PACKAGES}
    for package, _, rtxt in libraries:
        if package not in done and rtxt:
            done.add(package)
            write_r(package, read_rtxt(rtxt), final, gen)


def test_config():
    folder = os.path.join(ROOT, "target", "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={OUT}/resources.ap_\n"
                f"android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n"
                f"android_merged_assets={ROOT}/src/main/assets\n"
                f"android_custom_package={APP_PACKAGE}\n")


def main():
    os.makedirs(OUT, exist_ok=True)
    copy_sources()
    main_aars = sorted(glob.glob(os.path.join(OUT, "aars/main/*.aar")))
    names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(OUT, "aars/all/*.aar"))) if os.path.basename(a) not in names]
    unpack_classes(main_aars, os.path.join(ROOT, "target", "classes"))
    unpack_classes(test_aars, os.path.join(ROOT, "target", "test-classes"))
    link_resources(main_aars)
    test_config()


main()
