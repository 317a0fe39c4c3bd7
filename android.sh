#!/usr/bin/env bash
# Run by the pom: unpacks the AARs that Maven copied to target/aar and puts their classes into
# target/classes, runs aapt over the app's and the AARs' resources for R.java and the resource APK
# that Robolectric reads, and makes the key of the food-data stand-in (stubs/server).
set -eu
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes $t/r
res=()
pkgs=()
for aar in $t/aar/*.aar; do
    d=${aar%.aar}
    rm -rf "$d"
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
    if [ -d "$d/res" ]; then
        # aapt1 takes no <id name=".."/> in values.
        grep -rl '<id name=' "$d/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
    fi
done
aapt p -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/r -F $t/app.ap_
[ -f $t/food-data.p12 ] || keytool -genkeypair -keyalg RSA -alias food-data -validity 3650 \
    -dname CN=food-data.example -ext san=dns:food-data.example -storetype PKCS12 \
    -keystore $t/food-data.p12 -storepass food-data
