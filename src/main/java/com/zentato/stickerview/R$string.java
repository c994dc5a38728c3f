/*
 * Holds named integer identifiers for the sticker view module's string resources; the text itself
 * is not part of this class.
 */
package com.zentato.stickerview;

public final class R$string {
    /**
     * action_complete here and in R$id carry different values, so the two identically named
     * constants cannot be swapped.
     */
    public static final int action_complete = 2131951643;
    public static final int action_settings = 2131951644;
    public static final int add_bubble = 2131951646;
    public static final int add_sticker = 2131951647;
    public static final int app_name = 2131951664;
    public static final int complete = 2131951799;
    public static final int double_click_input_text = 2131952038;
    public static final int over_text_limit = 2131952650;
    public static final int publish_comment = 2131952748;
    public static final int title_activity_display = 2131952896;

    private R$string() {
    }
}
