#!/usr/bin/env python3
"""apply_maps.py [--dry]: points the users of each mapped missing app.core class (map-*.tsv: app.core.X <TAB> T) at T.
Java: same-package users get X renamed to T's simple name (+ import T when T is elsewhere); importers get their import
changed (and X renamed). Kotlin: `import T as X` (or the import line changed), so no other line changes."""
import re,os,sys,glob,subprocess
M='/work/main'; S=M+'/src/main/java'
dry='--dry' in sys.argv
maps={}
for f in sorted(glob.glob('/tmp/maps/*.tsv')):
    for line in open(f):
        if line.startswith('#') or '\t' not in line: continue
        p=line.rstrip('\n').split('\t')
        x,t=p[0].strip(),p[1].strip()
        if not x.startswith('app.core.') or not re.fullmatch(r'[\w.$]+',t): continue
        maps.setdefault(x,t)
cp=M+'/target/classes:'+open(M+'/target/classpath.txt').read().strip()
def exists(t):
    if t.startswith('app.core.') or t.startswith('com.ab.'):
        base=S+'/'+t.replace('.','/')
        if os.path.exists(base+'.java') or os.path.exists(base+'.kt'): return True
        # nested class of a source file
        outer=t.rsplit('.',1)[0]; b2=S+'/'+outer.replace('.','/')
        return os.path.exists(b2+'.java') or os.path.exists(b2+'.kt')
    r=subprocess.run(['javap','-cp',cp,t.replace('$','$')],capture_output=True,text=True)
    if r.returncode==0: return True
    # nested: a.b.C.D -> a.b.C$D
    parts=t.rsplit('.',1)
    r=subprocess.run(['javap','-cp',cp,parts[0]+'$'+parts[1]],capture_output=True,text=True)
    return r.returncode==0
todo={}
for x,t in maps.items():
    n=x.rsplit('.',1)[1]
    if os.path.exists(f'{S}/app/core/{n}.java') or os.path.exists(f'{S}/app/core/{n}.kt'): continue
    if not exists(t): print('SKIP target missing',x,t); continue
    todo[n]=t
files=[os.path.join(d,f) for d,_,fs in os.walk(S) for f in fs if f.endswith(('.java','.kt'))]
changed=0
for path in files:
    src=open(path,encoding='utf-8').read(); orig=src
    kt=path.endswith('.kt')
    pkg=(re.search(r'^package\s+([\w.]+)',src,re.M) or [None,''])[1]
    imports=re.findall(r'^import\s+([\w.]+)(?:\s+as\s+(\w+))?;?\s*$',src,re.M)
    imported_simple={ (a or i.rsplit('.',1)[1]):i for i,a in imports}
    declared=set(re.findall(r'\b(?:class|interface|enum|object)\s+(\w+)',src))
    for n,t in todo.items():
        tn=t.replace('$','.').rsplit('.',1)[1]
        uses_via_import = f'app.core.{n}' in [i for i,a in imports]
        same_pkg = pkg=='app.core' and n not in imported_simple and n not in declared
        if not (uses_via_import or (same_pkg and re.search(r'\b'+n+r'\b',src))): continue
        if kt:
            if uses_via_import:
                new = f'import {t.replace("$",".")}' + ('' if tn==n else f' as {n}')
                src=re.sub(r'^import\s+app\.core\.'+n+r'\s*$',new,src,flags=re.M)
            else:
                src=re.sub(r'^(package\s+app\.core\s*\n)',r'\1\nimport '+t.replace('$','.')+('' if tn==n else ' as '+n)+'\n',src,count=1,flags=re.M)
            continue
        # Java
        if tn!=n and (tn in imported_simple and imported_simple[tn]!=t.replace('$','.') or tn in declared):
            print('CONFLICT',path,n,t); continue
        if uses_via_import:
            src=re.sub(r'^import\s+app\.core\.'+n+r';',f'import {t.replace("$",".")};' if not t.startswith('app.core.') or pkg!='app.core' else f'import {t};',src,flags=re.M)
        elif not t.startswith('app.core.') and tn not in imported_simple:
            src=re.sub(r'^(package\s+app\.core;\s*\n)',r'\1\nimport '+t.replace('$','.')+';\n',src,count=1,flags=re.M)
        if tn!=n:
            # rename outside import lines and string literals
            out=[]
            for line in src.split('\n'):
                if line.startswith('import '): out.append(line); continue
                segs=re.split(r'("(?:\\.|[^"\\])*")',line)
                segs=[s if i%2 else re.sub(r'(?<![\w.])'+n+r'\b',tn,s) for i,s in enumerate(segs)]
                out.append(''.join(segs))
            src='\n'.join(out)
    if src!=orig:
        changed+=1
        if not dry: open(path,'w',encoding='utf-8').write(src)
print(len(todo),'mappings applied to',changed,'files')
