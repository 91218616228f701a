/*
 * Two static helpers: a sign test on an int, and a setter that stores a ViewModelStoreOwner on a
 * view under a fixed tag id.
 */
package app.core;

import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;
import com.ab.main.R;

public abstract class ViewModelStoreUtil {
    public static boolean isNegative(int i) {
        return i < 0;
    }
    public static final void setViewModelStoreOwner(View view, ViewModelStoreOwner viewModelStoreOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(R.id.view_tree_view_model_store_owner, viewModelStoreOwner);
    }
}
