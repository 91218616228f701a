/*
 * Shows an audio-file picker screen: onCreate inflates the layout, binds its views into an
 * ItemBinding and observes three streams of FileSelectorViewModel (selected tab, list to show,
 * chosen audio map), each handled by a Callback3 variant. openFilePicker sends the user to the
 * system document picker through a launcher registered in the constructor, and collectAudioPaths
 * copies the picked content URIs into cache files. initSavedState must run first in onCreate,
 * because it calls super.onCreate and prepares the helper from the lazily built component before
 * the view model is read. updateSelection keeps the adapter's selected-key set in step with the
 * view model's map and redraws only the rows whose state changed.
 */
package com.ab.main.ui.module.base.fileselector;

import app.core.ActionCallback2;
import app.core.ActivityComponentHolder;
import app.core.ActivityResultContract;
import app.core.Absent;
import app.core.BaseActivity;
import app.core.Callback3;
import app.core.CardHostAdapter;
import app.core.ComponentOwner;
import app.core.ComponentProvider;
import app.core.ContextListener;
import app.core.DelegateFactory;
import app.core.EditPreviewSession;
import app.core.EmptySet;
import app.core.FileSelectorClickListener;
import app.core.ItemBinding;
import app.core.Intrinsics;
import app.core.LayoutResIds;
import app.core.LazyInitializer;
import app.core.LazyKt;
import app.core.ListUtils3;
import app.core.PathUtils;
import app.core.ReflectionUtil;
import app.core.StoreFactory;
import app.core.StringIds;
import app.core.TabPopupController;
import app.core.TypedHolder;
import app.core.ViewFinder;
import app.core.ViewIds;
import app.core.ViewModelDelegate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.main.app.CxwkApplication;
import com.ab.main.base.vo.CommonFileVo;
import com.ab.main.ui.utils.CacheFileUtil;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Lazy;

public final class FileSelectorActivity extends BaseActivity implements ComponentOwner, ComponentProvider {
    public static final int STABILITY;
    /**
     * The same value is written as a literal for the initial requestCode and as the fallback when
     * the intent lacks "REQUEST_CODE".
     */
    public static final int DEFAULT_REQUEST_CODE = 10001;

    static {
        STABILITY = 0;
    }

    /**
     * Read from the "MULTIPLE" intent extra in onCreate and copied into the view model.
     * openFilePicker uses it to decide whether to allow several documents per pick.
     */
    public boolean multipleMode;

    /**
     * Built on first access. onBackPressed reads its popupWindow to decide whether back closes the
     * popup or the screen.
     */
    public final Lazy<TabPopupController> popupLazy;

    /**
     * Holds two strings resolved from resources when the activity is constructed. onCreate selects
     * the first one as the starting tab.
     */
    public final String[] tabTitles;

    /**
     * Created on first use. onCreate attaches it to the recycler, and updateSelection and
     * showEmptyState read or replace its contents.
     */
    public final Lazy<CardHostAdapter> adapterLazy;

    public int requestCode;

    /**
     * Set in initSavedState from the component. onDestroy clears its owner so it no longer refers
     * to this activity.
     */
    public EditPreviewSession savedStateHelper;

