#!/usr/bin/env bash
# Puts the classes of each AAR on the class path and compiles the app's and the AARs' resources
# with aapt2 into R classes and target/resources.ap_ (what Robolectric reads).
# Usage: aar-prepare.sh <src/main> <target>
set -euo pipefail
main=$1; target=$2
aar=$target/aar; classes=$target/classes; gen=$target/generated-sources/r
mkdir -p "$aar" "$classes/.aars" "$gen" "$target/aapt/flat"

# R packages of the project's own code besides the app's (all read the same resource table).
own_packages="ru.evvitra.core:ru.evvitra.devices:com.elnodex.smartskyposlib:com.example.usbtest:com.fenvevo.designlib.circuitui"

# 1. unzip each listed AAR (dependency-tree order) and put its classes into target/classes
libs=()
while read -r line; do
  file=$(sed -n 's/.*:aar:[^:]*:[a-z]*:\(\/.*\.aar\).*/\1/p' <<<"$line")
  [ -n "$file" ] || continue
  ga=$(awk -F: '{gsub(/^ +/,"",$1); print $1"."$2}' <<<"$line")
  dir=$aar/$ga
  if [ ! -d "$dir" ] || [ "$file" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$file" -d "$dir"
    # Debian's aapt2 (Android 10) has no <macro> resources: expand them where they are used.
    if grep -rqs "<macro" "$dir/res"; then python3 - "$dir/res" <<'PY'
import os, re, sys
files = [os.path.join(d, f) for d, _, fs in os.walk(sys.argv[1]) for f in fs if f.endswith('.xml')]
macro = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
macros = {}
for f in files:
    macros.update(macro.findall(open(f, encoding='utf-8').read()))
def expand(v):
    while v.startswith('@macro/'): v = macros[v[7:]]
    return v
use = re.compile(r'@macro/([A-Za-z0-9_.]+)')
for f in files:
    s = open(f, encoding='utf-8').read()
    t = use.sub(lambda m: expand(m.group(0)), macro.sub('', s))
    if t != s: open(f, 'w', encoding='utf-8').write(t)
PY
    fi
    touch "$dir"
  fi
  if [ ! -f "$classes/.aars/$ga" ] || [ "$dir" -nt "$classes/.aars/$ga" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    touch "$classes/.aars/$ga"
  fi
  libs+=("$ga")
done < <(grep ':aar:' "$aar/main.list" || true)

# test-only AARs: their classes go to target/test-classes
mkdir -p "$target/test-classes"
grep ':aar:' "$aar/test.list" 2>/dev/null | sed -n 's/.*:aar:[^:]*:[a-z]*:\(\/.*\.aar\).*/\1/p' | while read -r file; do
  unzip -q -o -j "$file" classes.jar -d "$aar/test-$(basename "$file" .aar)" && unzip -q -o "$aar/test-$(basename "$file" .aar)/classes.jar" -d "$target/test-classes"
done

# 2. framework table for aapt2 (API 34: aapt2 of Debian can read it)
fw=$target/aapt/framework.apk
if [ ! -f "$fw" ]; then (cd "$target/aapt/framework" && zip -q -r "$fw" AndroidManifest.xml resources.arsc); fi

# 3. aapt2 compile: once per AAR, the app's res every build
link=()
extra=$own_packages
: > "$target/aapt/rtxt.list"
for ga in "${libs[@]}"; do
  dir=$aar/$ga
  [ -d "$dir/res" ] || continue
  flat=$target/aapt/flat/$ga.zip
  if [ ! -f "$flat" ] || [ "$dir" -nt "$flat" ]; then aapt2 compile --dir "$dir/res" -o "$flat"; fi
  link=("-R" "$flat" "${link[@]}")   # reverse order: the last overlay wins
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && extra="$extra:$pkg" && echo "$pkg $dir/R.txt" >> "$target/aapt/rtxt.list"
  fi
done
app_flat=$target/aapt/flat/app.zip
rm -f "$app_flat"
if [ -d "$main/res" ]; then aapt2 compile --dir "$main/res" -o "$app_flat"; link+=("-R" "$app_flat"); fi
assets=()
[ -d "$main/assets" ] && assets+=("-A" "$main/assets")
for ga in "${libs[@]}"; do [ -d "$aar/$ga/assets" ] && assets+=("-A" "$aar/$ga/assets"); done

# 4. link: packaged resources and R classes
rm -rf "$target/aapt/r" "$target/resources.ap_"; mkdir -p "$target/aapt/r"
aapt2 link -I "$fw" --manifest "$main/AndroidManifest.xml" --auto-add-overlay \
  "${link[@]}" "${assets[@]}" --java "$target/aapt/r" --extra-packages "$extra" \
  -o "$target/resources.ap_" 2>&1 | grep -v "Unknown chunk type '200'\|is compressed" >&2 || true
[ -f "$target/resources.ap_" ] || { echo "aapt2 link failed" >&2; exit 1; }

# 5. a library's R keeps only the fields its R.txt names (the app's R classes keep all)
python3 - "$target/aapt/r" "$target/aapt/rtxt.list" <<'PY'
import os, re, sys
root, lst = sys.argv[1], sys.argv[2]
field = re.compile(r'public static final int(?:\[\])? (\w+)=')
for line in open(lst):
    pkg, rtxt = line.split()
    keep = {(p[1], p[2]) for p in (l.split() for l in open(rtxt)) if len(p) >= 3}
    path = os.path.join(root, *pkg.split('.'), 'R.java')
    if not os.path.exists(path): continue
    out, cls, skip = [], None, False
    for l in open(path):
        m = re.match(r'\s*public static final class (\w+)', l)
        if m: cls = m.group(1)
        m = field.search(l)
        if m: skip = (cls, m.group(1)) not in keep
        if not skip: out.append(l)
        if m is None and skip and l.rstrip().endswith(';'): skip = False
        elif m and l.rstrip().endswith(';'): skip = False
    open(path, 'w').write(''.join(out))
PY

# 6. copy only changed R files, so that javac doesn't recompile all on every build
(cd "$target/aapt/r" && find . -name R.java) | while read -r f; do
  if ! cmp -s "$target/aapt/r/$f" "$gen/$f"; then mkdir -p "$(dirname "$gen/$f")"; cp "$target/aapt/r/$f" "$gen/$f"; fi
done
