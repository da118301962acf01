#!/usr/bin/env bash
# Starts the app: the stand-in studio server and the launcher activity under Robolectric (see README).
# Usage: ./start.sh [entry activity class, e.g. com.solvilin.client.view.activity.block.BlockLandingActivity]
set -euo pipefail
cd "$(dirname "$0")"
mvn -q test-compile exec:java -Dexec.mainClass=org.junit.runner.JUnitCore -Dexec.args=com.solvilin.client.StartApp \
  -Dexec.classpathScope=test -Drobolectric.usePreinstrumentedJars=false -Dstart.activity="${1:-}"
