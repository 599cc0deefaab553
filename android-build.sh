#!/bin/sh
# Run by Maven (generate-sources) after it has copied every AAR dependency to target/aar.
# Maven puts no AAR on a class path, so this unzips each one, puts its classes.jar and libs/*.jar
# into target/classes, and links the app's resources with the AARs' in one aapt call: R.java for
# every package goes to target/generated-sources/r, the resources to target/resources.apk, which
# Robolectric loads through com/android/tools/test_config.properties.
set -e
cd "$(dirname "$0")"
unpacked=target/aar-unpacked
rm -rf "$unpacked" target/generated-sources/r
mkdir -p "$unpacked" target/classes target/generated-sources/r target/test-classes/com/android/tools
resources="-S src/main/res"
packages=""
for aar in target/aar/*.aar; do
    dir="$unpacked/$(basename "$aar" .aar)"
    unzip -q "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d target/classes -x 'META-INF/*'; fi
    done
    if [ -d "$dir/res" ]; then resources="$resources -S $dir/res"; fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages="$packages${packages:+:}$package"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $resources \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" \
    -J target/generated-sources/r -F target/resources.apk
cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.apk
android_custom_package=galbetro.cargainst
EOF
