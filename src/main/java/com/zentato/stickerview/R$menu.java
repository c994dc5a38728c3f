/*
 * Holds named integer identifiers for the sticker view module's two menus.
 */
package com.zentato.stickerview;

public final class R$menu {
    public static final int menu_dislplay = 2131689472;
    public static final int menu_main = 2131689473;

    private R$menu() {
    }
}
