/*
 * Plain holder of public fields grouped by the screen or helper that uses them. A caller fills
 * only the group it needs.
 */
package app.core;

/**
 * Field holder serving the roles no other class covers: the views of the help screen, the
 * downloader's shared component holder (config plus cached parts) and the keyset writer's builder
 * settings (context, keyset name, preference file, holder), and the dub screen's preview card (holder: seek bar, valueTv: time).
 */
public final class FeedbackBinding {
    /**
     * The constructor sets kind once to mark the role. Every other field starts null until it is
     * assigned.
     */
    public final int kind;

    public Object dashboardLayout;
    public Object devLogShareCard;
    public Object serverInlineLayout;
    public Object serverQqNumberText;
    public Object serverQqSubtitleLayout;
    public Object serverWechatLayout;
    public Object toolbarLayout;

    public Object configHolder;
    public Object cachedCreator;
    public Object cachedStream;
    public Object cachedStore;
    public Object cachedGenerator;

    public Object context;
    public Object keysetName;
    public Object prefName;
    public Object holder;
    public Object valueTv;

    public FeedbackBinding(int kind) {
        this.kind = kind;
    }
}
