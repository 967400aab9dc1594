#!/usr/bin/env bash
# Maven puts no AAR on a class path: explode each AAR that copy-dependencies gathered, rewrite the
# three forms of library resources that Debian's aapt (v1) rejects, and unpack the AARs' classes
# into the main output folder (runtime AARs) or the test output folder (test-only AARs).
set -euo pipefail
aars=$1 classes=$2 testclasses=$3
for scope in main test; do
    for aar in "$aars/$scope"/*.aar; do
        [ -f "$aar" ] || continue
        name=$(basename "$aar" .aar)
        out="$aars/exploded/$scope/$name"
        [ "$scope" = test ] && [ -d "$aars/exploded/main/$name" ] && continue
        [ -d "$out" ] && [ "$out" -nt "$aar" ] && continue
        rm -rf "$out"; mkdir -p "$out"
        unzip -qo "$aar" -d "$out"
        if [ -d "$out/res" ]; then
            find "$out/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
            find "$out/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        fi
        dest=$classes; [ "$scope" = test ] && dest=$testclasses
        mkdir -p "$dest"
        for jar in "$out/classes.jar" "$out"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF' 'module-info.class'
        done
    done
done
exit 0
