#!/bin/sh
# Packs the readable course beside this script into the app's bundled zips,
# src/main/assets/data/contents/module_<ID>.zip: every .xml and .qp file is encrypted the way
# DesCipher reads it (triple DES, ECB, the code's all-zero 24-byte key, then Base64), pictures
# go in as they are. settings_<ID>.xml lands at the top of the contents folder when the app
# unzips, the rest under module_<ID>/.  Run: sh src/main/course/pack.sh
set -e
cd "$(dirname "$0")"
out=$(cd ../assets && mkdir -p data/contents && cd data/contents && pwd)
key=000000000000000000000000000000000000000000000000
tmp=$(mktemp -d)
for m in module_*; do
  mkdir "$tmp/$m"
  for f in "$m"/*; do
    case "$f" in
      *.xml|*.qp) openssl enc -des-ede3 -K $key -in "$f" | openssl base64 -A > "$tmp/$f" ;;
      *) cp "$f" "$tmp/$f" ;;
    esac
  done
  touch -d 2024-01-01T00:00:00Z "$tmp/$m"/*
  rm -f "$out/$m.zip"
  (cd "$tmp/$m" && zip -qX "$out/$m.zip" *)
done
rm -rf "$tmp"
