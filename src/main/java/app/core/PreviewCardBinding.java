/*
 * Looks up the preview card's child views once by id under the root passed to bind, so later code
 * reads fields instead of searching the view tree.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The audio preview card of an edit screen: its title, picture, empty hints and preview button; the root is the card. */
public final class PreviewCardBinding implements ViewBinding {
    public final View rootCard;
    public final View sectionTitleTv;
    public final View previewImage;
    public final TextView emptyHintTv;
    public final TextView emptyTapHintTv;
    public final View previewButton;

    private PreviewCardBinding(View rootCard) {
        this.rootCard = rootCard;
        // findViewById returns null for an id missing from this layout, leaving that field null;
        // the two TextView fields throw ClassCastException if the found view is another type.
        this.sectionTitleTv = rootCard.findViewById(ViewIds.sectionTitleTv);
        // previewImage holds the view found by the empty-preview icon id.
        this.previewImage = rootCard.findViewById(ViewIds.emptyPreviewIconIv);
        this.emptyHintTv = rootCard.findViewById(ViewIds.emptyPreviewHintTv);
        this.emptyTapHintTv = rootCard.findViewById(ViewIds.emptyPreviewTapHintTv);
        this.previewButton = rootCard.findViewById(ViewIds.playPreviewBtn);
    }

    public static PreviewCardBinding bind(@NonNull View view) {
        return new PreviewCardBinding(view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootCard;
    }
}
