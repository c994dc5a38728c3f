/*
 * Holds twenty static int string identifiers identical to the adapter.okhttp R$string, running
 * from 2131951719 to 2131951738 in name order. As compile-time constants they are copied into the
 * classes that read them, so an edit here reaches those classes only after they are recompiled.
 */
package com.bytedance.sdk.open.aweme.openticket;

public final class R$string {
    /**
     * The private constructor stops instantiation, so only the static fields are used.
     */
    private R$string() {
    }

    public static final int aweme_loading = 2131951719;
    public static final int aweme_open_auth_title = 2131951720;
    public static final int aweme_open_dialog_cancel = 2131951721;
    public static final int aweme_open_dialog_confirm = 2131951722;
    public static final int aweme_open_error_tips_cancel = 2131951723;
    public static final int aweme_open_network_error_confirm = 2131951724;
    public static final int aweme_open_network_error_tips = 2131951725;
    public static final int aweme_open_network_error_title = 2131951726;
    public static final int aweme_open_request_click_to_retry = 2131951727;
    public static final int aweme_open_request_error = 2131951728;
    /**
     * aweme_open_ssl_cancel through aweme_open_ssl_warning sit together because the list is sorted
     * by name, and each value is one above the one before it.
     */
    public static final int aweme_open_ssl_cancel = 2131951729;
    public static final int aweme_open_ssl_continue = 2131951730;
    public static final int aweme_open_ssl_error = 2131951731;
    public static final int aweme_open_ssl_expired = 2131951732;
    public static final int aweme_open_ssl_mismatched = 2131951733;
    public static final int aweme_open_ssl_notyetvalid = 2131951734;
    public static final int aweme_open_ssl_ok = 2131951735;
    public static final int aweme_open_ssl_untrusted = 2131951736;
    public static final int aweme_open_ssl_warning = 2131951737;
    public static final int aweme_open_web_auth_cancel = 2131951738;
}
