/*
 * Builds the main screen: onCreateView inflates the layout, checks that each required child view
 * exists and stores them in a MainBinding, then onViewStateRestored, which the fragment lifecycle
 * calls afterwards, reads that binding to set section titles, attach click listeners and fill
 * three grid lists through lazily created adapters. The binding field is the only state the two
 * calls share; reading it while unset throws Kotlin's uninitialized-property exception. The
 * restore step ends by making the audio section visible, requesting the invite card and starting a
 * coroutine tied to the fragment's lifecycle.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.main.base.view.MyTextView;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * 语音识别 主界面
 */
public final class MainFragment extends BaseLoginFragment {
    /**
     * Set only by a successful onCreateView and read by onViewStateRestored; a null value there
     * raises the uninitialized-property exception rather than a NullPointerException.
     */
    public MainBinding binding;
    /**
     * Each Lazy runs its AdapterFactory on the first getValue() call and then returns the same
     * adapter, so it lives with the fragment and is reused when the view is rebuilt; the index is
     * the only argument that differs among the three fields.
     */
    public final Lazy transcribeAdapter = LazyKt.lazy(new AdapterFactory(this, 0));
    /**
     * menuAdapter and toolAdapter are both cast to LoginOptionAdapter later, but they are separate
     * instances with separate item lists.
     */
    public final Lazy menuAdapter = LazyKt.lazy(new AdapterFactory(this, 1));
    public final Lazy toolAdapter = LazyKt.lazy(new AdapterFactory(this, 2));

