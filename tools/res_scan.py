#!/usr/bin/env python3
"""Lists the resources that java files use and that no res/ folder defines yet:
one line `type name  <- file:line [view class it is cast to]`.
Usage: res_scan.py [-a] FILE_OR_DIR...   (-a: list the defined ones too)"""
import os, re, sys

sys.path.insert(0, os.path.dirname(__file__))
from res_public import defined

RES = ["001_com/src/main/res", "002_dangdang/src/main/res"]
REF = re.compile(r"(?:\(\s*([\w.]+)\s*\)\s*[\w.()]*?findViewById\(\s*)?(?<![\w])(?:[\w.]+\.)?R\.(\w+)\.(\w+)")


def files(args):
    for a in args:
        if os.path.isdir(a):
            for dp, _, fn in os.walk(a):
                yield from (os.path.join(dp, f) for f in sorted(fn) if f.endswith(".java"))
        else:
            yield a


def main():
    args = [a for a in sys.argv[1:] if a != "-a"]
    have = set()
    for res in RES:
        if os.path.isdir(res):
            have.update(k[:2] for k in defined(res))
    seen = {}
    for path in files(args):
        for n, line in enumerate(open(path, encoding="utf-8", errors="replace"), 1):
            for m in REF.finditer(line):
                cast, kind, name = m.groups()
                key = (kind, name)
                if kind == "styleable":
                    continue
                if "-a" in sys.argv or key not in have:
                    seen.setdefault(key, []).append("%s:%d%s" % (path, n, " (%s)" % cast if cast else ""))
    for (kind, name), where in sorted(seen.items()):
        print("%s %s  <- %s" % (kind, name, ", ".join(where[:3])))


if __name__ == "__main__":
    main()
