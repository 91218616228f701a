#!/usr/bin/env python3
"""fixpoint2.py CANDIDATES OUT: like fixpoint.py but with Kotlin: kotlinc the candidate .kt files (the candidate .java
files given as sources for their declarations), drop .kt files with errors until clean, then javac the .java files
with the Kotlin classes on the class path, drop failing .java files; repeat both until neither drops anything."""
import subprocess,sys,re,os,tempfile
import os; M=os.environ.get('M','/work/main'); S=M+'/src/main/java'
cands=[l.strip() for l in open(sys.argv[1]) if l.strip()]
cp=M+'/target/classes:'+open(M+'/target/classpath.txt').read().strip()
kcp=open('/tmp/kotlinc.cp').read().strip()
plugin=[j for j in kcp.split(':') if 'compose-compiler' in j][0]
extra=[]
for root in (M+'/stubs', M+'/target/generated-sources/aapt'):
    for d,_,fs in os.walk(root):
        extra+= [os.path.join(d,f) for f in fs if f.endswith('.java') or f.endswith('.kt')]
cur=set(cands)
def errs(text, prefixes):
    bad=set()
    for m in re.finditer(r'^(\S+?\.(?:java|kt)):\d+(?::\d+)?: error',text,re.M):
        p=m.group(1)
        if p.startswith('src/main/java/'): p=M+'/'+p
        if p.startswith(S+'/'): bad.add(p[len(S)+1:])
        else: print('error outside candidates:',p,file=sys.stderr)
    return bad
while True:
    cur={f for f in cur if os.path.exists(S+'/'+f)}
    changed=False
    kout=tempfile.mkdtemp()
    while any(f.endswith('.kt') for f in cur):
        argf=kout+'.args'
        open(argf,'w').write('\n'.join([S+'/'+f for f in sorted(cur)]+extra))
        r=subprocess.run(['java','-Xmx8g','-cp',kcp,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-no-stdlib','-no-reflect','-jvm-target','17',
            '-Xnullability-annotations=@android.annotation:warn','-nowarn','-Xplugin='+plugin,'-cp',cp,'-d',kout,'@'+argf],capture_output=True,text=True,cwd=M)
        open('/tmp/fpk-%d.log'%len(cur),'w').write(r.stdout+r.stderr)
        bad={b for b in errs(r.stdout+r.stderr,None)}
        print(len([f for f in cur if f.endswith('.kt')]),'kt files,',len(bad),'files with kotlinc errors',file=sys.stderr)
        if not bad and r.returncode:
            # a compiler crash: drop the file its message names
            out=r.stdout+r.stderr
            named=re.findall(r'(?:/work/main/)?src/main/java/(\S+?\.kt)',out)
            if named:
                print('kotlinc crashed on',named[0],file=sys.stderr); bad={named[0]}
            else:
                print(out[:3000],file=sys.stderr); sys.exit(1)
        if not bad:
            break
        cur-=bad; changed=True
    cur={f for f in cur if os.path.exists(S+'/'+f)}
    jout=tempfile.mkdtemp()
    argf=jout+'.args'
    open(argf,'w').write('\n'.join([S+'/'+f for f in sorted(cur) if f.endswith('.java')]+[e for e in extra if e.endswith('.java')]))
    r=subprocess.run(['javac','-nowarn','-proc:none','-encoding','UTF-8','-Xmaxerrs','100000','-d',jout,'-cp',kout+':'+cp,'@'+argf],capture_output=True,text=True)
    open('/tmp/fpj-%d.log'%len(cur),'w').write(r.stderr)
    bad=errs(r.stderr,None)
    print(len([f for f in cur if f.endswith('.java')]),'java files,',len(bad),'with javac errors',file=sys.stderr)
    if bad: cur-=bad; changed=True
    elif r.returncode: print(r.stderr[-3000:],file=sys.stderr); sys.exit(1)
    if not changed: break
open(sys.argv[2],'w').write('\n'.join(sorted(cur))+'\n')
