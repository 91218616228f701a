/*
 * Runs one of several actions on a ChooseDubActivity, chosen by the kind given at construction,
 * and returns Unit. Kind 3 sets up the screen: the toolbar, the tabs chosen from the intent's TYPE
 * extra, the pager and its tab mediator, and the listeners. It also installs a kind-4 instance as
 * the preview player's callback, so player events reach the default branch, which unticks the
 * checkbox and stops and releases the preview. Kind 1 starts an edit preview, kind 2 stops the
 * preview and shows the download-error tip, and kind 0 calls refreshTabs. Every branch reads
 * binding, previewPlayer or editPreviewSession through a check that throws if that field was never
 * set.
 */
package app.core;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ab.main.app.CxwkApplication;
import com.ab.main.base.view.MyTextView;
import com.ab.main.ui.module.audio.activity.ChooseDubActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import kotlin.Unit;

public final class PlayerCallback implements CancelSignal {
    /**
     * Selects the branch in run. Values 0 to 3 each have their own case, and any other value, such
     * as the 4 used for the player callback, falls to the default branch.
     */
    public final int kind;
    /**
     * Activity whose fields and views every branch reads or changes.
     */
    public final ChooseDubActivity activity;

    public PlayerCallback(ChooseDubActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Returns Unit.INSTANCE from every branch that completes. A missing binding, previewPlayer or
     * editPreviewSession makes it throw instead.
     */
    @Override
    public final Object run() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ChooseDubActivity chooseDubActivity = this.activity;
                int i = ChooseDubActivity.DEFAULT_TAB;
                chooseDubActivity.refreshTabs();
                return unit;
            case 1:
                ChooseDubActivity chooseDubActivity2 = this.activity;
                EditPreviewSession editPreviewSession = chooseDubActivity2.editPreviewSession;
                // If editPreviewSession was never assigned, the call throws here, before the mode
                // or the player is touched.
                if (editPreviewSession == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editPreviewSession");
                    throw null;
                }
                PreviewMode currentMode = PreviewModeHolder.currentMode;
                // The mode is switched before the player stops and the box is ticked, so
                // setupPreview runs in EDIT_PREVIEW.
                PreviewModeHolder.setMode(PreviewMode.EDIT_PREVIEW);
                ToolbarBinding toolbarBinding = chooseDubActivity2.previewPlayer;
                // The mode is already EDIT_PREVIEW at this point, so an unset previewPlayer throws
                // with the mode left switched.
                if (toolbarBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("previewPlayer");
                    throw null;
                }
                ((PreviewMediaPlayer) toolbarBinding.player).stop();
                ActivityBinding2 activityBinding2 = chooseDubActivity2.binding;
                if (activityBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CheckBox) activityBinding2.checkBox).setChecked(true);
                chooseDubActivity2.setupPreview();
                return unit;
            case 2:
                ChooseDubActivity chooseDubActivity3 = this.activity;
                // The flag is cleared before stopPreview, so the reset sees the preview as
                // inactive.
                chooseDubActivity3.isPreviewActive = false;
                chooseDubActivity3.stopPreview();
                // The message is the string resource str_download_error_tip, shown through
                // PathUtils.showMessage once the preview has been stopped.
                int str_download_error_tip = StringIds.str_download_error_tip;
                CxwkApplication application = CxwkApplication.instance;
                PathUtils.showMessage(str_download_error_tip, "getString(...)");
                return unit;
            case 3:
                ChooseDubActivity chooseDubActivity4 = this.activity;
                ActivityBinding2 activityBinding22 = chooseDubActivity4.binding;
                if (activityBinding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((Toolbar) activityBinding22.toolbar).setTitle("");
                chooseDubActivity4.setSupportActionBar((Toolbar) activityBinding22.toolbar);
                ActionBar supportActionBar = chooseDubActivity4.getSupportActionBar();
                // getSupportActionBar can return null, so the up arrow is enabled only when a bar
                // exists.
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                }
                // TYPE picks the extra tab: 1 head, 2 tail, 3 background. A missing extra reads as
                // 0, and 0 or any other value adds no extra tab and leaves titleText unchanged.
                // The value is also stored in cutMode.
                int intExtra = chooseDubActivity4.getIntent().getIntExtra("TYPE", 0);
                chooseDubActivity4.cutMode = intExtra;
                // Each branch below appends one entry to every one of these lists: the tab label
                // to dataList, its fragment to tabAdapters and its type tag to tabTypes. This
                // keeps the entries at matching positions across the three lists.
                ArrayList arrayList = chooseDubActivity4.tabTypes;
                ArrayList arrayList2 = chooseDubActivity4.tabAdapters;
                ArrayList arrayList3 = chooseDubActivity4.dataList;
                if (intExtra == 1) {
                    ActivityBinding2 activityBinding23 = chooseDubActivity4.binding;
                    if (activityBinding23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String string2 = chooseDubActivity4.getString(StringIds.str_choose_head_title);
                    ((MyTextView) activityBinding23.titleText).setText(string2);
                    arrayList3.add("推荐片头");
                    Bundle bundle = new Bundle();
                    bundle.putString("TYPE", "HEAD");
                    // The fragment's tab type is passed in its arguments bundle under the TYPE
                    // key.
                    Fragment chooseDubFragment = new ChooseDubFragment();
                    chooseDubFragment.setArguments(bundle);
                    arrayList2.add(chooseDubFragment);
                    arrayList.add("HEAD");
                } else if (intExtra == 2) {
                    ActivityBinding2 activityBinding24 = chooseDubActivity4.binding;
                    if (activityBinding24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String string3 = chooseDubActivity4.getString(StringIds.str_choose_tail_title);
                    ((MyTextView) activityBinding24.titleText).setText(string3);
                    arrayList3.add("推荐片尾");
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("TYPE", "TAIL");
                    Fragment chooseDubFragment2 = new ChooseDubFragment();
                    chooseDubFragment2.setArguments(bundle2);
                    arrayList2.add(chooseDubFragment2);
                    arrayList.add("TAIL");
                } else if (intExtra == 3) {
                    ActivityBinding2 activityBinding25 = chooseDubActivity4.binding;
                    if (activityBinding25 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MyTextView) activityBinding25.titleText).setText(chooseDubActivity4.getString(StringIds.str_choose_bg_title));
                    arrayList3.add("推荐背景音");
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("TYPE", "BG");
                    Fragment chooseDubFragment3 = new ChooseDubFragment();
                    chooseDubFragment3.setArguments(bundle3);
                    arrayList2.add(chooseDubFragment3);
                    arrayList.add("BG");
                }
                // The all-dubs tab is always added last. Worked example: TYPE 2 gives dataList
                // [tail label, all label], tabTypes [TAIL, ALL] and two fragments whose TYPE is
                // TAIL and ALL. TYPE 0 gives only the ALL entry.
                arrayList3.add("全部配音");
                Bundle bundle4 = new Bundle();
                bundle4.putString("TYPE", "ALL");
                Fragment chooseDubFragment4 = new ChooseDubFragment();
                chooseDubFragment4.setArguments(bundle4);
                arrayList2.add(chooseDubFragment4);
                arrayList.add("ALL");
                ActivityBinding2 activityBinding26 = chooseDubActivity4.binding;
                if (activityBinding26 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager2) activityBinding26.viewPager).setAdapter(new DubPagerAdapter(chooseDubActivity4));
                ActivityBinding2 activityBinding27 = chooseDubActivity4.binding;
                if (activityBinding27 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // attach the tabs to the pager and keep both in sync
                ActionCallback2 tabConfigurator = new ActionCallback2(7, chooseDubActivity4);
                TabLayout tabLayout = (TabLayout) activityBinding27.tabLayout;
                ViewPager2 viewPager = (ViewPager2) activityBinding27.viewPager;
                // SelectionState receives the tab layout, the pager and the kind-7
                // ActionCallback2, and holds the attached flag and the adapter for the steps that
                // follow.
                SelectionState selectionState = new SelectionState(tabLayout, viewPager, tabConfigurator);
                if (selectionState.attached) {
                    throw new IllegalStateException("TabLayoutMediator is already attached");
                }
                // The adapter is captured and checked in one step. It is non-null here because the
                // DubPagerAdapter was set just above.
                if ((selectionState.adapter = viewPager.getAdapter()) == null) {
                    throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
                }
                selectionState.attached = true;
                // The sync runs both ways: page changes move the tab indicator, and tab selections
                // move the pager.
                TabPageChangeCallback pageChangeCallback = new TabPageChangeCallback(tabLayout);
                viewPager.registerOnPageChangeCallback(pageChangeCallback);
                PagerTabSelectedListener tabSelectedListener = new PagerTabSelectedListener(viewPager);
                tabLayout.addOnTabSelectedListener(tabSelectedListener);
                // Adapter data changes are reported through this observer to selectionState, so it
                // learns when the page set changes.
                TabsDataObserver dataObserver = new TabsDataObserver(1, selectionState);
                ((RecyclerView.Adapter) selectionState.adapter).registerAdapterDataObserver(dataObserver);
                // refreshTabs runs once now. setScrollPosition then places the indicator on the
                // pager's current item with an offset of 0.
                selectionState.refreshTabs();
                tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0.0F, true, true);
                EditPreviewSession editPreviewSession2 = chooseDubActivity4.editPreviewSession;
                if (editPreviewSession2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editPreviewSession");
                    throw null;
                }
                // The preview session is reset as part of screen setup.
                editPreviewSession2.reset();
                ToolbarBinding toolbarBinding2 = chooseDubActivity4.previewPlayer;
                if (toolbarBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("previewPlayer");
                    throw null;
                }
                // Kind 4 falls into the default branch. Whenever the player runs this callback,
                // the checkbox is unticked and the preview is stopped and released, unless
                // isSwitching is set.
                toolbarBinding2.callback = new PlayerCallback(chooseDubActivity4, 4);
                ActivityBinding2 activityBinding28 = chooseDubActivity4.binding;
                if (activityBinding28 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SeekBar) activityBinding28.seekBar).setOnSeekBarChangeListener(new SeekBarListener(4, chooseDubActivity4));
                ActivityBinding2 activityBinding29 = chooseDubActivity4.binding;
                if (activityBinding29 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CheckBox) activityBinding29.checkBox).setOnClickListener(new ChooseDubClickListener(chooseDubActivity4, 0));
                ActivityBinding2 activityBinding210 = chooseDubActivity4.binding;
                if (activityBinding210 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBinding210.leftButton.setOnClickListener(new ChooseDubClickListener(chooseDubActivity4, 1));
                ActivityBinding2 activityBinding211 = chooseDubActivity4.binding;
                if (activityBinding211 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBinding211.rightButton.setOnClickListener(new ChooseDubClickListener(chooseDubActivity4, 2));
                return unit;
            default:
                ChooseDubActivity chooseDubActivity5 = this.activity;
                // isSwitching is a one-shot flag. When it is set, this call only clears it and
                // leaves the checkbox and preview alone. The next call does the full reset.
                if (chooseDubActivity5.isSwitching) {
                    chooseDubActivity5.isSwitching = false;
                } else {
                    ActivityBinding2 activityBinding212 = chooseDubActivity5.binding;
                    if (activityBinding212 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((CheckBox) activityBinding212.checkBox).setChecked(false);
                    chooseDubActivity5.stopPreview();
                    EditPreviewSession editPreviewSession3 = chooseDubActivity5.editPreviewSession;
                    if (editPreviewSession3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editPreviewSession");
                        throw null;
                    }
                    // The null check on editPreviewSession above still throws if that field was
                    // never set, even though release is called on the class rather than on the
                    // instance.
                    EditPreviewSession.release();
                }
                return unit;
        }
    }
}
