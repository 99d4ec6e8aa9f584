/*
 * Holds a flat table of named int constants and nothing else: each is a public static final field
 * set from a hexadecimal literal, and no method here reads or changes them. Callers use a field by
 * name and pass the int on. Each field is a constant variable, so javac copies its value into
 * every class that uses it, and a changed value reaches a caller only after that caller is
 * recompiled. Every value starts with 0x7f06, and the values rise strictly in declaration order,
 * with gaps between some neighbours.
 */
package unnamed;

/**
 * Declared final with only static members, so it can't be subclassed. Every use goes through the
 * class name, as in ColorResources2.white.
 */
public final class ColorResources2 {
  /**
   * Private and empty, so no instance can be created outside this class. Nothing inside creates
   * one either, so the class only serves as a namespace for the constants below.
   */
  private ColorResources2() { }

  /**
   * Lowest value in the table, 0x7f0600b4. The next two fields follow it with no gap, at
   * 0x7f0600b5 and 0x7f0600b6.
   */
  public static final int _xpopup_content_color = 0x7f0600b4;

  public static final int _xpopup_list_divider = 0x7f0600b5;

  public static final int _xpopup_title_color = 0x7f0600b6;

  /**
   * This field and the previous one are the first gap in the table. After 0x7f0600b6 the next
   * value is 0x7f0600bf, so the eight values 0x7f0600b7 through 0x7f0600be belong to no field
   * here.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f0600bf;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f0600c0;

  public static final int abc_btn_colored_borderless_text_material = 0x7f0600c1;

  public static final int abc_btn_colored_text_material = 0x7f0600c2;

  public static final int abc_color_highlight_material = 0x7f0600c3;

  /**
   * Another gap: 0x7f0600c3 is followed by 0x7f0600c6, so 0x7f0600c4 and 0x7f0600c5 are unused in
   * this class. Code that computes a neighbour's value by adding 1 would get a number no field
   * holds.
   */
  public static final int abc_hint_foreground_material_dark = 0x7f0600c6;

  public static final int abc_hint_foreground_material_light = 0x7f0600c7;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f0600c8;

  public static final int abc_primary_text_disable_only_material_light = 0x7f0600c9;

  public static final int abc_primary_text_material_dark = 0x7f0600ca;

  public static final int abc_primary_text_material_light = 0x7f0600cb;

  public static final int abc_search_url_text = 0x7f0600cc;

  public static final int abc_search_url_text_normal = 0x7f0600cd;

  public static final int abc_search_url_text_pressed = 0x7f0600ce;

  public static final int abc_search_url_text_selected = 0x7f0600cf;

  public static final int abc_secondary_text_material_dark = 0x7f0600d0;

  public static final int abc_secondary_text_material_light = 0x7f0600d1;

  public static final int abc_tint_btn_checkable = 0x7f0600d2;

  public static final int abc_tint_default = 0x7f0600d3;

  public static final int abc_tint_edittext = 0x7f0600d4;

  public static final int abc_tint_seek_thumb = 0x7f0600d5;

  public static final int abc_tint_spinner = 0x7f0600d6;

  public static final int abc_tint_switch_track = 0x7f0600d7;

  public static final int accent_material_dark = 0x7f0600d8;

  public static final int accent_material_light = 0x7f0600d9;

  /**
   * The table jumps from 0x7f0600d9 to 0x7f06014b here. Lookups must therefore go by field name
   * and never by counting positions from an earlier constant.
   */
  public static final int app_bg = 0x7f06014b;

  public static final int app_bg_night = 0x7f06014c;

  public static final int background_floating_material_dark = 0x7f060171;

  public static final int background_floating_material_light = 0x7f060172;

  public static final int background_material_dark = 0x7f060173;

  public static final int background_material_light = 0x7f060174;

  public static final int bg_496c = 0x7f060178;

  public static final int black = 0x7f060194;

  /**
   * These three fields sit at 0x7f06019b, 0x7f06019c and 0x7f06019d, which follow each other with
   * no gap. The previous field, black, is at 0x7f060194, six values earlier.
   */
  public static final int blackAlpha10 = 0x7f06019b;

