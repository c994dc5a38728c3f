/*
 * Pairs each custom view's styleable set with an array of attribute resource IDs and one index
 * constant per attribute, which is how Android views read their XML attributes.
 * obtainStyledAttributes takes the array, and the returned TypedArray is read at the index
 * constants. An index is a position inside one array only, so it must be used with the array whose
 * name prefixes it. Array order and index values must change together, since a mismatch reads a
 * different attribute without any error.
 */
package com.zentato.pelbelia;

/**
 * Only static constants live here, and the private constructor stops instances from being created.
 */
public final class R$styleable {
    /**
     * Indices run from 0 to 9 for the ten AudioDbfsMeterView entries. Names within each view are
     * in alphabetical order and the index follows that order, so meterBackgroundColor (1) comes
     * before showScale (8).
     */
    public static final int AudioDbfsMeterView_dbfsValue = 0x00000000;
    public static final int AudioDbfsMeterView_meterBackgroundColor = 0x00000001;
    public static final int AudioDbfsMeterView_meterDarkGreenColor = 0x00000002;
    public static final int AudioDbfsMeterView_meterDarkRedColor = 0x00000003;
    public static final int AudioDbfsMeterView_meterDarkYellowColor = 0x00000004;
    public static final int AudioDbfsMeterView_meterGreenColor = 0x00000005;
    public static final int AudioDbfsMeterView_meterRedColor = 0x00000006;
    public static final int AudioDbfsMeterView_meterYellowColor = 0x00000007;
    public static final int AudioDbfsMeterView_showScale = 0x00000008;
    public static final int AudioDbfsMeterView_trackHeight = 0x00000009;
    /**
     * One attribute name may sit at different indices in different views: meterBackgroundColor is
     * 4 here, 1 in AudioDbfsMeterView and 2 in AudioFaderView. An index from one view's set must
     * therefore not be used with another view's array.
     */
    public static final int AudioFaderSliderView_activeColor = 0x00000000;
    public static final int AudioFaderSliderView_faderScaleType = 0x00000001;
    public static final int AudioFaderSliderView_faderValue = 0x00000002;
    public static final int AudioFaderSliderView_maxValue = 0x00000003;
    public static final int AudioFaderSliderView_meterBackgroundColor = 0x00000004;
    public static final int AudioFaderSliderView_minValue = 0x00000005;
    public static final int AudioFaderSliderView_showValueText = 0x00000006;
    public static final int AudioFaderSliderView_thumbSrc = 0x00000007;
    public static final int AudioFaderSliderView_trackHeight = 0x00000008;
    public static final int AudioFaderSliderView_valueSuffix = 0x00000009;
    /**
     * All five AudioFaderView attributes also appear in the other audio sets, and their IDs agree
     * across arrays. For example, 0x7f040310 is faderValue at index 1 here and at index 2 in
     * AudioFaderSliderView.
     */
    public static final int AudioFaderView_dbfsValue = 0x00000000;
    public static final int AudioFaderView_faderValue = 0x00000001;
    public static final int AudioFaderView_meterBackgroundColor = 0x00000002;
    public static final int AudioFaderView_thumbSrc = 0x00000003;
    public static final int AudioFaderView_trackHeight = 0x00000004;
    /**
     * Prefixes such as csb_, ccp_ and hsv_ are part of the attribute names themselves. Each
     * constant is just the set name, an underscore and the attribute name.
     */
    public static final int ColorBlockSeekBar_csb_barHeight = 0x00000000;
    public static final int ColorBlockSeekBar_csb_colors = 0x00000001;
    public static final int ColorBlockSeekBar_csb_cornerRadius = 0x00000002;
    public static final int ColorBlockSeekBar_csb_showBorder = 0x00000003;
    public static final int ColorBlockSeekBar_csb_thumbBorder = 0x00000004;
    public static final int ColorBlockSeekBar_csb_thumbRadius = 0x00000005;
    public static final int ConfigurableSectorProgressView_inner_bg_color = 0x00000000;
    public static final int ConfigurableSectorProgressView_inner_circle_margin = 0x00000001;
    public static final int ConfigurableSectorProgressView_outer_ring_color = 0x00000002;
    public static final int ConfigurableSectorProgressView_outer_ring_width = 0x00000003;
    public static final int ConfigurableSectorProgressView_sector_color = 0x00000004;
    public static final int CustomColorPickerView_ccp_borderWidth = 0x00000000;
    public static final int CustomColorPickerView_ccp_selectorRadius = 0x00000001;
    public static final int FunctionListItem_itemEnable = 0x00000000;
    public static final int FunctionListItem_itemIcon = 0x00000001;
    public static final int FunctionListItem_itemSelect = 0x00000002;
    public static final int FunctionListItem_itemText = 0x00000003;
    public static final int FunctionListItem_selItemIcon = 0x00000004;
    public static final int FunctionTypeItem_functionExpanded = 0x00000000;
    public static final int FunctionTypeItem_functionTitle = 0x00000001;
    public static final int HueSliderView_hsv_borderWidth = 0x00000000;
    public static final int HueSliderView_hsv_selectorRadius = 0x00000001;
    public static final int HueSliderView_hsv_shadowWidth = 0x00000002;
    public static final int HueSliderView_hsv_trackHeight = 0x00000003;
    public static final int KeyItem_keyImage = 0x00000000;
    public static final int KeyItem_keyIndex = 0x00000001;
    public static final int KeyItem_keySelected = 0x00000002;
    public static final int KeyItem_keyText = 0x00000003;
    public static final int KeyItem_keyType = 0x00000004;
    /**
     * TwinklingRefreshLayout is the largest set: 22 attributes at indices 0x00 to 0x15, that is 0
     * to 21, matching the 22 IDs in its array.
     */
    public static final int TwinklingRefreshLayout_onLoadMoreCommand = 0x00000000;
    public static final int TwinklingRefreshLayout_onRefreshCommand = 0x00000001;
    public static final int TwinklingRefreshLayout_tr_autoLoadMore = 0x00000002;
    public static final int TwinklingRefreshLayout_tr_bottomView = 0x00000003;
    public static final int TwinklingRefreshLayout_tr_bottom_height = 0x00000004;
    public static final int TwinklingRefreshLayout_tr_enable_keepIView = 0x00000005;
    public static final int TwinklingRefreshLayout_tr_enable_loadmore = 0x00000006;
    public static final int TwinklingRefreshLayout_tr_enable_overscroll = 0x00000007;
    public static final int TwinklingRefreshLayout_tr_enable_refresh = 0x00000008;
    public static final int TwinklingRefreshLayout_tr_floatRefresh = 0x00000009;
    /**
     * Hex indices are plain positions: 0x0000000A is 10, the eleventh entry, which is the first ID
     * on the second row of the TwinklingRefreshLayout array.
     */
    public static final int TwinklingRefreshLayout_tr_head_height = 0x0000000A;
    public static final int TwinklingRefreshLayout_tr_headerView = 0x0000000B;
    public static final int TwinklingRefreshLayout_tr_max_bottom_height = 0x0000000C;
    public static final int TwinklingRefreshLayout_tr_max_head_height = 0x0000000D;
    public static final int TwinklingRefreshLayout_tr_overscroll_bottom_show = 0x0000000E;
    public static final int TwinklingRefreshLayout_tr_overscroll_height = 0x0000000F;
    public static final int TwinklingRefreshLayout_tr_overscroll_top_show = 0x00000010;
    public static final int TwinklingRefreshLayout_tr_pureScrollMode_on = 0x00000011;
    public static final int TwinklingRefreshLayout_tr_showLoadingWhenOverScroll = 0x00000012;
    public static final int TwinklingRefreshLayout_tr_showRefreshingWhenOverScroll = 0x00000013;
    public static final int TwinklingRefreshLayout_tr_show_overlay_refreshview = 0x00000014;
    public static final int TwinklingRefreshLayout_tr_wave_height = 0x00000015;
    public static final int VerticalDashedLineView_dashGap = 0x00000000;
    public static final int VerticalDashedLineView_dashLength = 0x00000001;
    public static final int VerticalDashedLineView_lineColor = 0x00000002;
    public static final int VerticalDashedLineView_lineWidth = 0x00000003;

