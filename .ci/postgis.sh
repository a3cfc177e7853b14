#!/usr/bin/env bash
# Installs PostgreSQL 15 with PostGIS from Debian's packages where it is missing, starts it, and
# makes the database that the tests and the example use (run as root).
set -euo pipefail
user=webgis password=webgis database=webgis

if ! dpkg -s postgresql-15-postgis-3 >/dev/null 2>&1; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y postgresql-15 postgresql-15-postgis-3
fi
pg_lsclusters -h | grep -q '^15 main ' || pg_createcluster 15 main
pg_lsclusters -h | grep -q '^15 main .* online' || pg_ctlcluster 15 main start

runuser -u postgres -- psql -q -v ON_ERROR_STOP=1 -v user="$user" -v password="$password" -v database="$database" <<'SQL'
SELECT format('CREATE ROLE %I LOGIN PASSWORD %L', :'user', :'password')
WHERE NOT EXISTS (SELECT 1 FROM pg_roles WHERE rolname = :'user') \gexec
SELECT format('CREATE DATABASE %I OWNER %I', :'database', :'user')
WHERE NOT EXISTS (SELECT 1 FROM pg_database WHERE datname = :'database') \gexec
SQL
runuser -u postgres -- psql -q -v ON_ERROR_STOP=1 -d "$database" -c 'CREATE EXTENSION IF NOT EXISTS postgis'
