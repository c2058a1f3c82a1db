#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar (classes into target/classes), runs aapt over the app's
# and the AARs' resources (R classes and the resource package), writes Robolectric's test_config.properties, and
# makes the tests' copy of android-all (argument 1: the android-all jar).
set -euo pipefail
root=$(pwd)
t="$root/target"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/aar-unpacked"
res_args=()
pkgs=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar-unpacked/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
  fi
  if [ -f "$dir/classes.jar" ]; then
    (cd "$t/classes" && unzip -q -o "$dir/classes.jar" -x 'META-INF/*')
  fi
  for j in "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$t/classes" && unzip -q -o "$j" -x 'META-INF/*')
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" -A "$root/src/main/assets" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"
# The test classpath's android-all, less Build$VERSION (see the surefire settings in pom.xml).
if [ ! -f "$t/android-all-for-tests.jar" ]; then
  cp "$1" "$t/android-all-for-tests.jar.part"
  zip -q -d "$t/android-all-for-tests.jar.part" 'android/os/Build$VERSION.class'
  mv "$t/android-all-for-tests.jar.part" "$t/android-all-for-tests.jar"
fi
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.galvalix.app
PROPS
