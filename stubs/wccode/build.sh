#!/bin/sh
# Stand-in for the native library libwccode-lib.so: builds the JNI bridge wccode.c into <outdir>/libwccode-lib.so.
set -e
out=${1:?usage: build.sh <outdir>}
[ -f "$JAVA_HOME/include/jni.h" ] || JAVA_HOME=$(dirname "$(dirname "$(readlink -f "$(which javac)")")")
mkdir -p "$out"
gcc -shared -fPIC -O2 -Wall -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    -o "$out/libwccode-lib.so" "$(dirname "$0")/wccode.c"
