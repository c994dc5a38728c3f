/*
 * Holds the integer identifiers of custom view attributes, with one public static final int per
 * attribute name, so view code can refer to an attribute through a constant instead of a literal.
 * Every value starts with 0x7f04. The constants are listed in ascending numeric order, which
 * matches the ordering of their names. The class only carries constants, and no code in it runs.
 */
package com.zentato.pelbelia;

public final class R$attr {
  /**
   * Each value is a compile-time constant, so javac copies it into every class that reads it.
   * Changing a number here has no effect on those callers until they are recompiled as well.
   */
  public static final int activeColor = 0x7f040026;

  public static final int ccp_borderWidth = 0x7f0401c4;

  public static final int ccp_selectorRadius = 0x7f0401c5;

  /**
   * The csb_ entries sit together from 0x7f040277 to 0x7f04027c, one apart, because their names
   * sort next to each other. For example, csb_showBorder at 0x7f04027a splits into the leading
   * byte 0x7f, the type byte 0x04 and the entry 0x027a.
   */
  public static final int csb_barHeight = 0x7f040277;

  public static final int csb_colors = 0x7f040278;

  public static final int csb_cornerRadius = 0x7f040279;

  public static final int csb_showBorder = 0x7f04027a;

  public static final int csb_thumbBorder = 0x7f04027b;

  public static final int csb_thumbRadius = 0x7f04027c;

  public static final int dashGap = 0x7f04028b;

  public static final int dashLength = 0x7f04028c;

  public static final int dbfsValue = 0x7f040291;

  public static final int faderScaleType = 0x7f04030f;

  public static final int faderValue = 0x7f040310;

  public static final int functionExpanded = 0x7f04034b;

  public static final int functionTitle = 0x7f04034c;

  public static final int hsv_borderWidth = 0x7f040369;

  public static final int hsv_selectorRadius = 0x7f04036a;

  public static final int hsv_shadowWidth = 0x7f04036b;

  public static final int hsv_trackHeight = 0x7f04036c;

  public static final int inner_bg_color = 0x7f040380;

  public static final int inner_circle_margin = 0x7f040381;

  public static final int itemEnable = 0x7f040390;

  public static final int itemIcon = 0x7f040394;

  public static final int itemSelect = 0x7f0403a0;

  public static final int itemText = 0x7f0403ab;

  public static final int keyImage = 0x7f0403b6;

  public static final int keyIndex = 0x7f0403b7;

  public static final int keySelected = 0x7f0403b9;

  public static final int keyText = 0x7f0403ba;

  public static final int keyType = 0x7f0403bb;

  public static final int lineColor = 0x7f04041e;

  public static final int lineWidth = 0x7f040422;

  public static final int maxValue = 0x7f040479;

  /**
   * The meter colour attributes run consecutively from 0x7f04049f to 0x7f0404a5, in the same order
   * as their names.
   */
  public static final int meterBackgroundColor = 0x7f04049f;

  public static final int meterDarkGreenColor = 0x7f0404a0;

  public static final int meterDarkRedColor = 0x7f0404a1;

  public static final int meterDarkYellowColor = 0x7f0404a2;

  public static final int meterGreenColor = 0x7f0404a3;

  public static final int meterRedColor = 0x7f0404a4;

  public static final int meterYellowColor = 0x7f0404a5;

  public static final int minValue = 0x7f0404ac;

  public static final int onLoadMoreCommand = 0x7f040501;

  public static final int onRefreshCommand = 0x7f040508;

  public static final int outer_ring_color = 0x7f040511;

  public static final int outer_ring_width = 0x7f040512;

  public static final int sector_color = 0x7f040592;

  public static final int selItemIcon = 0x7f040594;

  public static final int showScale = 0x7f0405b1;

  public static final int showValueText = 0x7f0405b4;

  public static final int thumbSrc = 0x7f04065f;

  /**
   * The tr_ attributes follow the same scheme, but their entry numbers are not consecutive
   * (0x0692, then 0x0694, then 0x0698). Code must not compute one identifier by adding an offset
   * to another.
   */
  public static final int tr_bottomView = 0x7f040691;

  public static final int tr_bottom_height = 0x7f040692;

  public static final int tr_enable_loadmore = 0x7f040694;

  public static final int tr_head_height = 0x7f040698;

  public static final int tr_headerView = 0x7f040699;

  public static final int tr_overscroll_height = 0x7f04069d;

  public static final int tr_pureScrollMode_on = 0x7f04069f;

  public static final int tr_show_overlay_refreshview = 0x7f0406a2;

  public static final int tr_wave_height = 0x7f0406a3;

  public static final int trackHeight = 0x7f0406ac;

  public static final int valueSuffix = 0x7f0406c3;

  /**
   * The private constructor keeps this final class from being instantiated, since it exists only
   * to carry static constants.
   */
  private R$attr() {
  }
}
