#!/bin/sh -e
C=../node_modules/@capacitor/android/capacitor/src/main
npm ci
java -jar /usr/share/java/ivy.jar -types jar aar bundle -retrieve 'target/lib/[artifact]-[revision].[ext]'
cd target
aapt2 compile --dir $C/res -o cap.zip
for a in lib/*.aar; do
d=${a%.aar}
unzip -qo $a -d $d
[ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip && R="$R -R $d.zip"
CP=$CP:$d/classes.jar
P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml|cut -c10-)
done
aapt2 link -o app.ap_ -I lib/android-all-*.jar --manifest ../src/main/AndroidManifest.xml -A ../src/main/assets -A $C/assets \
--auto-add-overlay cap.zip$R --java gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
CP="lib/*$CP:classes:../src/test/resources"
javac -d classes -cp "$CP" -sourcepath $C/java $(find gen ../src -name '*.java')
java -cp "$CP" org.junit.runner.JUnitCore app.brinemex.vandriver.MainActivityTest
