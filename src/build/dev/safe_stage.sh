#!/usr/bin/env bash
# After a snapshot commit: stage edits to files that stay out of the build (left-out list) and new files (added to
# the left-out list's second section); files in the build with newer edits stay unstaged.
set -u
cd /work/main
git checkout HEAD -- build/left-out.txt
lo=build/left-out.txt
git status --porcelain src/main/java | while read st f; do
  rel=${f#src/main/java/}
  if [ "$st" = "??" ]; then
    if [ -d "$f" ]; then find "$f" -type f; else echo "$f"; fi | while read g; do echo "${g#src/main/java/}" >> $lo; git add "$g"; done
  elif grep -qxF "$rel" $lo; then git add -A "$f"
  else echo "in build, left unstaged: $rel"; fi
done
