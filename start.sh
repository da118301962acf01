#!/usr/bin/env bash
# Starts the app: the stand-in servers and the launcher activity under Robolectric (see README).
# Usage: ./start.sh [entry activity class, e.g. com.solvilin.client.view.activity.block.BlockLandingActivity]
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -Pstart test -DskipTests -Drobolectric.usePreinstrumentedJars=false -Dstart.activity="${1:-}"
