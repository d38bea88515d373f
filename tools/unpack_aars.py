#!/usr/bin/env python3
"""Unpacks each AAR that Maven copied to target/aars: its classes.jar and libs/*.jar go into
target/classes (so they are on the compile and test class paths), its res/ and manifest stay
in target/aars/<name>/ for aapt."""
import glob, io, os, sys, zipfile

target = sys.argv[1] if len(sys.argv) > 1 else "target"
classes = os.path.join(target, "classes")
os.makedirs(classes, exist_ok=True)
for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
    out = aar[:-4]
    stamp = os.path.join(out, ".unpacked")
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        continue
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(z.read(name))) as jar:
                    for entry in jar.namelist():
                        if not entry.endswith("/") and not entry.startswith("META-INF/"):
                            jar.extract(entry, classes)
    open(stamp, "w").close()
