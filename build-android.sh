#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aar, puts their classes in target/classes (androidx.test's in target/test-classes), and
# compiles src/main/res with theirs into R and the resource APK that Robolectric loads.
set -euo pipefail
cd target
res=() packages=()
for aar in aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf ../"$(basename "$aar")")
    if [[ $aar == aar/monitor.aar || $aar == aar/espresso-idling-resource.aar ]]; then
        mkdir -p test-classes && (cd test-classes && jar xf ../"$dir"/classes.jar) && continue
    fi
    mkdir -p classes && (cd classes && jar xf ../"$dir"/classes.jar)
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F app.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
