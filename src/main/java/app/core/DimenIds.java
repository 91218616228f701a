/*
 * Holds four dimension resource ids as public static ints. The fields are not final, so they are
 * not compile-time constants and are read at run time.
 */
package app.core;

/**
 * Dimension resource ids; the values are pinned in res/values/public.xml.
 */
public abstract class DimenIds {
    public static int btn_bottom_bar_padding_top = 2131165184;
    public static int btn_bottom_padding_base = 2131165185;
    public static int btn_primary_margin_horizontal = 2131165186;
    public static int main_transcribe_card_spacing = 2131165187;
}
