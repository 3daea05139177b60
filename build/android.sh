#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources):
# unpacks the AARs that Maven resolved, puts their classes on the class path, rewrites their
# resources where Debian's aapt 1 rejects aapt2 forms, and links the app's resources into
# R classes (app and library packages) and target/app.ap_, which Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aars $T/classes $T/test-classes $T/generated-sources/r

unpack() { # $1 = list file, $2 = classes dir; prints each AAR's folder
  { tr ':' '\n' < "$1"; echo; } | while read -r aar; do
    [ -n "$aar" ] || continue
    d=$T/aars/$(basename "$aar" .aar)
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
      for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ ! -f "$jar" ] || unzip -qq -o "$jar" -d "$2" -x module-info.class "META-INF/versions/*" META-INF/MANIFEST.MF 2>/dev/null || true
      done
      if [ -d "$d/res" ]; then
        find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#"@id/#"@+id/#g' \
          -e 's#<dimen name="([^"]*)">([0-9.]+)%</dimen>#<item type="dimen" format="fraction" name="\1">\2%</item>#g'
        find "$d/res" -path '*values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e \
          's#(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)#my($a,$b,$c)=($1,$2,$3); $b =~ s/<attr\s+format="[^"]*"\s+(name="android:)/<attr $1/g; $b =~ s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; "$a$b$c"#gse'
      fi
    fi
    echo "$d"
  done
}

AARS=$(unpack $T/aars-main.txt $T/classes)
unpack $T/aars-test.txt $T/test-classes > /dev/null  # the test-only AARs: the others are unpacked

RES=() PKGS=(com.lanbenix.adsmodule com.lanbenix.jalnevel)
for d in $AARS; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")

ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  -J $T/generated-sources/r -F $T/app.ap_ --extra-packages "$EXTRA"
