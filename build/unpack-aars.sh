#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into $1/aars: their jars go into $1/classes (so the module's
# output carries them onto the app's class path), their res/, R.txt and manifest into $1/aar/<name>/
# for aapt. Two fixes let Debian's aapt v1 read the library resources: lines with android:lStar (an
# API-31 attribute) are dropped and <id name="x"/> becomes <item type="id" name="x"/>.
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/aar"
for aar in "$target"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  out="$target/aar/$name"
  rm -rf "$out" && mkdir -p "$out"
  unzip -qo "$aar" -d "$out"
  for jar in "$out"/classes.jar "$out"/libs/*.jar; do
    [ -e "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*' 'module-info.class'
  done
  if [ -d "$out/res" ]; then
    find "$out/res" -name '*.xml' -exec sed -i -e '/android:lStar/d' -e 's/<id name=/<item type="id" name=/g' {} +
  fi
done
