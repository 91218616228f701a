package com.ab.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import backend.GatewayServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as a tap on its icon would: the Application from the manifest, then the launcher
 * activity from the launcher intent, with the backend replacement on loopback. Prints the view tree of every window
 * (ids and texts) and writes a screenshot to target/start.png. Not part of the test run; started by
 * {@code mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @BeforeClass
    public static void deviceKeyStore() {
        TestKeyStore.install();
    }

    @Test
    public void launch() throws Exception {
        GatewayServer.start(0);
        try {
            Context context = ApplicationProvider.getApplicationContext();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            Robolectric.buildActivity(launcher, launch).setup();
            shadowOf(Looper.getMainLooper()).idle();

            List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
            View base = roots.get(0);
            Bitmap shot = Bitmap.createBitmap(Math.max(base.getWidth(), 1), Math.max(base.getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(shot);
            canvas.drawColor(Color.WHITE);
            for (View root : roots) {
                StringBuilder tree = new StringBuilder();
                describe(root, 0, tree);
                System.out.println(tree);
                canvas.save();
                ViewGroup.LayoutParams lp = root.getLayoutParams();
                WindowManager.LayoutParams window = lp instanceof WindowManager.LayoutParams ? (WindowManager.LayoutParams) lp : null;
                if (root != base) {
                    // Robolectric lays every window out at the screen's size; a dialog window takes the height of its
                    // content on a device, so it is measured again and placed by its gravity over the dimmed screen.
                    root.measure(View.MeasureSpec.makeMeasureSpec(shot.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(shot.getHeight(), View.MeasureSpec.AT_MOST));
                    root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
                    if (window != null && (window.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                        canvas.drawColor(Color.argb((int) (window.dimAmount * 255), 0, 0, 0));
                    }
                }
                int vertical = window != null ? window.gravity & Gravity.VERTICAL_GRAVITY_MASK : 0;
                int top = vertical == Gravity.BOTTOM ? shot.getHeight() - root.getHeight()
                        : root == base || vertical == Gravity.TOP ? 0 : (shot.getHeight() - root.getHeight()) / 2;
                canvas.translate((shot.getWidth() - root.getWidth()) / 2f, top);
                root.draw(canvas);
                canvas.restore();
            }
            File out = new File("target/start.png");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("screenshot: " + out.getAbsolutePath());
        } finally {
            GatewayServer.stop();
        }
    }

    private static void describe(View view, int depth, StringBuilder out) {
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) out.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), depth + 1, out);
        }
    }
}
