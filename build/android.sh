#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied (target/aar/main, target/aar/test): their classes go
# onto the main and test class paths, their res/ into aapt, which makes R for the app and each library.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
aar="$target/aar"
mkdir -p "$target/classes" "$target/test-classes" "$target/android" "$target/generated-sources/r"

unpack() { # unpack AAR_FILE DIR CLASSES
    local f="$1" dir="$2" classes="$3"
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$f" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true; done
    return 0
}

res_args=(); packages=()
for f in "$aar"/main/*.aar; do
    name="$(basename "$f" .aar)"
    dir="$aar/x/$name"
    unpack "$f" "$dir" "$target/classes"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt 1 reads neither <id name="x"/>, a format on a redeclared android: attr, nor @id/ to an id not yet made;
        # its framework-res (API 29) lacks android:lStar (API 31), which core's colour state lists only read on
        # API < 31 (the host runs API 35)
        find "$dir/res" -name '*.xml' -exec sed -i -E \
            -e 's#<attr name="android:lStar"/>##g' \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
            -e 's#"@id/#"@+id/#g' {} +
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
for f in "$aar"/test/*.aar; do
    name="$(basename "$f")"
    [ -f "$aar/main/$name" ] && continue
    unpack "$f" "$aar/x/test-$name" "$target/test-classes"
done

extra="$(IFS=:; echo "${packages[*]}")"
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --custom-package fr.brirorio.ephemeris --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/android/resources.ap_"
