#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts every AAR's classes.jar on the class path
# (target/classes), makes every R class with one aapt run over the app's and the AARs' res/,
# and tells Robolectric where the app's resources, manifest and assets are.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
out=target/aar-exploded
rm -rf "$out" target/generated-sources/r
mkdir -p "$out" target/classes target/generated-sources/r target/test-classes/com/android/tools

res_args=()
packages=butterknife
for aar in target/aars/*.aar; do
    dir="$out/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d target/classes
    for lib in "$dir"/libs/*.jar; do
        [ -f "$lib" ] && unzip -q -o "$lib" -d target/classes
    done
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    fi
done

aapt package -f -m -J target/generated-sources/r -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_args[@]}" --auto-add-overlay \
    -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets \
    -F target/resources.ap_ --extra-packages "$packages"

cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$base/target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.meldarex.rheemcalcusave.residential
PROPS