  public static final int blackAlpha30 = 0x7f06019c;

  public static final int black_5 = 0x7f06019d;

  public static final int blue_2A7 = 0x7f0601a9;

  public static final int blue_3A9 = 0x7f0601aa;

  public static final int blue_496 = 0x7f0601ac;

  public static final int blue_4C6 = 0x7f0601ad;

  public static final int blue_607 = 0x7f0601ae;

  public static final int blue_6F8 = 0x7f0601af;

  /**
   * Has a different value from color_FF9523 (0x7f060334) and from color_ff9523 (0x7f060353), even
   * though its name shares the same trailing characters.
   */
  public static final int blue_ff9523 = 0x7f0601b2;

  public static final int bright_foreground_disabled_material_dark = 0x7f0601b6;

  public static final int bright_foreground_disabled_material_light = 0x7f0601b7;

  public static final int bright_foreground_inverse_material_dark = 0x7f0601b8;

  public static final int bright_foreground_inverse_material_light = 0x7f0601b9;

  public static final int bright_foreground_material_dark = 0x7f0601ba;

  public static final int bright_foreground_material_light = 0x7f0601bb;

  public static final int button_material_dark = 0x7f0601cd;

  public static final int button_material_light = 0x7f0601ce;

  public static final int cardview_dark_background = 0x7f060215;

  public static final int cardview_light_background = 0x7f060216;

  public static final int cardview_shadow_end_color = 0x7f060217;

  public static final int cardview_shadow_start_color = 0x7f060218;

  /**
   * Begins a stretch with irregular gaps: 0x7f0602a8, then 0x7f0602ae, 0x7f0602b0, 0x7f0602b1,
   * 0x7f0602b2 and 0x7f0602b6. Neighbouring names don't mean neighbouring values.
   */
  public static final int colorAccent = 0x7f0602a8;

  public static final int colorOnPrimary = 0x7f0602ae;

  public static final int colorPrimary = 0x7f0602b0;

  public static final int colorPrimary202 = 0x7f0602b1;

  public static final int colorPrimaryDark = 0x7f0602b2;

  public static final int colorSecondaryVariant = 0x7f0602b6;

  public static final int color_000000 = 0x7f0602b9;

  public static final int color_000000_ffffff = 0x7f0602ba;

  public static final int color_000000_ffffff_night = 0x7f0602bb;

  /**
   * This field and color_0057fe on the next line differ only in letter case, yet hold different
   * values, 0x7f0602bc and 0x7f0602bd. Java identifiers are case-sensitive, so a typo in case
   * picks the other constant without any compile error.
   */
  public static final int color_0057FE = 0x7f0602bc;

  public static final int color_0057fe = 0x7f0602bd;

  public static final int color_00F0C7 = 0x7f0602bf;

  public static final int color_00b042_green = 0x7f0602c0;

  public static final int color_00be55_green = 0x7f0602c1;

  public static final int color_018FF7 = 0x7f0602c2;

  public static final int color_0484F8 = 0x7f0602c3;

  /**
   * Same case rule: color_126FFC is 0x7f0602c5, color_126FFC_126FFC is 0x7f0602c6 and color_126ffc
   * is 0x7f0602c7. These are three separate constants, not aliases of one value.
   */
  public static final int color_126FFC = 0x7f0602c5;

  public static final int color_126FFC_126FFC = 0x7f0602c6;

  public static final int color_126ffc = 0x7f0602c7;

  public static final int color_17192 = 0x7f0602c8;

  public static final int color_181818 = 0x7f0602c9;

  /**
   * color_181818_FEFEFE at 0x7f0602ca and color_181818_fefefe at 0x7f0602cb again differ only in
   * case. Comparing either with == against the other returns false.
   */
  public static final int color_181818_FEFEFE = 0x7f0602ca;

  public static final int color_181818_fefefe = 0x7f0602cb;

