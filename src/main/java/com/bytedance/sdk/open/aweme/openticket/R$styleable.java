/*
 * Matches the adapter.okhttp R$styleable: the array lists attribute identifiers and each index
 * constant picks one. For example, index 4 gives 2130969962, which equals R$attr.right_top_radius.
 */
package com.bytedance.sdk.open.aweme.openticket;

public final class R$styleable {
    private R$styleable() {
    }

    /**
     * Unlike the int fields, this array is not copied into callers. final fixes only the
     * reference, so a write to an element is seen by every reader.
     */
    public static final int[] RoundCornerImageView = new int[]{
            2130969624, 2130969625, 2130969937, 2130969961, 2130969962
    };

    public static final int RoundCornerImageView_left_bottom_radius = 0;
    public static final int RoundCornerImageView_left_top_radius = 1;
    public static final int RoundCornerImageView_radius = 2;
    public static final int RoundCornerImageView_right_bottom_radius = 3;
    public static final int RoundCornerImageView_right_top_radius = 4;
}
