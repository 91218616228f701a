/*
 * Holds LiveData for a screen. refresh measures the app's cache directory on the IO dispatcher and
 * posts the size, formatted as text, to quota. sink feeds strings into userInfo, and ResultQueue
 * feeds results into signInResult. Every write uses postValue, so writers may run on any thread
 * while observers receive values on the main thread.
 */
package app.core;

import androidx.core.util.Consumer;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ab.main.base.utils.file.FileUtils;
import com.ab.main.ui.data.repository.ILoginRepository;
import com.ab.main.ui.data.repository.impl.LoginRepositoryImpl;
import com.ab.main.ui.common.CommonContent;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;

/**
 * View model of the Mine tab: userInfo holds the recorded super-VIP state (written through sink by
 * VipRecordSync), quota the size of the cache folder as text.
 */
public final class Dispatcher4 extends ViewModel {
    public final MutableLiveData<String> userInfo = new MutableLiveData<>();
    public final MutableLiveData<String> quota = new MutableLiveData<>();
    public final MmkvStore store = MmkvStore.INSTANCE;
    /**
     * A method reference bound to this userInfo. postValue lets it be called off the main thread,
     * and when several posts arrive before the main thread runs, only the latest is delivered.
     */
    public final Consumer<String> sink = userInfo::postValue;
    /** Signs in again with the stored user id and token (a fresh sign-in also refreshes the stored user info). */
    public final ILoginRepository userService = new LoginRepositoryImpl();
    /** Results of that sign-in, fed through queue. */
    public final MutableLiveData<Object> signInResult = new MutableLiveData<>();
    public final ResultQueue queue = new ResultQueue();

    public final void refresh() {
        Function2<Object, Object, Object> block = (scope, continuation) -> {
            // Runs inside the launched block, so the recursive folder walk happens on the IO
            // dispatcher rather than on the caller's thread.
            long size = FileUtils.getFolderSize(new File(CommonContent.PrivatelyFileDir.CacheDir));
            quota.postValue(AudioFileUtils.formatFileSize(size));
            return Unit.INSTANCE;
        };
        // The block is launched in the scope that ScopeExtensions gives for this view model, with
        // Dispatchers.IO as its context.
        CoroutineLauncher.launch(ScopeExtensions.getViewModelScope(this), Dispatchers.getIO(), 0, block, 2);
    }

    /** Delivers sign-in results to signInResult from any thread. */
    public final class ResultQueue {
        public void dispatch(Object result) {
            signInResult.postValue(result);
        }
    }
}
