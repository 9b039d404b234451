#!/usr/bin/env bash
# Android resources for the Maven build (called by pom.xml in generate-sources):
# unpacks the AARs that the dependency plugin copied to target/aars, puts their classes on the
# class path (target/classes), mends what Debian's aapt v1 rejects in their res, packages
# src/main/res with them into target/app.ap_, generates the libraries' R classes, and writes the
# test_config.properties that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/aapt
STAMP=$T/aar/.done
mkdir -p $T/classes "$GEN"

# The AARs that pom.xml names now (target/aars may hold older versions).
aars=$(sed -n 's|.*<artifactId>\([^<]*\)</artifactId><version>\([^<]*\)</version><type>aar</type></artifactItem>.*|\1-\2|p' pom.xml)

if [ ! -f $STAMP ] || [ pom.xml -nt $STAMP ]; then
    rm -rf $T/aar; mkdir -p $T/aar
    for n in $aars; do
        f=$T/aars/$n.aar
        [ -f "$f" ] || continue
        d=$T/aar/$n
        unzip -qo "$f" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] && unzip -qo "$j" -d $T/classes
        done
        if [ -d "$d/res" ]; then
            # aapt v1: <id name="x"/> is <item type="id" name="x"/>; an android: attr takes no
            # format; a layout's "@id/ must be "@+id/. Debian's framework-res lacks android:lStar
            # (API 31): core's styleable gets a plain attr of the same R field name instead.
            find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' \
                -e 's/<attr name="android:lStar"\/>/<attr format="float" name="android_lStar"\/>/' \
                -e '/<attr [^>]*name="android:/s/ format="[^"]*"//' {} +
            find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
        fi
    done
    python3 build/jetify.py $T/classes/com/scwang
    mkdir -p $T/test-aar
    unzip -qo $T/test-aar/monitor-*.aar classes.jar -d $T/test-aar
    touch $STAMP
fi

res=() pkgs=()
for n in $aars; do
    d=$T/aar/$n
    [ -d "$d/res" ] || continue
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

aapt package -f -m --auto-add-overlay --non-constant-id \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
    -I $FRAMEWORK -F $T/app.ap_ -J "$GEN" --extra-packages "$extra"
python3 build/retype.py $T/app.ap_ "$GEN"
# The checked-in com/pelteno/R.java stays the app's R.
rm -f "$GEN/com/pelteno/R.java"

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=com.pelteno
PROPS
