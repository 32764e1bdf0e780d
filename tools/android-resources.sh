#!/usr/bin/env bash
# Build step run by Maven in generate-sources (there is no Android Gradle plugin here): puts the
# classes of the AARs that maven-dependency-plugin copied on the class path, fixes up their
# resources for Debian's aapt v1, makes R and the resource apk with aapt, and writes
# Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar/res $T/generated-sources/r
mkdir -p $T/classes $T/test-classes/com/android/tools $T/aar/res $T/generated-sources/r

unpack() { # unpack AAR DEST: classes.jar and libs/*.jar into DEST
    local tmp; tmp=$(mktemp -d)
    unzip -qo "$1" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
    for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$2" 2>/dev/null | grep -v caution || true
    done
    rm -rf "$tmp"
}

for aar in $T/aar/test/*.aar; do unpack "$aar" $T/test-classes; done

S=(-S src/main/res)
PACKAGES=()
for aar in $T/aar/main/*.aar; do
    unpack "$aar" $T/classes
    name=$(basename "$aar" .aar)
    dir=$T/aar/res/$name
    mkdir -p "$dir"
    unzip -qo "$aar" 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
    if [ -d "$dir/res" ]; then
        # aapt v1 knows API 29 at most: drop newer qualifier folders.
        find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
        find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
            s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
            s#<id name="([^"]+)"\s*>\s*</id>#<item type="id" name="$1"/>#g;
            s#(<attr name="android:[^"]+")\s+format="[^"]*"#$1#g;
            s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g;
            s#<dimen name="([^"]+)">([^<]*%)</dimen>#<item type="dimen" format="fraction" name="$1">$2</item>#g;
        ' {} +
        S+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        PACKAGES+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml")")
    fi
done

# aapt v1 can't resolve an @id used before the line that defines it: declare them all up front.
IDS=$T/aar/res/ids/values
mkdir -p $IDS
{
    echo '<resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res $T/aar/res --include='*.xml' | sort -u |
        sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'
    echo '</resources>'
} > $IDS/ids.xml
S+=(-S $T/aar/res/ids)

EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
    -I $FRAMEWORK "${S[@]}" --extra-packages "$EXTRA" \
    -J $T/generated-sources/r -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.example.module_zhiyan_hzd
EOF
