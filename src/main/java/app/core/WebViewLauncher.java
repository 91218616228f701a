/*
 * Combines a static opener for WebViewActivity with three factory roles: a permission probe, a
 * stream-decoder factory and a model factory selected by kind. openWebView requires a context and
 * a URL. It passes the title, the URL and the copy flag as intent extras.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.ab.main.ui.module.web.WebViewActivity;

import java.io.InputStream;

public final class WebViewLauncher implements ViewFactory, Creator, Prober {
    public final int kind;

    public WebViewLauncher(int kind) {
        this.kind = kind;
    }

    public static void openWebView(Context context, String title, String url, boolean showCopy) {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(url, "url");
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("KEY_TITLE", title);
        intent.putExtra("KEY_URL", url);
        intent.putExtra("SHOW_COPY_TYPE", showCopy);
        context.startActivity(intent);
    }

    @Override
    public ProbeResult probe(Context context, String s, FlagOverride flags) {
        ProbeResult result = new ProbeResult();
        // The primary check runs first, and the flagged check is tried only when the primary check
        // returns 0. status becomes -1 for a primary failure and 1 for a fallback failure, and
        // stays unchanged when both return 0.
        if ((result.primaryResult = flags.checkPermission(context, s)) != 0) {
            result.status = -1;
        } else if ((result.fallbackResult = flags.checkPermissionFlagged(context, s, true)) != 0) {
            result.status = 1;
        }
        return result;
    }

    @Override
    public Loader2 createStreamDecoder(ToolbarBinding factory) {
        return new UrlStreamLoader(factory.resolve(UrlModel.class, InputStream.class));
    }

    @Override
    public Object createModel(Registry registry) {
        int i = this.kind;
        // This condition is true for every kind except 4, so only kind 4 yields EmptyComponent.
        // For example, kind 0 or kind 2 builds a DependencyHolder from the registry's Dependency.
        if (i == 0 || i != 4) {
            return new DependencyHolder((Dependency) registry.get(Dependency.class));
        }
        return new EmptyComponent();
    }
}
