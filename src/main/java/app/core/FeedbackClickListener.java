/*
 * Serves several buttons on the feedback screen with one click listener, picking the behaviour
 * from an integer code fixed at construction. Codes 0 to 2 call customer-service helpers, and any
 * other value opens an in-app web page.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.ab.main.ui.module.set.activity.FeedbackActivity;
import com.ab.main.ui.module.web.WebViewActivity;

public final class FeedbackClickListener implements View.OnClickListener {

    public final int action;
    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity feedbackActivity, int i) {
        this.action = i;
        this.activity = feedbackActivity;
    }

    @Override
    public void onClick(View view) {
        FeedbackActivity feedbackActivity = this.activity;
        // Codes 1 and 2 do the same thing, and any code other than 0, 1 or 2 falls to the web
        // page, including negative ones.
        switch (this.action) {
            case 0:
                int i = FeedbackActivity.STABILITY;
                CustomerServiceLauncher.openWechatCustomerService(feedbackActivity);
                break;
            case 1:
                int i2 = FeedbackActivity.STABILITY;
                CustomerServiceLauncher.copyCustomerQq(feedbackActivity);
                break;
            case 2:
                int i3 = FeedbackActivity.STABILITY;
                CustomerServiceLauncher.copyCustomerQq(feedbackActivity);
                break;
            default:
                int i4 = FeedbackActivity.STABILITY;
                // The web activity reads its title and address from the KEY_TITLE and KEY_URL
                // extras, so the key strings must match what it expects.
                Intent intent = new Intent(feedbackActivity, WebViewActivity.class);
                intent.putExtra("KEY_TITLE", feedbackActivity.getString(StringIds.str_dashboard));
                intent.putExtra("KEY_URL", "https://feedback.example/product/10001?d-wx-push=1");
                feedbackActivity.startActivity(intent);
                break;
        }
    }
}
