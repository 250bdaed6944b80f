#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs Maven resolved (their classes go into
# target/classes), links their resources and the app's with aapt2 into the R sources and the
# resource apk, writes Robolectric's test_config.properties and builds the native stand-in.
# Arguments: the build directory and framework-res.apk.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
rm -rf "$target/aars" "$target/flat" "$target/generated-sources/r"
mkdir -p "$target/aars" "$target/flat" "$target/generated-sources/r" "$target/classes" \
  "$target/test-classes/com/android/tools" "$target/native"

paths=$(cat "$target/aar-paths.txt")
packages=()
overlays=()
for aar in ${paths//:/ }; do
  name=$(basename "$aar" .aar)
  dir=$target/aars/$name
  unzip -qq -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$target/classes"; fi
  done
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  if [ -d "$dir/res" ]; then
    aapt2 compile --dir "$dir/res" -o "$target/flat/$name.zip"
    overlays+=(-R "$target/flat/$name.zip")
  fi
done
rm -f "$target/classes/META-INF/MANIFEST.MF"
aapt2 compile --dir "$base/src/main/res" -o "$target/flat/app.zip"
assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay \
  --stable-ids "$base/build/stable-ids.txt" \
  "${overlays[@]}" -R "$target/flat/app.zip" "${assets[@]}" --extra-packages "$extra" \
  --java "$target/generated-sources/r" -o "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=incm.com.leitor.dua
PROPS

if ls "$base"/stubs/native/*.c >/dev/null 2>&1; then
  jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
  gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" "$base"/stubs/native/*.c \
    -o "$target/native/libuniqode-dua-core-native.so"
fi
