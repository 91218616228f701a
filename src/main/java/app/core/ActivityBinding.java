/*
 * Typed handles to the views of the join screen, found once by id after inflation. The divider and
 * the toolbar are included layouts with their own bindings; all other fields are plain views.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of the audio join screen (layout activity_audio_join). */
public final class ActivityBinding implements ViewBinding {
    private final View root;
    public final TextView addAudioTv;
    public final LinearLayout bottomBarContentLL;
    public final DividerBinding bottomBarDividerView;
    public final LinearLayout confirmBtn;
    public final TextView confirmTv;
    /**
     * State containers for edit, empty and processing; this binding only holds them and never
     * changes their visibility.
     */
    public final LinearLayout editStateLL;
    public final LinearLayout emptyStateLL;
    public final LinearLayout joinActionLL;
    public final LinearLayout joinHintLL;
    public final CardView listCard;
    public final LinearLayout processingStateLL;
    public final ProgressBar progressBar;
    public final TextView progressPercentTv;
    public final RecyclerView recyclerView;
    public final LinearLayout summaryContentLL;
    public final TextView summaryMetaTv;
    public final ToolbarBinding toolbarLayout;

    /**
     * Each lookup must find its id: findViewById returns null for an absent id, and the divider
     * and toolbar wrappers would then receive null.
     */
    private ActivityBinding(View root) {
        this.root = root;
        this.addAudioTv = root.findViewById(ViewIds.addAudioTv);
        this.bottomBarContentLL = root.findViewById(ViewIds.bottomBarContentLL);
        // The divider include is wrapped with the DividerBinding constructor; the toolbar below
        // goes through ToolbarBinding.bind.
        this.bottomBarDividerView = new DividerBinding(root.findViewById(ViewIds.bottomBarDividerView));
        this.confirmBtn = root.findViewById(ViewIds.confirmBtn);
        this.confirmTv = root.findViewById(ViewIds.confirmTv);
        this.editStateLL = root.findViewById(ViewIds.editStateLL);
        this.emptyStateLL = root.findViewById(ViewIds.emptyStateLL);
        this.joinActionLL = root.findViewById(ViewIds.joinActionLL);
        this.joinHintLL = root.findViewById(ViewIds.joinHintLL);
        this.listCard = root.findViewById(ViewIds.listCard);
        this.processingStateLL = root.findViewById(ViewIds.processingStateLL);
        this.progressBar = root.findViewById(ViewIds.progressBar);
        this.progressPercentTv = root.findViewById(ViewIds.progressPercentTv);
        this.recyclerView = root.findViewById(ViewIds.recyclerView);
        this.summaryContentLL = root.findViewById(ViewIds.summaryContentLL);
        this.summaryMetaTv = root.findViewById(ViewIds.summaryMetaTv);
        this.toolbarLayout = ToolbarBinding.bind(root.findViewById(ViewIds.toolbarLayout));
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        // Inflates activity_audio_join with no parent, so the layout params of the XML root are
        // ignored until the caller attaches getRoot, for example with setContentView.
        return new ActivityBinding(inflater.inflate(LayoutResIds.activity_audio_join, null, false));
    }

    /**
     * The same view that inflate produced; every field lies beneath it.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
