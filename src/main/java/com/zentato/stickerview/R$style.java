/*
 * Holds named integer identifiers for the sticker view module's style resources, one static final
 * int per style.
 */
package com.zentato.stickerview;

public final class R$style {
    public static final int AppTheme = 2132017164;
    public static final int AppTheme_AppBarOverlay = 2132017165;
    public static final int AppTheme_NoActionBar = 2132017166;
    public static final int AppTheme_PopupOverlay = 2132017167;
    public static final int menu_labels_style = 2132018365;

    private R$style() {
    }
}
