#!/usr/bin/env bash
# The start: the service replacement (stubs/service) as its own process on loopback, then the app from its launcher
# under Robolectric (StartApp), pointed at it through the weibilin.service property. PORT sets the port (8089).
set -e
cd "$(dirname "$0")/.."
port=${PORT:-8089}
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/service-classpath.txt -Dmdep.includeScope=compile
java -cp "target/classes:$(cat target/service-classpath.txt)" service.Service "$port" &
service=$!
trap 'kill $service' EXIT
for _ in $(seq 50); do
  (echo > "/dev/tcp/127.0.0.1/$port") 2>/dev/null && break
  sleep 0.2
done
mvn -q -B test -Dtest=StartApp -Dweibilin.service="http://127.0.0.1:$port"
