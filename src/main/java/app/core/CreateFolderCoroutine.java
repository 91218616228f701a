/*
 * Runs folder creation as a coroutine body and routes the outcome to one of two callbacks. It
 * never suspends: invoke does the work in place and returns Unit, so the dispatcher it is started
 * on decides which thread touches the view model.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body run on the background dispatcher when the user names a new folder: creates
 * it in the open folder, then calls onSuccess, or onError with the failure.
 */
public final class CreateFolderCoroutine implements Function2<Object, Object, Object> {
    public final String folderName;
    public final ExportFragmentViewModel viewModel;
    public final Action2 onError;
    public final CancelSignal onSuccess;

    public CreateFolderCoroutine(String folderName, ExportFragmentViewModel viewModel, Action2 onError, CancelSignal onSuccess, Continuation completion) {
        this.folderName = folderName;
        this.viewModel = viewModel;
        this.onError = onError;
        this.onSuccess = onSuccess;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        try {
            viewModel.createFolder(folderName);
        } catch (RuntimeException e) {
            onError.invoke(e);
            return Unit.INSTANCE;
        }
        // Kept outside the try, so a failure inside onSuccess is not reported through onError.
        onSuccess.invoke();
        return Unit.INSTANCE;
    }
}
