#!/usr/bin/env python3
"""Writes the flat dependency list of the Android libraries into pom.xml.

Maven puts no AAR on a class path and many Android POMs name their AAR dependencies without a
type, so the build lists every artifact of the closure itself, each with its type and with its
own dependencies excluded. This script walks the POMs (fetched with `mvn dependency:get`) from
the top-level coordinates in scripts/libraries.txt, keeps the highest version of each artifact
and replaces the part of pom.xml between the closure markers.
"""
import os
import re
import subprocess
import sys
import xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"


def path(g, a, v, ext):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.{ext}")


def fetch(g, a, v, ext):
    if not os.path.exists(path(g, a, v, ext)):
        subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact={g}:{a}:{v}:{ext}",
                        "-Dtransitive=false"], capture_output=True, cwd="/tmp")
    return os.path.exists(path(g, a, v, ext))


def vkey(v):
    return [(0, int(p), "") if p.isdigit() else (1, 0, p) for p in re.split(r"[.\-]", v)]


def text(el, name):
    child = el.find(NS + name)
    return child.text.strip() if child is not None and child.text else None


def load(g, a, v, cache={}):
    key = (g, a, v)
    if key in cache:
        return cache[key]
    cache[key] = None
    if not fetch(g, a, v, "pom"):
        return None
    root = ET.parse(path(g, a, v, "pom")).getroot()
    props = {"project.version": v, "project.groupId": g, "version": v}
    managed = {}
    parent = root.find(NS + "parent")
    if parent is not None:
        pinfo = load(text(parent, "groupId"), text(parent, "artifactId"), text(parent, "version"))
        if pinfo:
            props.update(pinfo["props"])
            managed.update(pinfo["managed"])
        props["project.parent.version"] = text(parent, "version")
        props["project.version"] = v
    for p in root.find(NS + "properties") or []:
        props[p.tag.replace(NS, "")] = (p.text or "").strip()

    def resolve(s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
        return s

    dm = root.find(NS + "dependencyManagement")
    for d in (dm.find(NS + "dependencies") if dm is not None else None) or []:
        managed[(resolve(text(d, "groupId")), resolve(text(d, "artifactId")))] = resolve(text(d, "version"))
    deps = []
    for d in root.find(NS + "dependencies") or []:
        scope = text(d, "scope") or "compile"
        if scope not in ("compile", "runtime") or text(d, "optional") == "true":
            continue
        dg, da = resolve(text(d, "groupId")), resolve(text(d, "artifactId"))
        dv = resolve(text(d, "version")) or managed.get((dg, da))
        if not dv:
            print(f"no version: {dg}:{da} in {g}:{a}:{v}", file=sys.stderr)
            continue
        dv = re.sub(r"[\[\]()]", "", dv).split(",")[0]
        deps.append((dg, da, dv))
    info = {"packaging": text(root, "packaging") or "jar", "deps": deps, "props": props, "managed": managed}
    cache[key] = info
    return info


def main():
    top = [l.split("#")[0].strip() for l in open(os.path.join(ROOT, "scripts/libraries.txt"))]
    best, seen = {}, set()
    level = [tuple(t.split(":")) for t in top if t]
    while level:
        with ThreadPoolExecutor(8) as pool:
            infos = list(pool.map(lambda c: (c, load(*c)), level))
        nxt = []
        for (g, a, v), info in infos:
            if info is None:
                print(f"not served: {g}:{a}:{v}", file=sys.stderr)
                continue
            if (g, a) not in best or vkey(v) > vkey(best[(g, a)]):
                best[(g, a)] = v
            for dep in info["deps"]:
                if dep not in seen:
                    seen.add(dep)
                    nxt.append(dep)
        level = nxt
    # Keep only what the winning versions need: a losing version's own dependencies drop out
    # (play-services-basement 16.0.1 would bring the old support libraries).
    keep, todo = set(), [tuple(t.split(":")[:2]) for t in top if t]
    while todo:
        ga = todo.pop()
        if ga in keep or ga not in best:
            continue
        keep.add(ga)
        todo += [(dg, da) for dg, da, dv in load(*ga, best[ga])["deps"]]
    out = []
    for (g, a), v in sorted(best.items()):
        if (g, a) not in keep:
            continue
        info = load(g, a, v)
        ext = "aar" if info["packaging"] == "aar" or fetch(g, a, v, "aar") and not fetch(g, a, v, "jar") else "jar"
        if ext == "jar" and not fetch(g, a, v, "jar"):
            continue  # a POM only (a BOM or a multiplatform root): its dependencies are listed
        typ = "\n      <type>aar</type>" if ext == "aar" else ""
        out.append(f"""    <dependency>
      <groupId>{g}</groupId>
      <artifactId>{a}</artifactId>
      <version>{v}</version>{typ}
      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>
    </dependency>""")
    pom = open(os.path.join(ROOT, "pom.xml")).read()
    pom = re.sub(r"(<!-- closure start -->).*?(\s*<!-- closure end -->)",
                 lambda m: m.group(1) + "\n" + "\n".join(out) + m.group(2), pom, flags=re.S)
    open(os.path.join(ROOT, "pom.xml"), "w").write(pom)
    print(f"{len(out)} artifacts")


main()
