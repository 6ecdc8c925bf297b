#!/usr/bin/env bash
# Unpacks the AARs that copy-dependencies left in target/dependency, puts their classes in
# target/classes, and links the app's resources with theirs by aapt: R.java for each in target/r,
# the resource apk, and the test_config.properties by which Robolectric finds both.
set -e
cd "$(dirname "$0")/target"
mkdir -p classes/com/android/tools r
res=() packages=()
for aar in dependency/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d classes
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -J r -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -I /usr/share/android-framework-res/framework-res.apk -F resources.apk
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$(cd .. && pwd)/src/main/AndroidManifest.xml" \
    "$PWD/resources.apk" > classes/com/android/tools/test_config.properties
