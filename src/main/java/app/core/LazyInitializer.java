/*
 * Creates one of three values for the file selector screen, chosen by type: 0 yields the copy
 * target directory from the launching intent, 1 a CardHostAdapter, and any other value a
 * TabPopupController built from the screen's binding views.
 */
package app.core;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ab.main.ui.module.base.fileselector.FileSelectorActivity;

public final class LazyInitializer implements CancelSignal {
    public final int type;
    public final FileSelectorActivity activity;

    public LazyInitializer(FileSelectorActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object create() {
        switch (this.type) {
            case 0:
                FileSelectorActivity fileSelectorActivity = this.activity;
                // 非必传，若未传递或为空白字符串，
                // 则复制到默认目录 AppDirs#DEFAULT_DIR
                Intent intent = fileSelectorActivity.getIntent();
                int i = FileSelectorActivity.STABILITY;
                String stringExtra = intent.getStringExtra("file_selector_copy_dir");
                // A missing or blank extra falls back to AppDirs.DEFAULT_DIR, so "  " maps to null
                // and then to the default, while "abc" is returned as is.
                return ((stringExtra != null && !FileUtil.isBlank(stringExtra)) ? stringExtra : null) == null ? AppDirs.DEFAULT_DIR : stringExtra;
            case 1:
                int i2 = FileSelectorActivity.STABILITY;
                // Each call builds a new adapter; nothing here caches it.
                return new CardHostAdapter(this.activity);
            default:
                FileSelectorActivity fileSelectorActivity2 = this.activity;
                String[] strArr = fileSelectorActivity2.tabTitles;
                ItemBinding itemFileBinding = fileSelectorActivity2.binding;
                // binding must be initialised before create is called with a type other than 0 or
                // 1; otherwise throwUninitializedPropertyAccessException reports the property by
                // name.
                if (itemFileBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // footerRow, checkBox and listView are cast to LinearLayout, ImageView and View
                // and checked non-null before being passed to TabPopupController.
                LinearLayout root = (LinearLayout) itemFileBinding.footerRow;
                Intrinsics.checkNotNullExpressionValue(root, "toolbar");
                ItemBinding itemFileBinding2 = fileSelectorActivity2.binding;
                if (itemFileBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView moreIv = (ImageView) itemFileBinding2.checkBox;
                Intrinsics.checkNotNullExpressionValue(moreIv, "moreIv");
                ItemBinding itemFileBinding3 = fileSelectorActivity2.binding;
                if (itemFileBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View popupBg = (View) itemFileBinding3.listView;
                Intrinsics.checkNotNullExpressionValue(popupBg, "popupBg");
                return new TabPopupController(fileSelectorActivity2, strArr, root, moreIv, popupBg);
        }
    }
}
