/*
 * Holds named integer identifiers for the sticker view module's screen and dialog layouts.
 */
package com.zentato.stickerview;

public final class R$layout {
    public static final int activity_display = 2131558451;
    public static final int activity_main = 2131558457;
    public static final int content_display = 2131558476;
    public static final int content_main = 2131558477;
    public static final int view_input_dialog = 2131558888;

    private R$layout() {
    }
}
