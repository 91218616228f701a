# closure.py ROOT... : files reachable by name from the roots (same package simple names + imports)
import re,os,sys
S=os.environ.get('S','/work/main/src/main/java')
files={}; bypkg={}
for d,_,fs in os.walk(S):
    for f in fs:
        if (f.endswith('.java') or f.endswith('.kt')) and '.2.' not in f:
            rel=os.path.relpath(os.path.join(d,f),S); pkg=os.path.dirname(rel).replace('/','.')
            name=f.rsplit('.',1)[0]
            files[rel]=(pkg,name); bypkg.setdefault(pkg,{}).setdefault(name,[]).append(rel)
fq={}
topfun={}
for rel,(pkg,name) in files.items():
    if rel.endswith('.kt'):
        for fn in re.findall(r'^(?:suspend\s+|inline\s+|internal\s+|public\s+)*fun\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?(\w+)\s*\(',open(os.path.join(S,rel),encoding='utf-8',errors='replace').read(),re.M):
            topfun.setdefault((pkg,fn),set()).add(rel)
for rel,(pkg,name) in files.items(): fq.setdefault(pkg+'.'+name,[]).append(rel)
def refs(rel):
    pkg,_=files[rel]; src=open(os.path.join(S,rel),encoding='utf-8',errors='replace').read()
    out=set()
    for imp in re.findall(r'^import\s+(?:static\s+)?([\w.]+)',src,re.M):
        parts=imp.split('.')
        if ('.'.join(parts[:-1]),parts[-1]) in topfun: out.update(topfun[('.'.join(parts[:-1]),parts[-1])])
        for k in range(len(parts),1,-1):
            q='.'.join(parts[:k])
            if q in fq: out.update(fq[q]); break
    code=re.sub(r'/\*.*?\*/|//[^\n]*|"(?:\\.|[^"\\\n])*"',' ',src,flags=re.S)
    toks=set(re.findall(r'\b[A-Z]\w*\b',code))
    for q in re.findall(r'\b((?:[a-z]\w*\.)+[A-Z]\w*)',code):
        if q in fq: out.update(fq[q])
    for t in set(re.findall(r'\b[a-z]\w*\b',code)):
        if (pkg,t) in topfun: out.update(topfun[(pkg,t)])
    for t in toks:
        if t in bypkg.get(pkg,{}): out.update(bypkg[pkg][t])
    return out
seen=set(); todo=list(sys.argv[1:])
while todo:
    f=todo.pop()
    if f in seen or f not in files: continue
    seen.add(f); todo.extend(refs(f))
print('\n'.join(sorted(seen)))
