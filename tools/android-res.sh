#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (target/aars, target/test-aars) onto the class paths and makes
# R and the packaged resources (target/app.ap_) with Debian's aapt. Usage: android-res.sh TARGET FRAMEWORK_RES
set -e
t=$1; fw=$2
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=(-S src/main/res); pk=()
for a in "$t"/aars/*.aar; do
  d=$t/aar/$(basename "$a" .aar); rm -rf "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$t/classes" -x 'META-INF/*' || [ $? -eq 11 ]; fi; done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
for a in "$t"/test-aars/*.aar; do
  d=$t/aar/$(basename "$a" .aar); rm -rf "$d"; unzip -qo "$a" -d "$d"
  unzip -qo "$d/classes.jar" -d "$t/test-classes" -x 'META-INF/*' || [ $? -eq 11 ]
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$fw" "${res[@]}" -A src/main/assets \
  --extra-packages "$(IFS=:; echo "${pk[*]}")" -J "$t/generated-sources/r" -F "$t/app.ap_"
