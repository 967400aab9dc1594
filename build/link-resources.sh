#!/usr/bin/env bash
# Links src/main/res with the libraries' resources through Debian's aapt: writes the app's R,
# an R for each library package (its inner classes extend the app's, so every id resolves to the
# one linked value) and the resource package that Robolectric loads.
set -euo pipefail
base=$1 aars=$2 rsrc=$3 apk=$4 framework=$5
app=com.melnovia.tanim.melnovia
libs=()
for res in "$aars"/*/res; do
    [ -d "$res" ] && libs+=(-S "$res")
done
aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${libs[@]}" \
    -A "$base/src/main/assets" -I "$framework" -J "$rsrc" -F "$apk"
appr="$rsrc/${app//.//}/R.java"
sed -i 's/public static final class/public static class/' "$appr"
inner=$(grep -oE 'public static class [a-z_]+' "$appr" | awk '{print $4}')
for manifest in "$aars"/*/AndroidManifest.xml; do
    pkg=$(grep -oE 'package="[^"]+"' "$manifest" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && [ "$pkg" != "$app" ] || continue
    out="$rsrc/${pkg//.//}/R.java"
    [ -f "$out" ] && continue
    mkdir -p "$(dirname "$out")"
    {
        echo "package $pkg;"
        echo "public final class R {"
        for c in $inner; do
            echo "    public static class $c extends $app.R.$c {}"
        done
        echo "}"
    } > "$out"
done
