#!/bin/bash
# copy /work/main tree into /tmp/wt and run the fixpoint; output $1
cd /tmp/wt && rm -rf src/main stubs && cp -a /work/main/src/main src/ && cp -a /work/main/stubs . && cp /work/main/pom.xml . && (mvn -B -o -q generate-sources && mvn -o -q dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test) > /tmp/wtsetup.log 2>&1
cd src/main/java; find . -name '*.java' -o -name '*.kt' | sed 's#^\./##' | grep -v '\.2\.' | grep -vE '/(X41Mapping|LazyTypeMapper3|KeyChainRegistry|ClassRegistrar5|ValueEncoderRegistrar|TypeRegistry3|TypeDescriptorHolder|RecordSerializerDepth6|FieldTagRegistrar2|ConstantsHolder3|ConstantsHolder2|Class41RegistrarChain|ChainSchema)\.java$' > /tmp/cand.txt
cd /tmp/wt; rm -f /tmp/fpk-*.log /tmp/fpj-*.log
M=/tmp/wt python3 src/build/dev/fixpoint2.py /tmp/cand.txt $1 > $1.out 2>&1
