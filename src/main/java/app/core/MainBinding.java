/*
 * Plain holder of view references. The constructor stores only kind, and every view field starts
 * null until assigned. Whoever reads the Object-typed fields must cast them.
 */
package app.core;

import android.view.View;

/**
 * Views of the Home tab (and of the account text rows and the mini player), set one by one after inflating;
 * readers cast the untyped ones.
 */
public final class MainBinding {
    /**
     * The only value fixed at construction; all other fields stay mutable.
     */
    public final int kind;
    public Object audioOperRoot;
    public Object processMenu;
    public Object processHeader;
    public Object feedbackLL;
    public Object inviteLL;
    public Object moreToolsMenu;
    public Object moreToolsHeader;
    public Object shareLL;
    public Object toolbarTitle;
    public Object transcribeMenu;
    public Object transcribeHeader;
    public Object useHelpLL;
    public Object wechatIdText;
    public Object bindInfoText;
    public View miniPlayerContainer;
    public View miniPlayerPlayPause;
    public View miniPlayerClose;

    public MainBinding(int kind) {
        this.kind = kind;
    }
}
