/*
 * Holds named integer identifiers for three dimension resources of the sticker view module.
 */
package com.zentato.stickerview;

public final class R$dimen {
    public static final int activity_horizontal_margin = 2131165265;
    public static final int activity_vertical_margin = 2131165266;
    public static final int fab_margin = 2131165883;

    private R$dimen() {
    }
}
