#!/bin/bash
# Run by Maven (generate-sources) after dependency:copy-dependencies copied every AAR to target/aar/:
#  - unzips each AAR; its classes.jar (and libs/*.jar) go into target/classes (compile + test class path)
#  - aapt: app + all AAR res/ folders -> target/resources.ap_ (read by Robolectric), and R.java for the app
#    package and for every library package whose classes use their own R
#  - writes Robolectric's com/android/tools/test_config.properties into target/test-classes
set -eu
cd "$(dirname "$0")"
T=target
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
res=(-S src/main/res) pkgs=()
for a in $T/aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
  done
  if [ -d "$d"/res ]; then res+=(-S "$d"/res); fi
  p=$(pkg "$d"/AndroidManifest.xml)   # library code that uses its own R class needs <package>.R generated
  if unzip -p "$d"/classes.jar | grep -qaF "${p//.//}/R\$"; then pkgs+=("$p"); fi
done
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<CFG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$(pkg src/main/AndroidManifest.xml)
CFG
