#!/usr/bin/env python3
"""leftout_reasons.py KOTLINC_LOG JAVAC_LOG...: one line per app.core file of build/left-out.txt with why it is out, read from the
FIRST kotlinc and javac rounds of a fixpoint run (fixpoint2.py keeps them as /tmp/fpk-N.log and /tmp/fpj-N.log): the
number of its own errors with the first one, or the left-out classes it needs. Grouped by reason for the README."""
import re,sys,os,collections
M=os.environ.get('M','/work/main'); S=M+'/src/main/java'
out=[l.strip() for l in open(M+'/build/left-out.txt') if l.strip() and not l.startswith('#')]
outset=set(out)
byname=collections.defaultdict(list)
for f in out: byname[os.path.basename(f).rsplit('.',1)[0]].append(f)
names=set()
for d,_,fs in os.walk(S):
    for f in fs:
        if f.endswith(('.java','.kt')): names.add(f.rsplit('.',1)[0])
own=collections.defaultdict(list); needs=collections.defaultdict(set)
def rel(p):
    for pre in (S+'/', '/tmp/wt/src/main/java/', 'src/main/java/'):
        if p.startswith(pre): return p[len(pre):]
    return p
for logf in sys.argv[1:]:
    log=open(logf).read().split('\n')
    for i,l in enumerate(log):
        m=re.match(r'^(?:e: )?(?:file://)?(\S+?\.(?:java|kt)):(\d+)(?::\d+)?:? (?:error: )?(.*)',l)
        if not m or ('error' not in l and not l.startswith('e:')): continue
        f=rel(m.group(1)); msg=m.group(3).strip()
        if f not in outset: continue
        ctx=' '.join(log[i+1:i+4])
        cls=None
        for pat in (r'symbol:\s+class (\w+)', r'cannot access (\w+)', r"Unresolved reference '?(\w+)'?"):
            mm=re.search(pat, msg+' '+ctx)
            if mm: cls=mm.group(1); break
        if cls and cls in byname and f not in byname[cls]:
            needs[f].add(cls)
        elif cls and cls in names:
            pass
        else:
            sym=re.search(r'symbol:\s+(\S+ [^ (]+)',ctx)
            own[f].append(re.sub(r'\s+',' ',msg+(' '+sym.group(1) if sym and 'symbol' in msg else ''))[:90])
groups=collections.defaultdict(list)
for f in [f for f in out if f.startswith('app/core/')]:
    if own[f]:
        groups['own compile errors, e.g. "%s"'%own[f][0]].append(f)
    elif needs[f]:
        groups['needs '+', '.join(sorted(needs[f])[:4])+(' ...' if len(needs[f])>4 else '')+' (left out)'].append(f)
    elif re.search(r'/(X41Mapping|LazyTypeMapper3|KeyChainRegistry|ClassRegistrar5|ValueEncoderRegistrar|TypeRegistry3|TypeDescriptorHolder|RecordSerializerDepth6|FieldTagRegistrar2|ConstantsHolder3|ConstantsHolder2|Class41RegistrarChain|ChainSchema)\.java$','/'+f):
        groups['a registry table of the serializer cluster that needs BiAction (line above); javac does not finish on it while that cluster is out'].append(f)
    else:
        groups['no error of its own; fails with classes of its own group that are out (cascade)'].append(f)
for reason,fs in sorted(groups.items(), key=lambda kv:(-len(kv[1]),kv[0])):
    print('- '+', '.join('`%s`'%os.path.basename(f) if f.startswith('app/core/') else '`%s`'%f for f in fs)+': '+reason)
