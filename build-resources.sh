#!/bin/sh
# Puts the support AARs' classes on the class path and makes R with Debian's aapt, from the
# app's res and each AAR's res (Maven itself can neither unpack an AAR nor run aapt).
set -e
t=$PWD/target
mkdir -p "$t/aar-x" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
S=""; P=""
for a in "$t"/aar/*.aar; do
  n=$(basename "$a" .aar); d=$t/aar-x/$n
  mkdir -p "$d"; (cd "$d" && jar xf "$a")
  case $n in androidx.test.*) out=$t/test-classes;; *) out=$t/classes;; esac
  (cd "$out" && jar xf "$d/classes.jar")
  if [ -n "$(ls "$d/res" 2>/dev/null)" ]; then
    S="$S -S $d/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res $S -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages com.ixdevex.alipay:com.ixdevex.weixin:com.facebook:unnamed$P -F "$t/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
  > "$t/test-classes/com/android/tools/test_config.properties"
