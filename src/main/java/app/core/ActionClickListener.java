package app.core;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;

public final class ActionClickListener implements View.OnClickListener {
    // 0: navigation menu item click, 1: thumbnail click in the crop list
    public final int kind;
    public final Object target;
    public final Object item;

    public ActionClickListener(ThumbnailAdapter adapter, ThumbnailViewHolder holder) {
        this.kind = 1;
        this.target = adapter;
        this.item = holder;
    }

    public ActionClickListener(MenuState state) {
        this.kind = 0;
        this.target = state;
        this.item = new SimpleMenuItem(state.view.getContext(), state.title);
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MenuState menuState = (MenuState) this.target;
                Window.Callback callback = menuState.windowCallback;
                if (callback != null && menuState.menuPrepared) {
                    callback.onMenuItemSelected(0, (SimpleMenuItem) this.item);
                    return;
                }
                return;
            }
            default: {
                Holder3 holder3 = ((ThumbnailAdapter) target).listener;
                if (holder3 != null) {
                    int absoluteAdapterPosition = ((ThumbnailViewHolder) item).getAbsoluteAdapterPosition();
                    // uCrop's multiple-crop screen of the app's obfuscated copy of the library, which
                    // is not on the class path: its members are reached by their names there.
                    Activity ucropMultipleActivity = (Activity) holder3.host;
                    if ((Boolean) member(ucropMultipleActivity, "ʾʾ")) {
                        return;
                    }
                    if (((Collection) member(ucropMultipleActivity, "ˆˆ")).contains(call(ucropMultipleActivity, "ˈ", (String) ((List) member(ucropMultipleActivity, "ᐧᐧ")).get(absoluteAdapterPosition)))) {
                        Toast.makeText(ucropMultipleActivity.getApplicationContext(), ucropMultipleActivity.getString(StringResources2.ucrop_not_crop), 0).show();
                        return;
                    }
                    ThumbnailAdapter thumbnailAdapter = (ThumbnailAdapter) member(ucropMultipleActivity, "ʼʼ");
                    int selected = thumbnailAdapter.selectedPosition;
                    if (selected != absoluteAdapterPosition) {
                        thumbnailAdapter.notifyItemChanged(selected);
                        ((ThumbnailAdapter) member(ucropMultipleActivity, "ʼʼ")).selectedPosition = absoluteAdapterPosition;
                        ((ThumbnailAdapter) member(ucropMultipleActivity, "ʼʼ")).notifyItemChanged(absoluteAdapterPosition);
                        call(ucropMultipleActivity, "ˋ", ((List) member(ucropMultipleActivity, "ﹶ")).get(absoluteAdapterPosition), absoluteAdapterPosition);
                    }
                }
                return;
            }
        }
    }

    /** The field of that name on the owner's class. */
    private static Object member(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls the owner's method of that name that takes as many parameters as there are arguments. */
    private static Object call(Object owner, String name, Object... args) {
        for (Method method : owner.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                try {
                    method.setAccessible(true);
                    return method.invoke(owner, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("No method " + name + " on " + owner.getClass().getName());
    }
}
