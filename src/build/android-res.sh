#!/bin/bash
# Unpacks AAR classes onto the class path and compiles resources with Debian's aapt (v1).
# $1 = project basedir, $2 = build directory (target)
set -euo pipefail
BASE="$1"; TGT="$2"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
AAPT="${AAPT:-aapt}"
mkdir -p "$TGT/classes" "$TGT/test-classes" "$TGT/generated-sources/r"

# 1. Unpack every AAR that maven-dependency-plugin copied to target/aar/{main,test} into
#    target/aars/{main,test}/<file name>/, then put its classes.jar (and libs/*.jar) classes
#    onto the class path: compile/runtime AARs into target/classes, test ones into target/test-classes.
# Rewrites library res (our unpacked copy) into what aapt v1 (Android 10) accepts:
#  - values: <id name="x"/> (aapt2 shorthand) -> <item type="id" name="x"/>
#  - values: <attr name="android:foo" format="..."/> inside declare-styleable -> drop format
#            (aapt v1 takes it for a second definition of the framework attribute)
#  - layout/xml/menu/...: "@id/x" -> "@+id/x" (aapt v1 rejects ids used before their @+id)
sanitize_res() {
  find "$1" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id\s+name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<id\s+name="([^"]*)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{(<attr\b[^>]*>)}{ my $t = $1; $t =~ s/\s+format="[^"]*"// if $t =~ /name="android:/; $t }ge;
    s{="\@id/}{="\@+id/}g unless $ARGV =~ m{/values[^/]*/};
  '
}

unpack() { # $1 = main|test, $2 = destination for classes
  local src="$TGT/aar/$1" out="$TGT/aars/$1" dest
  [ -d "$src" ] || return 0
  mkdir -p "$out"; dest="$(cd "$2" && pwd)"
  for a in "$src"/*.aar; do
    [ -f "$a" ] || continue
    local d="$out/$(basename "$a" .aar)"
    if [ ! -f "$d/.unpacked" ] || [ "$a" -nt "$d/.unpacked" ]; then
      rm -rf "$d"; mkdir -p "$d"
      (cd "$d" && jar xf "$a")
      if [ -d "$d/res" ]; then sanitize_res "$d/res"; fi
      touch "$d/.unpacked"
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      (cd "$dest" && jar xf "$j")
    done
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
}
unpack main "$TGT/classes"
unpack test "$TGT/test-classes"

# 2. resources: app res first (wins), then each library's res; one R class per library package.
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for d in "$TGT"/aars/main/*/; do
  m="$d/AndroidManifest.xml"
  [ -f "$m" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "${d%/}/res")
  fi
  [ -n "$p" ] && PKGS+=("$p")
done
PKGS+=(tokyo.eventos.livemap)  # the project's second R package
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -I "$FRAMEWORK_RES" \
  -J "$TGT/generated-sources/r" \
  -F "$TGT/resources.ap_"

# 3. tell Robolectric where the compiled resources are (binary resources mode)
mkdir -p "$TGT/test-classes/com/android/tools"
cat > "$TGT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TGT/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
PROPS
echo "android-res: ${#PKGS[@]} library packages, R classes in $TGT/generated-sources/r, resources in $TGT/resources.ap_"
