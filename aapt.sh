#!/usr/bin/env bash
# Compiles the app's and the support libraries' resources with Debian's aapt (v1).
# Input : src/main/{AndroidManifest.xml,res,assets}, target/aar-files/*.aar (copied by Maven)
# Output: target/aar/<aar>/ (unpacked AARs); their classes.jar + libs/*.jar unpacked into target/classes
#         target/generated-sources/r/**/R.java (app R + one R per library package)
#         target/resources.ap_  (resource apk that Robolectric loads)
set -euo pipefail
cd "$(dirname "$0")"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AAR_DIR=target/aar
JAR=${JAR:-jar}
CLASSES_DIR=${CLASSES_DIR:-target/classes}
GEN=target/generated-sources/r
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

# unpack each AAR once; its classes.jar and libs/*.jar go into target/classes
mkdir -p "$AAR_DIR" "$CLASSES_DIR"
classes_abs=$(cd "$CLASSES_DIR" && pwd)
for f in target/aar-files/*.aar; do
  d="$AAR_DIR/$(basename "$f" .aar)"
  [ -f "$d/.done" ] && [ "$d/.done" -nt "$f" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  (cd "$d" && "$JAR" xf "$OLDPWD/$f")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    j_abs=$(cd "$(dirname "$j")" && pwd)/$(basename "$j")
    (cd "$classes_abs" && "$JAR" xf "$j_abs" && rm -rf META-INF)
  done
  touch "$d/.done"
done

res_args=(-S src/main/res)      # app first: earlier -S dirs win over later ones
pkgs=()
for d in "$AAR_DIR"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  # a library that has resource symbols (non-empty R.txt) gets its own R class
  if [ -s "$d/R.txt" ]; then
    pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

asset_args=(); [ -d src/main/assets ] && asset_args=(-A src/main/assets)

rm -rf "$GEN"; mkdir -p "$GEN"

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F target/resources.ap_
# the project keeps its own Manifest.java; aapt's copy would clash with it
rm -f "$GEN"/selvivik/myworldofexpo/root/acrexindia/Manifest.java
