#!/usr/bin/env bash
# Prepares the Android app for a plain-Maven/Robolectric build.
#   main: unpack target/aar-files/main/*.aar, run aapt (R.java for the app + every AAR
#         package, resources.ap_), put every AAR's classes.jar (+ libs/*.jar) into target/classes
#   test: unpack target/aar-files/test/*.aar into target/test-classes, write Robolectric's
#         com/android/tools/test_config.properties
# usage: android-prepare.sh main|test <basedir> <build-dir> <app-package>
set -euo pipefail
mode=$1 base=$2 build=$3 pkg=$4
fw=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
x() { mkdir -p "$2"; if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"
      else (cd "$2" && jar xf "$1"); fi; }
unpack() {  # $1 = dir with *.aar, $2 = dir to unpack each AAR into, $3 = class output dir
  shopt -s nullglob; rm -rf "$2"
  for f in "$1"/*.aar; do
    d="$2/$(basename "$f" .aar)"; rm -rf "$d"; x "$f" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && x "$j" "$3"; done
  done
}
case $mode in
main)
  mkdir -p "$build/classes" "$build/generated-sources/r"
  unpack "$build/aar-files/main" "$build/aar/main" "$build/classes"
  args=(-S "$base/src/main/res") pkgs=()
  # aapt v1 rejects a format on framework attrs inside declare-styleable (aapt2-era AARs,
  # e.g. constraintlayout 2.x: <attr format="float" name="android:alpha"/>): strip it;
  # it also lacks the <id name="x"/> shorthand (lifecycle >= 2.3, savedstate >= 1.1)
  find "$build/aar/main" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
    -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
    -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
  # aapt v1 rejects forward @id/ references (material >= 1.3): declare them with @+id/
  find "$build/aar/main" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  for d in "$build"/aar/main/*/; do
    [ -d "$d/res" ] && args+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$pkg" ] && pkgs+=("$p")
  done
  extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
  assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
  aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -I "$fw" "${args[@]}" "${assets[@]}" --extra-packages "$extra" \
    -J "$build/generated-sources/r" -F "$build/resources.ap_"
  ;;
test)
  mkdir -p "$build/test-classes/com/android/tools"
  unpack "$build/aar-files/test" "$build/aar/test" "$build/test-classes"
  cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=$pkg
PROPS
  ;;
esac
