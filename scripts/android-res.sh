#!/usr/bin/env bash
# Android resource step for a Gradle-less, SDK-less Maven build (run by exec-maven-plugin at generate-sources).
#  1. puts the classes.jar of every unpacked AAR on the class path:
#     main AARs -> target/classes (seen by javac and surefire), test AARs -> target/test-classes
#  2. runs Debian's aapt (v10) over the app's res/ plus the AARs' res/ against Debian's framework-res.apk:
#     R.java for the app package and every library package that has resources, and the resource apk (.ap_)
#  3. writes com/android/tools/test_config.properties, which tells Robolectric where the manifest and the apk are
# Needs: apt-get install aapt android-framework-res
set -euo pipefail

BASEDIR=$1          # ${project.basedir}
TARGET=$2           # ${project.build.directory}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
AARS=$TARGET/aars
GEN=$TARGET/generated-sources/r
APK=$TARGET/resources.ap_
CFG_DIR=$TARGET/generated-test-resources/robolectric/com/android/tools

command -v "$AAPT" >/dev/null || { echo "ERROR: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "ERROR: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

# unzip if present (apt-get install unzip), else the JDK's jar tool
extract() { # $1 = archive (absolute path), $2 = destination dir
  mkdir -p "$2"
  if [ -z "${NO_UNZIP:-}" ] && command -v unzip >/dev/null; then unzip -qq -o "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
manifest_package() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }

# 0. explode the AARs copied by maven-dependency-plugin (target/aars/{main,test}/*.aar -> target/aars/exploded/...)
for scope in main test; do
  rm -rf "$AARS/exploded/$scope"
  for aar in "$AARS/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    n=$(basename "$aar" .aar)
    extract "$aar" "$AARS/exploded/$scope/$n"
  done
done

# 1. AAR classes
mkdir -p "$TARGET/classes" "$TARGET/test-classes"
unpack_classes() { # $1 = aar dir, $2 = destination
  local jar
  for jar in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$jar" ] && extract "$jar" "$2"
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
for d in "$AARS"/exploded/main/*/; do unpack_classes "$d" "$TARGET/classes"; done
if [ -d "$AARS/exploded/test" ]; then
  for d in "$AARS"/exploded/test/*/; do unpack_classes "$d" "$TARGET/test-classes"; done
fi

# 2. aapt: app res first (it overrides), then each AAR's res; one R per package that has resources
APP_PACKAGE=$(manifest_package "$MANIFEST")
res_args=(-S "$APP_RES")
extra_packages=()
for d in "$AARS"/exploded/main/*/; do
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
    res_args+=(-S "${d%/}/res")
    extra_packages+=("$(manifest_package "$d/AndroidManifest.xml")")
  fi
done
asset_args=()
[ -d "$APP_ASSETS" ] && asset_args=(-A "$APP_ASSETS")
extra_args=()
if [ ${#extra_packages[@]} -gt 0 ]; then
  extra_args=(--extra-packages "$(IFS=:; echo "${extra_packages[*]}")")
fi

rm -rf "$GEN" "$APK"
mkdir -p "$GEN"
cmd=("$AAPT" package -f -m --auto-add-overlay --no-version-vectors
     -M "$MANIFEST" -I "$FRAMEWORK_RES" "${res_args[@]}" "${asset_args[@]}"
     -J "$GEN" "${extra_args[@]}" -F "$APK")
echo "[android-res] ${cmd[*]}"
"${cmd[@]}"
# aapt writes a Manifest class for the declared <permission>; the tree's own Manifest.java is the only one
rm -f "$GEN/$(echo "$APP_PACKAGE" | tr . /)/Manifest.java"

# 3. Robolectric build-system API (read by org.robolectric.internal.DefaultManifestFactory)
mkdir -p "$CFG_DIR"
cat > "$CFG_DIR/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
EOF
echo "[android-res] R.java for: $APP_PACKAGE ${extra_packages[*]}; apk: $APK"
