/*
 * Maps colour resource names to the integer identifiers that Android resource lookups such as
 * Resources.getColor or ContextCompat.getColor accept, with one public static final int per
 * colour. Every value begins with 0x7f06: the same leading byte 0x7f as the attribute identifiers,
 * but with type byte 0x06 in place of 0x04, so the two sets cannot collide. The names are ordered
 * by character code, with upper case before lower case, and the numbers rise in that same order.
 */
package com.zentato.pelbelia;

public final class R$color {
  /**
   * The RGB_ and color_ names contain hex digits, but the int stored is only a resource
   * identifier, not the colour itself. Pass it to a resource lookup to obtain the actual ARGB
   * value.
   */
  public static final int RGB_009900 = 0x7f060003;

  public static final int RGB_0D1618 = 0x7f060004;

  public static final int RGB_1C1C1C = 0x7f060005;

  public static final int RGB_333333 = 0x7f060006;

  public static final int RGB_4CAF50 = 0x7f060007;

  public static final int RGB_54B240 = 0x7f060008;

  public static final int RGB_5AB546 = 0x7f060009;

  /**
   * Names with eight hex digits, such as RGB_785AB546, fall into the same sequence as the
   * six-digit ones, because ordering follows the name text, not its length.
   */
  public static final int RGB_785AB546 = 0x7f06000a;

  public static final int RGB_AAB2BD = 0x7f06000b;

  public static final int RGB_C0C0C0 = 0x7f06000c;

  public static final int RGB_E8F5E9 = 0x7f06000d;

  public static final int RGB_EEF8EC = 0x7f06000e;

  public static final int RGB_F5F5F5 = 0x7f06000f;

  public static final int RGB_FF8282 = 0x7f060010;

  public static final int RGB_FFA000 = 0x7f060011;

  /**
   * The black series runs from black10 to black90. black40 is 0x7f06004c and black50 is
   * 0x7f06004e, so identifiers within a series are not always one apart and must not be derived
   * arithmetically.
   */
  public static final int black = 0x7f060047;

  public static final int black10 = 0x7f060048;

  public static final int black20 = 0x7f060049;

  public static final int black25 = 0x7f06004a;

  public static final int black30 = 0x7f06004b;

  public static final int black40 = 0x7f06004c;

  public static final int black50 = 0x7f06004e;

  public static final int black60 = 0x7f06004f;

  public static final int black70 = 0x7f060050;

  public static final int black75 = 0x7f060051;

  public static final int black80 = 0x7f060052;

  public static final int black90 = 0x7f060053;

  public static final int blue = 0x7f06005a;

  public static final int colorAccent = 0x7f06006e;

  public static final int colorPrimary = 0x7f06006f;

  public static final int colorPrimaryDark = 0x7f060070;

  /**
   * The color_ entries span 0x7f060071 to 0x7f0600a7. color_ffe95e2f comes last because lower-case
   * letters sort after upper-case ones, even though its digits otherwise resemble color_E95E2F.
   */
  public static final int color_0183E5 = 0x7f060071;

  public static final int color_080808 = 0x7f060072;

  public static final int color_0FFFFFFF = 0x7f060073;

  public static final int color_16151B = 0x7f060074;

  public static final int color_1B2032 = 0x7f060075;

  public static final int color_1C1C1C = 0x7f060076;

  public static final int color_1D1C2E = 0x7f060077;

  public static final int color_1D1D1D = 0x7f060078;

  public static final int color_1E1F23 = 0x7f060079;

  public static final int color_221D23 = 0x7f06007a;

  public static final int color_26273A = 0x7f06007b;

  public static final int color_262C40 = 0x7f06007c;

  public static final int color_272727 = 0x7f06007d;

  public static final int color_292C38 = 0x7f06007e;

  public static final int color_333333 = 0x7f06007f;

  public static final int color_343434 = 0x7f060080;

  public static final int color_352C2C = 0x7f060081;

  public static final int color_353336 = 0x7f060082;

  public static final int color_38973BFF = 0x7f060083;

  public static final int color_444444 = 0x7f060084;

  public static final int color_4C000000 = 0x7f060085;

