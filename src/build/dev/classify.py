import re,sys,os
log=open(sys.argv[1]).read().split('\n')
S='/tmp/wt/src/main/java'
names=set()
for d,_,fs in os.walk(S):
    for f in fs:
        if f.endswith('.java') or f.endswith('.kt'): names.add(f.rsplit('.',1)[0])
start=set(l.strip() for l in open('/work/shared/census/reached-from-start.txt'))
own={}
i=0
while i<len(log):
    m=re.match(r'^(\S+\.java):(\d+): error: (.*)',log[i])
    if m:
        f=m.group(1).replace(S+'/','').replace('/tmp/wt/src/main/java/','')
        msg=m.group(3); ctx=log[i+1:i+5]
        sym=''.join(l for l in ctx if 'symbol:' in l)
        casc=False
        ms=re.search(r'symbol:\s+class (\w+)',sym)
        if ms and ms.group(1) in names: casc=True
        mp=re.search(r'package (\S+) does not exist',msg)
        if mp and os.path.isdir(S+'/'+mp.group(1).replace('.','/')): casc=True
        mp=re.search(r'cannot access (\w+)',msg)
        if mp and mp.group(1) in names: casc=True
        if not casc:
            own.setdefault(f,[]).append('%s:%s: %s %s'%(f,m.group(2),msg,sym.strip()))
    i+=1
sel=[f for f in own if (len(sys.argv)<4 or f in start)]
for f in sorted(sel,key=lambda f:-len(own[f])):
    print(len(own[f]),f)
with open(sys.argv[2] if len(sys.argv)>2 else '/dev/null','w') as o:
    for f in sel:
        for e in own[f]: o.write(e+'\n')