  public static final int color_1E2131 = 0x7f0602cc;

  public static final int color_1F212E = 0x7f0602cd;

  public static final int color_2196F3 = 0x7f0602d0;

  public static final int color_2890ff = 0x7f0602d1;

  public static final int color_2B2E3E = 0x7f0602d2;

  public static final int color_2B3045 = 0x7f0602d3;

  public static final int color_2EB190 = 0x7f0602d4;

  public static final int color_2FB45A = 0x7f0602d5;

  public static final int color_2b2e3 = 0x7f0602d6;

  public static final int color_2d2f3e = 0x7f0602d7;

  public static final int color_32364F = 0x7f0602d8;

  /**
   * Held as an ordinary int like the rest. The digits in the field name have no link to the
   * literal on the right, 0x7f0602d9, so neither can be derived from the other.
   */
  public static final int color_33171925 = 0x7f0602d9;

  public static final int color_333333 = 0x7f0602da;

  /**
   * color_333333_DBDBDB at 0x7f0602db and color_333333_dbdbdb at 0x7f0602de are three values
   * apart. The two other _333333 fields between them come in the same alphabetical run.
   */
  public static final int color_333333_DBDBDB = 0x7f0602db;

  public static final int color_333333_acacac = 0x7f0602dc;

  public static final int color_333333_cecfd3 = 0x7f0602dd;

  public static final int color_333333_dbdbdb = 0x7f0602de;

  public static final int color_333333_ffffff = 0x7f0602df;

  public static final int color_34D06C = 0x7f0602e0;

  public static final int color_3D4057 = 0x7f0602e1;

  public static final int color_40434d = 0x7f0602e2;

  public static final int color_42475F = 0x7f0602e4;

  public static final int color_444444 = 0x7f0602e5;

  public static final int color_464A59 = 0x7f0602e6;

  public static final int color_496CFA = 0x7f0602e7;

  public static final int color_4F33 = 0x7f0602e8;

  public static final int color_4F33_60 = 0x7f0602e9;

  public static final int color_4ed41e = 0x7f0602ea;

  public static final int color_5197FD = 0x7f0602ec;

  public static final int color_585B68 = 0x7f0602ed;

  public static final int color_607AFD = 0x7f0602ee;

  public static final int color_666666 = 0x7f0602ef;

  /**
   * color_666666_ACACAC is 0x7f0602f0 and color_666666_acacac is 0x7f0602f2. Between them sits
   * color_666666_abafc2 at 0x7f0602f1, which places the three in plain character-code order.
   */
  public static final int color_666666_ACACAC = 0x7f0602f0;

  public static final int color_666666_abafc2 = 0x7f0602f1;

  public static final int color_666666_acacac = 0x7f0602f2;

  public static final int color_666666_dbdbdb = 0x7f0602f3;

  public static final int color_666666_e4e7eb = 0x7f0602f4;

  public static final int color_666666_ffffff = 0x7f0602f5;

  public static final int color_6666_db = 0x7f0602f6;

  public static final int color_668DFD = 0x7f0602f7;

  public static final int color_66A0FF = 0x7f0602f8;

  public static final int color_6B7789 = 0x7f0602f9;

  public static final int color_6B7789_B1B1B1 = 0x7f0602fa;

  public static final int color_6F98FF = 0x7f0602fb;

  /**
   * Skips from 0x7f0602fb to 0x7f060302, leaving six values unused. The two gaps that follow, at
   * 0x7f060305 to 0x7f060306 and at 0x7f06030c to 0x7f06030e, work the same way.
   */
  public static final int color_6f83ff_e4e7eb = 0x7f060302;

  public static final int color_789AFF = 0x7f060303;

  public static final int color_7B7E8C = 0x7f060304;

  public static final int color_7b7e8 = 0x7f060307;

  public static final int color_7b7e8c = 0x7f060308;

  public static final int color_7f171925 = 0x7f060309;

  public static final int color_8467FD = 0x7f06030a;

  public static final int color_8C8E8D = 0x7f06030b;