    /**
     * Returns the inflated root only when every required view is found; otherwise throws, naming
     * the first missing view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(LayoutResIds.fragment_main, container, false);
        // viewIds is overwritten just before each lookup, so when a lookup returns null it still
        // holds that view's ID for the error message at the end.
        int viewIds = ViewIds.audioOperRootCv;
        LinearLayout layoutAudioOper = (LinearLayout) ViewFinder.find(rootView, viewIds);
        if (layoutAudioOper != null) {
            viewIds = ViewIds.audioProcessMenuRv;
            RecyclerView rvAudioOper = (RecyclerView) ViewFinder.find(rootView, viewIds);
            if (rvAudioOper != null) {
                viewIds = ViewIds.audioProcessSectionHeader;
                View rvHeaderView1 = ViewFinder.find(rootView, viewIds);
                if (rvHeaderView1 != null) {
                    // The section header is wrapped in a RefHolder; its titleTv gets its text in
                    // onViewStateRestored.
                    RefHolder tvAudioOper = RefHolder.of(rvHeaderView1);
                    viewIds = ViewIds.feedbackLL;
                    LinearLayout layoutFeedback = (LinearLayout) ViewFinder.find(rootView, viewIds);
                    if (layoutFeedback != null) {
                        viewIds = ViewIds.inviteLL;
                        LinearLayout layoutInvite = (LinearLayout) ViewFinder.find(rootView, viewIds);
                        if (layoutInvite != null) {
                            viewIds = ViewIds.marqueeView;
                            // The marquee view, the notice view and the transcribe section root
                            // must be present for the layout to pass these checks, but they are
                            // not stored in the binding.
                            MarqueeView marqueeItemView = (MarqueeView) ViewFinder.find(rootView, viewIds);
                            if (marqueeItemView != null) {
                                viewIds = ViewIds.moreToolsMenuRv;
                                RecyclerView rvMenuTool = (RecyclerView) ViewFinder.find(rootView, viewIds);
                                if (rvMenuTool != null) {
                                    viewIds = ViewIds.moreToolsSectionHeader;
                                    View rvHeaderView2 = ViewFinder.find(rootView, viewIds);
                                    if (rvHeaderView2 != null) {
                                        RefHolder tvMoreTools = RefHolder.of(rvHeaderView2);
                                        viewIds = ViewIds.noticeView;
                                        LinearLayout layoutNotice = (LinearLayout) ViewFinder.find(rootView, viewIds);
                                        if (layoutNotice != null) {
                                            viewIds = ViewIds.shareLL;
                                            LinearLayout layoutShare = (LinearLayout) ViewFinder.find(rootView, viewIds);
                                            if (layoutShare != null) {
                                                viewIds = ViewIds.toolbarTitleTv;
                                                MyTextView tvTitle = (MyTextView) ViewFinder.find(rootView, viewIds);
                                                if (tvTitle != null) {
                                                    viewIds = ViewIds.transcribeMenuRv;
                                                    RecyclerView rvTranscribeItem = (RecyclerView) ViewFinder.find(rootView, viewIds);
                                                    if (rvTranscribeItem != null) {
                                                        viewIds = ViewIds.transcribeSectionHeader;
                                                        View rvHeaderView3 = ViewFinder.find(rootView, viewIds);
                                                        if (rvHeaderView3 != null) {
                                                            RefHolder tvRealtimeTranscribe = RefHolder.of(rvHeaderView3);
                                                            viewIds = ViewIds.transcribeSectionRootLL;
                                                            LinearLayout layoutTranscribeSecti = (LinearLayout) ViewFinder.find(rootView, viewIds);
                                                            if (layoutTranscribeSecti != null) {
                                                                viewIds = ViewIds.useHelpLL;
                                                                LinearLayout layoutUseHelp = (LinearLayout) ViewFinder.find(rootView, viewIds);
                                                                if (layoutUseHelp != null) {
                                                                    // The root itself must be a LinearLayout, or this
                                                                    // cast throws ClassCastException.
                                                                    LinearLayout view2 = (LinearLayout) rootView;
                                                                    MainBinding mainBinding = new MainBinding(0);
                                                                    mainBinding.audioOperRoot = layoutAudioOper;
                                                                    mainBinding.processMenu = rvAudioOper;
                                                                    mainBinding.processHeader = tvAudioOper;
                                                                    mainBinding.feedbackLL = layoutFeedback;
                                                                    mainBinding.inviteLL = layoutInvite;
                                                                    mainBinding.moreToolsMenu = rvMenuTool;
                                                                    mainBinding.moreToolsHeader = tvMoreTools;
                                                                    mainBinding.shareLL = layoutShare;
                                                                    mainBinding.toolbarTitle = tvTitle;
                                                                    mainBinding.transcribeMenu = rvTranscribeItem;
                                                                    mainBinding.transcribeHeader = tvRealtimeTranscribe;
                                                                    mainBinding.useHelpLL = layoutUseHelp;
                                                                    // The binding is assigned only after all its fields
                                                                    // are filled.
                                                                    this.binding = mainBinding;
                                                                    Intrinsics.checkNotNull(view2);
                                                                    ViewUtils.bindRoot(view2);
                                                                    return view2;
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
        // Reached only when a lookup returned null; for example, if inviteLL is absent, viewIds
        // still holds ViewIds.inviteLL and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(viewIds);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The lifecycle calls this after onCreateView, so binding is normally set; it runs again
     * whenever the view is rebuilt, which is why the lists below are replaced rather than appended
     * and decorations are added only once.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Each step below re-reads the field and checks it; if binding is unset the first check
        // throws and nothing after it runs.
        MainBinding mainBinding = this.binding;
        if (mainBinding != null) {
            ((MyTextView) ((RefHolder) mainBinding.transcribeHeader).titleTv).setText(AppContextHolder2.get().getString(StringIds.str_menu_title_transcribe));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            // Not reached, because the call above always throws; the throw only ends the branch
            // for the compiler.
            throw null;
        }

        MainBinding mainBinding2 = this.binding;
        if (mainBinding2 != null) {
            ((MyTextView) ((RefHolder) mainBinding2.processHeader).titleTv).setText(AppContextHolder2.get().getString(StringIds.str_menu_title3));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        MainBinding mainBinding3 = this.binding;
        if (mainBinding3 != null) {
            ((MyTextView) ((RefHolder) mainBinding3.moreToolsHeader).titleTv).setText(AppContextHolder2.get().getString(StringIds.str_menu_title6));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The index tells the shared listener class which target it serves: 0 on useHelpLL, 1 on
        // feedbackLL, 2 on inviteLL, 3 on shareLL.
        MainBinding mainBinding4 = this.binding;
        if (mainBinding4 != null) {
            ((LinearLayout) mainBinding4.useHelpLL).setOnClickListener(new MenuClickListener(this, 0));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        MainBinding mainBinding5 = this.binding;
        if (mainBinding5 != null) {
            ((LinearLayout) mainBinding5.feedbackLL).setOnClickListener(new MenuClickListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        MainBinding mainBinding6 = this.binding;
        if (mainBinding6 != null) {
            ((LinearLayout) mainBinding6.inviteLL).setOnClickListener(new MenuClickListener(this, 2));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        MainBinding mainBinding7 = this.binding;
        if (mainBinding7 != null) {
            ((LinearLayout) mainBinding7.shareLL).setOnClickListener(new MenuClickListener(this, 3));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        MainBinding mainBinding8 = this.binding;
        if (mainBinding8 != null) {
            RecyclerView rv = (RecyclerView) mainBinding8.transcribeMenu;
            // The transcribe cards use a fixed two-column grid, so the four cards form two rows.
            rv.setLayoutManager(new GridLayoutManager(rv.getContext(), 2));
            rv.setAdapter((TranscribeCardAdapter) this.transcribeAdapter.getValue());
            // With nested scrolling off, the list does not take part in scrolling of its own
            // inside the scrolling parent.
            rv.setNestedScrollingEnabled(false);
            // Added only when the list has no decoration yet; without this check each repeated
            // restore would stack another spacing decoration and widen the gaps.
            if (rv.getItemDecorationCount() == 0) {
                rv.addItemDecoration(new GridSpacingDecoration(getResources().getDimensionPixelSize(DimenIds.main_transcribe_card_spacing), 1));
            }
            TranscribeCardAdapter transcribeCardAdapter = (TranscribeCardAdapter) this.transcribeAdapter.getValue();
            // The first argument of each card is its own number, not its grid position: the first
            // card carries 6 and the last carries 5.
            TranscribeCardItem[] transcribeCardItemArr = new TranscribeCardItem[4];
            transcribeCardItemArr[0] = new TranscribeCardItem(6, StringIds.str_transcribe_grid_course_record, DrawableIds.ic_transcribe_course_record, StringIds.str_transcribe_grid_course_record_desc);
            transcribeCardItemArr[1] = new TranscribeCardItem(0, StringIds.str_transcribe_grid_free, DrawableIds.ic_record_voice, StringIds.str_transcribe_grid_free_desc);
            transcribeCardItemArr[2] = new TranscribeCardItem(1, StringIds.str_transcribe_grid_fav, DrawableIds.ic_transcribe_fav, StringIds.str_transcribe_grid_fav_desc);
            transcribeCardItemArr[3] = new TranscribeCardItem(5, StringIds.str_transcribe_grid_more, DrawableIds.ic_transcribe_more, StringIds.str_transcribe_grid_more_desc);
            List transcribeList = ListUtils3.asList(transcribeCardItemArr);
            ArrayList transcribeItems = transcribeCardAdapter.items;
            // Clearing before adding replaces the contents in place, so repeated restores do not
            // duplicate cards; notifyDataSetChanged then makes the grid rebind every item.
            transcribeItems.clear();
            transcribeItems.addAll((Collection) transcribeList);
            transcribeCardAdapter.notifyDataSetChanged();

            // Seven audio-processing entries, numbered 0 to 6 in order.
            LoginOption[] menuItemArr = new LoginOption[7];
            menuItemArr[0] = new LoginOption(0, StringIds.str_main_menu_title12, DrawableIds.ic_audio_extract_video);
            menuItemArr[1] = new LoginOption(1, StringIds.str_main_menu_title13, DrawableIds.ic_audio_convert_mp3);
            menuItemArr[2] = new LoginOption(2, StringIds.str_main_menu_title14, DrawableIds.ic_audio_cut);
            menuItemArr[3] = new LoginOption(3, StringIds.str_main_menu_title15, DrawableIds.ic_audio_dub);
            menuItemArr[4] = new LoginOption(4, StringIds.str_main_menu_title16, DrawableIds.ic_audio_volume);
            menuItemArr[5] = new LoginOption(5, StringIds.str_main_menu_title17, DrawableIds.ic_audio_speed);
            menuItemArr[6] = new LoginOption(6, StringIds.str_main_menu_title22, DrawableIds.ic_audio_join);
            List<LoginOption> updateList = ListUtils3.asList(menuItemArr);
            // More than 3 items give 2 columns; 1 to 3 items give one column per item; an empty
            // list is raised to 1 because GridLayoutManager rejects a span count below 1. With the
            // 7 items here the count is 2.
            int col = 2;
            if (updateList.size() > 3) {
                col = 2;
            } else {
                col = updateList.size();
                if (col < 1) {
                    col = 1;
                }
            }

            MainBinding mainBinding9 = this.binding;
            if (mainBinding9 != null) {
                RecyclerView rv2 = (RecyclerView) mainBinding9.processMenu;
                // Uses the column count computed above instead of a fixed 2.
                rv2.setLayoutManager(new GridLayoutManager(rv2.getContext(), col));
                rv2.setAdapter((LoginOptionAdapter) this.menuAdapter.getValue());
                rv2.setNestedScrollingEnabled(false);
                if (rv2.getItemDecorationCount() == 0) {
                    rv2.addItemDecoration(new GridSpacingDecoration(getResources().getDimensionPixelSize(DimenIds.main_transcribe_card_spacing), 1));
                }
                LoginOptionAdapter optionAdapter = (LoginOptionAdapter) this.menuAdapter.getValue();
                ArrayList menuItems = optionAdapter.items;
                menuItems.clear();
                // Same replace-then-notify pattern as the transcribe grid, so restores do not
                // append duplicates.
                menuItems.addAll((Collection) updateList);
                optionAdapter.notifyDataSetChanged();

                MainBinding mainBinding10 = this.binding;
                if (mainBinding10 != null) {
                    // The more-tools grid has two columns and two entries, so it fills a single
                    // row.
                    RecyclerView rvMoreTools = (RecyclerView) mainBinding10.moreToolsMenu;
                    rvMoreTools.setLayoutManager(new GridLayoutManager(rvMoreTools.getContext(), 2));
                    rvMoreTools.setAdapter((LoginOptionAdapter) this.toolAdapter.getValue());
                    rvMoreTools.setNestedScrollingEnabled(false);
                    if (rvMoreTools.getItemDecorationCount() == 0) {
                        rvMoreTools.addItemDecoration(new GridSpacingDecoration(getResources().getDimensionPixelSize(DimenIds.main_transcribe_card_spacing), 1));
                    }
                    // The local variable hides the field of the same name; the value comes from
                    // the field's Lazy just above.
                    LoginOptionAdapter toolAdapter = (LoginOptionAdapter) this.toolAdapter.getValue();
                    LoginOption[] toolItemArr = new LoginOption[2];
                    toolItemArr[0] = new LoginOption(0, StringIds.str_main_menu_title18, DrawableIds.ic_tool_superscript);
                    toolItemArr[1] = new LoginOption(1, StringIds.str_main_menu_title9, DrawableIds.ic_tool_web_export);
                    List toolList = ListUtils3.asList(toolItemArr);
                    ArrayList toolItems = toolAdapter.items;
                    toolItems.clear();
                    toolItems.addAll((Collection) toolList);
                    toolAdapter.notifyDataSetChanged();

                    MainBinding mainBinding11 = this.binding;
                    if (mainBinding11 != null) {
                        ((MyTextView) mainBinding11.toolbarTitle).setText(AppContextHolder2.getAppName());
                        MainBinding mainBinding12 = this.binding;
                        if (mainBinding12 != null) {
                            ((LinearLayout) mainBinding12.audioOperRoot).setVisibility(0);
                            // Called on every restore, after all three lists are filled.
                            InviteCardHelper.fetchInviteCard();
                            // Runs a VersionTipJob in the fragment's lifecycleScope, which cancels
                            // it when the lifecycle is destroyed; the lambda ignores the scope
                            // argument and passes only the continuation on.
                            CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(this), null, 0, (Function2) (scope, continuation) -> new VersionTipJob(this).invoke((Continuation) continuation), 3);
                            // Returning here skips the uninitialized-binding branches that follow.
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