  public static final int color_52C41A = 0x7f060086;

  public static final int color_55B840 = 0x7f060087;

  public static final int color_5860FF = 0x7f060088;

  public static final int color_666666 = 0x7f060089;

  public static final int color_80847C8F = 0x7f06008a;

  public static final int color_973BFF = 0x7f06008b;

  public static final int color_999999 = 0x7f06008c;

  public static final int color_9E82C2 = 0x7f06008d;

  public static final int color_9E9E9E = 0x7f06008e;

  public static final int color_AAAAAA = 0x7f06008f;

  public static final int color_B2FFFFFF = 0x7f060090;

  public static final int color_B9B9B9 = 0x7f060091;

  public static final int color_B9BABE = 0x7f060092;

  public static final int color_BB52F7 = 0x7f060093;

  public static final int color_BBBBBB = 0x7f060094;

  public static final int color_CF2EFD = 0x7f060095;

  public static final int color_DADADA = 0x7f060096;

  public static final int color_DDDDDD = 0x7f060097;

  public static final int color_E5EFE3 = 0x7f060098;

  public static final int color_E95E2F = 0x7f060099;

  public static final int color_EFF8ED = 0x7f06009a;

  public static final int color_F2C867 = 0x7f06009b;

  public static final int color_F3C769 = 0x7f06009c;

  public static final int color_F3F3F3 = 0x7f06009d;

  public static final int color_FE2C55 = 0x7f06009e;

  public static final int color_FF090A0F = 0x7f06009f;

  public static final int color_FF191B2A = 0x7f0600a0;

  public static final int color_FF1B1F2C = 0x7f0600a1;

  public static final int color_FF1B2032 = 0x7f0600a2;

  public static final int color_FF423580 = 0x7f0600a3;

  public static final int color_FFBB52F7 = 0x7f0600a4;

  public static final int color_FFEAEE = 0x7f0600a5;

  public static final int color_FFF6E8 = 0x7f0600a6;

  public static final int color_ffe95e2f = 0x7f0600a7;

  /**
   * After the prefixed names, plain names such as gray and green continue the ascending sequence
   * at 0x7f0600f2 and 0x7f0600f3.
   */
  public static final int gray = 0x7f0600f2;

  public static final int green = 0x7f0600f3;

  public static final int line_C6 = 0x7f060106;

  public static final int line_F5 = 0x7f060107;

  public static final int line_ececec = 0x7f060108;

  /**
   * The identifiers jump here from 0x7f060108 to 0x7f0602a6, which again shows that adjacent names
   * need not have adjacent numbers.
   */
  public static final int main_bg_color = 0x7f0602a6;

  public static final int orange = 0x7f060386;

  public static final int textColor = 0x7f0603a9;

  public static final int textColorHint = 0x7f0603aa;

  public static final int textColorVice = 0x7f0603ab;

  public static final int title_normal = 0x7f0603b8;

  public static final int transparent = 0x7f0603bb;

  public static final int txt_666666 = 0x7f0603be;

  public static final int viewLineColor = 0x7f0603bf;

  /**
   * The white series mirrors the black one and adds white05 and white15. Like every field here,
   * each value is inlined into reading classes at compile time, so any renumbering needs those
   * classes rebuilt.
   */
  public static final int white = 0x7f0603c0;

  public static final int white05 = 0x7f0603c1;

  public static final int white10 = 0x7f0603c2;

  public static final int white15 = 0x7f0603c3;

  public static final int white20 = 0x7f0603c4;

  public static final int white25 = 0x7f0603c5;

  public static final int white30 = 0x7f0603c6;

  public static final int white40 = 0x7f0603c7;

  public static final int white50 = 0x7f0603c9;

  public static final int white60 = 0x7f0603ca;

  public static final int white70 = 0x7f0603cb;

  public static final int white75 = 0x7f0603cc;

  public static final int white80 = 0x7f0603cd;

  public static final int white90 = 0x7f0603ce;

  public static final int yellow = 0x7f0603d4;

  /**
   * The private constructor prevents instances, since the class only groups static identifiers.
   */
  private R$color() {
  }
}
