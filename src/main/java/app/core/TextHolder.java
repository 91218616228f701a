/*
 * A mutable holder: the binding is fixed, while the two shown values are set later and start as
 * null.
 */
package app.core;

/** The shown WeChat id and bind info of the cloud export header, with the binding they are written to. */
public final class TextHolder {
    public final MainBinding binding;
    public Object wechatId;
    public Object bindInfo;

    public TextHolder(MainBinding binding) {
        this.binding = binding;
    }
}
