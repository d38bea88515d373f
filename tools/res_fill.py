#!/usr/bin/env python3
"""Adds a plain working form of each resource that the java files use and that no res/ folder
(project or AAR) defines yet: values go into values/<type>s_<part>.xml (part = the part of
/work/shared/gaps/parts.tsv that holds the first file using the name; 002_dangdang/src/main/res
when only 002_dangdang code uses it), files into <type>/<name>.xml. Existing files are kept:
new entries are added before </resources>, so hand-made values stay.
Usage: res_fill.py TYPE...  (id color dimen string integer bool array style styleable anim
animator drawable mipmap)
       res_fill.py --grey   (writes again, by today's rule, each drawable still the grey square that an
                             earlier rule gave every name with no colour word: #FF999999 and nothing else)"""
import glob, os, re, sys
from xml.sax.saxutils import escape

sys.path.insert(0, os.path.dirname(__file__))
from res_public import defined
import res_values as V

ROOTS = ["001_com/src/main/java", "002_dangdang/src/main/java"]
RES = {"001": "001_com/src/main/res", "002": "002_dangdang/src/main/res"}
REF = re.compile(r"(?<![\w.$])((?:[a-z]\w*\.)+)?R\.(\w+)\.(\w+)")
PARTS = "/work/shared/gaps/parts.tsv"


def parts():
    out = []
    for line in open(PARTS, encoding="utf-8"):
        name, *pats = line.split()
        out += [(name, re.compile(re.escape(p).replace(r"\[", "[").replace(r"\]", "]").replace(r"\-", "-")))
                for p in pats]
    return out


def scan():
    """'type/name' -> [(root, part, path, text)] in file order."""
    pats, uses = parts(), {}
    for root in ROOTS:
        for dp, dn, fn in os.walk(root):
            dn.sort()
            for f in sorted(x for x in fn if x.endswith(".java")):
                path = os.path.join(dp, f)
                rel = os.path.relpath(path, root)
                part = next((n for n, p in pats if p.match(rel)), "other")
                text = open(path, encoding="utf-8", errors="replace").read()
                for m in REF.finditer(text):
                    if m.group(1) != "android.":
                        uses.setdefault(m.group(2) + "/" + m.group(3), []).append((root[:3], part, path, text))
    return uses


def have():
    out = set()
    for res in list(RES.values()) + glob.glob("target/aars/*/res"):
        out.update((k[0], k[1].replace(".", "_")) for k in defined(res))
        for path in glob.glob(os.path.join(res, "values*", "*.xml")):
            out.update(("styleable", n) for n in re.findall(r'<declare-styleable name="(\w+)"', open(path).read()))
    return out


def place(where):
    """(res folder, part) of the first file using a name, 001_com first."""
    root, part = next(((r, p) for r, p, _, _ in where if r == "001"), where[0][:2])
    return RES[root], part


def add_values(res, fname, entries):
    path = os.path.join(res, "values", fname)
    text = open(path, encoding="utf-8").read() if os.path.exists(path) else \
        '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n</resources>\n'
    i = text.rindex("</resources>")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text[:i] + "".join("    %s\n" % e for e in entries) + text[i:])


def add_file(res, folder, name, body):
    path = os.path.join(res, folder, name + (".png" if isinstance(body, bytes) else ".xml"))
    if not os.path.exists(path):
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "wb") as f:
            f.write(body if isinstance(body, bytes) else
                    ('<?xml version="1.0" encoding="utf-8"?>\n' + body + "\n").encode("utf-8"))


GREY = re.compile(r'<\?xml[^>]*>\s*<shape xmlns:android="http://schemas.android.com/apk/res/android"\s+android:shape='
                  r'"\w+"\s*>\s*<solid android:color="#FF999999"\s*/>\s*(<corners[^>]*/>\s*)?(<size[^>]*/>\s*)?</shape>\s*$')


def regrey(uses):
    n = 0
    for res in RES.values():
        for path in sorted(glob.glob(os.path.join(res, "drawable", "*.xml"))):
            name = os.path.basename(path)[:-4]
            if GREY.match(open(path, encoding="utf-8").read()):
                body = V.drawable(name, [t for _, _, _, t in uses.get("drawable/" + name, [])])
                with open(path, "w", encoding="utf-8") as f:
                    f.write('<?xml version="1.0" encoding="utf-8"?>\n' + body + "\n")
                n += 1
    print("res_fill --grey: %d drawables" % n)


def main():
    kinds = sys.argv[1:]
    os.chdir(os.path.join(os.path.dirname(__file__), ".."))
    if kinds == ["--grey"]:
        return regrey(scan())
    uses, done = scan(), have()
    # resource classes first: their names take the part of the resource class
    first = sorted(uses.items(), key=lambda kv: not any(re.search(r"Resource(s|Ids)\.java$", p) for _, _, p, _ in kv[1]))
    batches = {}
    for key, where in first:
        kind, name = key.split("/")
        if kind not in kinds or (kind, name) in done:
            continue
        res, part = place(where)
        if kind == "styleable":
            continue
        out = V.make(kind, name, [t for _, _, _, t in where])
        if out is None:
            continue
        if isinstance(out, tuple):
            add_file(res, out[0], name, out[1])
        else:
            batches.setdefault((res, "%ss_%s.xml" % (V.FILE_NAME.get(kind, kind), part)), []).append(out)
        done.add((kind, name))
    if "styleable" in kinds:
        texts = "".join(open(os.path.join(dp, f), encoding="utf-8", errors="replace").read()
                        for root in ROOTS for dp, _, fn in os.walk(root) for f in fn
                        if f.endswith(".java") and "TypedArray" in open(os.path.join(dp, f), errors="replace").read())
        for (res, fname), entries in V.styleables(uses, done, place, texts).items():
            batches.setdefault((res, fname), []).extend(entries)
    for (res, fname), entries in sorted(batches.items()):
        add_values(res, fname, entries)
        print("%s/values/%s: %d" % (res, fname, len(entries)))


if __name__ == "__main__":
    main()
