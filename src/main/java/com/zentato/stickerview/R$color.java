/*
 * Holds named integer identifiers for the sticker view module's colour resources, each read as a
 * public static final int.
 */
package com.zentato.stickerview;

public final class R$color {
    /**
     * Entries are in name order and their values rise with them but with gaps, so an id cannot be
     * worked out from its neighbours.
     */
    public static final int background = 2131099714;
    public static final int black = 2131099719;
    public static final int black_555555 = 2131099732;
    public static final int black_666666 = 2131099733;
    public static final int black_alpha_80 = 2131099734;
    public static final int black_alpha_95 = 2131099735;
    public static final int black_b2000000 = 2131099736;
    public static final int black_semi_transparent = 2131099737;
    public static final int blue_021363 = 2131099739;
    public static final int blue_36363a = 2131099740;
    public static final int blue_666e8a = 2131099741;
    public static final int blue_8196cc = 2131099742;
    public static final int blue_9ea1ad = 2131099743;
    public static final int blue_semi_transparent = 2131099744;
    public static final int blue_semi_transparent_pressed = 2131099745;
    public static final int colorAccent = 2131099758;
    public static final int colorPrimary = 2131099759;
    public static final int colorPrimaryDark = 2131099760;
    public static final int green_color = 2131099892;
    public static final int grey_8b8b8b = 2131099893;
    public static final int grey_9e9e9e = 2131099894;
    public static final int grey_b6b6b6 = 2131099895;
    public static final int grey_bbbbbb = 2131099896;
    public static final int grey_c9c9c9 = 2131099897;
    public static final int grey_cccccc = 2131099898;
    public static final int grey_cccccc_alpha_95 = 2131099899;
    public static final int grey_d2d1d5 = 2131099900;
    public static final int grey_dedde1 = 2131099901;
    public static final int grey_e4e4e4 = 2131099902;
    public static final int grey_ecebf1 = 2131099903;
    public static final int grey_f1f1f1 = 2131099904;
    public static final int grey_fdfdfd = 2131099905;
    public static final int grey_fdfdfd_alpha_80 = 2131099906;
    public static final int half_black = 2131099907;
    /**
     * Between half_black and pink the values jump by 644, another gap that rules out deriving an
     * id from its position in the list.
     */
    public static final int pink = 2131100551;
    public static final int pink_pressed = 2131100552;
    public static final int red_alpha_95 = 2131100561;
    public static final int red_b00606 = 2131100562;
    public static final int red_e73a3d = 2131100563;
    public static final int ripple = 2131100564;
    public static final int transparent = 2131100603;
    public static final int white = 2131100608;
    public static final int white_alpha_50 = 2131100623;
    public static final int white_alpha_95 = 2131100624;
    public static final int white_color = 2131100625;
    public static final int white_pressed = 2131100627;

    /**
     * Private so the class serves only as a namespace for the constants.
     */
    private R$color() {
    }
}
