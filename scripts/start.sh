#!/bin/bash
# Starts the app under Robolectric: scripts/start.sh [ActivityClass] [id,id,...]
# prints the texts of the screen reached and writes target/screen.png.
cd "$(dirname "$0")/.." && mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
    -Dstart.activity="${1:-}" -Dstart.clicks="${2:-}" 2>&1 | grep -vE '^\[Robolectric\] WARN|^\[0m'
