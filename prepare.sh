#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AARs' classes onto the class paths, makes R and the
# resource apk with Debian's aapt, points Robolectric at them, and makes the stand-in server's keystore.
set -euo pipefail
cd "$(dirname "$0")"
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar/x

unpack() { # $1 aar, $2 class output folder
  local d=$T/aar/x/$(basename "$1" .aar)
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qqo "$j" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ] # 11: nothing but META-INF
  done
}
res=()
for a in $T/aar/main/*.aar; do
  unpack "$a" $T/classes
  r=$T/aar/x/$(basename "$a" .aar)/res
  [ ! -d $r ] || res+=(-S $r)
done
for a in $T/aar/test/*.aar; do [ -f "$T/aar/main/$(basename "$a")" ] || unpack "$a" $T/test-classes; done

aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages android.support.compat:android.support.coordinatorlayout:android.support.mediacompat:android.support.v7.appcompat:android.support.v7.recyclerview:cn.jzvd:com.afollestad.materialdialogs:com.makeramen.roundedimageview:com.ogaclejapan.smarttablayout:me.zhanghai.android.materialprogressbar

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.dorletec.nasa
EOF

# The stand-in server's certificate, for the https hosts the app calls.
if [ ! -f $T/stub-truststore.jks ]; then
  rm -f $T/stub-keystore.jks $T/stub.cer
  keytool -genkeypair -keystore $T/stub-keystore.jks -storetype PKCS12 -storepass changeit -keypass changeit \
    -alias stub -keyalg RSA -keysize 2048 -dname CN=stub -validity 3650 -ext SAN=dns:se.afanti100.com,dns:api.nasa.gov
  keytool -exportcert -keystore $T/stub-keystore.jks -storepass changeit -alias stub -file $T/stub.cer
  keytool -importcert -noprompt -keystore $T/stub-truststore.jks -storetype PKCS12 -storepass changeit -alias stub -file $T/stub.cer
fi
