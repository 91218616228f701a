/*
 * Runs an export-folder screen. onCreateView inflates the layout and gathers its views into an
 * ExportBinding. onViewCreated wires the list, the root layout listener, a list-update coroutine
 * and the button listeners. The static helpers and update methods restyle the breadcrumb, toolbar
 * and selection buttons from ExportFragmentViewModel state. The back callback is created in
 * onViewStateRestored, re-registered in onResume and removed in onPause and onDestroy, and
 * updateBackHandler recomputes its enabled flag from the Controller state, the selection state and
 * whether the view model is at root. loadChildFolders reads child folders straight from the
 * database with a blocking query.
 */
package app.core;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.main.base.view.MyTextView;

import java.util.List;

public final class ExportFragment extends BaseLoginFragment {

    /**
     * Holds the lazily resolved ExportFragmentViewModel, read through getExportViewModel; its
     * store and factory come from the shared lazy value built in the constructor.
     */
    public final ViewModelDelegate exportViewModel$delegate;
    /**
     * Lazy holder whose value onViewCreated casts to ExportListAdapter and sets on the
     * RecyclerView; the value is first produced when getValue is called.
     */
    public final LazyValue adapter$delegate;
    /**
     * Final and assigned in the constructor because androidx only accepts
     * registerForActivityResult before the fragment reaches CREATED.
     */
    public final ActivityResultLauncher activityLauncher;
    /**
     * Assigned only in onCreateView. Every view read in this class goes through it, behind an
     * unset check; if that check returns, the null that follows fails on dereference.
     */
    public ExportBinding binding;
    /**
     * Back-press callback, null until onViewStateRestored runs; each lifecycle method null-checks
     * it and skips its work in that window.
     */
    public MigrateActionTask backHandler;
    /**
     * Kept so that onDestroyView can detach the same listener instance that onViewCreated added to
     * the root.
     */
    public LayoutChangeListener scrollListener;
    /**
     * Nulled in onDestroyView after a guarded dismiss, so it never outlives the view it was shown
     * over.
     */
    public PopupWindow previewPlayer;
    /**
     * Controller view model whose int state is observed in onViewCreated and read by
     * updateBackHandler.
     */
    public final ViewModelDelegate settingsViewModel$delegate;

