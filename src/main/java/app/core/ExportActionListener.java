/*
 * Handles clicks on the export fragment's controls. Each instance carries an action code fixed at
 * construction, and onClick branches on that code. The branches toggle selection mode, show an
 * export menu or sort popup, select all, or run the move, share, join, delete and new-folder
 * flows. Every branch reads its state from the fragment's ExportFragmentViewModel: selection mode,
 * selected files or folders, selection type and sort order. Longer work is handed to coroutine
 * jobs or dialog callbacks, and each of those receives the fragment.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.main.app.CxwkApplication;
import com.ab.main.ui.bean.vo.CommonInputParam;

import java.util.ArrayList;
import java.util.Map;

public final class ExportActionListener implements View.OnClickListener {

    /**
     * Picks the onClick branch. Codes 0 to 8 map to the labeled cases, and any other value falls
     * through to the new-folder branch.
     */
    public final int action;
    /**
     * Every branch reads or updates this fragment's view model, binding, resources or stored
     * popup.
     */
    public final ExportFragment fragment;

    public ExportActionListener(ExportFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // Move, share and join refuse a selection when its type equals this value. Delete uses the
        // same comparison to choose between deleting folders and deleting files.
        SelectionType selectionType = SelectionType.FOLDER;
        ExportFragment fragment = this.fragment;
        switch (action) {
            // Only switches selection mode on; action 3 switches it off.
            case 0 /* SELECT_MODE */ -> {
                ExportFragmentViewModel vm = fragment.getExportViewModel();
                vm.setSelectionMode(true);
            }
            case 1 /* EXPORT_AUDIO */ -> {
                ExportFragmentViewModel vm = fragment.getExportViewModel();
                // The audio export menu is offered only outside selection mode. The clicked view
                // becomes the menu's anchor, so it must not be null.
                if (!vm.isSelectingState.getValue().booleanValue()) {
                    NullChecks.checkNotNull(it);
                    PopupMenuBuilder popupMenu = new PopupMenuBuilder(fragment.requireContext(), it);
                    Menu menu = popupMenu.menu;
                    // Adds a single item with id 1 and order 1. Clicks on it go to
                    // ExportMenuItemListener.
                    menu.add(0, 1, 1, StringIds.str_export_in_audio);
                    popupMenu.listener = new ExportMenuItemListener(fragment);
                    PopupHelper helper = popupMenu.helper;
                    // The menu is shown only if it is not already visible. A null anchor fails
                    // with IllegalStateException instead of showing an unanchored menu.
                    if (!helper.isShowing()) {
                        if (helper.anchor == null) {
                            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                        }
                        helper.show(0, 0, false, false);
                    }
                }
            }
            case 2 /* SELECT_ALL */ -> {
                ExportBinding binding = fragment.binding;
                if (binding != null) {
                    // The new state is the inverse of the button's current selected flag, so
                    // repeated taps alternate between selecting all and clearing. The button is
                    // updated first, then SelectAllJob applies the same value in the view model's
                    // scope.
                    boolean selected = !binding.selectAll.isSelected();
                    fragment.updateSelectAllButton(selected);
                    ExportFragmentViewModel vm = fragment.getExportViewModel();
                    CoroutineLauncher.launch(
                            ScopeExtensions.viewModelScope(vm), null, 0,
                            new SelectAllJob(vm, selected, null), 3
                    );
                } else {
                    // A null binding means the view is not set up. If throwUninitialized returns,
                    // the following throw null raises a NullPointerException.
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
            }
            case 3 /* CANCEL */ -> {
                ExportFragmentViewModel vm = fragment.getExportViewModel();
                vm.setSelectionMode(false);
            }
            case 4 /* MOVE */ -> {
                ArrayList selections = ListUtils2.toArrayList(
                        fragment.getExportViewModel().selectedFilesState.getValue().values()
                );
                // Moving is refused for folder selections. Only file selections reach the empty
                // check and the folder picker.
                if (fragment.getExportViewModel().selectionTypeState.getValue() == selectionType) {
                    int STR_EXPORT_FOLDER_MOVE_NAA = StringIds.str_export_folder_move_not_allowed_single_level;
                    CxwkApplication application = CxwkApplication.instance;
                    PathUtils.showStringRes(STR_EXPORT_FOLDER_MOVE_NAA, "getString(...)");
                } else {
                    // An empty file selection only logs the empty-count tip. A non-empty one
                    // launches FolderPickerJob in the fragment's scope with the selected list.
                    if (selections.isEmpty()) {
                        String message = fragment.getResources().getString(StringIds.str_empty_count_tip);
                        NullChecks.checkNotNullValue(message, "getString(...)");
                        Logger3.log(message);
                    } else {
                        CoroutineLauncher.launch(
                                LifecycleScopes.fragmentScope(fragment), null, 0,
                                new FolderPickerJob(null, fragment, selections), 3
                        );
                    }
                }
            }
            case 5 /* SHARE */ -> {
                int error;
                // Sharing, like moving, is refused for folder selections.
                if (fragment.getExportViewModel().selectionTypeState.getValue() == selectionType) {
                    error = StringIds.str_export_folder_action_not_supported;
                    CxwkApplication application = CxwkApplication.instance;
                    PathUtils.showStringRes(error, "getString(...)");
                } else {
                    Map selectedMap = fragment.getExportViewModel().selectedFilesState.getValue();
                    // Sharing needs exactly one selected file. Zero files log the empty tip and
                    // two or more log the share tip, and both cases return early; for example, 2
                    // selected files give str_share_tip.
                    if (selectedMap.isEmpty()) {
                        String message = fragment.getResources().getString(StringIds.str_empty_count_tip);
                        NullChecks.checkNotNullValue(message, "getString(...)");
                        Logger3.log(message);
                        return;
                    }

                    if (selectedMap.size() > 1) {
                        String message = fragment.getResources().getString(StringIds.str_share_tip);
                        NullChecks.checkNotNullValue(message, "getString(...)");
                        Logger3.log(message);
                        return;
                    }

                    // The share action is built before the activity, guard and login checks so the
                    // logged-in path can pass it to FeatureCheckTask.
                    ShareAction op = new ShareAction(selectedMap, 9, fragment);
                    FragmentActivity activity = fragment.getActivity();
                    // A fragment with no activity drops the click.
                    if (activity == null) return;

                    // When the runtime guard returns true, a blocking message is shown and nothing
                    // is shared.
                    if (RuntimeGuard.isAntiRepack()) {
                        error = StringIds.str_media_runtime_blocked;
                        CxwkApplication application = CxwkApplication.instance;
                        PathUtils.showStringRes(error, "getString(...)");
                    } else {
                        // Logged-in users go through FeatureGate with the share action. Everyone
                        // else gets a login prompt dialog instead.
                        if (UserSession.isLoggedIn) {
                            Object gate = FeatureGate.INSTANCE;
                            FeatureGate.submit(new FeatureCheckTask(activity, 1, false, null, op));
                            return;
                        }

                        FragmentActivity context = fragment.getActivity();
                        if (context == null) return;

                        int STR_LOGIN_REQUIRED_TIP = StringIds.str_login_required_tip;
                        CxwkApplication application = CxwkApplication.instance;
                        String message = PathUtils.getStringRes(STR_LOGIN_REQUIRED_TIP, "getString(...)");
                        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder();

                        String goLogin = AppContextHolder2.context().getString(StringIds.str_go_login);
                        NullChecks.checkNotNullValue(goLogin, "getString(...)");
                        dialogBuilder.setConfirmText(goLogin);

                        // The dialog's confirm button is labeled with the go-login string, and
                        // AdapterCallback(5, fragment) handles the result.
                        AudioClipper.showCommonDialog(context, message, dialogBuilder, new AdapterCallback(5, fragment));
                    }
                }
            }
            case 6 /* JOIN */ -> {
                int error;
                // Joining is refused for folder selections.
                if (fragment.getExportViewModel().selectionTypeState.getValue() == selectionType) {
                    error = StringIds.str_export_folder_action_not_supported;
                    CxwkApplication application = CxwkApplication.instance;
                    PathUtils.showStringRes(error, "getString(...)");
                } else {
                    // Joining needs at least two selected files; with 0 or 1, the min-2 tip is
                    // logged instead.
                    if (fragment.getExportViewModel().selectedFilesState.getValue().size() < 2) {
                        String message = fragment.getResources().getString(StringIds.str_min2_tip);
                        NullChecks.checkNotNullValue(message, "getString(...)");
                        Logger3.log(message);
                    } else {
                        ArrayList selections = ListUtils2.toArrayList(
                                fragment.getExportViewModel().selectedFilesState.getValue().values()
                        );

                        DialogState dialog = new DialogState();
                        Context context = fragment.requireContext();
                        NullChecks.checkNotNullValue(context, "requireContext(...)");

                        int STR_JOINT = StringIds.str_joint;
                        CxwkApplication application = CxwkApplication.instance;
                        String fileName = AppContextHolder2.context().getString(STR_JOINT);
                        NullChecks.checkNotNullValue(fileName, "getString(...)");
                        // The proposed name is the localized joint string plus ".mp3".
                        fileName = fileName + ".mp3";

                        String audioDir = AppDirs.audioDir;
                        NullChecks.checkNotNullValue(audioDir, "AudioDir");

                        String resString = PathUtils.getStringRes(StringIds.str_save_audio_file_name_tip, "getString(...)");

                        // The save dialog opens with that name in the app's audio directory.
                        // AudioSaveCallback is given the fragment and the selected file list.
                        DialogState.show(
                                dialog, context, fileName, audioDir, null, resString, false,
                                false, new AudioSaveCallback(fragment, 4, selections), 488
                        );
                    }
                }
            }
            case 7 /* DELETE */ -> {
                // Folder selections launch ExportJob with the selected folders straight away, with
                // no confirmation. File selections first ask for confirmation through a dialog.
                if (fragment.getExportViewModel().selectionTypeState.getValue() == SelectionType.FOLDER) {
                    // 执行文件夹删除逻辑
                    ArrayList selectedFolders = ListUtils2.toArrayList(
                            fragment.getExportViewModel().selectedFoldersState.getValue().values()
                    );

                    // An empty folder selection only logs the empty-count tip.
                    if (selectedFolders.isEmpty()) {
                        String message = fragment.getResources().getString(StringIds.str_empty_count_tip);
                        NullChecks.checkNotNullValue(message, "getString(...)");
                        Logger3.log(message);
                    } else {
                        CoroutineLauncher.launch(
                                LifecycleScopes.fragmentScope(fragment), null, 0,
                                new ExportJob(null, fragment, selectedFolders), 3
                        );
                    }
                } else {
                    // 执行文件删除逻辑
                    ArrayList selectedFiles = ListUtils2.toArrayList(
                            fragment.getExportViewModel().selectedFilesState.getValue().values()
                    );

                    // An empty file selection only logs the empty-count tip.
                    if (selectedFiles.isEmpty()) {
                        String message = fragment.getResources().getString(StringIds.str_empty_count_tip);
                        NullChecks.checkNotNullValue(message, "getString(...)");
                        Logger3.log(message);
                    } else {
                        // The confirmation text is formatted with the selected count; for example,
                        // 3 files give str_delete_tip filled with 3.
                        String message = fragment.getResources().getString(StringIds.str_delete_tip, selectedFiles.size());
                        NullChecks.checkNotNullValue(message, "getString(...)");

                        AlertDialogBuilder builder = new AlertDialogBuilder();
                        builder.setCancelable(true);
                        builder.setTitle(fragment.getResources().getString(StringIds.str_tip));

                        FragmentActivity activity = fragment.requireActivity();
                        NullChecks.checkNotNullValue(activity, "requireActivity(...)");
                        // FileActionHandler(fragment, 1) receives the dialog result. The dialog
                        // can be cancelled and is titled with the generic tip string.
                        AudioClipper.showCommonDialog(activity, message, builder, new FileActionHandler(fragment, 1));
                    }
                }
            }
            case 8 /* SORT */ -> {
                ExportFragmentViewModel vm = fragment.getExportViewModel();
                // The sort popup is offered only outside selection mode. The clicked view is its
                // anchor, so it must not be null.
                if (!vm.isSelectingState.getValue().booleanValue()) {
                    NullChecks.checkNotNull(it);
                    // Any earlier sort popup stored in fragment.previewPlayer is dismissed first,
                    // so only one is open at a time. A RuntimeException from dismiss is logged and
                    // does not stop the new popup from opening.
                    PopupWindow sortOptionPopup = fragment.previewPlayer;
                    if (sortOptionPopup != null) {
                        try {
                            if (sortOptionPopup.isShowing()) {
                                sortOptionPopup.dismiss();
                            }
                        } catch (RuntimeException e) {
                            PathUtils.logError("DialogThemes.safeDismissPopup failed: ", e.getClass().getSimpleName(), ": ", e.getMessage());
                        }
                    }

                    Context requireContext = fragment.requireContext();
                    NullChecks.checkNotNullValue(requireContext, "requireContext(...)");

                    View content = fragment.getLayoutInflater().inflate(LayoutResIds.popup_export_sort, null, false);
                    RecyclerView rvOptions = (RecyclerView) content.findViewById(ViewIds.sortOptionRv);

                    LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext);
                    rvOptions.setLayoutManager(layoutManager);

                    SortOrder sortOrder = fragment.getExportViewModel().sortOrderState.getValue();
                    int color333 = ContextServices.getColor(requireContext, ColorResources.color_333333);
                    int color666 = ContextServices.getColor(requireContext, ColorResources.color_666666);
                    // The adapter gets the current sort order and the two gray text colors
                    // resolved from the context.
                    rvOptions.setAdapter(new SortAdapter(fragment, sortOrder, color333, color666));

                    // -2 is WRAP_CONTENT for both width and height, and true makes the popup
                    // focusable.
                    PopupWindow popup = new PopupWindow(content, -2, -2, true);
                    // The transparent background and setOutsideTouchable let a touch outside the
                    // popup dismiss it.
                    popup.setBackgroundDrawable(new ColorDrawable(0));
                    popup.setOutsideTouchable(true);
                    // The 3dp elevation is converted to pixels; for example, a density of 2.0
                    // gives 6px.
                    float elevationPx = 3.0f * fragment.getResources().getDisplayMetrics().density;
                    popup.setElevation(elevationPx);
                    popup.setOnDismissListener(new PopupDismissListener(fragment, popup, 0));

                    // The popup opens just below the clicked view, 4 pixels down. It is stored on
                    // the fragment so the next sort click can dismiss it.
                    popup.showAsDropDown(it, 0, 4);
                    fragment.previewPlayer = popup;
                }
            }
            // Any code other than 0 to 8 lands here. It opens the new-folder input only outside
            // selection mode, after switching selection mode off.
            default /* NEW_FOLDER */ -> {
                ExportFragmentViewModel vm = fragment.getExportViewModel();
                if (!vm.isSelectingState.getValue().booleanValue()) {
                    vm.setSelectionMode(false);

                    Context context = fragment.requireContext();
                    NullChecks.checkNotNullValue(context, "requireContext(...)");

                    // The input dialog is titled with the new-folder string, hints for a folder
                    // name, starts empty and cannot be cancelled.
                    CommonInputParam builder = new CommonInputParam(3);
                    CxwkApplication application = CxwkApplication.instance;
                    String NEW_FOLDER = AppContextHolder2.context().getString(StringIds.str_new_folder);
                    NullChecks.checkNotNullValue(NEW_FOLDER, "getString(...)");
                    builder.setTitle(NEW_FOLDER);
                    String INPUT_FOLDER_NAME = AppContextHolder2.context().getString(StringIds.str_input_folder_name);
                    NullChecks.checkNotNullValue(INPUT_FOLDER_NAME, "getString(...)");
                    builder.setHintTip(INPUT_FOLDER_NAME);
                    builder.setDefaultContent("");
                    builder.setCancelable(false);
                    // FileActionHandler(fragment, 0) receives the entered name.
                    InputDialogHelper.show(context, builder, new FileActionHandler(fragment, 0));
                }
            }
        }
    }
}
