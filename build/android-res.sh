#!/usr/bin/env bash
# android-res.sh BASEDIR BUILD_DIR FRAMEWORK_RES
# Runs in generate-sources, after maven-dependency-plugin copied the AARs:
#   BUILD_DIR/aars/main/<groupId>.<artifactId>-<version>.aar  (compile+runtime scope AARs)
#   BUILD_DIR/aars/test/*.aar                                 (test-only AARs, e.g. androidx.test:monitor)
# 0. unpacks each into a directory of the same name without .aar, and rewrites what of its
#    res/ (written for aapt2) Debian's aapt (v1) rejects;
# 1. puts each AAR's classes.jar (and libs/*.jar) on the class path by unzipping it into
#    BUILD_DIR/classes (main) or BUILD_DIR/test-classes (test);
# 2. runs aapt once over the app's res/ plus every AAR's res/ to make the app's
#    BUILD_DIR/generated-sources/r/<app package>/R.java, BUILD_DIR/r-txt/R.txt and the binary
#    resource table BUILD_DIR/resources.ap_; then one R.java per AAR package from its R.txt;
# 3. writes com/android/tools/test_config.properties so Robolectric finds that apk and manifest.
# Needs bash, unzip, sed, awk (all on Debian's base image) and aapt (+ android-framework-res).
set -euo pipefail
BASE=$(cd "$1" && pwd)
mkdir -p "$2"; T=$(cd "$2" && pwd)
# framework resources to link against: Debian's framework-res.apk (API 29) by default;
# android-all-14-robolectric-*.jar (API 34) also works; android-all 15's table does not
FW="$3"
MANIFEST="$BASE/src/main/AndroidManifest.xml"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
GEN="$T/generated-sources/r"
CFG="$T/generated-test-resources/robolectric"

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res" >&2; exit 1; }

extract() { # $1 = aar dir, $2 = classes dir
  local jar
  for jar in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  rm -rf "$2/META-INF/MANIFEST.MF" "$2/module-info.class" "$2/META-INF/versions"
}

FW_API=$(aapt dump badging "$FW" | sed -n "s/^sdkVersion:'\([0-9]*\)'/\1/p")   # 29 for Debian 12's
shopt -s nullglob
for d in "$T"/aars/*/*/; do [ -f "${d%/}.aar" ] || rm -rf "$d"; done   # AAR no longer resolved
# the res fix-ups below depend on the framework: redo them when it changes
if [ "$(cat "$T/aars/.framework" 2>/dev/null)" != "$FW" ]; then rm -rf "$T"/aars/*/*/; echo "$FW" > "$T/aars/.framework"; fi
for aar in "$T"/aars/main/*.aar "$T"/aars/test/*.aar; do
  d="${aar%.aar}"
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; unzip -qo "$aar" -d "$d"
    # AAR res/ is written for aapt2; aapt (v1) rejects <id name="x"/> (wants <item type="id">)
    # and a format= on a reference to an android: attr inside <declare-styleable>, and
    # a fraction in <dimen> (wants <item type="dimen" format="fraction">)
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
      # aapt2 <macro>s (material >= 1.7): inline each @macro/name, drop the definitions
      macros=$(grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$d"/res/values* || true)
      if [ -n "$macros" ]; then
        script=$(sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#\1\t\2#' <<<"$macros" | awk -F'\t' \
          '{ v = $2; gsub(/[\\&#]/, "\\\\&", v); printf "s#@macro/%s([^A-Za-z0-9_]|$)#%s\\1#g\n", $1, v }')
        find "$d/res" -name '*.xml' -exec sed -i -E -e '/<macro name=/d' -e "$script" -e "$script" {} +
      fi
      # res/*-vNN/ for an API above the framework's refers to android: symbols it lacks: drop it
      for q in "$d"/res/*-v[0-9]*; do
        v=$(sed -E 's/.*-v([0-9]+)(-.*)?$/\1/' <<<"${q##*/}")
        if [ "$v" -gt "$FW_API" ]; then rm -rf "$q"; fi
      done
    fi
  fi
done
MAIN_AARS=("$T"/aars/main/*/)
TEST_AARS=("$T"/aars/test/*/)
# AAR classes go straight into the output dirs. When the set of AARs changed, wipe those dirs
# first (javac/kotlinc then recompile the project), or classes of a removed/older AAR stay
# behind and shadow the new ones (seen: NoSuchFieldError mInternalScopeRef after a lifecycle bump)
put_classes() { # $1 = classes dir, rest = aar dirs
  local out="$1"; shift
  local want; want=$(printf '%s\n' "$@" | sed 's#/$##; s#.*/##')
  if [ "$(cat "$out/META-INF/aars.list" 2>/dev/null)" != "$want" ]; then
    rm -rf "$out"; mkdir -p "$out/META-INF"
    for d in "$@"; do extract "$d" "$out"; done
    printf '%s\n' "$want" > "$out/META-INF/aars.list"
  fi
}
put_classes "$T/classes" "${MAIN_AARS[@]}"
put_classes "$T/test-classes" "${TEST_AARS[@]}"

