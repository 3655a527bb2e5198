#!/usr/bin/env bash
# Builds the app and runs the start example (src/test/java/com/peltevex/goods/StartExample.java).
set -euo pipefail
cd "$(dirname "$0")/.."
ARGS=()
[ "$(uname -m)" = x86_64 ] && [ "$(uname -s)" = Linux ] && ARGS=(-Dexample.args=-Drobolectric.graphicsMode=NATIVE)
mvn -B -Dkotlin.compiler.daemon=false test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false "${ARGS[@]}"
