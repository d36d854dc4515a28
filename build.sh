#!/bin/sh
# Fetches the AARs, takes classes.jar out of each (Maven puts no AAR on a class path),
# then runs Maven with the given arguments, e.g. ./build.sh test
set -e
cd "$(dirname "$0")"
mvn -q dependency:copy@aars
(cd target/aar && for aar in react-android monitor; do
  jar xf $aar*.aar classes.jar && mv classes.jar $aar.jar
done)
mvn "$@"
