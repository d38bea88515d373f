#!/usr/bin/env bash
# Generates R classes and the compiled resources (for Robolectric's binary resource mode)
# with Debian's aapt, linked against Debian's framework-res.apk.
#   in:  001_com/src/main/AndroidManifest.xml, 001_com/src/main/res, 002_dangdang/src/main/res,
#        target/aars/*/res (AARs unpacked by tools/unpack_aars.py)
#   out: target/generated-sources/r (R of com.dangdang.buy2 and of every other R package that the
#        code or an AAR names), target/aapt/resources.ap_, and
#        target/classes/com/android/tools/test_config.properties for Robolectric.
# The given R.java files of com.dangdang.reader.{plugin,commonlib} stay as they are: their ids are
# pinned by 002_dangdang/src/main/res/values/public.xml (tools/res_public.py) and no R is
# generated for those two packages.
set -euo pipefail
cd "$(dirname "$0")/.."
BASE=$(pwd)
TARGET=target
OUT=$TARGET/aapt
RDIR=$TARGET/generated-sources/r
PROPS=$TARGET/classes/com/android/tools/test_config.properties
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=001_com/src/main/AndroidManifest.xml
ASSETS=001_com/src/main/assets
PUBLIC=002_dangdang/src/main/res/values/public.xml

# R packages that the code names besides the app's own
PACKAGES=(com.dangdang.discovery com.dangdang.business com.dangdang.business.product
  com.dangdang.reader.lib com.dangdang.loginplug com.dangdang.live com.dangdang.setting
  com.dangdang.core.lib com.dangdang.buy2.widget com.dangdang.buy2.im com.dangdang.liveqa
  com.dangdang.core.res com.host.res com.chat.sdk com.chat.ui com.example.ddflutter
  androidx.appcompat com.google.android.material androidx.room androidx.work com.stx.xhb.androidx)

PROJECT_RES=()
for d in 001_com/src/main/res 002_dangdang/src/main/res; do
  [ -d "$d" ] && PROJECT_RES+=("$d")
done
LIBRARY_RES=()
for aar in "$TARGET"/aars/*/; do
  aar=${aar%/}
  [ -f "$aar/AndroidManifest.xml" ] || continue
  [ -d "$aar/res" ] && LIBRARY_RES+=("$aar/res")
  # an AAR whose R.txt is empty has no code that reads an R
  if [ -s "$aar/R.txt" ]; then
    pkg=$(grep -o ' package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && PACKAGES+=("$pkg")
  fi
done
EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | grep -vxE 'com\.dangdang\.buy2|com\.dangdang\.reader\.(plugin|commonlib)' \
  | sort -u | paste -sd:)

# nothing changed since the last run: done
STAMP=$OUT/inputs.md5
SUM=$( { echo "$EXTRA"; find "$MANIFEST" "${PROJECT_RES[@]}" "${LIBRARY_RES[@]}" tools/aapt.sh tools/res_public.py \
  $( [ -d "$ASSETS" ] && echo "$ASSETS" ) -path "$PUBLIC" -prune -o -printf '%p %T@ %s\n' 2>/dev/null | sort; } | md5sum | cut -d' ' -f1)
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$SUM" ] && [ -f "$OUT/resources.ap_" ] && [ -f "$PROPS" ] \
   && [ -f "$RDIR/com/dangdang/buy2/R.java" ]; then
  echo "aapt: resources unchanged"
  exit 0
fi

python3 tools/res_public.py "$PUBLIC" "${PROJECT_RES[@]}" -- "${LIBRARY_RES[@]}"

# written beside the old output, then swapped in, so that a compile running meanwhile sees whole files
ARGS=(package -f -m --auto-add-overlay --no-crunch -M "$MANIFEST" -I "$FRAMEWORK" -J "$RDIR.new"
  -F "$OUT.new/resources.ap_" --extra-packages "$EXTRA")
# with several -S the first folder that defines a name wins: the project's own res/ first
for d in "${PROJECT_RES[@]}" "${LIBRARY_RES[@]}"; do ARGS+=(-S "$d"); done
[ -d "$ASSETS" ] && ARGS+=(-A "$ASSETS")

rm -rf "$RDIR.new" "$OUT.new"
mkdir -p "$RDIR.new" "$OUT.new" "$(dirname "$PROPS")"
aapt "${ARGS[@]}"
rm -rf "$RDIR.old" "$OUT.old"
[ -d "$RDIR" ] && mv "$RDIR" "$RDIR.old"
[ -d "$OUT" ] && mv "$OUT" "$OUT.old"
mv "$RDIR.new" "$RDIR"
mv "$OUT.new" "$OUT"
rm -rf "$RDIR.old" "$OUT.old"

{
  echo "android_merged_manifest=$BASE/$MANIFEST"
  echo "android_resource_apk=$BASE/$OUT/resources.ap_"
  [ -d "$ASSETS" ] && echo "android_merged_assets=$BASE/$ASSETS"
  echo "android_custom_package=com.dangdang.buy2"
} > "$PROPS"
echo "$SUM" > "$STAMP"
echo "aapt: R for com.dangdang.buy2:$EXTRA"
