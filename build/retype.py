#!/usr/bin/env python3
"""Moves the app's attr and anim resources to R.java's type ids (run by android-res.sh).

Debian's aapt v1 insists that type id 1 is attr, while R.java has anim at 0x7f01 and attr at 0x7f03.
public_xml.py therefore pins attrs at 0x7f01 and anims at 0x7f02 with R.java's entry indices; this
script then renumbers the types in the packaged resources (attr -> 3, anim -> 1, the type that held
3 -> 2) and every reference to them: the resource table, the compiled XML files in the .ap_, and
the libraries' generated R classes.
"""
import os, re, struct, sys, zipfile

REF_TYPES = (1, 2, 7, 8)  # reference, attribute, dynamic reference, dynamic attribute


def remap(value, perm):
    if value >> 24 == 0x7F and (value >> 16) & 0xFF in perm:
        return (value & 0xFF00FFFF) | (perm[(value >> 16) & 0xFF] << 16)
    return value


def patch_value(buf, at, perm):
    """Res_value at offset at: uint16 size, uint8 res0, uint8 dataType, uint32 data."""
    if buf[at + 3] in REF_TYPES:
        struct.pack_into("<I", buf, at + 4, remap(struct.unpack_from("<I", buf, at + 4)[0], perm))


def pool_strings(buf, at):
    count, _, flags, start = struct.unpack_from("<IIII", buf, at + 8)
    header = struct.unpack_from("<H", buf, at + 2)[0]
    out = []
    for i in range(count):
        p = at + start + struct.unpack_from("<I", buf, at + header + 4 * i)[0]
        if flags & 0x100:  # UTF-8: char count, byte count, bytes
            p += 2 if buf[p] & 0x80 else 1
            n = buf[p] & 0x7F if not buf[p] & 0x80 else ((buf[p] & 0x7F) << 8) | buf[p + 1]
            p += 2 if buf[p] & 0x80 else 1
            out.append(bytes(buf[p:p + n]).decode("utf-8"))
        else:
            n = struct.unpack_from("<H", buf, p)[0]
            out.append(bytes(buf[p + 2:p + 2 + 2 * n]).decode("utf-16-le"))
    return out


def patch_table(buf):
    package = struct.unpack_from("<H", buf, 2)[0]
    package = package + struct.unpack_from("<I", buf, package + 4)[0]  # skip the global string pool
    header = struct.unpack_from("<H", buf, package + 2)[0]
    type_strings = package + struct.unpack_from("<I", buf, package + 268)[0]
    names = pool_strings(buf, type_strings)
    attr, anim = names.index("attr") + 1, names.index("anim") + 1
    perm = {attr: 3, anim: 1}
    freed = sorted({attr, anim} - {1, 3})
    for taken in sorted({1, 3} - {attr, anim}):  # the type that holds a target id takes a freed one
        perm[taken] = freed.pop(0)
    perm = {k: v for k, v in perm.items() if k != v}
    # the type names pool: names[id - 1] must name type id
    pool_header = struct.unpack_from("<H", buf, type_strings + 2)[0]
    offsets = [struct.unpack_from("<I", buf, type_strings + pool_header + 4 * i)[0] for i in range(len(names))]
    for old, new in perm.items():
        struct.pack_into("<I", buf, type_strings + pool_header + 4 * (new - 1), offsets[old - 1])
    at, end = package + header, package + struct.unpack_from("<I", buf, package + 4)[0]
    while at < end:
        kind, hsize, size = struct.unpack_from("<HHI", buf, at)
        if kind in (0x0201, 0x0202):
            buf[at + 8] = perm.get(buf[at + 8], buf[at + 8])
        if kind == 0x0201:
            count, entries = struct.unpack_from("<II", buf, at + 12)
            for i in range(count):
                off = struct.unpack_from("<I", buf, at + hsize + 4 * i)[0]
                if off == 0xFFFFFFFF:
                    continue
                e = at + entries + off
                esize, flags = struct.unpack_from("<HH", buf, e)
                if flags & 1:
                    struct.pack_into("<I", buf, e + 8, remap(struct.unpack_from("<I", buf, e + 8)[0], perm))
                    for m in range(struct.unpack_from("<I", buf, e + 12)[0]):
                        item = e + esize + 12 * m
                        struct.pack_into("<I", buf, item, remap(struct.unpack_from("<I", buf, item)[0], perm))
                        patch_value(buf, item + 4, perm)
                else:
                    patch_value(buf, e + esize, perm)
        at += size
    return perm


def patch_xml(buf, perm):
    at = struct.unpack_from("<H", buf, 2)[0]
    while at < len(buf):
        kind, hsize, size = struct.unpack_from("<HHI", buf, at)
        if kind == 0x0180:
            for p in range(at + hsize, at + size, 4):
                struct.pack_into("<I", buf, p, remap(struct.unpack_from("<I", buf, p)[0], perm))
        elif kind == 0x0102:
            start, asize, count = struct.unpack_from("<HHH", buf, at + hsize + 8)
            for i in range(count):
                patch_value(buf, at + hsize + start + asize * i + 12, perm)
        elif kind == 0x0104:
            patch_value(buf, at + hsize + 4, perm)
        at += size


def main(apk, gen):
    with zipfile.ZipFile(apk) as z:
        items = [(info, bytearray(z.read(info))) for info in z.infolist()]
    perm = patch_table(next(data for info, data in items if info.filename == "resources.arsc"))
    for info, data in items:
        if info.filename.endswith(".xml") and data[:4] == b"\x03\x00\x08\x00":
            patch_xml(data, perm)
    with zipfile.ZipFile(apk + ".tmp", "w") as z:
        for info, data in items:
            z.writestr(info, bytes(data))
    os.replace(apk + ".tmp", apk)
    ids = re.compile(r"0x7f([0-9a-f]{2})([0-9a-f]{4})")
    fix = lambda m: "0x7f%02x%s" % (perm.get(int(m.group(1), 16), int(m.group(1), 16)), m.group(2))
    for root, _, files in os.walk(gen):
        for f in files:
            path = os.path.join(root, f)
            text = open(path, encoding="utf-8").read()
            open(path, "w", encoding="utf-8").write(ids.sub(fix, text))


if __name__ == "__main__":
    main(*sys.argv[1:])
