/*
 * Clickable text span whose click and styling depend on an integer kind, with target holding the
 * object the click acts on. Kind 0 opens a web view through WebViewLauncher from a BugVipActivity
 * with a string resource. Kind 1 cancels a CancelSignal. Every other kind handles auto-start setup
 * for a RecordConfigActivity. Three listed device brands get a help page, and all other brands get
 * a permission tip dialog. Only kind 2 removes the underline when drawn.
 */
package app.core;

import android.content.Intent;
import android.os.Build;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ab.main.app.CxwkApplication;
import com.ab.main.ui.module.account.activity.BugVipActivity;
import com.ab.main.ui.module.record.RecordConfigActivity;
import com.ab.main.ui.module.web.WebViewActivity;

import java.util.Locale;

public final class LinkSpan extends ClickableSpan {
    public final int kind;
    public final Object target;

    public LinkSpan(int kind, Object obj) {
      super();
      this.kind = kind;
      this.target = obj;
    }

    @Override  // android.text.style.ClickableSpan
    public final void onClick(View view) {
      // Each branch casts target to its own type, so the kind must match the target or the cast
      // throws ClassCastException.
      switch(this.kind) {
        case 0: {
          Intrinsics.checkNotNullParameter(view, "view");
          int defaultOperType = WebViewActivity.DEFAULT_OPER_TYPE;
          int target = StringIds.str_vip_server;
          CxwkApplication instance = CxwkApplication.instance;
          String string = PathUtils.getString(target, "getString(...)");
          WebViewLauncher.openWebView(((BugVipActivity)this.target), string, "https://web.app-vendor.example/cxvipserver.html", false);
          return;
        }
        case 1: {
          Intrinsics.checkNotNullParameter(view, "view");
          ((CancelSignal)this.target).cancel();
          return;
        }
        default: {
          Intrinsics.checkNotNullParameter(view, "widget");
          int defaultSourceType = RecordConfigActivity.ENTRY_TYPE_RECORD;
          RecordConfigActivity recordConfigActivity0 = (RecordConfigActivity)this.target;
          recordConfigActivity0.getClass();
          String brand = "BRAND";
          // Build.BRAND is lowercased with Locale.ROOT, so the match does not change with the
          // device language, for example Turkish dotted i rules.
          String manufacturer = Build.BRAND;
          Intrinsics.checkNotNullExpressionValue(manufacturer, brand);
          Locale englishLocale = Locale.ROOT;
          String brandLowerCase = manufacturer.toLowerCase(englishLocale);
          Intrinsics.checkNotNullExpressionValue(brandLowerCase, "toLowerCase(...)");
          // These brands get a help page; all others get the permission tip dialog.
          if(brandLowerCase.equals("huawei") || brandLowerCase.equals("honor") || brandLowerCase.equals("meizu")) {
            String title = PathUtils.getString(StringIds.str_user_guide, "getString(...)");
            // The brand is lowercased again for the query parameter, so the page receives the same
            // lowercase value that was matched.
            String lowerCase = manufacturer.toLowerCase(englishLocale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            String url = "https://www.app-vendor.example/help/openautostart?p=" + lowerCase;
            Intrinsics.checkNotNullParameter(url, "url");
            // The web view screen gets the guide title, the built help link and SHOW_COPY_TYPE set
            // to false.
            Intent intent = new Intent(recordConfigActivity0, WebViewActivity.class);
            intent.putExtra("KEY_TITLE", title);
            intent.putExtra("KEY_URL", url);
            intent.putExtra("SHOW_COPY_TYPE", false);
            recordConfigActivity0.startActivity(intent);
            return;
          }
          // The tip dialog gets the auto-start message, a cancel action and a confirm action, both
          // bound to the activity. The three nulls leave the optional arguments unset.
          AudioClipper clipper = new AudioClipper(10);
          String msg = PathUtils.getString(StringIds.str_apply_auto_start, "getString(...)");
          CancelAction btnCancel = new CancelAction(recordConfigActivity0, 1);
          RecordConfigAction action = new RecordConfigAction(recordConfigActivity0, 0);
          AudioClipper.showApplyPermissionTip(clipper, recordConfigActivity0, msg, null, null, null, btnCancel, action, 60);
        }
      }
    }

    @Override  // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint0) {
      // Kind 2 has no click branch of its own and runs the default click path. It is the only kind
      // that drops the underline, while kinds 0 and 1 keep the platform link style.
      switch(this.kind) {
        case 2: {
          Intrinsics.checkNotNullParameter(textPaint0, "ds");
          super.updateDrawState(textPaint0);
          textPaint0.setUnderlineText(false);
          return;
        }
        default: {
          super.updateDrawState(textPaint0);
        }
      }
    }
}
