/*
 * Binds each ListItem to an ItemExportFileBinding row and reads the selection from the attached
 * view model at bind time. Folder and file rows share one layout and differ in icon, detail text
 * and which selection map they check. Taps are turned into calls on the four callbacks. Selection
 * changes made by the view model show only when the rows are bound again.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.main.base.utils.DateUtil;
import com.ab.main.databinding.ItemExportFileBinding;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * Rows of the exported-files list (folders and files). A tap on a folder goes to onClick with the
 * folder, a tap on a file to onLongClick with the file; a long press goes to onSelect with the row's position.
 * A tap on the selection box toggles it and reports the row's position and new state to onAction (AudioActionHandler
 * kind 10, which chooses or un-chooses the row); in selection mode a tap on the row acts as a tap on its box.
 * In selection mode a row shows its selection box, checked with its place in the selection when chosen.
 */
public final class ExportListAdapter extends RecyclerView.Adapter<ExportListAdapter.Row> {
    /**
     * Read by position on every bind; this class never changes it.
     */
    public final ArrayList<ListItem> items = new ArrayList<>();
    public final Action2 onClick;
    public final Action2 onLongClick;
    public final Action2 onSelect;
    /**
     * Held as an Object and cast to Function2 only when a box is tapped.
     */
    public final Object onAction;
    /** The tab's view model, whose selection the rows show; ListUpdateCoroutine sets it before the first rows. */
    public ExportFragmentViewModel viewModel;

    public ExportListAdapter(Action2 onClick, Action2 onLongClick, Action2 onSelect, Object onAction) {
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onSelect = onSelect;
        this.onAction = onAction;
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final ItemExportFileBinding binding;

        Row(ItemExportFileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Row(ItemExportFileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Row row, int position) {
        ListItem item = items.get(position);
        ItemExportFileBinding b = row.binding;
        Map<Long, ?> chosen;
        long id;
        if (item instanceof FolderListItem) {
            FolderModel folder = ((FolderListItem) item).getInfo();
            id = folder.getId();
            chosen = viewModel.selectedFoldersState.getValue();
            b.formatIv.setImageResource(DrawableIds.img_format_folder);
            b.nameTv.setText(folder.getName());
            b.detailTv.setText(b.detailTv.getContext().getString(StringIds.str_folder_count, folder.getItemCount()));
            b.newTipTv.setVisibility(View.GONE);
        } else {
            FileModel file = ((FileListItem) item).getInfo();
            id = file.getId();
            chosen = viewModel.selectedFilesState.getValue();
            b.formatIv.setImageResource(DrawableIds.img_format_audio);
            b.nameTv.setText(file.getName());
            b.detailTv.setText(b.detailTv.getContext().getString(StringIds.str_file_detail_info,
                    DateUtil.formatTimeForFile(file.getModified()), AudioFileUtils.formatFileSize(file.getSize())));
            // The new marker shows for files exported within the last hour.
            b.newTipTv.setVisibility(System.currentTimeMillis() - file.getModified() < 60 * 60 * 1000 ? View.VISIBLE : View.GONE);
        }
        boolean selecting = viewModel.isSelectingState.getValue();
        // A row counts as checked when its id is a key of the map for its own kind, so a folder
        // and a file with the same id never count for each other.
        boolean checked = chosen.containsKey(id);
        b.selectRl.setVisibility(selecting ? View.VISIBLE : View.GONE);
        b.rightSpaceView.setVisibility(selecting ? View.GONE : View.VISIBLE);
        b.selectIndexTv.setVisibility(checked ? View.VISIBLE : View.GONE);
        // The number is the id's place in selection order plus one: keys [12, 7, 30] and id 7 show
        // 2. An unchosen row gets 0, but its label is hidden.
        b.selectIndexTv.setText(String.valueOf(new ArrayList<>(chosen.keySet()).indexOf(id) + 1));
        b.chooseIv.setSelected(checked);
        b.selectLL.setSelected(checked);
        // The callbacks take what their handlers cast (FileActionHandler 3, 4, 5; AudioActionHandler 10): a folder
        // row's tap its folder, a file row's tap its file, a long press the row's position, the box position and state.
        b.getRoot().setOnClickListener(v -> {
            // Selection mode is read at tap time, not at bind time, so a row bound before
            // selection began still acts as a box tap.
            if (viewModel.isSelectingState.getValue()) {
                b.selectRl.performClick();
            } else if (item instanceof FolderListItem) {
                onClick.invoke(((FolderListItem) item).getInfo());
            } else if (item instanceof FileListItem) {
                onLongClick.invoke(((FileListItem) item).getInfo());
            }
        });
        // Each bind sets fresh listeners, so a recycled row never keeps its previous item's
        // listeners. The position is read when the row is pressed; a row no longer bound reports
        // -1.
        b.getRoot().setOnLongClickListener(v -> {
            onSelect.invoke(row.getBindingAdapterPosition());
            return true;
        });
        b.selectRl.setOnClickListener(v -> {
            // The box flips first, and the new state is what onAction receives; for example, an
            // unchecked box sends (position, true).
            b.chooseIv.setSelected(!b.chooseIv.isSelected());
            ((Function2) onAction).invoke(row.getBindingAdapterPosition(), b.chooseIv.isSelected());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