  public static final int color_999999 = 0x7f06030f;

  public static final int color_999999_7D7D7D = 0x7f060310;

  public static final int color_999999_dbdbdb = 0x7f060311;

  public static final int color_9FFF63 = 0x7f060312;

  public static final int color_A0A4B8 = 0x7f060313;

  public static final int color_ABAFC2 = 0x7f060314;

  public static final int color_ACACAC = 0x7f060315;

  public static final int color_AEB1BB = 0x7f060316;

  public static final int color_B9BAC0 = 0x7f060317;

  public static final int color_BDBAC1 = 0x7f060318;

  public static final int color_C240 = 0x7f060319;

  public static final int color_CAA02D = 0x7f06031a;

  public static final int color_DBDBDB = 0x7f06031c;

  public static final int color_E05A00 = 0x7f06031f;

  /**
   * color_E3E7ED at 0x7f060320 is separate from color_e3e7ed further down at 0x7f060346.
   * Upper-case hex-style names sort before lower-case ones here, which is why the two sit far
   * apart.
   */
  public static final int color_E3E7ED = 0x7f060320;

  public static final int color_E3E7ED_343536 = 0x7f060321;

  public static final int color_E3E7ED_3E425A = 0x7f060322;

  public static final int color_E4E7EB = 0x7f060323;

  public static final int color_EA5757 = 0x7f060324;

  public static final int color_F14F33 = 0x7f060325;

  public static final int color_F1F5FB = 0x7f060326;

  public static final int color_F2F4F8 = 0x7f060327;

  /**
   * color_F2F4F8_131415 at 0x7f060328 has a lower-case twin, color_f2f4f8_131415, at 0x7f06034d,
   * which is 37 values higher. Pick the one whose exact spelling the calling code expects.
   */
  public static final int color_F2F4F8_131415 = 0x7f060328;

  public static final int color_F5F5F5 = 0x7f060329;

  public static final int color_F5F9FF = 0x7f06032a;

  /**
   * color_FC4343 at 0x7f06032d and color_fc4343 at 0x7f060351 are distinct. A switch can list both
   * as case labels because, as compile-time constants with different values, they don't clash.
   */
  public static final int color_FC4343 = 0x7f06032d;

  public static final int color_FEE701 = 0x7f06032e;

  public static final int color_FEFEFE = 0x7f06032f;

  public static final int color_FF000000 = 0x7f060330;

  public static final int color_FF2600 = 0x7f060331;

  /**
   * color_FF9523 at 0x7f060334 and color_FF9523_FF9523 at 0x7f060335 are adjacent but not equal,
   * so code testing one will not match the other.
   */
  public static final int color_FF9523 = 0x7f060334;

  public static final int color_FF9523_FF9523 = 0x7f060335;

  public static final int color_FFA328 = 0x7f060336;

  /**
   * Like every literal in this table, 0x7f060337 is below 0x80000000 and so is a positive int.
   * Signed comparisons such as < therefore order the fields the same way as their declaration
   * order.
   */
  public static final int color_FFB20B0B = 0x7f060337;

  public static final int color_aaaaaa = 0x7f060339;

  public static final int color_aaffffff = 0x7f06033a;

  public static final int color_blue = 0x7f06033d;

  public static final int color_blue_1C90F7 = 0x7f06033e;

  public static final int color_cccccc = 0x7f060342;

  public static final int color_color_e3e7ed_2B2E3F = 0x7f060343;

  public static final int color_dbdbdb_ffffff = 0x7f060344;

  public static final int color_e3e7ed = 0x7f060346;

  public static final int color_eae = 0x7f060347;

  public static final int color_ecf4fe_242526 = 0x7f060348;

  public static final int color_f1f3f6 = 0x7f060349;

  public static final int color_f1f5fb = 0x7f06034a;

  public static final int color_f2f2f2_000000 = 0x7f06034b;

  public static final int color_f2f4f8 = 0x7f06034c;

  public static final int color_f2f4f8_131415 = 0x7f06034d;

