#!/usr/bin/env bash
# Resource step of the build: unpacks the aars, makes R and the resource apk with Debian's aapt.
set -e
shopt -s nullglob
cd target
rm -rf aars r
mkdir -p r aars classes/com/android/tools
S=() P=()
for a in aar/*.aar; do
  d=aars/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  find "$d" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g' {} +
  [ -d "$d/res" ] && S+=(-S "$d/res")
  P+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${S[@]}" -A ../src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F app.apk --extra-packages "$(IFS=:; echo "${P[*]}")"
printf '%s\n' android_resource_apk=target/app.apk android_merged_manifest=src/main/AndroidManifest.xml \
  android_merged_assets=src/main/assets android_custom_package=com.seltaria.casserolerecipes \
  > classes/com/android/tools/test_config.properties
