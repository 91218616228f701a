/*
 * Holds the setup screen's views as untyped public fields that stay null until assigned, so code
 * that reads one too early gets null; only kind is fixed, given once to the constructor.
 */
package app.core;

/** Views of the OCR record setup screen, set one by one after the layout is inflated; readers cast each. */
public final class OcrRecordConfigBinding {
    public final int kind;
    public Object accessibilityRow;
    public Object bottomBarContentLL;
    public Object bottomBarDivider;
    public Object contentScrollView;
    public Object featureIntro;
    public Object floatRow;
    public Object permissionProgressTv;
    public Object permissionSectionHeaderLL;
    public Object recordRow;
    public Object removeWeChatDingCB;
    public Object startTV;
    public Object toolbarLayout;

    public OcrRecordConfigBinding(int kind) {
        this.kind = kind;
    }
}