  public static final int color_f3f6fb = 0x7f06034e;

  public static final int color_f8fbff = 0x7f06034f;

  public static final int color_fafc_666 = 0x7f060350;

  public static final int color_fc4343 = 0x7f060351;

  public static final int color_ff131520 = 0x7f060352;

  public static final int color_ff9523 = 0x7f060353;

  public static final int color_ff9523_85abff = 0x7f060354;

  public static final int color_ffdddc_ffdddc = 0x7f060355;

  public static final int color_ffe8eef8 = 0x7f060356;

  /**
   * color_ffffff, color_ffffff_000000 and color_ffffff_000000_night run from 0x7f060357 to
   * 0x7f060359 with no gap. The lower-case run continues to 0x7f06035c before jumping to
   * 0x7f06036a.
   */
  public static final int color_ffffff = 0x7f060357;

  public static final int color_ffffff_000000 = 0x7f060358;

  public static final int color_ffffff_000000_night = 0x7f060359;

  public static final int color_ffffff_212433 = 0x7f06035a;

  public static final int color_ffffff_242526 = 0x7f06035b;

  public static final int color_ffffff_ffffff = 0x7f06035c;

  public static final int color_toolbar = 0x7f06036a;

  public static final int common_google_signin_btn_text_dark = 0x7f06037e;

  public static final int common_google_signin_btn_text_dark_default = 0x7f06037f;

  public static final int common_google_signin_btn_text_dark_disabled = 0x7f060380;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f060381;

  public static final int common_google_signin_btn_text_dark_pressed = 0x7f060382;

  public static final int common_google_signin_btn_text_light = 0x7f060383;

  public static final int common_google_signin_btn_text_light_default = 0x7f060384;

  public static final int common_google_signin_btn_text_light_disabled = 0x7f060385;

  public static final int common_google_signin_btn_text_light_focused = 0x7f060386;

  public static final int common_google_signin_btn_text_light_pressed = 0x7f060387;

  public static final int common_google_signin_btn_tint = 0x7f060388;

  public static final int dark = 0x7f06043a;

  /**
   * Thirteen consecutive values, 0x7f06044f through 0x7f06045b, belong to the thirteen design_
   * fields. Adding a field inside this run would need a value outside it to keep the others
   * unchanged.
   */
  public static final int design_bottom_navigation_shadow_color = 0x7f06044f;

  public static final int design_default_color_primary = 0x7f060450;

  public static final int design_default_color_primary_dark = 0x7f060451;

  public static final int design_error = 0x7f060452;

  public static final int design_fab_shadow_end_color = 0x7f060453;

  public static final int design_fab_shadow_mid_color = 0x7f060454;

  public static final int design_fab_shadow_start_color = 0x7f060455;

  public static final int design_fab_stroke_end_inner_color = 0x7f060456;

  public static final int design_fab_stroke_end_outer_color = 0x7f060457;

  public static final int design_fab_stroke_top_inner_color = 0x7f060458;

  public static final int design_fab_stroke_top_outer_color = 0x7f060459;

  public static final int design_snackbar_background_color = 0x7f06045a;

  public static final int design_tint_password_toggle = 0x7f06045b;

  /**
   * The dialog fields fill 0x7f060473 through 0x7f060481, fifteen values for fifteen names. Each
   * pressed variant sits exactly one above its plain variant, as with dialogButtonBlueDark at
   * 0x7f060475 and dialogButtonBlueDarkPress at 0x7f060476.
   */
  public static final int dialogBkgDark = 0x7f060473;

  public static final int dialogBkgIOSLight = 0x7f060474;

  public static final int dialogButtonBlueDark = 0x7f060475;

  public static final int dialogButtonBlueDarkPress = 0x7f060476;

  public static final int dialogButtonBlueLight = 0x7f060477;

  public static final int dialogButtonBlueLightPress = 0x7f060478;

  public static final int dialogButtonGrayDark = 0x7f060479;

  public static final int dialogButtonGrayDarkPress = 0x7f06047a;

