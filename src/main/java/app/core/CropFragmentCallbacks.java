/*
 * Relays crop-view events from a crop fragment to its view and to the multi-image crop activity
 * hosting it. Scale, reset and load events go to the fragment's crop view. A load error or a
 * finished crop becomes a CropResult that is handed to the host through its ˊ method. The host is
 * cast to UCropMultipleActivity each time, so any other CropHost fails with a ClassCastException.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;

import com.yalantis.ucrop.UCropMultipleActivity;

public final class CropFragmentCallbacks implements CropControlListener, CropStateListener {
        public final CropFragment fragment;

        public CropFragmentCallbacks(CropFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onScaleChanged(float factor) {
            // The factor is divided by 42 before it reaches the view; for example, a factor of 21
            // passes 0.5.
            this.fragment.cropView.ˎ(factor / 42.0F);
        }

        @Override
        public void onBitmapLoaded() {
            // With the bitmap loaded, the image is fitted to wrap the crop bounds, with true
            // passed as the animate argument.
            this.fragment.cropView.setImageToWrapCropBounds(true);
        }

        @Override
        public void onLoadError(Throwable t) {
            CropHost host = this.fragment.callback;
            CropResult result = CropFragment.createErrorResult(t);
            ((UCropMultipleActivity) host).ˊ(result);
        }

        @Override
        public void onCropComplete(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
            CropFragment cropFragment = this.fragment;
            CropHost host = cropFragment.callback;
            float aspectRatio = cropFragment.cropView.getTargetAspectRatio();
            // The fragment arguments must hold the input URI, or the inputUri.toString() calls
            // below throw a NullPointerException.
            Uri inputUri = (Uri) cropFragment.getArguments().getParcelable("com.yalantis.ucrop.InputUri");
            // Network and content URIs are passed back whole as strings, while any other URI, such
            // as a file URI, is reduced to its path.
            Intent data = new Intent()
                    .putExtra("com.yalantis.ucrop.OutputUri", resultUri)
                    .putExtra("com.yalantis.ucrop.CropAspectRatio", aspectRatio)
                    .putExtra("com.yalantis.ucrop.ImageWidth", imageWidth)
                    .putExtra("com.yalantis.ucrop.ImageHeight", imageHeight)
                    .putExtra("com.yalantis.ucrop.OffsetX", offsetX)
                    .putExtra("com.yalantis.ucrop.OffsetY", offsetY)
                    .putExtra("com.yalantis.ucrop.CropInputOriginal",
                            PathUtils2.isNetworkUri(
                                    inputUri.toString()) || PathUtils2.isContentUri(inputUri.toString()) ?
                                    inputUri.toString() : inputUri.getPath());

            // -1 equals Activity.RESULT_OK.
            CropResult result = new CropResult(-1, data, 15);
            ((UCropMultipleActivity) host).ˊ(result);
            UCropMultipleActivity activity = (UCropMultipleActivity) cropFragment.callback;
            // After the result is delivered, ﹳ is cleared and the options menu is invalidated so
            // it is rebuilt.
            activity.ﹳ = false;
            activity.supportInvalidateOptionsMenu();
        }

        @Override
        public void onResetRequested() {
            this.fragment.cropView.ˉ();
        }
    }
