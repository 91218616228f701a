package app.core;

public final class MetadataLoadCoroutine extends LambdaBase implements SuspendFunction2 {
    public final String $sourcePath;
    public final String $targetPath;

    public MetadataLoadCoroutine(String str, String str2, Continuation2 continuation2) {
        super(2, continuation2);
        this.$sourcePath = str;
        this.$targetPath = str2;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        return new MetadataLoadCoroutine(this.$sourcePath, this.$targetPath, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MetadataLoadCoroutine) create((Continuation2) obj2, (ValueProvider2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwIfFailure(obj);
        return AudioFileUtils.copyFileIfPresent(this.$sourcePath, this.$targetPath);
    }
}
