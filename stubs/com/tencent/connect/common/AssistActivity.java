// Stand-in for the QQ sign-in SDK's AssistActivity: the empty screen that carries a sign-in result back.
package com.tencent.connect.common;

import android.app.Activity;

public class AssistActivity extends Activity {
}