  public static final int dialogButtonGrayLight = 0x7f06047b;

  public static final int dialogButtonGrayLightPress = 0x7f06047c;

  public static final int dialogButtonIOSLightPress = 0x7f06047d;

  public static final int dialogButtonIOSNormal = 0x7f06047e;

  public static final int dialogButtonMIUITextGray = 0x7f06047f;

  public static final int dialogSplitIOSDark = 0x7f060480;

  public static final int dialogSplitIOSLight = 0x7f060481;

  public static final int dim_foreground_disabled_material_dark = 0x7f060484;

  public static final int dim_foreground_disabled_material_light = 0x7f060485;

  public static final int dim_foreground_material_dark = 0x7f060486;

  public static final int dim_foreground_material_light = 0x7f060487;

  /**
   * The name aside, this holds the nonzero value 0x7f0604e7, as every field here does. A caller
   * that treats 0 as meaning no value will never see 0 from this field.
   */
  public static final int empty = 0x7f0604e7;

  public static final int error_color_material_dark = 0x7f0604ec;

  public static final int error_color_material_light = 0x7f0604ed;

  public static final int first_bg = 0x7f06051b;

  public static final int foreground_material_dark = 0x7f060548;

  public static final int foreground_material_light = 0x7f060549;

  public static final int four_bg = 0x7f06054a;

  public static final int gray = 0x7f060553;

  public static final int gray_AFC2 = 0x7f060556;

  public static final int green_00b = 0x7f06055c;

  public static final int green_2dc = 0x7f06055d;

  public static final int green_4ed41e = 0x7f06055e;

  public static final int green_4ed41e_60 = 0x7f06055f;

  public static final int grey_696 = 0x7f060563;

  public static final int highlighted_text_material_dark = 0x7f060588;

  public static final int highlighted_text_material_light = 0x7f060589;

  public static final int kongzueDarkBkgColor = 0x7f06061c;

  public static final int line_2C3 = 0x7f06062b;

  public static final int line_333 = 0x7f06062c;

  public static final int line_666 = 0x7f06062d;

  /**
   * Fifteen consecutive values, 0x7f0606b1 through 0x7f0606bf, cover the three material Dark
   * fields and the twelve material_ fields that follow.
   */
  public static final int materialDarkBackgroundColor = 0x7f0606b1;

  public static final int materialDarkTextColor = 0x7f0606b2;

  public static final int materialDarkTitleColor = 0x7f0606b3;

  public static final int material_blue_grey_800 = 0x7f0606b4;

  public static final int material_blue_grey_900 = 0x7f0606b5;

  public static final int material_blue_grey_950 = 0x7f0606b6;

  public static final int material_deep_teal_200 = 0x7f0606b7;

  public static final int material_deep_teal_500 = 0x7f0606b8;

  public static final int material_grey_100 = 0x7f0606b9;

  public static final int material_grey_300 = 0x7f0606ba;

  public static final int material_grey_50 = 0x7f0606bb;

  public static final int material_grey_600 = 0x7f0606bc;

  public static final int material_grey_800 = 0x7f0606bd;

  public static final int material_grey_850 = 0x7f0606be;

  public static final int material_grey_900 = 0x7f0606bf;

  public static final int menuSplitSpaceKongzue = 0x7f0606c6;

  public static final int mtrl_bottom_nav_colored_item_tint = 0x7f060705;

  public static final int mtrl_bottom_nav_item_tint = 0x7f060706;

  public static final int mtrl_btn_bg_color_disabled = 0x7f060707;

  public static final int mtrl_btn_bg_color_selector = 0x7f060708;

  public static final int mtrl_btn_ripple_color = 0x7f060709;

  public static final int mtrl_btn_stroke_color_selector = 0x7f06070a;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f06070b;

  public static final int mtrl_btn_text_color_disabled = 0x7f06070c;

  public static final int mtrl_btn_text_color_selector = 0x7f06070d;

  public static final int mtrl_btn_transparent_bg_color = 0x7f06070e;

  public static final int mtrl_chip_background_color = 0x7f06070f;

