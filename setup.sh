#!/bin/sh
# Clean Debian 12 machine -> the app built and its Robolectric tests run.
#   ./setup.sh           install what is missing, then `mvn -B test`
#   ./setup.sh --start   the same install, then start the app (see README.md)
# Further arguments go to Maven.
set -eu

# aapt (v1, Android 10) + framework-res.apk (API 29) compile the resources; JDK 17 + Maven build.
PKGS="aapt android-framework-res openjdk-17-jdk-headless maven"
MISSING=""
for p in $PKGS; do
  dpkg-query -W -f='${Status}' "$p" 2>/dev/null | grep -q "install ok installed" || MISSING="$MISSING $p"
done
if [ -n "$MISSING" ]; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -q
  apt-get install -y -q --no-install-recommends $MISSING
fi

cd "$(dirname "$0")"
if [ "${1:-}" = "--start" ]; then
  shift
  exec mvn -B test -Pstart "$@"
fi
exec mvn -B test "$@"
