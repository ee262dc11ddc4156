#!/usr/bin/env bash
# Build-time part of the backend stand-in (stubs/server/BackendServer.java). Makes in target/stubs/:
# server.p12, the server's key pair with a certificate for the four host names the app calls;
# truststore.p12, that certificate alone, the trust store of the app's JVM; and hosts, stubs/hosts
# with the four names on a loopback address of this build's own, so that builds running side by side
# each reach their own server. Run from anywhere; mvn test runs it before starting the server.
set -euo pipefail
cd "$(dirname "$0")/../.."
d=target/stubs
mkdir -p $d
if [ ! -f $d/truststore.p12 ]; then
  rm -f $d/server.p12
  keytool -genkeypair -keystore $d/server.p12 -storepass changeit -alias backend -keyalg RSA -validity 3650 \
    -dname CN=backend.example -ext SAN=dns:api.example,dns:backend.example,dns:gym-api.example,dns:learners.example
  keytool -exportcert -keystore $d/server.p12 -storepass changeit -alias backend -rfc -file $d/server.cer
  keytool -importcert -noprompt -keystore $d/truststore.p12 -storepass changeit -alias backend -rfc -file $d/server.cer
fi
ip=127.$((RANDOM % 254 + 1)).$((RANDOM % 254 + 1)).$((RANDOM % 254 + 1))
sed "s/^127\.0\.0\.1\( .*\.example\)$/$ip\1/" stubs/hosts > $d/hosts
