#!/usr/bin/env python3
"""Recomputes the build's not-yet list (the generated part of maven-compiler-plugin's <excludes>).

Compiles every source file with javac and the build's own class path, takes out the files with
errors, and repeats until the rest compiles (the last pass generates classes, so that errors of
every phase count). Stubs and generated sources are always in: an error there stops the script.
The kept-out list (by hand) is always out and never written into not-yet. The result goes into
pom.xml between the not-yet markers, with `dir/**` where every Java file under a folder is out.

Usage: python3 tools/compile_set.py [--quick] [--no-write] [--keep-logs] [--skip-generate]
  --quick      start from the current not-yet list instead of from every file (it then only
               ever takes files out: files on the list that would compile now stay out)
  --no-write   print the result but leave pom.xml alone
  --keep-logs  keep javac's output of each pass (the folder is printed)
  --skip-generate  don't run `mvn generate-sources` (use target/ as it stands)
"""
import argparse
import glob
import os
import re
import shutil
import subprocess
import sys
import tempfile
import time
import xml.etree.ElementTree as ET
from xml.sax.saxutils import escape, unescape

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
POM = os.path.join(BASE, "pom.xml")
NS = {"m": "http://maven.apache.org/POM/4.0.0"}
APP_TOPS = ("001_com/", "002_dangdang/")  # the first commit's two top folders
KEPT_BEGIN, KEPT_END = "<!-- kept-out: see README -->", "<!-- kept-out: end -->"
NOTYET_BEGIN, NOTYET_END = "<!-- not-yet: begin", "<!-- not-yet: end -->"
JAVAC_JVM = ["-J-Xmx16g", "-J-Xss16m", "-J-Duser.language=en", "-J-Duser.country=US"]
ERROR_LINE = re.compile(r"^(.+?\.java):(\d+): error: (.*)$")
PIECE = re.compile(r"\.\d+\.java$")
PACKAGE = re.compile(r"^\s*package\s+([\w.]+)\s*;", re.M)


def fail(msg):
    print("compile_set: " + msg, file=sys.stderr)
    sys.exit(2)


# ---- pom.xml ----

def read_pom():
    with open(POM, encoding="utf-8", newline="") as f:
        return f.read()


def block(text, begin, end):
    """(start, stop) of the lines strictly between the marker lines."""
    b = text.find(begin)
    e = text.find(end)
    if b < 0 or e < 0 or e < b:
        fail("markers %r / %r not found in pom.xml" % (begin, end))
    return text.index("\n", b) + 1, text.rindex("\n", 0, e) + 1


def patterns_in(text, span):
    body = re.sub(r"<!--.*?-->", "", text[span[0]:span[1]], flags=re.S)
    return [unescape(p.strip(), {"&quot;": '"', "&apos;": "'"})
            for p in re.findall(r"<exclude>(.*?)</exclude>", body, re.S)]


def pom_settings():
    """Source roots (relative to BASE, in the build's order) and the release level."""
    root = ET.parse(POM).getroot()
    props = {"project.basedir": BASE, "basedir": BASE}
    build_dir = root.findtext("m:build/m:directory", "target", NS)
    for p in root.findall("m:properties/*", NS):
        props[p.tag.split("}")[1]] = (p.text or "").strip()
    props["project.build.directory"] = build_dir

    def resolve(s):
        for _ in range(10):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        if "${" in s:
            fail("can't resolve %s in pom.xml" % s)
        s = os.path.relpath(os.path.join(BASE, s), BASE) if os.path.isabs(s) else os.path.normpath(s)
        return s.replace(os.sep, "/")

    roots = [resolve(root.findtext("m:build/m:sourceDirectory", "src/main/java", NS))]
    for plugin in root.findall("m:build/m:plugins/m:plugin", NS):
        if plugin.findtext("m:artifactId", "", NS) == "build-helper-maven-plugin":
            for ex in plugin.findall("m:executions/m:execution", NS):
                if "add-source" in [g.text for g in ex.findall("m:goals/m:goal", NS)]:
                    roots += [resolve(s.text.strip()) for s in ex.findall("m:configuration/m:sources/m:source", NS)]
    release = props.get("maven.compiler.release")
    return roots, release, resolve(build_dir)


