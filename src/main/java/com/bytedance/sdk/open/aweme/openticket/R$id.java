/*
 * Holds twenty-three static int view identifiers with the same names and values as the
 * adapter.okhttp R$id, and the values rise in name order. They are compile-time constants, so a
 * class that reads one stores the value and sees a change only when it is recompiled.
 */
package com.bytedance.sdk.open.aweme.openticket;

public final class R$id {
    /**
     * The private constructor keeps the class from being instantiated, since every field is
     * static.
     */
    private R$id() {
    }

    /**
     * Example of the ordering: aweme_web_auth_content_webview is 2131361897, and the next name,
     * cancel, is 2131362052.
     */
    public static final int auth_title_tv = 2131361889;
    public static final int auth_top_divider = 2131361890;
    public static final int aweme_web_auth_content_webview = 2131361897;
    public static final int cancel = 2131362052;
    public static final int click_ll = 2131362081;
    public static final int confirm = 2131362102;
    public static final int content_fl = 2131362108;
    public static final int content_tv = 2131362113;
    public static final int custom_dialog_fl = 2131362125;
    public static final int double_loading_view = 2131362165;
    public static final int error_retry_click = 2131362192;
    public static final int error_tips = 2131362193;
    public static final int horizontal_divide = 2131362353;
    public static final int open_header_view = 2131362821;
    public static final int open_loading_group = 2131362822;
    public static final int open_rl_container = 2131362823;
    public static final int progressBarLayout = 2131362872;
    public static final int statusbar_image_view_offset = 2131363087;
    public static final int statusbar_status_bar_view = 2131363088;
    public static final int tv_confirm = 2131363233;
    public static final int tv_content = 2131363235;
    public static final int tv_title = 2131363358;
    public static final int vertical_divide = 2131363417;
}
