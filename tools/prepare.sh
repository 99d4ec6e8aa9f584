#!/usr/bin/env bash
# Run by the build (generate-sources). From the project's root:
#  1. mirrors src/main/java, less the files in tools/left-out.txt, into target/included-src;
#  2. unpacks the AARs that the dependency plugin copied into target/aars/{main,test} (one built on
#     the old support library is jetified first, by tools/Jetify.java): their classes.jar and
#     libs/*.jar go into target/classes (main) or target/test-classes (test);
#  3. pins resource ids (tools/pin-ids.py writes src/main/res/values/public.xml);
#  4. compiles src/main/res with every AAR's res/ by Debian's aapt into the R classes of our
#     packages and of each AAR's package, and into the resource package that Robolectric loads;
#  5. writes Robolectric's test config (manifest, resource package, assets).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
cd "$base"

# 1. included sources
rm -rf "$target/included-src"
mkdir -p "$target/included-src"
cp -rs "$base/src/main/java/." "$target/included-src/"
sed -E '/^\s*(#|$)/d' tools/left-out.txt | while IFS= read -r f; do
  rm -f "$target/included-src/$f"
done

# 2. AARs
unpack() { # scope classes-dir
  local scope=$1 classes=$2
  mkdir -p "$classes" "$target/aar/$scope"
  for aar in "$target/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    local dir=$target/aar/$scope/$(basename "$aar" .aar)
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
      # built on the old support library: jetified first, as an Android build does
      if [ -e "$dir/classes.jar" ] && unzip -p "$dir/classes.jar" | grep -acE \
          'android/support/(annotation|design|v7)/|android/support/v4/(view|widget|content)/' >/dev/null; then
        java -cp "$target/jetifier/*" "$base/tools/Jetify.java" "$aar" "$dir.aar"
        rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$dir.aar" -d "$dir" && rm "$dir.aar"
      fi
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -e "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
      done
      touch "$dir"
    fi
  done
}
unpack main "$target/classes"
unpack test "$target/test-classes"

# 3. pinned ids
python3 tools/pin-ids.py

# 4. resources
res_args=(-S src/main/res)
packages=$(sed -E '/^\s*(#|$)/d' tools/r-packages.txt | paste -sd:)
for dir in "$target"/aar/main/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  packages="$packages:$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
done
asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${asset_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$packages" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

# 5. Robolectric's test config
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
PROPS
