#!/bin/sh
# Run by Maven (generate-sources): unpacks the support library's AARs onto the class path and
# makes R and target/resources.ap_ with Debian's aapt.
set -e
cd target
rm -rf aar-x generated-sources/r
mkdir -p aar-x classes test-classes generated-sources/r
RES=""
PKGS=""
for a in aar/*.aar; do
    d=aar-x/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    case "$d" in aar-x/androidx.test*) out=test-classes ;; *) out=classes ;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
    done
    if [ -d "$d/res" ]; then RES="$RES -S $d/res"; fi
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    PKGS="$PKGS:$p"
done
aapt package -f -m --auto-add-overlay --extra-packages "${PKGS#:}" \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res $RES -A ../src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J generated-sources/r -F resources.ap_