  public static final int mtrl_chip_close_icon_tint = 0x7f060710;

  public static final int mtrl_chip_ripple_color = 0x7f060711;

  public static final int mtrl_chip_text_color = 0x7f060712;

  public static final int mtrl_fab_ripple_color = 0x7f060713;

  public static final int mtrl_scrim_color = 0x7f060714;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f060715;

  public static final int mtrl_tabs_icon_color_selector = 0x7f060716;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060717;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060718;

  public static final int mtrl_tabs_ripple_color = 0x7f060719;

  public static final int mtrl_text_btn_text_color_selector = 0x7f06071a;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f06071b;

  public static final int mtrl_textinput_disabled_color = 0x7f06071c;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f06071d;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f06071e;

  /**
   * After one skipped value, 0x7f06071f, six multiple_image_select fields take 0x7f060720 through
   * 0x7f060725.
   */
  public static final int multiple_image_select_albumTextBackground = 0x7f060720;

  public static final int multiple_image_select_imageSelectBackground = 0x7f060721;

  public static final int multiple_image_select_primary = 0x7f060722;

  public static final int multiple_image_select_primaryDark = 0x7f060723;

  public static final int multiple_image_select_primaryText = 0x7f060724;

  public static final int multiple_image_select_toolbarPrimaryText = 0x7f060725;

  public static final int notificationError = 0x7f060736;

  public static final int notificationFinish = 0x7f060737;

  public static final int notificationNormal = 0x7f060738;

  public static final int notificationTipTextColorMaterial = 0x7f060739;

  public static final int notificationWarning = 0x7f06073a;

  public static final int notification_action_color_filter = 0x7f06073b;

  public static final int notification_icon_bg_color = 0x7f06073c;

  public static final int notification_material_background_media_default_color = 0x7f06073d;

  /**
   * Nine pickerview fields take 0x7f060770 through 0x7f060778 without a gap. Field order follows
   * the alphabetical order of the names, and the values follow the same order.
   */
  public static final int pickerview_bgColor_default = 0x7f060770;

  public static final int pickerview_bgColor_overlay = 0x7f060771;

  public static final int pickerview_bg_topbar = 0x7f060772;

  public static final int pickerview_timebtn_nor = 0x7f060773;

  public static final int pickerview_timebtn_pre = 0x7f060774;

  public static final int pickerview_topbar_title = 0x7f060775;

  public static final int pickerview_wheelview_textcolor_center = 0x7f060776;

  public static final int pickerview_wheelview_textcolor_divider = 0x7f060777;

  public static final int pickerview_wheelview_textcolor_out = 0x7f060778;

  public static final int primary_dark_material_dark = 0x7f060785;

  public static final int primary_dark_material_light = 0x7f060786;

  public static final int primary_material_dark = 0x7f060787;

  public static final int primary_material_light = 0x7f060788;

  public static final int primary_text_default_material_dark = 0x7f060789;

  public static final int primary_text_default_material_light = 0x7f06078a;

  public static final int primary_text_disabled_material_dark = 0x7f06078b;

  public static final int primary_text_disabled_material_light = 0x7f06078c;

  public static final int purchase_color_F9FBFD_242526 = 0x7f0607a0;

  public static final int purchase_color_f8fafb_242526 = 0x7f0607a1;

  public static final int ripple_material_dark = 0x7f0607d8;

  public static final int ripple_material_light = 0x7f0607d9;

  public static final int scankit_viewfinder_corner = 0x7f0607e0;

  public static final int scankit_viewfinder_frame = 0x7f0607e1;

  public static final int scankit_viewfinder_lasers = 0x7f0607e2;

  public static final int scankit_viewfinder_mask = 0x7f0607e3;

  public static final int scankit_viewfinder_result_point_color = 0x7f0607e4;

  public static final int scankit_viewfinder_text_color = 0x7f0607e5;

  public static final int scankit_viewfinder_translant = 0x7f0607e6;

  public static final int secondary_text_default_material_dark = 0x7f0607f8;

