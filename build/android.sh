#!/bin/bash
# Android side of the Maven build (exec-maven-plugin, generate-sources); no Gradle or AGP here.
#  1. copies src/main/java and stubs/java into <app-src>, less the files in build/excluded-sources.txt
#  2. unpacks every .aar that maven-dependency-plugin copied and expands its classes into target/classes
#  3. runs Debian's aapt over the app's res/ and assets/ plus every aar's res/: R.java for the app, for
#     the lib module (com.evbelor.lib.mvvm) and for each library package, and resources.ap_ for Robolectric
#  4. writes com/android/tools/test_config.properties, which Robolectric reads from the test classpath
#  5. expands the classes of test-scoped aars into target/test-classes
set -euo pipefail
base=$1; aarfiles=$2; aars=$3; classes=$4; gen=$5; out=$6; testres=$7; testaarfiles=$8; testclasses=$9; appsrc=${10}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest="$base/src/main/AndroidManifest.xml"
mkdir -p "$aars" "$classes" "$gen" "$out" "$testres/com/android/tools"

rm -rf "$appsrc"; mkdir -p "$appsrc"
cp -r "$base/src/main/java/." "$base/stubs/java/." "$appsrc/"
sed -e 's/#.*//' -e '/^[[:space:]]*$/d' "$base/build/excluded-sources.txt" | while read -r f; do rm -f "$appsrc/$f"; done

# expand a jar into a classes dir; of META-INF keep only *.kotlin_module (kotlinc needs them for
# top-level functions such as viewModelScope) and services/
expand_jar() {
  local t; t=$(mktemp -d)
  (cd "$t" && jar xf "$1")
  if [ -d "$t/META-INF" ]; then
    find "$t/META-INF" -type f ! -name '*.kotlin_module' ! -path '*/META-INF/services/*' -delete
  fi
  cp -r "$t/." "$2/"
  rm -rf "$t"
}

rm -rf "$aars"; mkdir -p "$aars"
for f in "$aarfiles"/*.aar; do
  [ -e "$f" ] || continue
  d="$aars/$(basename "$f" .aar)"
  mkdir -p "$d"
  (cd "$d" && jar xf "$f")
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && expand_jar "$j" "$classes"
  done
done

# aars carry res/ written for aapt2; Debian's aapt (aapt1, API 29) needs three rewrites
normalize() {
  sed -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e '/<attr name="android:lStar"[[:space:]]*\/>/d' \
    "$1" > "$2"
}
res_args=(-S "$base/src/main/res")
pkgs=(com.evbelor.lib.mvvm)
for d in "$aars"/*/; do
  d=${d%/}
  if [ -d "$d/res" ]; then
    n="$out/aar-res/$(basename "$d")"
    rm -rf "$n"; mkdir -p "$n"; cp -r "$d/res/." "$n/"
    find "$n" -path '*/values*/*.xml' -print0 | while IFS= read -r -d '' x; do normalize "$x" "$x.tmp"; mv "$x.tmp" "$x"; done
    res_args+=(-S "$n")
  fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$manifest" "${res_args[@]}" -A "$base/src/main/assets" -I "$FW" \
  -J "$gen" -F "$out/resources.ap_" \
  --extra-packages "$extra"

cat > "$testres/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$out/resources.ap_
PROPS

mkdir -p "$testclasses"
for f in "$testaarfiles"/*.aar; do
  [ -e "$f" ] || continue
  t=$(mktemp -d); (cd "$t" && jar xf "$f")
  for j in "$t/classes.jar" "$t"/libs/*.jar; do
    [ -f "$j" ] && expand_jar "$j" "$testclasses"
  done
  rm -rf "$t"
done
