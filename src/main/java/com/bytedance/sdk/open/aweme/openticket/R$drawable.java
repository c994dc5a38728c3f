/*
 * Holds five static int drawable identifiers with the same values as the adapter.okhttp package's
 * R$drawable.
 */
package com.bytedance.sdk.open.aweme.openticket;

public final class R$drawable {
    private R$drawable() {
    }

    public static final int aweme_open_common_retry_bg = 2131230849;
    public static final int icon_web_authorize_titlebar_back = 2131231274;
    public static final int openplatform_auth_backpress_icon = 2131231380;
    public static final int openplatform_open_custom_dialog_bg = 2131231381;
    public static final int selector_web_authorize_titlebar_back = 2131231440;
}