def ant_regex(pattern):
    """A Maven/Ant include/exclude pattern (relative to a source root) as a regex."""
    p = pattern.strip().replace("\\", "/")
    if p.startswith("%regex[") and p.endswith("]"):
        return re.compile(p[7:-1])
    if p.startswith("%ant[") and p.endswith("]"):
        p = p[5:-1]
    if p.endswith("/"):
        p += "**"
    parts = p.lstrip("/").split("/")
    rx = ""
    for i, part in enumerate(parts):
        last = i == len(parts) - 1
        if part == "**":
            rx += ".*" if last else "(?:[^/]*/)*"
            continue
        rx += "".join("[^/]*" if c == "*" else "[^/]" if c == "?" else re.escape(c) for c in part)
        if not last:
            rx += "/"
    return re.compile(rx)


def matcher(patterns):
    rxs = [ant_regex(p) for p in patterns]
    return lambda rel: any(r.fullmatch(rel) for r in rxs)


# ---- files and class path ----

class Src:
    __slots__ = ("root", "rel", "path", "fixed", "order")

    def __init__(self, root, rel, fixed):
        self.root, self.rel, self.fixed = root, rel, fixed
        self.path = root + "/" + rel


def own_executions():
    """Files that a compiler execution of their own builds (a class that stands twice under one path in
    both top folders: that execution builds one copy, the main compile keeps the path out): always in."""
    root = ET.parse(POM).getroot()
    paths = set()
    for ex in root.iter("{%s}execution" % NS["m"]):
        srcs = [e.text.strip().replace("${project.basedir}/", "") for e in ex.iterfind("m:configuration/m:compileSourceRoots/*", NS)]
        paths |= {s + "/" + i.text.strip() for s in srcs for i in ex.iterfind("m:configuration/m:includes/*", NS)}
    return paths


def collect(roots):
    files = []
    own = own_executions()
    for root in roots:
        fixed = not root.startswith(APP_TOPS)  # stubs and generated sources: always in
        top = os.path.join(BASE, root)
        for d, subdirs, names in os.walk(top):
            subdirs.sort()
            for n in sorted(names):
                if n.endswith(".java"):
                    rel = os.path.relpath(os.path.join(d, n), top).replace(os.sep, "/")
                    files.append(Src(root, rel, fixed or root + "/" + rel in own))
    # Order decides which copy of a class that stands twice gets javac's "duplicate class":
    # stubs and generated sources first, then files whose folder is their package, pieces last.
    for f in files:
        if f.fixed:
            f.order = 0
        elif PIECE.search(f.rel):
            f.order = 3
        else:
            with open(os.path.join(BASE, f.path), "rb") as fh:
                m = PACKAGE.search(fh.read(65536).decode("utf-8", "replace"))
            pkg = m.group(1).replace(".", "/") if m else ""
            f.order = 1 if pkg == os.path.dirname(f.rel) else 2
    files.sort(key=lambda f: f.order)
    return files


