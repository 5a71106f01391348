#!/usr/bin/env bash
# Runs a command from the project's root with the stand-in server (stubs/server.py) up: makes its
# certificate and the JVM's trust store if missing, starts it unless port 443 answers already, and
# stops what it started.
cd "$(dirname "$0")"
if [ ! -f truststore.p12 ]; then
  openssl req -x509 -newkey rsa:2048 -nodes -keyout key.pem -out cert.pem -days 3650 -subj /CN=stub \
    -addext "subjectAltName=DNS:starbooking.example,DNS:starline.example,DNS:starcards.example,DNS:stargreetings.example,DNS:localhost,IP:127.0.0.1" 2>/dev/null
  keytool -importcert -noprompt -alias stub -file cert.pem -keystore truststore.p12 -storetype PKCS12 -storepass changeit
fi
up() { (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null; }
if ! up; then
  python3 server.py & started=$!
  for i in $(seq 50); do up && break; sleep 0.2; done
fi
cd ..
"$@"
status=$?
[ -n "$started" ] && kill "$started"
exit $status
