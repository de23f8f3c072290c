#!/usr/bin/env bash
# The Android part of the Maven build, run by exec-maven-plugin in generate-sources:
# unpacks the classes of the AARs that maven-dependency-plugin copied to target/aar into
# target/classes, has Debian's aapt compile src/main/res with the AARs' res/ into R.java for
# the app and each library package and into the resource apk, and writes the
# test_config.properties through which Robolectric reads that apk and the manifest.
# Usage: android-res.sh <target dir> <R.java output dir>
set -euo pipefail
target=$1 gen=$2
framework=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f $framework ]; then
    apt-get update -q && apt-get install -y -q aapt android-framework-res unzip
fi

rm -rf "$target/aar-unpacked" "$gen"
mkdir -p "$target/aar-unpacked" "$gen" "$target/classes/com/android/tools"
libres=() packages=()
for aar in $(cd "$target/aar" && find . -name '*.aar' | sort); do
    dir="$target/aar-unpacked/${aar//\//_}"
    unzip -qo "$target/aar/$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null
    done
    if [ -d "$dir/res" ]; then
        libres+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${libres[@]}" \
    -I $framework -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"

cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.sellenor.starblackout.soundboard4apex
PROPS
