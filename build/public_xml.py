#!/usr/bin/env python3
"""Pins the app's resources to the ids of the checked-in R.java (run after adding resources).

Writes src/main/res/values/ids.xml (each R.java id that a layout uses, declared in values, since
aapt v1 pins an id only there) and src/main/res/values/public.xml (every resource that R.java names
and src/main/res defines, at R.java's id).
"""
import os, re

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..")
RES = os.path.join(ROOT, "src/main/res")
R_JAVA = os.path.join(ROOT, "src/main/java/com/pelteno/R.java")

r = {}
kind = None
for line in open(R_JAVA, encoding="utf-8"):
    m = re.match(r"\s*public static final class (\w+)", line)
    if m:
        kind = m.group(1)
    m = re.match(r"\s*public static int (\w+) = (0x[0-9a-f]+);", line)
    if m and kind != "styleable":
        r[(kind, m.group(1))] = m.group(2)

defined = set()
layout_ids = set()
for d in sorted(os.listdir(RES)):
    kind = d.split("-")[0]
    for f in sorted(os.listdir(os.path.join(RES, d))):
        path = os.path.join(RES, d, f)
        text = open(path, encoding="utf-8", errors="replace").read() if f.endswith(".xml") else ""
        layout_ids.update(re.findall(r'"@\+id/(\w+)"', text))
        if kind != "values":
            defined.add((kind, f.split(".")[0]))
            continue
        if f in ("public.xml", "ids.xml"):
            continue
        for tag, name in re.findall(r'<(color|string|dimen|style|attr|integer|array|string-array|item type="id")\s[^>]*?name="([^"]+)"', text):
            tag = {"item type=\"id\"": "id", "string-array": "array"}.get(tag, tag)
            if not name.startswith("android:"):
                defined.add((tag, name.replace(".", "_")))
        for name in re.findall(r'<item\s+name="([^"]+)"\s+type="id"', text):
            defined.add(("id", name))

ids = sorted(i for i in layout_ids if ("id", i) in r)
defined.update(("id", i) for i in ids)
with open(os.path.join(RES, "values/ids.xml"), "w", encoding="utf-8") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    out.writelines(f'    <item type="id" name="{i}" />\n' for i in ids)
    out.write("</resources>\n")

names = {}
for d in os.listdir(os.path.join(RES, "values")):
    for name in re.findall(r'<style\s+name="([^"]+)"', open(os.path.join(RES, "values", d), encoding="utf-8").read()):
        names[("style", name.replace(".", "_"))] = name
with open(os.path.join(RES, "values/public.xml"), "w", encoding="utf-8") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (kind, name), value in sorted(r.items(), key=lambda e: e[1]):
        if (kind, name) in defined:
            # aapt v1 wants attr at type 1: attr and anim are pinned at 1 and 2, and retype.py
            # moves them to R.java's types after packaging.
            value = {"attr": "0x7f01", "anim": "0x7f02"}.get(kind, value[:6]) + value[6:]
            out.write(f'    <public type="{kind}" name="{names.get((kind, name), name)}" id="{value}" />\n')
    out.write("</resources>\n")
