#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that maven-dependency-plugin copied (their
# classes onto the class paths, their res into the aapt run), makes R.java and the resources apk
# with Debian's aapt, the test config that Robolectric reads, and the kifu host stand-in's key store.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

res=(-S src/main/res)
packages=jp.elletor.shogikihu
for aar in "$t"/aar-test/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    # Classes of the AARs that the app itself uses go with its own; the tests' go with theirs.
    classes=$t/test-classes
    if [ -e "$t/aar-main/$name.aar" ]; then
        classes=$t/classes
        if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
        if [ -s "$dir/R.txt" ]; then
            packages+=:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        fi
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -e "$jar" ]; then (cd "$classes" && jar xf "$jar"); fi
    done
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" --extra-packages "$packages" -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=jp.elletor.shogikihu
EOF

if [ ! -e "$t/kifu-host.p12" ]; then
    keytool -genkeypair -keyalg RSA -storetype PKCS12 -keystore "$t/kifu-host.p12" \
        -storepass kifuhost -alias kifu-host -validity 3650 \
        -dname CN=www.kifu-host.example -ext SAN=dns:www.kifu-host.example
fi
