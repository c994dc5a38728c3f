/*
 * Holds named integer identifiers for the sticker view module's mipmap images, exposed as static
 * final ints that callers read directly.
 */
package com.zentato.stickerview;

public final class R$mipmap {
    public static final int bubble_7_rb = 2131755030;
    public static final int ic_add_white = 2131755140;
    public static final int ic_background = 2131755143;
    public static final int ic_cat = 2131755152;
    public static final int icon_deletes = 2131755210;
    public static final int icon_flip = 2131755215;
    public static final int icon_resize = 2131755236;
    public static final int icon_top_enable = 2131755240;

    private R$mipmap() {
    }
}
