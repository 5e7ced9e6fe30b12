#!/usr/bin/env bash
# The start: the stub backend on 127.0.0.1, then the app from its launcher under Robolectric, pointed
# at it by the renvevik.server setting. Prints the screen the user sees and saves its picture as
# target/start-screen.png.
# Usage: bash scripts/start.sh [TOKEN]   TOKEN: a stored session, e.g. seed-token-approved
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile
mvn -B -q dependency:build-classpath -Dmdep.includeScope=runtime -Dmdep.outputFile=target/run-classpath.txt
log=target/stub-backend.log
java -cp "target/classes:$(cat target/run-classpath.txt)" stubbackend.StubBackend 0 > "$log" 2>&1 &
pid=$!
trap 'kill $pid 2>/dev/null || true' EXIT
for _ in $(seq 100); do grep -q 'listening on' "$log" && break; sleep 0.1; done
origin=$(grep -o 'http://127.0.0.1:[0-9]*/' "$log" | head -1)
echo "Stub backend: $origin (log: $log)"
mvn -B -q surefire:test -Dtest=AppStartTest -Drenvevik.server="$origin" -Dstart.token="${1:-}"
