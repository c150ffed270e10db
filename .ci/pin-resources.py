#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins each existing resource that the code names by number."""
import os, re, sys, glob
root = sys.argv[1] if len(sys.argv) > 1 else "."
TYPES = {1: "attr", 2: "drawable", 3: "layout", 4: "anim", 5: "xml", 6: "raw", 7: "string", 9: "id", 10: "array", 12: "bool", 13: "menu"}
ATTRS = {0x7f010000: "boardColor", 0x7f010001: "pencilStroke", 0x7f010002: "pencilColor", 0x7f010003: "adSize", 0x7f010004: "type", 0x7f010005: "adUnitId"}
pins, conflicts = {}, []
for f in glob.glob(os.path.join(root, "src/main/java/**/*.java"), recursive=True):
    for name, val in re.findall(r"\b(\w+)\s*=\s*(0x7f[0-9a-fA-F]{6}|21\d{8})\s*;", open(f).read()):
        v = int(val, 0); t = TYPES.get((v >> 16) & 0xff)
        if t is None: print("unknown type", f, name, val); continue
        key = (t, name)
        if key in pins and pins[key] != v: conflicts.append((key, hex(pins[key]), hex(v), f))
        pins.setdefault(key, v)
for v, n in ATTRS.items(): pins[("attr", n)] = v
byval = {}
for k, v in pins.items():
    if v in byval and byval[v] != k: conflicts.append(("dup value", hex(v), byval[v], k))
    byval[v] = k
for c in conflicts: print("CONFLICT", c)
res = os.path.join(root, "src/main/res")
have = set()
for d in os.listdir(res) if os.path.isdir(res) else []:
    base = d.split("-")[0]
    for fn in os.listdir(os.path.join(res, d)):
        p = os.path.join(res, d, fn)
        if base == "values":
            if fn == "public.xml": continue
            txt = open(p).read()
            for tag, name in re.findall(r"<(string-array|integer-array|string|bool|array|attr|declare-styleable|color|dimen|style|integer|plurals)\b[^>]*\bname=\"([\w.]+)\"", txt):
                t = {"string-array": "array", "integer-array": "array", "declare-styleable": "styleable"}.get(tag, tag)
                have.add((t, name))
            for t, name in re.findall(r"<item\s+type=\"(\w+)\"\s+name=\"(\w+)\"", txt) + [(b, a) for a, b in re.findall(r"<item\s+name=\"(\w+)\"\s+type=\"(\w+)\"", txt)]:
                have.add((t, name))
        else:
            have.add((base, fn.split(".")[0]))
out = ['<?xml version="1.0" encoding="utf-8"?>', "<!-- Numbers that the code holds as constants -->", "<resources>"]
for (t, n), v in sorted(pins.items(), key=lambda kv: kv[1]):
    if (t, n) in have: out.append('    <public type="%s" name="%s" id="0x%08x"/>' % (t, n, v))
out.append("</resources>")
open(os.path.join(res, "values/public.xml"), "w").write("\n".join(out) + "\n")
print("pinned", len(out) - 4, "of", len(pins))
