#!/usr/bin/env bash
# The start: builds the app, then runs the backend replacement on a free local port and the app
# under Robolectric (App, then the launcher activity), driven by typed commands (see README).
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q -DskipTests test-compile dependency:build-classpath -Dmdep.outputFile=target/start.cp >&2
exec java -Drobolectric.usePreinstrumentedJars=false -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote \
    --add-opens=java.base/java.io=ALL-UNNAMED \
    -cp "target/test-classes:target/classes:target/test-aar/classes.jar:$(cat target/start.cp)" \
    com.pelteno.start.Start
