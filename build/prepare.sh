#!/bin/sh
# Run by Maven at generate-sources: unpacks the AARs that copy-dependencies put in target/aar, puts their classes on
# the class path (target/classes), links all resources with Debian's aapt into R classes
# (target/gen) and a resources apk, and tells Robolectric where they are.
set -e
T=target; rm -rf $T/aar-x $T/gen; mkdir -p $T/aar-x $T/classes $T/gen
# The manifest merger's part: ${applicationId} is the manifest's package.
sed 's/\${applicationId}/com.tools.prompter/g' src/main/AndroidManifest.xml > $T/AndroidManifest.xml
pk=""; resargs=""
for a in $T/aar/*.aar; do n=$(basename $a .aar); d=$T/aar-x/$n; mkdir -p $d; (cd $d && unzip -qo ../../aar/$n.aar)
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../aar-x/$n/classes.jar)
  for j in $d/libs/*.jar; do [ -f "$j" ] && (cd $T/classes && unzip -qo "../aar-x/$n/libs/$(basename "$j")"); done
  if [ -d $d/res ]; then resargs="$resargs -S $d/res"; fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); [ -n "$p" ] && pk="$pk:$p"
done
python3 build/fixres.py $T/aar-x
aapt package -f -m --auto-add-overlay -M $T/AndroidManifest.xml -S src/main/res $resargs \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/gen -F $T/resources.ap_ \
  --extra-packages "com.app.teleprompter$pk"
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.tools.prompter
P