APP_RES="$BASE/src/main/res"
# aapt (v1) predates res/navigation/: compile nav graphs as res/xml/ in a staged copy of the
# app's res (with @navigation/ references rewritten) and give R an alias class R.navigation
NAV_NAMES=()
if compgen -G "$APP_RES/navigation*" >/dev/null; then
  STAGED="$T/generated-res/app"
  rm -rf "$STAGED"; mkdir -p "$STAGED"; cp -r "$APP_RES"/. "$STAGED"/
  for nd in "$STAGED"/navigation*; do
    xd="$STAGED/xml${nd##*/navigation}"; mkdir -p "$xd"
    for f in "$nd"/*.xml; do NAV_NAMES+=("$(basename "$f" .xml)"); mv "$f" "$xd"/; done
    rmdir "$nd"
  done
  grep -rlF '@navigation/' "$STAGED" | xargs -r sed -i 's#@navigation/#@xml/#g'
  APP_RES="$STAGED"
fi
RES=(-S "$APP_RES")
declare -A PKG_RTXT=()   # AAR package -> its R.txt file(s)
for d in "${MAIN_AARS[@]}"; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    PKG_RTXT[$pkg]+="$d/R.txt "
  fi
done
# aapt (v1) wants an id declared before a layout refers to it with @id/x (aapt2 does not):
# declare every @+id/ of the app and the AARs up front in one generated values file
IDS="$T/generated-res/aapt1-ids"
mkdir -p "$IDS/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for r in "${RES[@]}"; do [ "$r" = -S ] || grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$r" || true; done \
    | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$IDS/values/ids.xml"
RES+=(-S "$IDS")
rm -rf "$GEN" "$T/r-txt"; mkdir -p "$GEN" "$T/r-txt"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${RES[@]}" -A "$BASE/src/main/assets" -I "$FW" \
  -J "$GEN" -F "$T/resources.ap_" --output-text-symbols "$T/r-txt"

if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  APP_R="$GEN/${APP_PKG//.//}/R.java"
  nav_class="    public static final class navigation {"
  for n in $(printf '%s\n' "${NAV_NAMES[@]}" | sort -u); do
    nav_class+=" public static final int $n = xml.$n;"
  done
  nav_class+=" }"
  # insert before the closing brace of class R (its last line)
  sed -i '$d' "$APP_R"; printf '%s\n}\n' "$nav_class" >> "$APP_R"
fi

# One R class per AAR package, holding only the symbols in that AAR's R.txt, with the ids
# aapt gave them in the app (BUILD_DIR/r-txt/R.txt). aapt --extra-packages would do too, but
# repeats every symbol of the app in every package (60 MB of R.java here).
gen_r() { # $1 app R.txt, $2 AAR R.txt (or - for stdin), $3 package
  local out="$GEN/${3//.//}/R.java"
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$3" '
    FNR == NR { if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); val["A " $2 " " $3] = v }
                else val["I " $2 " " $3] = $4
                next }
    { k = ($1 == "int[]" ? "A " : "I ") $2 " " $3
      if (!(k in val)) { missing++; next }
      if (!($2 in seen)) { seen[$2] = 1; types[++nt] = $2 }
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {\n  private R() {}"
          for (i = 1; i <= nt; i++) print "  public static final class " types[i] " {\n    private " types[i] "() {}\n" body[types[i]] "  }"
          print "}"
          if (missing) print "R for " pkg ": " missing " symbols not in the app R.txt" > "/dev/stderr" }
  ' "$1" "$2" > "$out"
}
for pkg in "${!PKG_RTXT[@]}"; do
  # shellcheck disable=SC2086
  sort -u ${PKG_RTXT[$pkg]} | gen_r "$T/r-txt/R.txt" - "$pkg"
done

mkdir -p "$CFG/com/android/tools"
cat > "$CFG/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$MANIFEST
android_custom_package=$APP_PKG
PROPS
echo "android-res: ${#MAIN_AARS[@]} main AARs, ${#TEST_AARS[@]} test AARs, ${#RES[@]} res args, R for: $APP_PKG ${!PKG_RTXT[*]}"
