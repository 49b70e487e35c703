#!/bin/sh
# Starts a screen of the app under Robolectric, prints what is on it (view tree with texts) and writes
# target/screenshot.png.
#   ./show-screen.sh                                            the launcher (home screen)
#   ./show-screen.sh tai.mengzhu.circle.activty.ShiPuAcitvity pos=1   another screen, with its extras
# More java options (such as -Dweather.url=http://127.0.0.1:8808) go in JAVA_OPTS.
set -e
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.excludeTypes=aar -Dmdep.outputFile=target/test.classpath
mkdir -p target/tmp
screen=${1:-tai.mengzhu.circle.activty.MainActivity}
[ $# -gt 0 ] && shift
extras=$(IFS=,; echo "$*")
exec java $JAVA_OPTS -Dscreen="$screen" -Dextras="$extras" -Drobolectric.usePreinstrumentedJars=false \
  -Djava.io.tmpdir=target/tmp -cp "target/test-classes:target/classes:$(cat target/test.classpath)" com.nongjiale.ty.ShowScreen
