#!/bin/sh
# Explodes the AAR dependencies, puts their classes on the class paths and makes R with Debian's aapt.
# $1: target dir, $2: framework-res.apk
set -e
T="$1"; FW="$2"
RES=""; PKGS=""
for aar in "$T"/aars/*/*.aar; do
  d="$aar.d"
  if [ ! -d "$d" ]; then mkdir -p "$d" && (cd "$d" && jar xf "$aar"); fi
  scope=$(basename "$(dirname "$aar")")
  out="$T/classes"; [ "$scope" = test ] && out="$T/test-classes"
  if [ -f "$d/classes.jar" ] && [ ! -f "$d/.unpacked" ]; then
    mkdir -p "$out" && (cd "$out" && jar xf "$d/classes.jar") && touch "$d/.unpacked"
  fi
  if [ "$scope" != test ]; then
    [ -d "$d/res" ] && RES="$RES -S $d/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS="$PKGS:$p"
  fi
done
mkdir -p "$T/generated-sources/r"
ASSETS=""; [ -d src/main/assets ] && ASSETS="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" -S src/main/res $RES $ASSETS \
  --extra-packages "${PKGS#:}" -J "$T/generated-sources/r" -F "$T/resources.ap_"
