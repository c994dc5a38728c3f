/*
 * Holds the single drawable resource identifier for the sticker view module.
 */
package com.zentato.stickerview;

public final class R$drawable {
    public static final int fab_label_background = 2131231157;

    private R$drawable() {
    }
}
