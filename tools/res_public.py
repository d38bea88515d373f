#!/usr/bin/env python3
"""Keeps the ids that the given R.java files under com/dangdang/reader/ pin: writes
002_dangdang/src/main/res/values/public.xml with one <public> line for each of their resources
that a res/ folder defines (aapt refuses a public name that nothing defines). Also refuses a
resource that the two project res/ folders both define (aapt would let the later one win).
Usage: res_public.py OUT_PUBLIC_XML PROJECT_RES... [-- LIBRARY_RES...]"""
import glob, os, re, sys

GIVEN = ["002_dangdang/src/main/java/com/dangdang/reader/plugin/R.java",
         "002_dangdang/src/main/java/com/dangdang/reader/commonlib/R.java"]
VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style",
              "attr": "attr", "integer": "integer", "bool": "bool", "plurals": "plurals",
              "array": "array", "string-array": "array", "integer-array": "array",
              "drawable": "drawable", "fraction": "fraction"}


def given_ids():
    ids = {}
    for path in GIVEN:
        kind = None
        for line in open(path, encoding="utf-8"):
            m = re.search(r"class (\w+)\s*\{?\s*$", line)
            if m and m.group(1) != "R":
                kind = m.group(1)
                continue
            m = re.search(r"static final int (\w+) = (\d+);", line)
            if m and kind and kind != "styleable":
                key, value = (kind, m.group(1)), int(m.group(2))
                if ids.setdefault(key, value) != value:
                    sys.exit("res_public: %s/%s has two ids in the given R files" % key)
    return ids


def defined(res):
    """(type, name) -> first file that defines it (values per qualifier folder)."""
    out = {}
    for path in sorted(glob.glob(os.path.join(res, "*", "*"))):
        folder = os.path.basename(os.path.dirname(path))
        kind, _, qual = folder.partition("-")
        name = os.path.basename(path).split(".")[0]
        text = open(path, encoding="utf-8", errors="replace").read() if path.endswith(".xml") else ""
        if kind == "values":
            for m in re.finditer(r"<(item|[\w-]+)\s+[^>]*?name=\"([^\"]+)\"[^>]*?>", text):
                tag, item = m.group(1), m.group(2)
                if tag == "item":
                    t = re.search(r"type=\"(\w+)\"", m.group(0))
                    kind2 = t.group(1) if t else None
                else:
                    kind2 = VALUE_TAGS.get(tag)
                if kind2:
                    out.setdefault((kind2, item, qual), path)
        else:
            out.setdefault((kind, name, qual), path)
        for m in re.finditer(r"@\+id/([\w.]+)", text):
            out.setdefault(("id", m.group(1), ""), path)
    return out


def main():
    args = sys.argv[2:]
    project = args[:args.index("--")] if "--" in args else args
    libraries = args[args.index("--") + 1:] if "--" in args else []
    seen, names = {}, set()
    clashes = []
    for res in project:
        for key, path in defined(res).items():
            # ids (@+id) and attrs (<attr name=".."/> in a styleable) may be named in many files
            if key in seen and key[0] not in ("id", "attr") and seen[key] != path:
                clashes.append("%s/%s: %s and %s" % (key[0], key[1], seen[key], path))
            seen.setdefault(key, path)
            names.add(key[:2])
    for res in libraries:
        names.update(key[:2] for key in defined(res))
    if clashes:
        sys.exit("res_public: defined twice:\n  " + "\n  ".join(clashes))
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             "<!-- Written by tools/res_public.py: the ids that the given com/dangdang/reader/"
             "{plugin,commonlib}/R.java pin. -->",
             "<resources>"]
    for (kind, name), value in sorted(given_ids().items(), key=lambda kv: kv[1]):
        if (kind, name) in names:
            lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (kind, name, value))
    lines.append("</resources>")
    text = "\n".join(lines) + "\n"
    out = sys.argv[1]
    if not os.path.exists(out) or open(out, encoding="utf-8").read() != text:
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, "w", encoding="utf-8") as f:
            f.write(text)


if __name__ == "__main__":
    main()
