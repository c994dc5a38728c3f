/*
 * Holds named integer identifiers for the pay module's animation resources; the class has no
 * instances.
 */
package com.zentato.pay;

public final class R$anim {
    public static final int common_part_left_in = 2130772019;
    public static final int common_part_right_out = 2130772020;
    public static final int common_whole_right_in = 2130772021;
    public static final int common_whole_right_out = 2130772022;

    private R$anim() {
    }
}