  public static final int secondary_text_default_material_light = 0x7f0607f9;

  public static final int secondary_text_disabled_material_dark = 0x7f0607fa;

  public static final int secondary_text_disabled_material_light = 0x7f0607fb;

  /**
   * The selector_ fields are not contiguous. 0x7f060801 to 0x7f060804 is followed by 0x7f06080c
   * and 0x7f06080d, leaving 0x7f060805 through 0x7f06080b unused here.
   */
  public static final int selector_126_666 = 0x7f060801;

  public static final int selector_333333_ffffff = 0x7f060802;

  public static final int selector_585b_607a_new_night = 0x7f060803;

  public static final int selector_aba_whit = 0x7f060804;

  public static final int selector_text_texteae_blue6f8 = 0x7f06080c;

  public static final int selector_text_texteae_blue6f8_skin_area = 0x7f06080d;

  public static final int statusbar = 0x7f060838;

  /**
   * Six consecutive values, 0x7f060841 through 0x7f060846, hold the switch_thumb fields. The dark
   * and light variants alternate, so each light field is one above its dark counterpart.
   */
  public static final int switch_thumb_disabled_material_dark = 0x7f060841;

  public static final int switch_thumb_disabled_material_light = 0x7f060842;

  public static final int switch_thumb_material_dark = 0x7f060843;

  public static final int switch_thumb_material_light = 0x7f060844;

  public static final int switch_thumb_normal_material_dark = 0x7f060845;

  public static final int switch_thumb_normal_material_light = 0x7f060846;

  public static final int text_333 = 0x7f0608e8;

  public static final int text_585 = 0x7f0608e9;

  public static final int text_607 = 0x7f0608ea;

  public static final int text_666 = 0x7f0608eb;

  public static final int text_686 = 0x7f0608ec;

  public static final int text_748 = 0x7f0608ed;

  public static final int text_7B7 = 0x7f0608ee;

  public static final int text_AEB = 0x7f0608ef;

  public static final int text_CEC = 0x7f0608f0;

  public static final int text_E4E = 0x7f0608f1;

  public static final int text_ffff = 0x7f060911;

  public static final int text_gray = 0x7f060912;

  public static final int text_red = 0x7f060914;

  public static final int text_red45 = 0x7f060915;

  public static final int thrss_bg = 0x7f060932;

  public static final int tipTextColor = 0x7f06093d;

  public static final int tooltip_background_dark = 0x7f060959;

  public static final int tooltip_background_light = 0x7f06095a;

  /**
   * Also nonzero, at 0x7f06098b. Its name has no effect on the int it holds.
   */
  public static final int transparent_00 = 0x7f06098b;

  public static final int waitDialogBackgroundDark = 0x7f060b1a;

  public static final int waitDialogBackgroundLight = 0x7f060b1b;

  /**
   * The watermark_ fields skip 0x7f060b23 and 0x7f060b25. Of 0x7f060b1e through 0x7f060b27, only
   * eight values are used.
   */
  public static final int watermark_btn_select_text_color = 0x7f060b1e;

  public static final int watermark_color_EDEDED = 0x7f060b1f;

  public static final int watermark_color_F2FBF5 = 0x7f060b20;

  public static final int watermark_color_f2f4f8 = 0x7f060b21;

  public static final int watermark_color_transparent = 0x7f060b22;

  public static final int watermark_enable_blue_666 = 0x7f060b24;

  public static final int watermark_text_1B2638 = 0x7f060b26;

  public static final int watermark_text_768294 = 0x7f060b27;

  public static final int white = 0x7f060b33;

  public static final int whiteAlpha10 = 0x7f060b35;

  public static final int whiteAlpha30 = 0x7f060b36;

  /**
   * Highest value in the table, 0x7f060b37. A field added at the end keeps the ascending order
   * only if its literal is larger. Any caller that depends on a changed value has to be
   * recompiled, because javac has copied the old value into it.
   */
  public static final int whiteAlpha50 = 0x7f060b37;
}
