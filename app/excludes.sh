#!/usr/bin/env bash
# Recomputes app/excluded-sources.txt: compiles the app module and moves every first-commit source
# that fails to compile into the list, until the build is clean. The list only shrinks as gaps are filled.
#   app/excludes.sh          start from the current list
#   app/excludes.sh --reset  start from app/excluded-pinned.txt alone (brings in all that compiles now)
set -u
cd "$(dirname "$0")/.."
list=app/excluded-sources.txt
[ "${1:-}" = --reset ] && cp app/excluded-pinned.txt "$list"
reasons=app/target/excluded-reasons.txt; mkdir -p app/target; [ "${1:-}" = --reset ] && : > "$reasons"
for i in $(seq 1 20); do
  if mvn -B -q -o compile -pl app -am > target-excludes.log 2>&1; then
    echo "clean after $i compile(s); $(wc -l < "$list") sources excluded"; rm -f target-excludes.log; exit 0
  fi
  bad=$(grep -oE '\[ERROR\] /[^:]+/target/built-src/[^:]+\.java' target-excludes.log | sed 's|.*/target/built-src/||; s/[$][$]*/*/' | sort -u)
  [ -z "$bad" ] && { echo "build fails outside the first commit's sources: see target-excludes.log"; exit 1; }
  awk 'function out() { if (f != "" && !(f in seen)) { seen[f] = 1; print f ": " m } f = "" }
    /^\[ERROR\] \/.*\/target\/built-src\/.*\.java/ { out(); sub(/.*\/target\/built-src\//, ""); f = $0; sub(/:.*/, "", f); m = $0; sub(/^[^ ]* /, "", m); next }
    f != "" && /^ +symbol/ { gsub(/ +/, " "); m = m ":" $0 } { out() } END { out() }' target-excludes.log >> "$reasons"
  { cat "$list"; echo "$bad"; } | grep -v '^$' | sort -u > "$list.tmp" && mv "$list.tmp" "$list"
  echo "compile $i: excluded $(echo "$bad" | wc -l) more"
done
exit 1
