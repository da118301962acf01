#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after dependency:copy-dependencies has put the AARs in
# target/aars/main (compile+runtime scope) and target/aars/all (every scope).
# 1) unzips each AAR; its classes.jar (+ libs/*.jar) go into target/classes (main) or target/test-classes (test-only)
# 2) runs Debian's aapt (v1) over app res + all main AARs' res -> R.java for app + every library package, and resources.ap_
# 3) writes Robolectric's com/android/tools/test_config.properties
set -euo pipefail
cd "$(dirname "$0")"
: "${AAR_DIR:?}" "${R_DIR:?}" "${OUT:?}" "${FRAMEWORK_RES:?}"
rm -rf "$AAR_DIR/x"
mkdir -p "$OUT/classes" "$OUT/test-classes/com/android/tools" "$R_DIR" "$AAR_DIR/x"

res_args=(-S src/main/res)
pkgs=()
for f in "$AAR_DIR"/all/*.aar; do
  name=$(basename "$f" .aar)
  x="$AAR_DIR/x/$name"
  unzip -qo "$f" -d "$x"
  if [ -f "$AAR_DIR/main/$name.aar" ]; then dest="$OUT/classes"; else dest="$OUT/test-classes"; fi
  for jar in "$x/classes.jar" "$x"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$dest"; fi
  done
  if [ "$dest" = "$OUT/classes" ] && [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    # aapt v1 rejects two things that AGP-built AARs contain: <id name=".."/> (wants <item type="id">)
    # and format="..." on android: attrs inside declare-styleable ("already defined")
    find "$x/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    # aapt v1 does not accept forward references to ids declared later in the same layout: @id/x -> @+id/x
    find "$x/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$x/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")

set -x
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK_RES" \
  -A src/main/assets \
  "${res_args[@]}" \
  --extra-packages "$extra" \
  -J "$R_DIR" \
  -F "$OUT/resources.ap_"
set +x

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=com.solvilin.client
PROPS
