#!/usr/bin/env bash
# prep_commit.sh OKLIST : writes build/left-out.txt (first-commit files not in OKLIST, then new files not in OKLIST) and
# stages the build, resources, stubs, and every file of src/main/java (new ones included).
set -u
ok=$1
cd ${M:-/work/main}
first=$(git rev-list --max-parents=0 HEAD | tail -1)
git ls-tree -r --name-only $first src/main/java | sed 's|^src/main/java/||' > /tmp/first.txt
{
  echo "# Files of src/main/java left out of the build (paths relative to src/main/java); the list only shrinks."
  while read f; do [ -f "src/main/java/$f" ] && ! grep -qxF "$f" $ok && echo "$f"; done < /tmp/first.txt
  echo "# Written for the first commit's callers, not yet in the build (they come in with the classes they still need)."
  git ls-files --others --exclude-standard src/main/java | sed 's|^src/main/java/||' | sort | while read f; do grep -qxF "$f" $ok || echo "$f"; done
  git ls-files src/main/java | sed 's|^src/main/java/||' | grep -vxFf /tmp/first.txt | sort | while read f; do [ -f "src/main/java/$f" ] && ! grep -qxF "$f" $ok && echo "$f"; done
} > build/left-out.txt
git add -A src/main/java stubs src/main/res src/main/AndroidManifest.xml build pom.xml README.md .ci src/build
wc -l < build/left-out.txt
