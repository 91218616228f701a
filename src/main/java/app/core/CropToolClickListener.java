/*
 * Click handler for the crop screen's controls, with the construction-time action choosing the
 * behaviour. Action 0 applies an aspect-ratio tile, 1 undoes rotation, 2 rotates by a quarter
 * turn, and any other value picks an output format. Each geometry change ends with
 * setImageToWrapCropBounds(true), so the image is re-fitted to the crop frame.
 */
package app.core;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

import java.util.Iterator;

public final class CropToolClickListener implements View.OnClickListener {
    public final int action;
    public final CropFragment owner;

    public CropToolClickListener(CropFragment cropFragment, int i) {
        this.action = i;
        this.owner = cropFragment;
    }

    @Override
    public final void onClick(View view) {
        CropFragment cropFragment = this.owner;
        switch (this.action) {
            case 0:

                // The clicked view must be a ViewGroup whose first child is an
                // AspectRatioTextView. The ratio read from it depends on whether the tile is
                // already selected.
                cropFragment.cropView.setTargetAspectRatio(((AspectRatioTextView) ((ViewGroup) view).getChildAt(0)).getAspectRatio(view.isSelected()));
                cropFragment.cropView.setImageToWrapCropBounds(true);

                // Only on a newly selected tile does the loop mark that tile as selected and clear
                // every other tile in aspectRatioViews.
                if (!view.isSelected()) {
                    Iterator it = cropFragment.aspectRatioViews.iterator();
                    while (it.hasNext()) {
                        ViewGroup viewGroup = (ViewGroup) it.next();
                        viewGroup.setSelected(viewGroup == view);
                    }
                    return;
                }
                return;
            case 1:
                {
                    GestureCropImageView cropView = cropFragment.cropView;
                    // Rotating by the negative of the current angle returns the image to zero, so
                    // an angle of 37 gives postRotate(-37).
                    cropView.postRotate(-cropView.getCurrentAngle());
                    cropFragment.cropView.setImageToWrapCropBounds(true);
                    return;
                }
            case 2:
                cropFragment.cropView.postRotate(90.0f);
                cropFragment.cropView.setImageToWrapCropBounds(true);
                return;
            default:
                // Clicking the format that is already selected does nothing. Otherwise the clicked
                // view's id is passed to selectFormat.
                if (view.isSelected()) {
                    return;
                }
                int id = view.getId();
                Bitmap.CompressFormat compressFormat = CropFragment.DEFAULT_FORMAT;
                cropFragment.selectFormat(id);
                return;
        }
    }
}
