/*
 * Runs a coroutine body that copies the file at sourcePath to targetPath through
 * AudioFileUtils.copyFileIfPresent and returns that call's result. create copies both paths into a
 * new instance bound to the given continuation, and invoke runs it at once.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MetadataLoadCoroutine extends LambdaBase implements SuspendFunction2 {
    public final String $sourcePath;
    public final String $targetPath;

    public MetadataLoadCoroutine(String str, String str2, Continuation continuation2) {
        super(2, continuation2);
        this.$sourcePath = str;
        this.$targetPath = str2;
    }

    @Override
    public final Continuation create(Continuation continuation2, Object obj) {
        return new MetadataLoadCoroutine(this.$sourcePath, this.$targetPath, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MetadataLoadCoroutine) create((Continuation) obj2, (ValueProvider2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwIfFailure(obj);
        return AudioFileUtils.copyFileIfPresent(this.$sourcePath, this.$targetPath);
    }
}
