#!/usr/bin/env bash
# Resource step of the build (run by Maven in generate-sources): unpacks the AARs' classes into
# target/classes, links src/main/res with the AARs' resources through Debian's aapt, and writes R
# for the app and each library package, a resources apk and Robolectric's test_config.properties.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=${1:-$root/target}
aars=$target/aars
work=$target/aar-res
gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$target/classes" "$target/resources"

resdirs=()
packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$work/$name
  mkdir -p "$dir"
  (cd "$dir" && unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' 2>/dev/null || true)
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$target/classes" && unzip -qo "$jar" -x 'META-INF/*' 2>/dev/null || true)
  done
  if [ -s "$dir/R.txt" ] && [ -d "$dir/res" ]; then
    resdirs+=("$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# aapt 1 rejects some constructs of these AARs: each is rewritten in the copy before linking.
python3 - "${resdirs[@]}" <<'EOF'
import os, re, shutil, sys
macros = {}
for res in sys.argv[1:]:
    for d in os.listdir(res):
        if re.search(r'-v(\d+)', d) and int(re.search(r'-v(\d+)', d).group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
for res in sys.argv[1:]:
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith('.xml'):
                text = open(os.path.join(root, f), encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2)
for res in sys.argv[1:]:
    for root, _, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml'):
                continue
            path = os.path.join(root, f)
            text = open(path, encoding='utf-8').read()
            new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
            new = new.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', new)
            new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', new)
            if '/layout' in root:
                new = new.replace('"@id/', '"@+id/')
            new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)
EOF

args=(package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -I "$framework"
      -S "$root/src/main/res")
for res in "${resdirs[@]}"; do args+=(-S "$res"); done
extra=$(IFS=:; echo "${packages[*]}")
aapt "${args[@]}" --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=sure.bet.predictions.taibet
EOF