    private R$styleable() { }

    /**
     * The ten IDs are ordered to match the AudioDbfsMeterView_ indices, so entry 8 is the one read
     * through AudioDbfsMeterView_showScale. Each array here lists its IDs in ascending numeric
     * order.
     */
    public static final int[] AudioDbfsMeterView = new int[] {
            0x7f040291, 0x7f04049f, 0x7f0404a0, 0x7f0404a1, 0x7f0404a2, 0x7f0404a3, 0x7f0404a4, 0x7f0404a5, 0x7f0405b1, 0x7f0406ac
    };
    /**
     * Entry 4 here has the same ID as entry 1 of AudioDbfsMeterView, since both are
     * meterBackgroundColor.
     */
    public static final int[] AudioFaderSliderView = new int[] {
            0x7f040026, 0x7f04030f, 0x7f040310, 0x7f040479, 0x7f04049f, 0x7f0404ac, 0x7f0405b4, 0x7f04065f, 0x7f0406ac, 0x7f0406c3
    };
    /**
     * Five IDs, at positions 0 to 4, matching the AudioFaderView_ constants.
     */
    public static final int[] AudioFaderView = new int[] {
            0x7f040291, 0x7f040310, 0x7f04049f, 0x7f04065f, 0x7f0406ac
    };
    public static final int[] ColorBlockSeekBar = new int[] {
            0x7f040277, 0x7f040278, 0x7f040279, 0x7f04027a, 0x7f04027b, 0x7f04027c
    };
    public static final int[] ConfigurableSectorProgressView = new int[] {
            0x7f040380, 0x7f040381, 0x7f040511, 0x7f040512, 0x7f040592
    };
    public static final int[] CustomColorPickerView = new int[] {
            0x7f0401c4, 0x7f0401c5
    };
    public static final int[] FunctionListItem = new int[] {
            0x7f040390, 0x7f040394, 0x7f0403a0, 0x7f0403ab, 0x7f040594
    };
    public static final int[] FunctionTypeItem = new int[] {
            0x7f04034b, 0x7f04034c
    };
    public static final int[] HueSliderView = new int[] {
            0x7f040369, 0x7f04036a, 0x7f04036b, 0x7f04036c
    };
    public static final int[] KeyItem = new int[] {
            0x7f0403b6, 0x7f0403b7, 0x7f0403b9, 0x7f0403ba, 0x7f0403bb
    };
    /**
     * The rows of ten only make the list easier to read. Positions count straight across rows, so
     * the third row holds indices 20 and 21.
     */
    public static final int[] TwinklingRefreshLayout = new int[] {
            0x7f040501, 0x7f040508, 0x7f040690, 0x7f040691, 0x7f040692, 0x7f040693, 0x7f040694, 0x7f040695, 0x7f040696, 0x7f040697,
            0x7f040698, 0x7f040699, 0x7f04069a, 0x7f04069b, 0x7f04069c, 0x7f04069d, 0x7f04069e, 0x7f04069f, 0x7f0406a0, 0x7f0406a1,
            0x7f0406a2, 0x7f0406a3
    };
    /**
     * Four IDs, from dashGap at 0 through lineWidth at 3.
     */
    public static final int[] VerticalDashedLineView = new int[] {
            0x7f04028b, 0x7f04028c, 0x7f04041e, 0x7f040422
    };
}
