/*
 * Holds static int color identifiers whose values equal those of the class with the same name in
 * the adapter.okhttp package. A change to one class does not change the other.
 */
package com.bytedance.sdk.open.aweme.openticket;

public final class R$color {
    /**
     * The private constructor blocks instantiation.
     */
    private R$color() {
    }

    public static final int aweme_loading_view_background = 2131099706;
    public static final int aweme_loading_view_text_color = 2131099707;
    public static final int aweme_network_error_button_color = 2131099708;
    public static final int aweme_network_error_content_color = 2131099709;
    public static final int aweme_network_error_dialog_bg = 2131099710;
    public static final int aweme_network_error_title_color = 2131099711;
    public static final int aweme_open_loading_color1 = 2131099712;
    public static final int aweme_open_loading_color2 = 2131099713;
    public static final int open_platform_common_System_Primary = 2131100549;
}
