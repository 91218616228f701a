/*
 * Holds a model and hands it to Glide, which loads it into an ImageView.
 */
package app.core;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** A pending image load of one model (url, file, uri...) that is shown in a view. */
public final class ImageRequest {
    public final Object model;

    public ImageRequest(Object model) {
        this.model = model;
    }

    public void into(ImageView view) {
        // Glide.with(view) ties the load to the lifecycle of the view's host.
        Glide.with(view).load(model).into(view);
    }
}
