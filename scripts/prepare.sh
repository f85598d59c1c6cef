#!/bin/bash
# Maven puts no AAR on a class path: unpack each AAR that the build copied to target/aars into
# target/classes, then let aapt compile the resources and make R for the app, for the payment SDK
# and for every library that has resources.
# Usage: prepare.sh <target dir> <framework-res.apk>
set -e
T=$1
FW=$2
ROOT=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$T/classes" "$T/aar" "$T/generated-sources/r"
RES="-S $ROOT/src/main/res"
PKGS=com.brirotor.sdk
for a in "$T"/aars/*.aar; do
    d="$T/aar/$(basename "$a" .aar)"
    if [ ! -f "$d/.done" ]; then
        rm -rf "$d"; mkdir -p "$d"
        unzip -qo "$a" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            # exit code 11: a jar that holds nothing but META-INF
            [ -f "$j" ] && { unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; }
        done
        touch "$d/.done"
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        RES="$RES -S $d/res"
        PKGS="$PKGS:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
    fi
done
ASSETS=
[ -d "$ROOT/src/main/assets" ] && ASSETS="-A $ROOT/src/main/assets"
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" -I "$FW" $RES $ASSETS \
    --extra-packages "$PKGS" -J "$T/generated-sources/r" -F "$T/resources.ap_"
