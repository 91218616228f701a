/*
 * Screen base that holds the title bar binding and the right-text flag.
 */
package app.core;

/** A screen with the shared title bar: its binding (third is the right-hand text), the title text and whether the right text shows. */
public class ActivityBase extends BaseActivity {
    public ToolbarBinding titleBarBinding;
    public boolean showRightText;

    public void setTitleText(String title) {
        // Either the binding or its title view may be null before setup; the call then does
        // nothing.
        if (titleBarBinding != null && titleBarBinding.toolbarTitleTv != null) {
            titleBarBinding.toolbarTitleTv.setText(title);
        }
    }
}
