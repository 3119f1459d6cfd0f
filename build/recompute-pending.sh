#!/bin/bash
# Recomputes build/pending.txt: keeps its comment lines and the lines that give a reason (path, then
# text), retries every other source, and puts back on the list each file that fails to compile, until
# the build compiles. Run from anywhere: build/recompute-pending.sh
cd "$(dirname "$0")/.."
keep=$(mktemp)
grep -E '^#|^\S+\s+\S' build/pending.txt > "$keep" || true
cp "$keep" build/pending.txt
for i in $(seq 1 40); do
  mvn -q -B -o compile > target/recompute.log 2>&1 && { echo "iteration $i: compiles"; break; }
  failed=$(grep -oE '^\[ERROR\] [^ ]*/target/included-src/[^:]+\.(kt|java)' target/recompute.log \
    | sed 's|^\[ERROR\] [^ ]*/target/included-src/||' | sort -u)
  [ -n "$failed" ] || { grep ERROR target/recompute.log | head -20; exit 1; }
  echo "$failed" >> build/pending.txt
  echo "iteration $i: +$(echo "$failed" | wc -l)"
done
{ grep '^#' build/pending.txt; grep -v '^#' build/pending.txt | sort -u; } > "$keep" && mv "$keep" build/pending.txt
echo "pending: $(grep -vc '^#' build/pending.txt)"
