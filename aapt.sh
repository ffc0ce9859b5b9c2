#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar: their classes go to
# target/classes, their res/ and packages to aapt, which writes R.java into
# the folder given as $1 and the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
r_dir=$1
mkdir -p target/classes target/aar-unpacked "$r_dir"
res_args=()
packages=()
for aar in target/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=target/aar-unpacked/$name
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "../../../$aar")
    if [ -f "$dir/classes.jar" ]; then
        (cd target/classes && jar xf "../../$dir/classes.jar")
    fi
    if [ -d "$dir/res" ]; then
        res_args+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_args[@]}" \
    -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" \
    -J "$r_dir" -F target/resources.ap_
