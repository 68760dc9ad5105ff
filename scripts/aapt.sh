#!/usr/bin/env bash
# Unpacks each AAR that Maven copied (its classes into one folder for the class paths), then runs
# Debian's aapt over the app's resources and those of each AAR: R.java for the app and for each
# AAR's own package, and the resource APK that Robolectric reads.
# Usage: aapt.sh <copied AARs> <unpack dir> <generated sources dir> <resource apk> <framework-res.apk>
set -euo pipefail
aars=$1 out=$2 gen=$3 apk=$4 framework=$5
root=$(cd "$(dirname "$0")/.." && pwd)
args=() pkgs=()
mkdir -p "$out" "$out-classes" "$gen"
for f in "$aars"/*.aar; do
  d=$out/$(basename "$f" .aar)
  if [ ! -d "$d" ]; then
    unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$out-classes" || [ $? -eq 11 ]; fi  # 11: an empty jar
    done
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  -I "$framework" -J "$gen" -F "$apk" --extra-packages "$extra"
