/*
 * Copies a list of content uris picked in the file selector activity into local files and collects
 * their absolute paths, as the body of a two-argument coroutine. create binds the same activity
 * and uri list to a new continuation, and invoke creates that instance and runs invokeSuspend at
 * once with Unit. Each uri is copied through OffsetMath.copyContentUri, using the application
 * context and the activity's firstLazy value. A failed copy is skipped rather than stopping the
 * loop.
 */
package app.core;

import android.content.Context;
import android.net.Uri;

import com.ab.main.ui.module.base.fileselector.FileSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FileLoadingCoroutine extends LambdaBase implements SuspendFunction2 {
    public final List uris;

    public final FileSelectorActivity activity;

    public FileLoadingCoroutine(final Continuation continuation, final FileSelectorActivity activity, final List list) {
        super(2, continuation);
        this.uris = list;
        this.activity = activity;
    }

    @Override
    public final Continuation create(final Continuation p1, final Object p2) {
        return new FileLoadingCoroutine(p1, this.activity, this.uris);
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        return ((FileLoadingCoroutine)this.create((Continuation)obj2, (ValueProvider2)obj)).invokeSuspend(Unit.INSTANCE);
    }

    // Resolves each uri to a local file; the flag reports whether any uri could not be resolved.
    @Override
    public final Object invokeSuspend(final Object result) {
        ResultUtils.throwOnFailure(result);
        final ArrayList<String> list = new ArrayList<String>();
        final Iterator iterator = this.uris.iterator();
        // Stays false for an empty uri list, so empty input yields an empty path list and false.
        boolean b = false;
        while (iterator.hasNext()) {
            final Context applicationContext = this.activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            // The lazy value is read again on each pass and passed through as the copy's third
            // argument.
            final Object value = this.activity.firstLazy.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
            final File resolveFile = OffsetMath.copyContentUri(applicationContext, (Uri)iterator.next(), (String)value);
            if (resolveFile == null) {
                b = true;
            }
            else {
                list.add(resolveFile.getAbsolutePath());
            }
        }
        // For example, three uris where only the second copy returns null give two paths and true.
        return new CharPair((List<String>)list, b);
    }
}
