#!/usr/bin/env bash
# Build step (maven-antrun, generate-sources): unpacks the AARs that the dependency plugin copied to
# <target>/aar, puts their classes.jar contents in <target>/classes, and runs Debian's aapt once over the
# project's res and every AAR's res, so that R is generated for the project's and the libraries' packages
# and Robolectric loads the packaged resources (test_config.properties).
set -euo pipefail
out=$(cd "$1" && pwd)
top=$(pwd)
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res=(-S src/main/res)
pkgs=com.lannonia.app:com.lannonia.hostenvironment
for f in "$out"/aar/*.aar; do
  d=${f%.aar}
  if [ ! -d "$d" ]; then
    unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out/classes"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  fi
done
assets=()
for a in src/main/assets src/test/assets; do
  [ -d "$a" ] && assets+=(-A "$a")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  --extra-packages "$pkgs" -J "$out/generated-sources/r" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$top/src/main/assets
PROPS