    public ExportFragment() {
        // One lazy value backs both store lambdas and the factory provider below, so all three
        // work from the same result of bundler.
        final Bundler bundler = new Bundler(this, 3);
        LazyValue lazy = LazyKt.lazy(new CancelSignal() { public Object invoke() { return bundler.invoke(); } });
        this.exportViewModel$delegate = FragmentViewModelLazy.viewModels(this, ReflectionUtil.createKotlinClass(ExportFragmentViewModel.class), new ViewModelStoreLambda(lazy, 0), new ViewModelStoreLambda(lazy, 1), new DefaultViewModelFactoryProvider(this, lazy, 0));
        this.settingsViewModel$delegate = FragmentViewModelLazy.viewModels(this, ReflectionUtil.createKotlinClass(Controller.class), new Bundler(this, 0), new Bundler(this, 1), new Bundler(this, 2));
        this.adapter$delegate = LazyKt.lazyValue(new ActionTask(23, this));
        // Results from this launcher go to ResultCallback; the check below fails at construction
        // if registration returned null.
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new ActivityResultContract(1), new ResultCallback(this));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.activityLauncher = registerForActivityResult;
    }

    /**
     * Rebuilds the breadcrumb trail from a list of (folder id, name) pairs ordered from first to
     * current; it shows and fills the trail only when there is more than one entry.
     */
    public static final void updateBreadcrumb(ExportFragment exportFragment, List list) {
        // With a single entry, only the current folder is known, so the trail and its divider are
        // hidden and the old text is left untouched.
        boolean showBreadcrumb = list.size() > 1;
        ExportBinding exportBinding = exportFragment.binding;
        if (exportBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            exportBinding = null;
        }
        int index = 0;
        // 0 and 8 are View.VISIBLE and View.GONE.
        final int visibility = showBreadcrumb ? 0 : 8;
        exportBinding.breadcrumbLL.setVisibility(visibility);
        ExportBinding exportBinding3 = exportFragment.binding;
        if (exportBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            exportBinding3 = null;
        }
        final int dividerVisibility = showBreadcrumb ? 0 : 8;
        exportBinding3.breadcrumbBottomDivider.setVisibility(dividerVisibility);
        if (showBreadcrumb) {
            // While selecting, the trail is dimmed to 0.45 alpha, no FolderSpan is attached and no
            // movement method is set, so taps on it do nothing.
            boolean booleanValue = ((Boolean) exportFragment.getExportViewModel().isSelectingState.getValue()).booleanValue();
            ExportBinding exportBinding4 = exportFragment.binding;
            if (exportBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                exportBinding4 = null;
            }
            exportBinding4.breadcrumbTv.setAlpha(booleanValue ? 0.45f : 1.0f);
            int separatorColor = ContextServices.getColor(exportFragment.requireContext(), ColorResources.export_fm_breadcrumb_separator);
            int titleColor = ContextServices.getColor(exportFragment.requireContext(), ColorResources.export_fm_title);
            int linkColor = ContextServices.getColor(exportFragment.requireContext(), ColorResources.export_fm_breadcrumb_link);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Example: [(0,"Root"),(5,"Docs"),(9,"Work")] gives "Root / Docs / Work"; "Root" and
            // "Docs" get the link colour and FolderSpans for ids 0 and 5, and "Work" gets the
            // title colour in bold.
            for (Object item : list) {
                int nextIndex = index + 1;
                // Guards against the counter wrapping past Integer.MAX_VALUE; the throw null after
                // it is never reached if the helper throws.
                if (index < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                // Each item must be a CharPair holding a Number id first and a String name second,
                // or these casts throw ClassCastException.
                CharPair charPair = (CharPair) item;
                long longValue = ((Number) charPair.first).longValue();
                String name = (String) charPair.second;
                if (index > 0) {
                    // The separator goes before every entry except the first, so there is never a
                    // leading or trailing " / ".
                    final int separatorStart = spannableStringBuilder.length();
                    spannableStringBuilder.append(" / ");
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text appended afterwards
                    // doesn't extend this colour span.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(separatorColor), separatorStart, spannableStringBuilder.length(), 33);
                }
                // start and end bracket only the name, so its spans never cover the separator
                // added before it.
                final int start = spannableStringBuilder.length();
                spannableStringBuilder.append(name);
                final int end = spannableStringBuilder.length();
                if (index == ListUtils.lastIndex(list)) {
                    // Current folder: bold title colour, not clickable
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(titleColor), start, end, 33);
                    spannableStringBuilder.setSpan(new StyleSpan(1), start, end, 33);
                } else {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(linkColor), start, end, 33);
                    if (!booleanValue) {
                        // The span carries the entry's folder id and is attached only outside
                        // selection mode.
                        spannableStringBuilder.setSpan(new FolderSpan(exportFragment, longValue), start, end, 33);
                    }
                }
                index = nextIndex;
            }
            ExportBinding exportBinding5 = exportFragment.binding;
            if (exportBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                exportBinding5 = null;
            }
            exportBinding5.breadcrumbTv.setText(spannableStringBuilder);
            ExportBinding exportBinding6 = exportFragment.binding;
            if (exportBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                exportBinding6 = null;
            }
            // LinkMovementMethod routes taps on the text to its clickable spans; null leaves the
            // text non-interactive during selection.
            exportBinding6.breadcrumbTv.setMovementMethod(booleanValue ? null : LinkMovementMethod.getInstance());
            ExportBinding exportBinding7 = exportFragment.binding;
            if (exportBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                exportBinding7 = null;
            }
            // Colour 0 is transparent, so a tapped link gets no highlight shading.
            exportBinding7.breadcrumbTv.setHighlightColor(0);
        }
    }

    /**
     * When the selection type is FOLDER, delete, move and new-folder are disabled and dimmed to
     * 0.4 alpha; any other value, null included, enables them at full opacity.
     */
    public static final void updateToolbarState(ExportFragment exportFragment) {
        boolean isFolder = exportFragment.getExportViewModel().selectionTypeState.getValue() == SelectionType.FOLDER;
        ExportBinding exportBinding = exportFragment.binding;
        ExportBinding exportBinding2 = null;
        if (exportBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            exportBinding = null;
        }
        // Only the enabled flag changes; clickability is left as the layout set it.
        exportBinding.deleteTv.setEnabled(!isFolder);
        ExportBinding exportBinding3 = exportFragment.binding;
        if (exportBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            exportBinding3 = null;
        }
        exportBinding3.deleteTv.setAlpha(isFolder ? 0.4f : 1.0f);
        ExportBinding exportBinding4 = exportFragment.binding;
        if (exportBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            exportBinding4 = null;
        }
        exportBinding4.moveTv.setEnabled(!isFolder);
        ExportBinding exportBinding5 = exportFragment.binding;
        if (exportBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            exportBinding5 = null;
        }
        exportBinding5.moveTv.setAlpha(isFolder ? 0.4f : 1.0f);
        ExportBinding exportBinding6 = exportFragment.binding;
        if (exportBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            exportBinding6 = null;
        }
        exportBinding6.newFolderTv.setEnabled(!isFolder);
        ExportBinding exportBinding7 = exportFragment.binding;
        if (exportBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            exportBinding2 = exportBinding7;
        }
        exportBinding2.newFolderTv.setAlpha(isFolder ? 0.4f : 1.0f);
    }

    /**
     * chooseTv follows enabled directly, while sendTv also needs the view model at root.
     */
    public static final void updateSelectionButtons(ExportFragment exportFragment, boolean enabled) {
        ExportBinding exportBinding = exportFragment.binding;
        ExportBinding exportBinding2 = null;
        if (exportBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            exportBinding = null;
        }
        exportBinding.chooseTv.setEnabled(enabled);
        ExportBinding exportBinding3 = exportFragment.binding;
        if (exportBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            exportBinding3 = null;
        }
        exportBinding3.chooseTv.setClickable(enabled);
        // Example: enabled true inside a subfolder gives sendEnabled false, so send stays disabled
        // and unclickable while choose is active.
        boolean sendEnabled = enabled && exportFragment.getExportViewModel().isAtRoot();
        ExportBinding exportBinding4 = exportFragment.binding;
        if (exportBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            exportBinding4 = null;
        }
        exportBinding4.sendTv.setEnabled(sendEnabled);
        ExportBinding exportBinding5 = exportFragment.binding;
        if (exportBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            exportBinding2 = exportBinding5;
        }
        exportBinding2.sendTv.setClickable(sendEnabled);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(LayoutResIds.fragment_exported, container, false);
        // Each required view is looked up in turn, and id is updated before every lookup so that
        // the exception at the end names the first view that is missing.
        int id = ViewIds.bottomMenuLL;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(view, id);
        if (linearLayout != null) {
            id = ViewIds.breadcrumbBottomDivider;
            View findView = ViewFinder.findView(view, id);
            if (findView != null) {
                id = ViewIds.breadcrumbLL;
                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findView(view, id);
                if (linearLayout2 != null) {
                    id = ViewIds.breadcrumbTv;
                    TextView textView = (TextView) ViewFinder.findView(view, id);
                    if (textView != null) {
                        id = ViewIds.cancelEditTv;
                        TextView textView2 = (TextView) ViewFinder.findView(view, id);
                        if (textView2 != null) {
                            id = ViewIds.chooseTv;
                            TextView textView3 = (TextView) ViewFinder.findView(view, id);
                            if (textView3 != null) {
                                id = ViewIds.contentView;
                                FrameLayout frameLayout = (FrameLayout) ViewFinder.findView(view, id);
                                if (frameLayout != null) {
                                    id = ViewIds.deleteTv;
                                    MyTextView myTextView = (MyTextView) ViewFinder.findView(view, id);
                                    if (myTextView != null) {
                                        id = ViewIds.emptyIv;
                                        ImageView imageView = (ImageView) ViewFinder.findView(view, id);
                                        if (imageView != null) {
                                            id = ViewIds.emptyRL;
                                            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findView(view, id);
                                            if (relativeLayout != null) {
                                                id = ViewIds.exportHeaderContainer;
                                                LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findView(view, id);
                                                if (linearLayout3 != null) {
                                                    id = ViewIds.exportListLoadingPb;
                                                    ProgressBar progressBar = (ProgressBar) ViewFinder.findView(view, id);
                                                    if (progressBar != null) {
                                                        id = ViewIds.exportTitleEditLl;
                                                        LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findView(view, id);
                                                        if (linearLayout4 != null) {
                                                            id = ViewIds.exportTitleNormalLl;
                                                            LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findView(view, id);
                                                            if (linearLayout5 != null) {
                                                                id = ViewIds.jointTv;
                                                                MyTextView myTextView2 = (MyTextView) ViewFinder.findView(view, id);
                                                                if (myTextView2 != null) {
                                                                    id = ViewIds.moreIv;
                                                                    ImageView imageView2 = (ImageView) ViewFinder.findView(view, id);
                                                                    if (imageView2 != null) {
                                                                        id = ViewIds.moveTv;
                                                                        MyTextView myTextView3 = (MyTextView) ViewFinder.findView(view, id);
                                                                        if (myTextView3 != null) {
                                                                            id = ViewIds.newFolderTv;
                                                                            TextView textView4 = (TextView) ViewFinder.findView(view, id);
                                                                            if (textView4 != null) {
                                                                                id = ViewIds.orderSetTv;
                                                                                TextView textView5 = (TextView) ViewFinder.findView(view, id);
                                                                                if (textView5 != null) {
                                                                                    id = ViewIds.recycleView;
                                                                                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(view, id);
                                                                                    if (recyclerView != null) {
                                                                                        id = ViewIds.selectAllTv;
                                                                                        TextView textView6 = (TextView) ViewFinder.findView(view, id);
                                                                                        if (textView6 != null) {
                                                                                            id = ViewIds.selectedCountTipTv;
                                                                                            TextView textView7 = (TextView) ViewFinder.findView(view, id);
                                                                                            if (textView7 != null) {
                                                                                                id = ViewIds.sendTv;
                                                                                                MyTextView myTextView4 = (MyTextView) ViewFinder.findView(view, id);
                                                                                                if (myTextView4 != null) {
                                                                                                    id = ViewIds.sortSection;
                                                                                                    LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findView(view, id);
                                                                                                    if (linearLayout6 != null) {
                                                                                                        id = ViewIds.titleBarRl;
                                                                                                        FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findView(view, id);
                                                                                                        if (frameLayout2 != null) {
                                                                                                            id = ViewIds.toolbarTitleTv;
                                                                                                            MyTextView myTextView5 = (MyTextView) ViewFinder.findView(view, id);
                                                                                                            if (myTextView5 != null) {
                                                                                                                // The layout's root must be a LinearLayout; it
                                                                                                                // becomes the binding root and the view returned to
                                                                                                                // the framework.
                                                                                                                LinearLayout linearLayout7 = (LinearLayout) view;
                                                                                                                // Argument order must match the ExportBinding
                                                                                                                // constructor, since several parameters share a view
                                                                                                                // type and a swap would still compile.
                                                                                                                this.binding = new ExportBinding(linearLayout7, linearLayout, findView, linearLayout2, textView, textView2, textView3, frameLayout, myTextView, relativeLayout, progressBar, linearLayout4, linearLayout5, myTextView2, imageView2, myTextView3, textView4, textView5, recyclerView, textView6, textView7, myTextView4);
                                                                                                                ViewUtils.attach(linearLayout7);
                                                                                                                return linearLayout7;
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroy() {
        // Detaches the back callback from the dispatcher so it no longer receives back presses
        // once the fragment is destroyed.
        OnBackPressedCallback backCallback = this.backHandler;
        if (backCallback != null) {
            backCallback.remove();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView while binding still points at the old root, so the
        // listener added in onViewCreated is removed from that root.
        LayoutChangeListener layoutChangeListener = this.scrollListener;
        if (layoutChangeListener != null) {
            ExportBinding exportBinding = this.binding;
            if (exportBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                exportBinding = null;
            }
            exportBinding.root.removeOnLayoutChangeListener(layoutChangeListener);
        }
        this.scrollListener = null;
        PopupWindow popupWindow = this.previewPlayer;
        if (popupWindow != null) {
            // A RuntimeException from isShowing or dismiss is logged with its class name and
            // message instead of aborting the rest of the teardown.
            try {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            } catch (RuntimeException e) {
                String simpleName = e.getClass().getSimpleName();
                String message = e.getMessage();
                PathUtils.logError("DialogThemes.safeDismissPopup failed: ", simpleName, ": ", message);
            }
        }
        // Cleared even when dismissal failed, so the next view starts without a popup reference.
        this.previewPlayer = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Removed while paused so this page's callback doesn't intercept back presses; onResume
        // adds it again.
        OnBackPressedCallback backCallback = this.backHandler;
        if (backCallback != null) {
            backCallback.remove();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        OnBackPressedCallback backCallback = this.backHandler;
        if (backCallback != null) {
            // Re-register so the callback is bound to the current view lifecycle
            backCallback.remove();
            // Bound to getViewLifecycleOwner, so the dispatcher also drops the callback when this
            // view is destroyed.
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
            // Adding the callback leaves its enabled flag as it was, so the flag is recomputed
            // from current state right after registration.
            updateBackHandler();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ExportBinding exportBinding = this.binding;
        if (exportBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            exportBinding = null;
        }
        // recycleView is cast to RecyclerView here, so the binding field must hold one.
        RecyclerView recyclerView = (RecyclerView) exportBinding.recycleView;
        requireContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        // Orientation 1 is LinearLayoutManager.VERTICAL.
        linearLayoutManager.setOrientation(1);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter((ExportListAdapter) this.adapter$delegate.getValue());
        // With no item animator, list updates redraw in place without change animations.
        recyclerView.setItemAnimator(null);
        // The listener is stored in scrollListener before being added, so onDestroyView can remove
        // this exact instance.
        LayoutChangeListener layoutChangeListener = new LayoutChangeListener(0, this);
        this.scrollListener = layoutChangeListener;
        ExportBinding exportBinding2 = this.binding;
        if (exportBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            exportBinding2 = null;
        }
        exportBinding2.root.addOnLayoutChangeListener(layoutChangeListener);
        // First padding pass; if the bottom menu hasn't been measured yet, updateListPadding posts
        // a retry instead.
        updateListPadding();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Launched in the view lifecycle owner's scope, so the coroutine is tied to this view
        // instance rather than to the fragment.
        CoroutineLauncher.launch(LifecycleScopes.getLifecycleScope(viewLifecycleOwner), null, 0, new ListUpdateCoroutine(this, null), 3);
        // The pager resumes this page before the main screen's state names it, so the state's change recomputes back.
        ((Controller) this.settingsViewModel$delegate.getValue()).state.observe(viewLifecycleOwner, page -> updateBackHandler());
        ExportBinding exportBinding3 = this.binding;
        if (exportBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            exportBinding3 = null;
        }
        // Each button gets an ExportActionListener holding this fragment and an int code.
        exportBinding3.chooseTv.setOnClickListener(new ExportActionListener(this, 0));
        ExportBinding exportBinding4 = this.binding;
        if (exportBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            exportBinding4 = null;
        }
        exportBinding4.sendTv.setOnClickListener(new ExportActionListener(this, 5));
        // The join button next to send runs the join action (6), which no other view hands on.
        exportBinding4.jointTv.setOnClickListener(new ExportActionListener(this, 6));
        ExportBinding exportBinding5 = this.binding;
        if (exportBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            exportBinding5 = null;
        }
        // cancelEditTv and selectedCountTipTv are given the same arguments (this, 3), so both get
        // an identically built listener.
        exportBinding5.cancelEditTv.setOnClickListener(new ExportActionListener(this, 3));
        ExportBinding exportBinding6 = this.binding;
        if (exportBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            exportBinding6 = null;
        }
        exportBinding6.moreIv.setOnClickListener(new ExportActionListener(this, 1));
        ExportBinding exportBinding7 = this.binding;
        if (exportBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            exportBinding7 = null;
        }
        exportBinding7.selectAllTv.setOnClickListener(new ExportActionListener(this, 2));
        ExportBinding exportBinding8 = this.binding;
        if (exportBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            exportBinding8 = null;
        }
        exportBinding8.selectedCountTipTv.setOnClickListener(new ExportActionListener(this, 3));
        ExportBinding exportBinding9 = this.binding;
        if (exportBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            exportBinding9 = null;
        }
        exportBinding9.moveTv.setOnClickListener(new ExportActionListener(this, 4));
        ExportBinding exportBinding10 = this.binding;
        if (exportBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            exportBinding10 = null;
        }
        exportBinding10.deleteTv.setOnClickListener(new ExportActionListener(this, 7));
        ExportBinding exportBinding11 = this.binding;
        if (exportBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            exportBinding11 = null;
        }
        exportBinding11.newFolderTv.setOnClickListener(new ExportActionListener(this, 9));
        ExportBinding exportBinding12 = this.binding;
        if (exportBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            exportBinding12 = null;
        }
        exportBinding12.orderSetTv.setOnClickListener(new ExportActionListener(this, 8));
    }

    @Override
    public void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        // onViewStateRestored runs after onViewCreated and before onStart and onResume, so the
        // callback exists by the time onResume registers it; each new view gets a fresh instance.
        this.backHandler = new MigrateActionTask(this);
    }

    // Keeps the list's bottom padding clear of the view watched for layout changes
    public final void updateListPadding() {
        // Returns without change when onCreateView hasn't set binding yet.
        if (this.binding == null) {
            return;
        }
        // Paddings are fixed dp values converted to pixels and truncated. At density 3: top 15,
        // hidden-menu bottom 90, menu gap 30, extra gap 24. At density 2.625 the top is 13, from
        // 13.125.
        float density = getResources().getDisplayMetrics().density;
        int topPadding = (int) (5 * density);
        int hiddenBottomPadding = (int) (30 * density);
        int menuGap = (int) (10 * density);
        int extraGap = (int) (8 * density);
        ExportBinding exportBinding = this.binding;
        ExportBinding exportBinding2 = null;
        if (exportBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            exportBinding = null;
        }
        // 0 is View.VISIBLE: a visible menu pads the list by its measured height plus both gaps,
        // while a hidden menu uses the fixed 30dp.
        if (exportBinding.bottomMenuLL.getVisibility() == 0) {
            ExportBinding exportBinding3 = this.binding;
            if (exportBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                exportBinding2 = exportBinding3;
            }
            int height = exportBinding2.bottomMenuLL.getHeight();
            if (height <= 0) {
                // Not measured yet; retry after layout
                ExportBinding exportBinding4 = this.binding;
                if (exportBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    exportBinding2 = exportBinding4;
                }
                // Posted to the menu's message queue; the padding stays as it was until the posted
                // runnable runs.
                exportBinding2.bottomMenuLL.post(new ScrollRunnable(this, 0));
                return;
            }
            ExportBinding exportBinding5 = this.binding;
            if (exportBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                exportBinding2 = exportBinding5;
            }
            // Example at density 3 with a 168px menu: bottom padding is 30 + 168 + 24 = 222.
            exportBinding2.recycleView.setPadding(0, topPadding, 0, menuGap + height + extraGap);
            return;
        }
        ExportBinding exportBinding6 = this.binding;
        if (exportBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            exportBinding2 = exportBinding6;
        }
        exportBinding2.recycleView.setPadding(0, topPadding, 0, hiddenBottomPadding);
    }

    public final ExportFragmentViewModel getExportViewModel() {
        return (ExportFragmentViewModel) this.exportViewModel$delegate.getValue();
    }

    /**
     * Enables back handling only when the Controller state equals 1 and either a selection is
     * active or the view model is not at root.
     */
    public final void updateBackHandler() {
        // Example: state 1, not selecting, inside a subfolder gives enabled true; state 1, not
        // selecting, at root gives false, so back presses go to other handlers.
        int intValue = ((Number) ((Controller) this.settingsViewModel$delegate.getValue()).state.getValue()).intValue();
        boolean isActive = intValue == 1;
        OnBackPressedCallback backCallback = this.backHandler;
        // Before onViewStateRestored there is no callback, so there is nothing to update.
        if (backCallback != null) {
            backCallback.setEnabled(isActive && (((Boolean) getExportViewModel().isSelectingState.getValue()).booleanValue() || !getExportViewModel().isAtRoot()));
        }
    }

    /**
     * true sets the str_cancel_choose label and marks the view selected; false restores
     * str_select_all and clears the selected state.
     */
    public final void updateSelectAllButton(boolean allSelected) {
        ExportBinding exportBinding = this.binding;
        if (exportBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            exportBinding = null;
        }
        exportBinding.selectAllTv.setText(getResources().getText(allSelected ? StringIds.str_cancel_choose : StringIds.str_select_all));
        ExportBinding exportBinding2 = this.binding;
        if (exportBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            exportBinding2 = null;
        }
        exportBinding2.selectAllTv.setSelected(allSelected);
    }

    /** The folders directly inside folder parentId (0 or null: the root), in sort order. Blocking: call off the main thread. */
    public final java.util.List<com.ab.main.base.database.entity.ExportFolderEntity> loadChildFolders(Object parentId) {
        // Any non-Number, null included, maps to 0; an Integer 7 becomes 7L, while a String "7"
        // still maps to 0.
        long parent = parentId instanceof Number ? ((Number) parentId).longValue() : 0L;
        java.util.ArrayList<com.ab.main.base.database.entity.ExportFolderEntity> folders = new java.util.ArrayList<>();
        // parent is bound as a query argument rather than concatenated into the SQL; rows sort by
        // sort_order, with ties broken by id.
        android.database.Cursor cursor = DatabaseManager.INSTANCE.getDatabase().getOpenHelper().getReadableDatabase().query(
                "SELECT id, name, parent_id, sort_order, create_time, update_time FROM export_folder WHERE parent_id = ? ORDER BY sort_order, id",
                new Object[]{parent});
        try {
            while (cursor.moveToNext()) {
                // Column indices follow the SELECT list: id, name, parent_id, sort_order (read as
                // int), create_time, update_time.
                folders.add(new com.ab.main.base.database.entity.ExportFolderEntity(cursor.getLong(0), cursor.getString(1),
                        cursor.getLong(2), cursor.getInt(3), cursor.getLong(4), cursor.getLong(5)));
            }
        } finally {
            // Closed in finally, so a failure while reading a row still releases the cursor before
            // the exception propagates.
            cursor.close();
        }
        // An empty list when no rows match; the method never returns null.
        return folders;
    }
}
