"""Normalises a copy of unpacked AAR resources so that Debian's aapt (v1) can link them.
Usage: python3 fixres.py DIR_WITH_UNPACKED_AARS
"""
import glob, re, shutil, subprocess, sys

root = sys.argv[1]
FW = "/usr/share/android-framework-res/framework-res.apk"
dump = subprocess.run(["aapt", "dump", "resources", FW], capture_output=True, text=True).stdout
known = set(re.findall(r"android:attr/([A-Za-z_0-9]+)", dump))   # attrs that API 29's framework has


def dedupe(m):
    seen, out = set(), []
    for a in re.finditer(r'<attr\b[^>]*?name="([^"]+)"[^>]*?(/>|>.*?</attr>)', m.group(2), re.S):
        if a.group(1) not in seen:
            seen.add(a.group(1))
            out.append(a.group(0))
    return m.group(1) + "\n" + "\n".join(out) + "\n</declare-styleable>"


def fw(m):  # keep a reference to an android: attr only where framework-res has it
    return m.group(0) if m.group(2) in known else ""


for d in glob.glob(root + "/*/res/*-v[0-9]*"):  # folders for APIs newer than framework-res's 29
    if int(re.search(r"-v(\d+)", d).group(1)) > 29:
        shutil.rmtree(d)
files = glob.glob(root + "/**/res/**/*.xml", recursive=True)
macros = {}  # aapt2's <macro> tags, which aapt v1 lacks: their values replace @macro/ references
for f in files:
    if "/values" in f:
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()))


def macro(m):
    v = macros.get(m.group(1), m.group(0))
    return re.sub(r"@macro/([A-Za-z_0-9.]+)", macro, v)


for f in files:
    s = o = open(f, encoding="utf-8").read()
    s = re.sub(r"<!--.*?-->", "", s, flags=re.S)
    s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", s)
    s = re.sub(r"@macro/([A-Za-z_0-9.]+)", macro, s)
    if "/values" in f:
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)
        s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
        s = re.sub(r'(<declare-styleable[^>/]*>)(.*?)</declare-styleable>', dedupe, s, flags=re.S)
        s = re.sub(r'<attr name="(android:)([A-Za-z_0-9]+)"\s*/>', fw, s)
        s = re.sub(r'<item name="(android:)([A-Za-z_0-9]+)"[^>]*>[^<]*</item>', fw, s)
    else:
        s = s.replace('"@id/', '"@+id/')
        s = re.sub(r'\s(android:)([A-Za-z_0-9]+)="[^"]*"', fw, s)
    if s != o:
        open(f, "w", encoding="utf-8").write(s)
