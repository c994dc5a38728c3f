/*
 * Holds five static int attribute identifiers that R$styleable's RoundCornerImageView array lists
 * in the same order.
 */
package com.bytedance.sdk.open.aweme.adapter.okhttp;

public final class R$attr {
    private R$attr() {
    }

    public static final int left_bottom_radius = 2130969624;
    public static final int left_top_radius = 2130969625;
    public static final int radius = 2130969937;
    public static final int right_bottom_radius = 2130969961;
    public static final int right_top_radius = 2130969962;
}
