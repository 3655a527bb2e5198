#!/usr/bin/env bash
# Usage: aapt.sh <basedir> <build-dir> <extra-packages colon list, may be empty>
# Unpacks the AARs that maven-dependency-plugin copied to <build-dir>/aar-files onto the class path
# (<build-dir>/classes) and makes R.java for the app, the extra packages and every AAR package with
# Debian's aapt; also writes R2 (same ids as com.belnofen.common.R) for ButterKnife annotations.
set -euo pipefail
BASE=$1; OUT=$2; EXTRA=${3:-}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
JAR=${JAVA_HOME:+$JAVA_HOME/bin/}jar; command -v "$JAR" >/dev/null || JAR=jar

RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
[ -n "$EXTRA" ] && PKGS+=("$EXTRA")
mkdir -p "$OUT/classes" "$OUT/generated-sources/r" "$OUT/aapt" "$OUT/aars"
for a in "$OUT"/aar-files/*.aar; do
  [ -f "$a" ] || continue
  n=$(basename "$a" .aar); [ -d "$OUT/aars/$n" ] && [ "$OUT/aars/$n" -nt "$a" ] && continue
  rm -rf "$OUT/aars/$n"; mkdir -p "$OUT/aars/$n"; (cd "$OUT/aars/$n" && "$JAR" xf "$a")
done
for d in "$OUT"/aars/*/; do
  d=${d%/}; n=$(basename "$d")
  if [ ! -f "$OUT/classes/.aar-$n" ]; then
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$OUT/classes" && "$JAR" xf "$j" && rm -rf META-INF/MANIFEST.MF)
    done
    touch "$OUT/classes/.aar-$n"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
EXTRA_ARG=()
if [ ${#PKGS[@]} -gt 0 ]; then EXTRA_ARG=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")"); fi
cp "$BASE/src/main/AndroidManifest.xml" "$OUT/aapt/AndroidManifest.xml"
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" -J "$OUT/generated-sources/r" "${EXTRA_ARG[@]}" \
  -F "$OUT/resources.ap_"
R=$OUT/generated-sources/r/com/belnofen/common
sed 's/public final class R {/public final class R2 {/' "$R/R.java" > "$R/R2.java"
echo "aapt: $(find "$OUT/generated-sources/r" -name R.java | wc -l) R.java files, $(( ${#RES_ARGS[@]} / 2 )) res dirs"
