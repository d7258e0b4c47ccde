#!/usr/bin/env bash
# Resources for a Maven-only Android build, with Debian's aapt2 (package aapt, aapt2 2.19 = Android 10)
# linked against Debian's API-29 framework-res.apk (package android-framework-res).
#
# usage: aapt2.sh <basedir> <builddir> <app.package> <framework-res.apk>
# in:  <builddir>/aar-files/*.aar, <builddir>/test-aar-files/*.aar   (maven-dependency-plugin copy-dependencies)
#      <basedir>/src/main/{AndroidManifest.xml,res,assets}, the committed <basedir>/src/main/java/<app>/R.java
# out: <builddir>/aars/NAME/, <builddir>/test-aars/NAME/     exploded AARs (classes.jar unzipped by antrun)
#      <builddir>/resources.ap_                               the linked resources (+ assets) for Robolectric
#      <builddir>/generated-sources/r/<lib package>/R.java    one per AAR package; none for the app package
set -euo pipefail
base=$1; out=$2; app_pkg=$3; framework=$4

# 1. explode the AARs (plexus-archiver has no 'aar' unarchiver, so dependency:unpack-dependencies can't)
explode() { # <dir with .aar files> <dest root> [<dir whose .aar names are skipped>]
  [ -d "$1" ] || return 0
  mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    [ -n "${3:-}" ] && [ -e "$3/$(basename "$f")" ] && continue
    dest="$2/$(basename "$f" .aar)"
    if [ ! -d "$dest" ] || [ "$f" -nt "$dest" ]; then
      rm -rf "$dest"; mkdir -p "$dest"; unzip -q -o "$f" -d "$dest"
    fi
  done
}
explode "$out/aar-files" "$out/aars"
explode "$out/test-aar-files" "$out/test-aars" "$out/aar-files"   # test-only AARs (androidx.test:monitor, ...)

# 2. compile each AAR's res once (cached in res-flat/), the app's res every time
flat="$out/res-flat"; mkdir -p "$flat"
overlays=(); pkgs=(); rtxt=()
for d in "$out"/aars/*/; do
  d=${d%/}; name=$(basename "$d")
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
  if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ]; then
    pkgs+=("$pkg"); [ -f "$d/R.txt" ] && rtxt+=("$pkg=$d/R.txt")
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    z="$flat/$name.zip"
    [ -f "$z" ] && [ "$z" -nt "$d" ] || aapt2 compile --dir "$d/res" -o "$z"
    overlays+=(-R "$z")
  fi
done
rm -f "$flat/app.zip"
aapt2 compile --dir "$base/src/main/res" -o "$flat/app.zip"

# assets go into the .ap_: Robolectric 4.18.1 ignores android_merged_assets in test_config.properties
assets=()
[ -d "$base/src/main/assets" ] && assets+=(-A "$base/src/main/assets")
for a in "$out"/aars/*/assets; do [ -d "$a" ] && assets+=(-A "$a"); done

# 3. pin the ids of the committed R.java: its fields become an aapt2 --stable-ids file.
#    R.java turns '.' in names into '_' (style Theme.Proto -> Theme_Proto); the real names are looked
#    up among the name="..." attributes of the app's res/values*.
committed_r="$base/src/main/java/${app_pkg//.//}/R.java"
stable_ids="$out/stable-ids.txt"
dotted=$(grep -rhoE 'name="[^"]*\.[^"]*"' "$base"/src/main/res/values* 2>/dev/null \
         | sed -E 's/name="([^"]*)"/\1/' | sort -u | paste -sd' ' - || true)
awk -v pkg="$app_pkg" -v dotted="$dotted" '
  BEGIN { n = split(dotted, a, " "); for (i = 1; i <= n; i++) { m = a[i]; gsub(/\./, "_", m); real[m] = a[i] } }
  match($0, /class [a-z_]+/) { type = substr($0, RSTART + 6, RLENGTH - 6) }
  match($0, /static int [A-Za-z0-9_]+ *= *0x[0-9a-fA-F]+/) {
    f = substr($0, RSTART + 11, RLENGTH - 11); split(f, kv, /[ =]+/)
    name = kv[1]; if (name in real) name = real[name]
    printf "%s:%s/%s = %s\n", pkg, type, name, kv[2]
  }' "$committed_r" > "$stable_ids"

# 4. link. App res are the last overlay, so they win over library res of the same name.
set -x
aapt2 link -o "$out/resources.ap_" \
  -I "$framework" \
  --manifest "$base/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${overlays[@]}" -R "$flat/app.zip" \
  "${assets[@]}" \
  --stable-ids "$stable_ids" \
  --output-text-symbols "$out/R.txt" \
  --no-version-vectors
set +x

# 5. every resource that the app's res defines under a name of the committed R.java must carry that
#    R.java id (aapt2 silently ignores --stable-ids entries it cannot use). Names of R.java that no
#    res file defines are not shipped and not checked.
aapt2 dump resources "$out/resources.ap_" \
  | sed -nE 's/^ *resource (0x[0-9a-f]+) ([^ ]+).*/'"$app_pkg"':\2 = \1/p' | sort > "$out/linked-ids.txt"
moved=$(awk -F' = ' 'NR == FNR { id[$1] = $2; next } ($1 in id) && id[$1] != $2 { print $1 " is " id[$1] ", R.java says " $2 }' \
        "$out/linked-ids.txt" "$stable_ids")
if [ -n "$moved" ]; then
  echo "error: ids of the committed R.java moved in resources.ap_:" >&2
  echo "$moved" >&2
  exit 1
fi

# 6. R classes for the library packages, as AGP makes them: each has the symbols of its AAR's R.txt
#    with the final values from the linked table ($out/R.txt). (aapt2 --java + --extra-packages also
#    works but writes the whole table into every package: 53 x 5,500 fields, 109 MB of source, ~25 s
#    more compiling.) The app package gets none: its R.java is committed.
gen="$out/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
for pkg in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  files=()
  for e in "${rtxt[@]}"; do [ "${e%%=*}" = "$pkg" ] && files+=("${e#*=}"); done
  dir="$gen/${pkg//.//}"; mkdir -p "$dir"
  { [ ${#files[@]} -gt 0 ] && cat "${files[@]}"; true; } \
  | awk 'NR == FNR { need[$2 " " $3] = 1; next } ($2 " " $3) in need' - "$out/R.txt" \
  | awk -v pkg="$pkg" '
      BEGIN { print "package " pkg ";\n\npublic final class R {\n  private R() {}"; cur = "" }
      {
        if ($2 != cur) { if (cur != "") print "  }"; print "  public static final class " $2 " {"; cur = $2 }
        if ($1 == "int[]") { v = $0; sub(/^[^{]*\{ */, "", v); sub(/ *\}.*$/, "", v)
                             print "    public static final int[] " $3 " = { " v " };" }
        else print "    public static final int " $3 " = " $4 ";"
      }
      END { if (cur != "") print "  }"; print "}" }' > "$dir/R.java"
done
