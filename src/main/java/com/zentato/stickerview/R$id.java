/*
 * Holds named integer identifiers for views and menu actions in the sticker view module.
 */
package com.zentato.stickerview;

public final class R$id {
    /**
     * The action_ entries share one range with the view ids, and every value in this class is
     * distinct.
     */
    public static final int action_add_bubble = 2131361844;
    public static final int action_add_sticker = 2131361845;
    public static final int action_complete = 2131361853;
    public static final int et_bubble_input = 2131362197;
    public static final int iv_dis = 2131362445;
    public static final int multiple_actions = 2131362792;
    public static final int rl_content_root = 2131362925;
    public static final int toolbar = 2131363181;
    public static final int tv_action_done = 2131363208;
    public static final int tv_show_count = 2131363339;

    private R$id() {
    }
}
