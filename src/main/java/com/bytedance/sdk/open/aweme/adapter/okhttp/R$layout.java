/*
 * Holds six static int layout identifiers whose values rise in name order. As compile-time
 * constants, their values are copied into each class that uses them.
 */
package com.bytedance.sdk.open.aweme.adapter.okhttp;

public final class R$layout {
    private R$layout() {
    }

    public static final int aweme_open_loading_layout = 2131558472;
    public static final int layout_aweme_open_common_error = 2131558679;
    public static final int layout_open_loading_view = 2131558701;
    public static final int layout_open_network_error_dialog = 2131558702;
    public static final int layout_open_web_authorize = 2131558703;
    public static final int openplatform_open_custom_dialog = 2131558800;
}
