#!/bin/sh
set -e
cap=node_modules/@capacitor/android/capacitor/src/main
npm install
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.3 -DoutputDirectory=build
java -jar build/ivy-2.5.3.jar -warn -ivy ivy.xml -types jar aar bundle -retrieve 'build/lib/[artifact]-[revision](-[classifier]).[ext]'
for aar in build/lib/*.aar; do
  dir=${aar%.aar}
  unzip -qo $aar -d $dir
  mv $dir/classes.jar $dir.jar
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)
  [ ! -d $dir/res ] || aapt2 compile --dir $dir/res -o $dir.zip
done
aapt2 compile --dir $cap/res -o build/lib/capacitor.zip
aapt2 link -I build/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml -A $cap/assets -A src/main/assets \
  --java build/gen --custom-package com.getcapacitor.android --extra-packages ${pkgs#:} -o build/app.apk build/lib/*.zip
javac -d build/classes -cp 'build/lib/*' $(find src/main/java src/test/java $cap/java build/gen -name '*.java')
java -cp 'build/classes:src/test/resources:build/lib/*' org.junit.runner.JUnitCore com.dorreria.mpa2026.MainActivityTest
