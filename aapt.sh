# Unpacks the AARs in target/aar into target/classes; aapt merges their res/ with the app's and
# writes R for each package, and the resource package.
set -e
cd target
res= pkgs=
for aar in aar/*.aar; do
  dir=${aar%.aar}
  unzip -qo "$aar" -d "$dir"
  [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d classes
  [ ! -d "$dir/res" ] || res="$res -S $dir/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
mkdir -p r
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" -J r -F app.apk \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res $res -A ../src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk
