/*
 * Holds named integer identifiers for the pay module's mipmap images, each a public static final
 * int that other code reads directly.
 */
package com.zentato.pay;

public final class R$mipmap {
    /**
     * The values rise by one from entry to entry in name order, so each name maps to its own id.
     */
    public static final int ic_pay_normal = 2131755164;
    public static final int ic_pay_select = 2131755165;
    public static final int ic_pay_stream_item_sel = 2131755166;
    public static final int ic_pay_stream_item_tip = 2131755167;
    public static final int ic_pay_top_bg = 2131755168;
    public static final int ic_pay_top_left = 2131755169;
    public static final int ic_pay_top_live = 2131755170;
    public static final int ic_pay_top_right = 2131755171;
    public static final int ic_pay_top_stream_bg = 2131755172;
    public static final int ic_pay_top_stream_time = 2131755173;
    public static final int ic_pay_top_tip_dot = 2131755174;
    public static final int ic_pay_top_translate = 2131755175;
    public static final int ic_pay_top_translate_bg = 2131755176;
    public static final int ic_pay_top_translate_time = 2131755177;
    public static final int ic_pay_tuijian = 2131755178;
    public static final int ic_pay_wx = 2131755179;
    public static final int ic_pay_xbcz_xb = 2131755180;
    public static final int ic_pay_yl = 2131755181;
    public static final int ic_pay_zfb = 2131755182;

    /**
     * The private constructor keeps the class a pure holder of constants that cannot be
     * instantiated.
     */
    private R$mipmap() {
    }
}
