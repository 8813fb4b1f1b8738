#!/bin/bash
# The start: runs the loan server stand-in (stubs/LoanServer.java) on PORT (8089 unless set), then
# opens FandaiComputeActivity under Robolectric as Android's launcher does, its HTTP pointed at the
# stand-in through the JVM's proxy settings, and prints what the screen shows.
cd "$(dirname "$0")"
port=${PORT:-8089}
java stubs/LoanServer.java "$port" &
trap 'kill $!' EXIT
mvn -B -q test -Dtest=Launcher -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$port"
