package app.core;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.main.databinding.ItemExportFileBinding;

import java.util.ArrayList;

/**
 * Rows of the exported-files list (folders and files). A tap on a folder goes to onClick with the
 * folder, a tap on a file to onLongClick with the file; a long press or a tap on the selection box goes
 * to onSelect with the row's position. onAction is the list's extra action.
 */
public final class ExportListAdapter extends RecyclerView.Adapter<ExportListAdapter.Row> {
    public final ArrayList<ListItem> items = new ArrayList<>();
    public final Action2 onClick;
    public final Action2 onLongClick;
    public final Action2 onSelect;
    public final Object onAction;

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
        if (item instanceof FolderListItem) {
            FolderModel folder = ((FolderListItem) item).getInfo();
            b.nameTv.setText(folder.getName());
            b.detailTv.setText(String.valueOf(folder.getItemCount()));
        } else if (item instanceof FileListItem) {
            FileModel file = ((FileListItem) item).getInfo();
            b.nameTv.setText(file.getName());
            b.detailTv.setText(Formatter.formatShortFileSize(b.getRoot().getContext(), file.getSize()));
        }
        // The callbacks take what their handlers cast (FileActionHandler 3, 4, 5): a folder row's tap its folder,
        // a file row's tap its file, and a long press or the selection box the row's position.
        b.getRoot().setOnClickListener(v -> {
            if (item instanceof FolderListItem) {
                onClick.invoke(((FolderListItem) item).getInfo());
            } else if (item instanceof FileListItem) {
                onLongClick.invoke(((FileListItem) item).getInfo());
            }
        });
        b.getRoot().setOnLongClickListener(v -> {
            onSelect.invoke(row.getBindingAdapterPosition());
            return true;
        });
        b.selectRl.setOnClickListener(v -> onSelect.invoke(row.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
