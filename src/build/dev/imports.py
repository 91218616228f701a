# imports.py JAVAC_LOG: "cannot find symbol class X" where X exists elsewhere but the file neither imports it nor shares its package
import re,sys,os
S='/tmp/wt/src/main/java'
where={}
for d,_,fs in os.walk(S):
    for f in fs:
        if f.endswith('.java') or f.endswith('.kt'):
            where.setdefault(f.rsplit('.',1)[0],set()).add(os.path.relpath(d,S).replace('/','.'))
log=open(sys.argv[1]).read().split('\n')
out=set()
for i,l in enumerate(log):
    m=re.match(r'^(\S+\.java):(\d+): error: cannot find symbol',l)
    if not m: continue
    sym=' '.join(log[i+1:i+5]); ms=re.search(r'symbol:\s+(?:class|variable) (\w+)',sym)
    if not ms or ms.group(1) not in where: continue
    x=ms.group(1); f=m.group(1); rel=os.path.relpath(f,S); pkg=os.path.dirname(rel).replace('/','.')
    if pkg in where[x]: continue
    src=open(f,encoding='utf-8',errors='replace').read()
    if re.search(r'^import\s+[\w.]+\.'+x+r';',src,re.M): continue
    if any(re.search(r'^import\s+'+re.escape(p)+r'\.\*;',src,re.M) for p in where[x]): continue
    out.add((rel,x,','.join(sorted(where[x]))))
for o in sorted(out): print('\t'.join(o))