    public final ViewModelDelegate viewModelDelegate$delegate;
    /**
     * Registered in the constructor because result launchers must be registered before the
     * activity is started. Results go to the ActionCallback2 handler given there.
     */
    public final ActivityResultLauncher openDocumentLauncher;
    /**
     * Null until onCreate builds it. Every access checks it and throws an uninitialized-property
     * error naming "binding" if it is still unset.
     */
    public ItemBinding binding;
    public final Lazy firstLazy;

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory with StoreFactory, so view models created through
        // this activity use the wrapped factory.
        return StoreFactory.createStore(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onBackPressed() {
        // Close the source popup first if it is open
        PopupWindow window = popupLazy.getValue().popupWindow;
        // popupWindow can be null, so it is checked before isShowing. Only a visible popup
        // intercepts the back press.
        if (window != null && window.isShowing()) {
            popupLazy.getValue().dismissPopup();
            // Returning here consumes the back press, so the activity stays open after the popup
            // closes.
            return;
        }
        super.onBackPressed();
    }

    public FileSelectorActivity() {
        // The listener is registered in the constructor so it runs as soon as a context is
        // attached, before onCreate.
        addOnContextAvailableListener(new ContextListener(this, 2));
        String[] titles = new String[2];
        int firstTitleId = StringIds.str_choose_tip_1;
        CxwkApplication application = CxwkApplication.instance;
        titles[0] = PathUtils.getString(firstTitleId, "getString(...)");
        titles[1] = PathUtils.getString(StringIds.str_choose_tip_2, "getString(...)");
        tabTitles = titles;
        // The lazies below only store their initializers. Nothing is built until getValue is first
        // called.
        firstLazy = LazyKt.lazy(new LazyInitializer(this, 0));
        DelegateFactory factoryProducer = new DelegateFactory(this, 9);
        // The delegate resolves the FileSelectorViewModel on the first getViewModel call. It uses
        // the three DelegateFactory variants created here with this activity.
        viewModelDelegate$delegate = new ViewModelDelegate(ReflectionUtil.createKotlinClass(FileSelectorViewModel.class), new DelegateFactory(this, 10), factoryProducer, new DelegateFactory(this, 11));
        requestCode = 10001;
        adapterLazy = LazyKt.lazy(new LazyInitializer(this, 1));
        popupLazy = LazyKt.lazy(new LazyInitializer(this, 2));
        // Registration happens during construction, which keeps it before the activity reaches the
        // started state as the result API requires.
        ActivityResultLauncher registerForActivityResult = registerForActivityResult((androidx.activity.result.contract.ActivityResultContract) new ActivityResultContract(1), new ActionCallback2(24, this));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        openDocumentLauncher = registerForActivityResult;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This must come first, because it performs super.onCreate and initializes the helper that
        // the view model factory depends on.
        initSavedState(savedInstanceState);
        View view = getLayoutInflater().inflate(LayoutResIds.activity_file_selector, null, false);
        // i always holds the ID of the view currently being looked up. If any lookup returns null,
        // the throw at the end reports that view's resource name.
        int i = ViewIds.chooseSourceLL;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(view, i);
        if (linearLayout != null) {
            i = ViewIds.chooseTabTv;
            TextView textView = (TextView) ViewFinder.findView(view, i);
            if (textView != null) {
                i = ViewIds.closeIv;
                ImageView imageView = (ImageView) ViewFinder.findView(view, i);
                if (imageView != null) {
                    i = ViewIds.completeTv;
                    TextView textView2 = (TextView) ViewFinder.findView(view, i);
                    if (textView2 != null) {
                        i = ViewIds.emptyTipTv;
                        TextView textView3 = (TextView) ViewFinder.findView(view, i);
                        if (textView3 != null) {
                            i = ViewIds.loadingTipLL;
                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findView(view, i);
                            if (linearLayout2 != null) {
                                i = ViewIds.moreIv;
                                ImageView imageView2 = (ImageView) ViewFinder.findView(view, i);
                                if (imageView2 != null) {
                                    i = ViewIds.popupBg;
                                    View findView = ViewFinder.findView(view, i);
                                    if (findView != null) {
                                        i = ViewIds.recycleView;
                                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(view, i);
                                        if (recyclerView != null) {
                                            i = ViewIds.toolbar;
                                            LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findView(view, i);
                                            if (linearLayout3 != null) {
                                                LinearLayout linearLayout4 = (LinearLayout) view;
                                                // Reached only when all ten child views were found.
                                                // The inflated root itself is the LinearLayout used
                                                // as the content view.
                                                binding = new ItemBinding(linearLayout4, linearLayout, textView, imageView, textView2, textView3, linearLayout2, imageView2, findView, recyclerView, linearLayout3);
                                                setContentView(linearLayout4);
                                                // Falls back to 10001 when the starting intent
                                                // carries no "REQUEST_CODE" extra.
                                                requestCode = getIntent().getIntExtra("REQUEST_CODE", 10001);
                                                multipleMode = getIntent().getBooleanExtra("MULTIPLE", false);
                                                // The multiple flag is pushed into the view model
                                                // before any observer is attached, so the first
                                                // emissions already see it.
                                                getViewModel().multiple = multipleMode;
                                                FileSelectorViewModel viewModel = getViewModel();
                                                Callback3 callback3 = new Callback3(this, 2);
                                                TypedHolder ns = new TypedHolder(0, callback3);
                                                // Each observer is bound to this activity as
                                                // lifecycle owner, and each uses a different
                                                // Callback3 variant (2, 3 and 4) as its handler.
                                                viewModel.getTabSelected().observe(this, ns);
                                                FileSelectorViewModel viewModel2 = getViewModel();
                                                Callback3 callback32 = new Callback3(this, 3);
                                                TypedHolder ns2 = new TypedHolder(0, callback32);
                                                viewModel2.getShowList().observe(this, ns2);
                                                FileSelectorViewModel viewModel3 = getViewModel();
                                                Callback3 callback33 = new Callback3(this, 4);
                                                TypedHolder ns3 = new TypedHolder(0, callback33);
                                                viewModel3.getChooseAudioMap().observe(this, ns3);
                                                ItemBinding itemBinding = binding;
                                                if (itemBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                FileSelectorClickListener listener = new FileSelectorClickListener(this, 0);
                                                ((ImageView) itemBinding.iconIv).setOnClickListener(listener);
                                                ItemBinding itemBinding2 = binding;
                                                if (itemBinding2 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                FileSelectorClickListener listener2 = new FileSelectorClickListener(this, 1);
                                                ((LinearLayout) itemBinding2.bodyLayout).setOnClickListener(listener2);
                                                ItemBinding itemBinding3 = binding;
                                                if (itemBinding3 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                FileSelectorClickListener listener3 = new FileSelectorClickListener(this, 2);
                                                ((TextView) itemBinding3.labelTv).setOnClickListener(listener3);
                                                ItemBinding itemBinding4 = binding;
                                                if (itemBinding4 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                                                // The value 1 is LinearLayoutManager.VERTICAL, so
                                                // rows stack top to bottom.
                                                layoutManager.setOrientation(1);
                                                ((RecyclerView) itemBinding4.recyclerView).setLayoutManager(layoutManager);
                                                ItemBinding itemBinding5 = binding;
                                                if (itemBinding5 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                ((RecyclerView) itemBinding5.recyclerView).setAdapter(adapterLazy.getValue());
                                                FileSelectorViewModel viewModel4 = getViewModel();
                                                // The first tab title is selected on entry, so the
                                                // view model starts with a chosen tab before any
                                                // user input.
                                                String tab = tabTitles[0];
                                                Intrinsics.checkNotNullParameter(tab, "tabContent");
                                                viewModel4.setChooseTab(tab);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown when any required child is absent. For example, a layout without recycleView
        // would fail here with that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EditPreviewSession editPreviewSession = savedStateHelper;
        if (editPreviewSession != null) {
            // Clearing the owner drops the helper's reference to the destroyed activity. The null
            // check covers a destroy that happens before initSavedState assigned the helper.
            editPreviewSession.owner = null;
        }
    }

    /**
     * Marked volatile so the unlocked first check in getComponent sees a fully constructed holder
     * published by another thread.
     */
    public volatile ActivityComponentHolder component;
    public final Object componentLock = new Object();
    public boolean initialized = false;
    public boolean pendingFlag;

    @Override
    public final Object provide() {
        // Both provider entry points resolve to the same generated component of the lazily built
        // holder.
        return getGeneratedComponent();
    }

    @Override
    public final Object getGeneratedComponent() {
        return getComponent().getGeneratedComponent();
    }

    // Lazily creates the component holder with double-checked locking
    public final ActivityComponentHolder getComponent() {
        if (component == null) {
            Object lock = componentLock;
            synchronized (lock) {
                if (component == null) {
                    component = new ActivityComponentHolder((Activity) this);
                }
            }
        }
        return component;
    }

    public final FileSelectorViewModel getViewModel() {
        // The first call creates or fetches the view model through the delegate. Later calls
        // return the same instance.
        return (FileSelectorViewModel) viewModelDelegate$delegate.getValue();
    }

    public final void initSavedState(Bundle bundle) {
        // super.onCreate is called here rather than in onCreate, so onCreate must not call it a
        // second time.
        super.onCreate(bundle);
        savedStateHelper = getComponent().getHiltViewModelFactory();
        // The helper is initialized only once, with this activity's default creation extras. A
        // helper that is already initialized is left as it is.
        if (savedStateHelper.needsInit()) {
            savedStateHelper.initialize(getDefaultViewModelCreationExtras());
        }
    }

    public final void openFilePicker() {
        ItemBinding itemBinding = binding;
        if (itemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) itemBinding.headerRow).setVisibility(8);
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("audio/*");
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the app read the returned document
        // URIs.
        intent.addFlags(1);
        if (this.multipleMode) {
            // Without this extra the picker returns a single document even in multiple mode.
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        }
        this.openDocumentLauncher.launch(intent);
    }

    // Refreshes only the rows whose selection state changed, or all rows when forced
    public final void updateSelection(boolean z) {
        CardHostAdapter adapter = adapterLazy.getValue();
        Object value = getViewModel().getChooseAudioMap().getValue();
        // The Absent sentinel is treated like a missing value, so the selection falls back to the
        // empty set.
        if (value == Absent.ABSENT) {
            value = null;
        }
        Map map = (Map) value;
        Set set = EmptySet.INSTANCE;
        // The map's keys are compared against CommonFileVo.getPath below, so the selection is
        // keyed by file path.
        Set union = map != null ? map.keySet() : null;
        if (union == null) {
            union = set;
        }
        // Nothing is redrawn when the key set is unchanged and no refresh is forced. Example: old
        // {a,b} and new {b,c} over items [a,b,c] notify rows 0 and 2 only.
        if (z || !Intrinsics.areEqual(adapter.selectedKeys, union)) {
            Set set2 = adapter.selectedKeys;
            // The new set is stored before any notify, so rows rebound by the notification read
            // the updated selection.
            adapter.selectedKeys = union;
            Object obj = CardHostAdapter.SELECTION_PAYLOAD;
            CopyOnWriteArrayList copyOnWriteArrayList = adapter.items;
            if (z) {
                if (!copyOnWriteArrayList.isEmpty()) {
                    // A forced refresh sends one range change covering every row, with the
                    // selection payload, so rows can update partially instead of rebinding fully.
                    adapter.notifyItemRangeChanged(0, copyOnWriteArrayList.size(), obj);
                    return;
                }
                return;
            }
            int i = 0;
            for (Object obj2 : copyOnWriteArrayList) {
                int i2 = i + 1;
                // The index only goes negative after an int overflow, which is reported as an
                // error.
                if (i < 0) {
                    ListUtils3.throwIndexOverflow();
                    throw null;
                }
                CommonFileVo item = (CommonFileVo) obj2;
                // A row is notified only when its path's membership differs between the old and
                // the new set.
                if (set2.contains(item.getPath()) != union.contains(item.getPath())) {
                    adapter.notifyItemChanged(i, obj);
                }
                i = i2;
            }
        }
    }

    public final void showEmptyState() {
        ItemBinding itemBinding = binding;
        if (itemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) itemBinding.headerRow).setVisibility(8);
        ItemBinding itemBinding2 = binding;
        if (itemBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) itemBinding2.valueTv).setVisibility(0);
        // Submitting a new empty list clears every row of the adapter.
        adapterLazy.getValue().submitList(new ArrayList());
    }

    /**
     * Copies each picked document (its content URI as text) into a new cache file named after its
     * MIME type (mp3 when unknown). files lists the copies made; failed is set when any copy failed.
     * Blocking: call off the main thread.
     */
    public final CopyResult collectAudioPaths(List<String> uris) {
        CopyResult result = new CopyResult();
        for (String text : uris) {
            Uri uri = Uri.parse(text);
            // When no extension can be derived from the document's MIME type, the next line falls
            // back to "mp3". For example, audio/mpeg maps to ".mp3".
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
            String path = CacheFileUtil.INSTANCE.getEnableCachePath("." + (extension == null ? "mp3" : extension));
            // Both streams are closed on every exit from the block, including when an exception
            // occurs.
            try (InputStream in = getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(path)) {
                byte[] buffer = new byte[8192];
                int n;
                // The loop copies 8 KB chunks until read returns -1 at end of stream.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                // A path is listed only after its document has been copied completely.
                result.files.add(path);
            } catch (Exception e) {
                // A failing document sets the flag and the loop moves on to the next URI, so one
                // bad entry does not stop the others.
                result.failed = true;
            }
        }
        return result;
    }

    /** What collectAudioPaths copied: the cache paths, and whether any document failed. */
    public static final class CopyResult {
        /**
         * True when at least one document could not be copied. Successful copies are still listed
         * in files.
         */
        public boolean failed;
        public final ArrayList<String> files = new ArrayList<>();
    }
}
