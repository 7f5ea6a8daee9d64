#!/bin/bash
# Build step (run by pom.xml in generate-sources): puts the classes of each unpacked AAR on the
# class path (target/classes), then runs aapt over the app's res and every AAR's res. aapt makes
# R for the app, for the packages the code imports R from, and for each AAR; it also packages the
# resource APK that Robolectric loads, named in com/android/tools/test_config.properties.
set -e
FW=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
mkdir -p $T/classes/com/android/tools $T/generated-sources/r
RES=(-S src/main/res)
PKGS=(com.jalmezo.aslauncher.bll com.cynomex.tv.settings)
for a in $T/aars/*.aar; do
    d=${a%.aar}
    if [ ! -d $d ]; then
        unzip -qo $a -d $d
        [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes -x 'META-INF/MANIFEST.MF'
        for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/MANIFEST.MF'; done
    fi
    if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
        RES+=(-S $d/res)
        PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
    fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -J $T/generated-sources/r \
    -M src/main/AndroidManifest.xml "${RES[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) -I "$FW" \
    --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F $T/resources.ap_
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.jalmezo.aslauncher
PROPS