def run(cmd, what):
    p = subprocess.run(cmd, cwd=BASE, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if p.returncode != 0:
        print(p.stdout[-20000:], file=sys.stderr)
        fail("%s failed (exit %d)" % (what, p.returncode))


def class_path(work, build_dir, generate):
    """The main compile's class path: compile + provided dependencies, and the AARs' classes
    (what tools/unpack_aars.py puts into target/classes; taken from the AARs themselves so that
    classes compiled into target/classes earlier cannot stand in for excluded sources)."""
    if generate:
        run(["mvn", "-q", "generate-sources"], "mvn generate-sources")
    out = os.path.join(work, "classpath.txt")
    run(["mvn", "-q", "dependency:build-classpath", "-Dmdep.outputFile=" + out,
         "-DincludeScope=compile"], "mvn dependency:build-classpath")
    with open(out) as f:
        entries = [e for e in f.read().strip().split(os.pathsep) if e and not e.endswith(".aar")]
    for aar in sorted(glob.glob(os.path.join(BASE, build_dir, "aars", "*.aar"))):
        d = aar[:-4]
        entries += [j for j in [os.path.join(d, "classes.jar")] + sorted(glob.glob(os.path.join(d, "libs", "*.jar")))
                    if os.path.isfile(j)]
    return entries


# ---- javac ----

def javac(files, cp, release, work, n, keep_logs):
    out = os.path.join(work, "classes")
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    empty = os.path.join(work, "no-sourcepath")
    os.makedirs(empty, exist_ok=True)
    q = lambda s: '"' + s.replace("\\", "\\\\").replace('"', '\\"') + '"'
    args = ["-encoding", "UTF-8", "-nowarn", "-proc:none", "-sourcepath", empty, "-cp", os.pathsep.join(cp),
            "-d", out, "-Xmaxerrs", "10000000", "-XDshould-stop.ifError=FLOW"]
    if release:
        args += ["--release", release]
    argfile = os.path.join(work, "args.txt")
    with open(argfile, "w", encoding="utf-8") as f:
        f.write("\n".join(q(a) for a in args + [x.path for x in files]) + "\n")
    log = os.path.join(work, "pass-%d.txt" % n if keep_logs else "javac.txt")
    with open(log, "w") as f:
        rc = subprocess.call(["javac"] + JAVAC_JVM + ["@" + argfile], cwd=BASE, stdout=f, stderr=subprocess.STDOUT)
    return rc, log


def parse(log, by_path):
    """{Src: [error lines]}, [errors not in a known file], whether javac crashed."""
    errs, loose, crash = {}, [], False
    with open(log, encoding="utf-8", errors="replace") as f:
        for line in f:
            line = line.rstrip("\n")
            m = ERROR_LINE.match(line)
            if m:
                src = by_path.get(m.group(1))
                if src is None:
                    loose.append(line)
                else:
                    errs.setdefault(src, []).append(line)
            elif line.startswith("error:") or line.startswith("javac: "):
                loose.append(line)
            elif "An exception has occurred in the compiler" in line or line.startswith("Exception in thread"):
                crash = True
                loose.append(line)
    return errs, loose, crash


def tail(log, n=60):
    with open(log, encoding="utf-8", errors="replace") as f:
        return "".join(f.readlines()[-n:])


# ---- the list ----

def compress(notyet, files):
    """Patterns for exactly the files whose rel is in notyet: `dir/**` for the highest folders
    (over all source roots) that hold only not-yet files, the file itself elsewhere."""
    total, out = {}, {}
    for f in files:
        d = os.path.dirname(f.rel)
        while d:
            total[d] = total.get(d, 0) + 1
            if f.rel in notyet:
                out[d] = out.get(d, 0) + 1
            d = os.path.dirname(d)
    pats = set()
    for rel in notyet:
        parts = rel.split("/")[:-1]
        for i in range(1, len(parts) + 1):
            d = "/".join(parts[:i])
            if out.get(d) == total.get(d):
                pats.add(d + "/**")
                break
        else:
            pats.add(rel)
    return sorted(pats)


def write_pom(text, pats):
    span = block(text, NOTYET_BEGIN, NOTYET_END)
    nl = "\r\n" if "\r\n" in text else "\n"
    end_line = text[span[1]:text.index("\n", span[1])]
    indent = end_line[:len(end_line) - len(end_line.lstrip())]
    body = "".join("%s<exclude>%s</exclude>%s" % (indent, escape(p), nl) for p in pats)
    with open(POM, "w", encoding="utf-8", newline="") as f:
        f.write(text[:span[0]] + body + text[span[1]:])


def first_commit_files():
    root = subprocess.run(["git", "rev-list", "--max-parents=0", "HEAD"], cwd=BASE,
                          stdout=subprocess.PIPE, text=True, check=True).stdout.split()[-1]
    names = subprocess.run(["git", "ls-tree", "-r", "--name-only", "-z", root, "--"] + [t.rstrip("/") for t in APP_TOPS],
                           cwd=BASE, stdout=subprocess.PIPE, text=True, check=True).stdout.split("\0")
    return [n for n in names if n.endswith(".java")]


def main():
    ap = argparse.ArgumentParser(description=__doc__.split("\n\n")[0])
    ap.add_argument("--quick", action="store_true")
    ap.add_argument("--no-write", action="store_true")
    ap.add_argument("--keep-logs", action="store_true")
    ap.add_argument("--skip-generate", action="store_true")
    opt = ap.parse_args()
    t0 = time.time()

    text = read_pom()
    kept_pats = patterns_in(text, block(text, KEPT_BEGIN, KEPT_END))
    old_pats = patterns_in(text, block(text, NOTYET_BEGIN, NOTYET_END))
    roots, release, build_dir = pom_settings()
    work = tempfile.mkdtemp(prefix="compile_set.")
    try:
        cp = class_path(work, build_dir, not opt.skip_generate)
        files = collect(roots)
        by_path = {f.path: f for f in files}
        own = own_executions()
        kept = matcher(kept_pats)
        for f in files:
            if f.fixed and kept(f.rel) and f.path not in own_executions():
                fail("kept-out pattern matches %s, which is always in" % f.path)
        out = {f.rel for f in files if kept(f.rel)}
        if opt.quick:
            old = matcher(old_pats)
            out |= {f.rel for f in files if not f.fixed and old(f.rel)}
        print("source roots: %s; %d Java files; %d out at the start" % (", ".join(roots), len(files), len(out)))

        bad_class = {}
        n = 0
        while True:
            n += 1
            if n > 1:  # files may come and go while the tree is being edited
                files = collect(roots)
                by_path = {f.path: f for f in files}
            todo = [f for f in files if f.rel not in out or f.path in own]
            t = time.time()
            rc, log = javac(todo, cp, release, work, n, opt.keep_logs)
            errs, loose, crash = parse(log, by_path)
            print("pass %d: %d files, %d with errors (%.0fs)" % (n, len(todo), len(errs), time.time() - t), flush=True)
            if rc == 0:
                break
            fixed = [f for f in errs if f.fixed]
            if fixed:
                lines = [line for f in fixed for line in errs[f]]
                print("\n".join(lines[:300] + ["... (%d more)" % (len(lines) - 300)] * (len(lines) > 300)),
                      file=sys.stderr)
                fail("errors in stubs or generated sources (above): these are always in; fix them")
            if rc != 1:
                print(tail(log), file=sys.stderr)
                if not errs:
                    fail("javac ended abnormally (exit %d; output %s)" % (rc, log))
                print("compile_set: javac ended abnormally (exit %d); taking out the files it named so far" % rc,
                      file=sys.stderr)
            if not errs:
                print("\n".join(loose[:200]) or tail(log), file=sys.stderr)
                fail("javac failed with errors in no source file (above)")
            if loose:
                print("compile_set: errors in no source file (files with errors are taken out first):\n  "
                      + "\n  ".join(loose[:20]), file=sys.stderr)
            for f, lines in errs.items():
                out.add(f.rel)
                for line in lines:
                    if "error: cannot access" in line:
                        bad_class[f.rel] = line
        if bad_class:
            print("note: %d files failed with 'cannot access' (class path?), e.g.\n  %s"
                  % (len(bad_class), "\n  ".join(list(bad_class.values())[:5])))

        notyet = {f.rel for f in files if f.rel in out and not kept(f.rel)}
        pats = compress(notyet, files)
        # the list must name exactly the set found
        check = matcher(pats)
        wrong = [f.path for f in files if bool(check(f.rel) or kept(f.rel)) != (f.rel in out) or (f.fixed and check(f.rel))]
        if wrong:
            fail("pattern check failed for %d files, e.g. %s" % (len(wrong), wrong[:5]))
        if not opt.no_write:
            write_pom(text, pats)

        app_roots = [r for r in roots if r.startswith(APP_TOPS)]
        counts = {"in": 0, "not-yet": 0, "kept-out": 0, "gone": 0}
        for path in first_commit_files():
            root = next((r for r in app_roots if path.startswith(r + "/")), None)
            if root is None or not os.path.isfile(os.path.join(BASE, path)):
                counts["gone"] += 1
                continue
            rel = path[len(root) + 1:]
            counts["in" if path in own else "kept-out" if kept(rel) else "not-yet" if rel in out else "in"] += 1
        print("not-yet: %d files in %d entries (was %d entries)%s"
              % (len(notyet), len(pats), len(old_pats), "" if opt.no_write else "; written to pom.xml"))
        print("first commit's Java files: %d in the build, %d not (not-yet %d, kept-out %d)%s"
              % (counts["in"], counts["not-yet"] + counts["kept-out"], counts["not-yet"], counts["kept-out"],
                 "; %d no longer there (merged, moved or outside the source roots)" % counts["gone"] if counts["gone"] else ""))
        print("all files in the build: %d of %d; %d javac passes; %.0fs"
              % (sum(1 for f in files if f.rel not in out), len(files), n, time.time() - t0))
    finally:
        if opt.keep_logs:
            print("javac output kept in " + work)
        else:
            shutil.rmtree(work, ignore_errors=True)


if __name__ == "__main__":
    main()
