# trace.py FILE...: follow the first-failure chain of the given source files through the fixpoint logs (/tmp/fpk-*, /tmp/fpj-*, in time order)
import re,sys,os,glob
S='/tmp/wt/src/main/java'
logs=sorted(glob.glob('/tmp/fpk-*.log')+glob.glob('/tmp/fpj-*.log'),key=os.path.getmtime)
paths={}
for d,_,fs in os.walk(S):
    for f in fs:
        if f.endswith('.java') or f.endswith('.kt'): paths.setdefault(f.rsplit('.',1)[0],[]).append(os.path.relpath(os.path.join(d,f),S))
errs={}  # file -> (log, [lines]) first failing round
for L in logs:
    lines=open(L).read().split('\n')
    for i,l in enumerate(lines):
        m=re.match(r'^(?:/tmp/wt/)?(?:src/main/java/)?(\S+\.(?:java|kt)):\d+(?::\d+)?: error: (.*)',l.replace(S+'/',''))
        if not m: continue
        f=m.group(1)
        if f in errs and errs[f][0]!=L: continue
        errs.setdefault(f,(L,[]))[1].append(m.group(2)+' '+' '.join(x.strip() for x in lines[i+1:i+4] if 'symbol' in x))
def refs(msgs):
    out=set()
    for m in msgs:
        for x in re.findall(r"unresolved reference '(\w+)'|cannot access class '(\w+)'|symbol:\s+(?:class|variable) (\w+)|package [\w.]*?\.?(\w+) does not exist|import [\w.]+\.(\w+)",m):
            for y in x:
                if y in paths: out.update(paths[y])
    return out
seen=set(); roots={}
def walk(f,depth):
    if f in seen: return
    seen.add(f)
    if f not in errs: return
    L,msgs=errs[f]
    r=refs(msgs)
    own=[m for m in msgs if not refs([m])]
    if own: roots[f]=(os.path.basename(L),own)
    for g in r: walk(g,depth+1)
for f in sys.argv[1:]: walk(f,0)
if os.environ.get("SEEN"): open(os.environ["SEEN"],"w").write("\n".join(sorted(seen))+"\n")
for f,(L,own) in sorted(roots.items(),key=lambda x:-len(x[1][1])):
    print(len(own),f,L)
    for m in own[:int(os.environ.get('SHOW','3'))]: print('     ',m[:200])
