/*
 * Suspend lambda that turns a list of picked CardItemModel entries into file paths that can be
 * opened directly. For each entry it uses the path as is when it names a readable local file.
 * Otherwise it copies the content URI into the activity's cache directory and uses the copy. It
 * returns a CharPair of the resolved paths and a flag that is set when any entry could not be
 * resolved.
 */
package app.core;

import android.content.Context;
import android.net.Uri;

import com.ab.main.ui.module.base.fileselector.FileSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AudioPathsCollector extends LambdaBase implements SuspendFunction2 {
    public final List items;
    public final FileSelectorActivity activity;

    public AudioPathsCollector(Continuation continuation2, FileSelectorActivity fileSelectorActivity, List list) {
        // The 2 passed to the base is the lambda's arity, matching the two arguments that invoke
        // takes.
        super(2, continuation2);
        this.items = list;
        this.activity = fileSelectorActivity;
    }

    @Override
    public final Continuation create(Continuation continuation2, Object obj) {
        return new AudioPathsCollector(continuation2, this.activity, this.items);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create and runs it with Unit, so a single
        // collector object is never run twice.
        return ((AudioPathsCollector) create((Continuation) obj2, (ValueProvider2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwIfFailure(obj);

        FileSelectorActivity fileSelectorActivity = this.activity;
        ArrayList arrayList = new ArrayList();

        boolean hasFailure = false;

        // The raw list is cast element by element, so any element that is not a CardItemModel
        // throws ClassCastException here.
        for (CardItemModel cardItemModel : (List<CardItemModel>) this.items) {
            Context applicationContext = fileSelectorActivity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            String path = cardItemModel.getPath();
            String str = cardItemModel.contentUri;
            // A null contentUri is turned into an empty string so that the isBlank test below
            // treats it as absent.
            if (str == null) {
                str = "";
            }

            // The cache directory comes from the activity's lazy value for every item and must be
            // non-null, or the check throws.
            Object value = fileSelectorActivity.firstLazy.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
            String cacheDirPath = (String) value;

            // A readable local file is used directly; otherwise a content URI is copied into the cache.
            File localFile = null;
            if (path != null) {
                boolean isContentUri = StringMatchers.startsWith(path, "content:", false);
                boolean isLocalFile = false;
                // Only a non-blank path that does not start with "content:" is tried as a file,
                // and it is used only if it is an existing, readable regular file.
                if (!StringUtils.isBlank(path) && !isContentUri) {
                    File file = new File(path);
                    isLocalFile = file.isFile() && file.canRead();
                }
                if (isLocalFile) {
                    localFile = new File(path);
                }
            }

            String destinationPath = null;
            if (localFile != null) {
                destinationPath = localFile.getAbsolutePath();
            } else {
                boolean needsCopy = false;
                String inputPath = null;

                // A non-blank contentUri always wins. The path is used as the copy source only
                // when contentUri is blank and the path itself starts with "content:". For
                // example, an unreadable "/sdcard/a.mp3" with no contentUri is never copied and
                // ends up as a failure.
                if (StringUtils.isBlank(str)) {
                    if (path != null) {
                        if (!StringUtils.isBlank(path) && StringMatchers.startsWith(path, "content:", false)) {
                            needsCopy = true;
                            inputPath = path;
                        }
                    }
                } else {
                    needsCopy = true;
                    inputPath = str;
                }

                if (needsCopy) {
                    try {
                        Uri parsedUri = Uri.parse(inputPath);
                        Intrinsics.checkNotNullExpressionValue(parsedUri, "parse(...)");
                        File copiedFile = OffsetMath.copyContentUri(applicationContext, parsedUri, cacheDirPath);
                        if (copiedFile != null) {
                            destinationPath = copiedFile.getAbsolutePath();
                        }
                    } catch (Exception e) {
                        // A failed copy is logged and leaves destinationPath null, so the item
                        // counts as a failure while the loop goes on to the next entry.
                        ErrorLog.log("AudioPickPath: ", e.getMessage());
                    }
                }
            }

            // Unresolved items are left out rather than added as null, so the list can be shorter
            // than the input. Callers learn this only through the flag.
            if (destinationPath == null) {
                hasFailure = true;
            } else {
                arrayList.add(destinationPath);
            }
        }

        return new CharPair(arrayList, hasFailure);
    }
}
