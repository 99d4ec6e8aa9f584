/*
 * Declares a fixed table of named int constants, one per field, and has no logic or mutable state.
 * Fields are listed in ASCII order of their names, and the values rise strictly in that same
 * order, so no two fields share a value. Callers read the fields directly. Every field is a
 * compile-time constant, so javac copies its number into each class that uses it, and changing a
 * value here has no effect on a caller until that caller is recompiled.
 */
package unnamed;

/**
 * Being final, the class cannot be subclassed. Each field is a static final int set from a
 * literal, which makes it a constant expression: it can label a case in a switch and can appear in
 * other constant expressions.
 */
public final class ColorResources {
    /**
     * Because the only constructor is private and empty, code outside this class cannot create an
     * instance, so the fields are reached only as ColorResources.name.
     */
    private ColorResources() {
    }

    /**
     * The first three values run 2131099828 to 2131099830. The next field jumps to 2131099839, so
     * no field here holds 2131099831 through 2131099838. A field added between these names can
     * take one of those free numbers and still keep the rising order.
     */
    public static final int _xpopup_content_color = 2131099828;
    public static final int _xpopup_list_divider = 2131099829;
    public static final int _xpopup_title_color = 2131099830;
    /**
     * From here through accent_material_light, 27 fields hold the 27 consecutive values 2131099839
     * to 2131099865 with no gaps. Inserting a field inside this run would therefore force a
     * renumbering if the rising order is to be kept.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099839;
    public static final int abc_background_cache_hint_selector_material_light = 2131099840;
    public static final int abc_btn_colored_borderless_text_material = 2131099841;
    public static final int abc_btn_colored_text_material = 2131099842;
    public static final int abc_color_highlight_material = 2131099843;
    public static final int abc_decor_view_status_guard = 2131099844;
    public static final int abc_decor_view_status_guard_light = 2131099845;
    public static final int abc_hint_foreground_material_dark = 2131099846;
    public static final int abc_hint_foreground_material_light = 2131099847;
    public static final int abc_primary_text_disable_only_material_dark = 2131099848;
    public static final int abc_primary_text_disable_only_material_light = 2131099849;
    public static final int abc_primary_text_material_dark = 2131099850;
    public static final int abc_primary_text_material_light = 2131099851;
    public static final int abc_search_url_text = 2131099852;
    public static final int abc_search_url_text_normal = 2131099853;
    public static final int abc_search_url_text_pressed = 2131099854;
    public static final int abc_search_url_text_selected = 2131099855;
    public static final int abc_secondary_text_material_dark = 2131099856;
    public static final int abc_secondary_text_material_light = 2131099857;
    public static final int abc_tint_btn_checkable = 2131099858;
    public static final int abc_tint_default = 2131099859;
    public static final int abc_tint_edittext = 2131099860;
    public static final int abc_tint_seek_thumb = 2131099861;
    public static final int abc_tint_spinner = 2131099862;
    public static final int abc_tint_switch_track = 2131099863;
    public static final int accent_material_dark = 2131099864;
    public static final int accent_material_light = 2131099865;
    /**
     * The values jump from 2131099865 to 2131099977 here, which leaves a wide unused range. The
     * underscore-prefixed names sort first because '_' (0x5F) comes before the lowercase letters
     * in ASCII.
     */
    public static final int androidx_core_ripple_material_light = 2131099977;
    public static final int androidx_core_secondary_text_default_material_light = 2131099978;
    public static final int app_bg = 2131099979;
    /**
     * The field just above and this one differ only by a suffix and hold adjacent values
     * (2131099979 and 2131099980), since the shorter name sorts first.
     */
    public static final int app_bg_night = 2131099980;

    /**
     * The values restart at 2131100017, above the 2131099980 of the field just before, so the
     * rising order still holds across the blank line. The blank lines have no effect on the
     * values.
     */
    public static final int background_floating_material_dark = 2131100017;
    public static final int background_floating_material_light = 2131100018;
    public static final int background_material_dark = 2131100019;
    public static final int background_material_light = 2131100020;
    public static final int bg_496c = 2131100024;
    public static final int black = 2131100052;
    /**
     * blackAlpha10 comes before black_5 because uppercase 'A' (0x41) sorts below '_' (0x5F). The
     * values follow that order: 2131100059, then 2131100061 for black_5.
     */
    public static final int blackAlpha10 = 2131100059;
    public static final int blackAlpha30 = 2131100060;
    public static final int black_5 = 2131100061;
    public static final int blue_2A7 = 2131100073;
    public static final int blue_3A9 = 2131100074;
    public static final int blue_496 = 2131100076;
    public static final int blue_4C6 = 2131100077;
    public static final int blue_607 = 2131100078;
    public static final int blue_6F8 = 2131100079;
    /**
     * This name ends in the same six characters as color_FF9523 and color_ff9523 further down, yet
     * its value (2131100082) differs from both. The three names are not interchangeable.
     */
    public static final int blue_ff9523 = 2131100082;
    public static final int bright_foreground_disabled_material_dark = 2131100086;
    public static final int bright_foreground_disabled_material_light = 2131100087;
    public static final int bright_foreground_inverse_material_dark = 2131100088;
    public static final int bright_foreground_inverse_material_light = 2131100089;
    public static final int bright_foreground_material_dark = 2131100090;
    public static final int bright_foreground_material_light = 2131100091;
    public static final int button_material_dark = 2131100109;
    public static final int button_material_light = 2131100110;
    public static final int cardview_dark_background = 2131100181;
    public static final int cardview_light_background = 2131100182;
    public static final int cardview_shadow_end_color = 2131100183;
    public static final int cardview_shadow_start_color = 2131100184;
    /**
     * colorAccent, colorOnPrimary and the other camel-case color fields sort before every color_
     * field, because their ninth-place letters ('A', 'O', 'P', 'S') are all below '_' in ASCII.
     */
    public static final int colorAccent = 2131100328;
    public static final int colorOnPrimary = 2131100334;
    public static final int colorPrimary = 2131100336;
    public static final int colorPrimary202 = 2131100337;
    public static final int colorPrimaryDark = 2131100338;
    public static final int colorSecondaryVariant = 2131100342;
    public static final int color_000000 = 2131100345;
    public static final int color_000000_ffffff = 2131100346;
    public static final int color_000000_ffffff_night = 2131100347;
    /**
     * This field and the one below differ only in the case of "FE" versus "fe". They hold
     * different values, 2131100348 and 2131100349. Java identifiers are case-sensitive, so
     * mistyping the case still compiles and quietly yields the other number.
     */
    public static final int color_0057FE = 2131100348;
    public static final int color_0057fe = 2131100349;
    public static final int color_00F0C7 = 2131100351;
    public static final int color_00b042_green = 2131100352;
    public static final int color_00be55_green = 2131100353;
    public static final int color_018FF7 = 2131100354;
    public static final int color_0484F8 = 2131100355;
    /**
     * color_126FFC (2131100357), color_126FFC_126FFC (2131100358) and color_126ffc (2131100359)
     * are three separate fields. The uppercase spellings sort first because 'F' (0x46) is below
     * 'f' (0x66).
     */
    public static final int color_126FFC = 2131100357;
    public static final int color_126FFC_126FFC = 2131100358;
    public static final int color_126ffc = 2131100359;
    public static final int color_17192 = 2131100360;
    public static final int color_181818 = 2131100361;
    /**
     * The pair here and on the next line differs only in letter case, and the values are
     * 2131100362 and 2131100363. Choosing between them by case changes the number that is read.
     */
    public static final int color_181818_FEFEFE = 2131100362;
    public static final int color_181818_fefefe = 2131100363;
    public static final int color_1E2131 = 2131100364;
    public static final int color_1F212E = 2131100365;

    public static final int color_2196F3 = 2131100368;
    public static final int color_2890ff = 2131100369;
    public static final int color_2B2E3E = 2131100370;
    public static final int color_2B3045 = 2131100371;
    public static final int color_2EB190 = 2131100372;
    public static final int color_2FB45A = 2131100373;
    public static final int color_2b2e3 = 2131100374;
    public static final int color_2d2f3e = 2131100375;
    public static final int color_32364F = 2131100376;
    /**
     * color_33171925 precedes color_333333 because the fifth character '1' is below '3'. The order
     * is by character code, not by numeric size, so a longer digit string can still come first.
     */
    public static final int color_33171925 = 2131100377;
    public static final int color_333333 = 2131100378;
    /**
     * This field and color_333333_dbdbdb three lines down differ only in case, with values
     * 2131100379 and 2131100382. The lowercase form sorts after the acacac and cecfd3 variants
     * because 'd' comes later than 'a' and 'c'.
     */
    public static final int color_333333_DBDBDB = 2131100379;
    public static final int color_333333_acacac = 2131100380;
    public static final int color_333333_cecfd3 = 2131100381;
    public static final int color_333333_dbdbdb = 2131100382;
    public static final int color_333333_ffffff = 2131100383;
    public static final int color_34D06C = 2131100384;
    public static final int color_3D4057 = 2131100385;
    public static final int color_40434d = 2131100386;

    public static final int color_42475F = 2131100388;
    public static final int color_444444 = 2131100389;
    public static final int color_464A59 = 2131100390;
    public static final int color_496CFA = 2131100391;
    /**
     * color_4F33 comes after color_496CFA because at the eighth character 'F' (0x46) ranks above
     * '9' (0x39). Then color_4ed41e follows because 'e' ranks above 'F'.
     */
    public static final int color_4F33 = 2131100392;
    public static final int color_4F33_60 = 2131100393;
    public static final int color_4ed41e = 2131100394;

    public static final int color_5197FD = 2131100396;
    public static final int color_585B68 = 2131100397;
    public static final int color_607AFD = 2131100398;
    public static final int color_666666 = 2131100399;
    /**
     * color_666666_ACACAC (2131100400) and color_666666_acacac (2131100402) differ only in case.
     * The lowercase abafc2 variant falls between them because 'a','b' sorts after 'A' but before
     * 'a','c'.
     */
    public static final int color_666666_ACACAC = 2131100400;
    public static final int color_666666_abafc2 = 2131100401;
    public static final int color_666666_acacac = 2131100402;
    public static final int color_666666_dbdbdb = 2131100403;
    public static final int color_666666_e4e7eb = 2131100404;
    public static final int color_666666_ffffff = 2131100405;
    /**
     * color_6666_db comes after every color_666666_ field because at the eleventh character '_'
     * (0x5F) is above '6' (0x36). Its value, 2131100406, continues the rising sequence.
     */
    public static final int color_6666_db = 2131100406;
    public static final int color_668DFD = 2131100407;
    public static final int color_66A0FF = 2131100408;
    public static final int color_6B7789 = 2131100409;
    public static final int color_6B7789_B1B1B1 = 2131100410;
    public static final int color_6F98FF = 2131100411;
    /**
     * The values jump from 2131100411 to 2131100418 here, so no field holds 2131100412 through
     * 2131100417.
     */
    public static final int color_6f83ff_e4e7eb = 2131100418;
    public static final int color_789AFF = 2131100419;
    public static final int color_7B7E8C = 2131100420;
    /**
     * color_7b7e8 is a prefix of color_7b7e8c on the next line, so it sorts first and takes the
     * lower value (2131100423 against 2131100424). color_7B7E8C, two lines up, is a third distinct
     * field.
     */
    public static final int color_7b7e8 = 2131100423;
    public static final int color_7b7e8c = 2131100424;
    public static final int color_7f171925 = 2131100425;
    public static final int color_8467FD = 2131100426;
    public static final int color_8C8E8D = 2131100427;
    public static final int color_999999 = 2131100431;
    public static final int color_999999_7D7D7D = 2131100432;
    public static final int color_999999_dbdbdb = 2131100433;
    public static final int color_9FFF63 = 2131100434;
    public static final int color_A0A4B8 = 2131100435;
    public static final int color_ABAFC2 = 2131100436;
    public static final int color_ACACAC = 2131100437;
    public static final int color_AEB1BB = 2131100438;
    public static final int color_B9BAC0 = 2131100439;
    public static final int color_BDBAC1 = 2131100440;
    public static final int color_C240 = 2131100441;
    public static final int color_CAA02D = 2131100442;
    public static final int color_DBDBDB = 2131100444;

    public static final int color_E05A00 = 2131100447;
    /**
     * color_E3E7ED (2131100448) and color_e3e7ed (2131100486) differ only in case, yet they sit
     * far apart because all uppercase hex names sort before all lowercase ones.
     */
    public static final int color_E3E7ED = 2131100448;
    public static final int color_E3E7ED_343536 = 2131100449;
    public static final int color_E3E7ED_3E425A = 2131100450;
    public static final int color_E4E7EB = 2131100451;
    public static final int color_EA5757 = 2131100452;
    public static final int color_F14F33 = 2131100453;
    /**
     * color_F1F5FB (2131100454) has a lowercase twin, color_f1f5fb (2131100490), with a different
     * value. The same holds for color_F2F4F8 and color_F2F4F8_131415 on the next two lines against
     * their lowercase forms.
     */
    public static final int color_F1F5FB = 2131100454;
    public static final int color_F2F4F8 = 2131100455;
    public static final int color_F2F4F8_131415 = 2131100456;
    public static final int color_F5F5F5 = 2131100457;

    public static final int color_F5F9FF = 2131100458;
    /**
     * color_FC4343 (2131100461) and color_fc4343 (2131100497) are distinct constants that differ
     * only in case.
     */
    public static final int color_FC4343 = 2131100461;
    public static final int color_FEE701 = 2131100462;
    public static final int color_FEFEFE = 2131100463;
    public static final int color_FF000000 = 2131100464;
    public static final int color_FF2600 = 2131100465;
    /**
     * color_FF9523 (2131100468), color_ff9523 (2131100499) and blue_ff9523 (2131100082) are three
     * separate values despite the shared hex-like suffix.
     */
    public static final int color_FF9523 = 2131100468;
    public static final int color_FF9523_FF9523 = 2131100469;
    public static final int color_FFA328 = 2131100470;
    public static final int color_FFB20B0B = 2131100471;
    /**
     * This line is where the uppercase-suffixed color_ names end and the lowercase ones begin.
     * color_FFB20B0B holds 2131100471 and color_aaaaaa holds 2131100473, because 'F' (0x46) ranks
     * below 'a' (0x61).
     */
    public static final int color_aaaaaa = 2131100473;
    public static final int color_aaffffff = 2131100474;
    public static final int color_blue = 2131100477;
    public static final int color_blue_1C90F7 = 2131100478;
    public static final int color_cccccc = 2131100482;
    /**
     * The doubled prefix color_color_ sorts after color_cccccc because its seventh character 'o'
     * ranks above 'c'.
     */
    public static final int color_color_e3e7ed_2B2E3F = 2131100483;
    public static final int color_dbdbdb_ffffff = 2131100484;
    public static final int color_e3e7ed = 2131100486;
    /**
     * color_eae follows color_e3e7ed because at the eighth character 'a' ranks above '3'.
     */
    public static final int color_eae = 2131100487;
    public static final int color_ecf4fe_242526 = 2131100488;
    public static final int color_f1f3f6 = 2131100489;
    public static final int color_f1f5fb = 2131100490;
    /**
     * color_f2f2f2_000000 and color_f2f4f8 are ordered by their eleventh character, '2' before
     * '4'.
     */
    public static final int color_f2f2f2_000000 = 2131100491;
    public static final int color_f2f4f8 = 2131100492;
    public static final int color_f2f4f8_131415 = 2131100493;
    public static final int color_f3f6fb = 2131100494;
    public static final int color_f8fbff = 2131100495;
    /**
     * color_fafc_666 follows color_f8fbff because 'a' ranks above '8'. The values keep rising:
     * 2131100495, then 2131100496.
     */
    public static final int color_fafc_666 = 2131100496;
    public static final int color_fc4343 = 2131100497;
    public static final int color_ff131520 = 2131100498;
    public static final int color_ff9523 = 2131100499;
    public static final int color_ff9523_85abff = 2131100500;

    public static final int color_ffdddc_ffdddc = 2131100501;
    public static final int color_ffe8eef8 = 2131100502;
    public static final int color_ffffff = 2131100503;
    public static final int color_ffffff_000000 = 2131100504;
    public static final int color_ffffff_000000_night = 2131100505;
    public static final int color_ffffff_212433 = 2131100506;
    public static final int color_ffffff_242526 = 2131100507;
    public static final int color_ffffff_ffffff = 2131100508;
    /**
     * The values jump here from 2131100522 to 2131100730 for the next field.
     */
    public static final int color_toolbar = 2131100522;
    public static final int dark = 2131100730;

    /**
     * The twelve design_ fields down to design_snackbar_background_color hold the consecutive
     * values 2131100751 to 2131100762.
     */
    public static final int design_bottom_navigation_shadow_color = 2131100751;
    public static final int design_default_color_primary = 2131100752;
    public static final int design_default_color_primary_dark = 2131100753;
    public static final int design_error = 2131100754;
    public static final int design_fab_shadow_end_color = 2131100755;
    public static final int design_fab_shadow_mid_color = 2131100756;
    public static final int design_fab_shadow_start_color = 2131100757;
    public static final int design_fab_stroke_end_inner_color = 2131100758;
    public static final int design_fab_stroke_end_outer_color = 2131100759;
    public static final int design_fab_stroke_top_inner_color = 2131100760;
    public static final int design_fab_stroke_top_outer_color = 2131100761;
    public static final int design_snackbar_background_color = 2131100762;

    /**
     * design_tint_password_toggle continues that run with 2131100763, even though a blank line
     * separates it.
     */
    public static final int design_tint_password_toggle = 2131100763;
    /**
     * dialogBkgDark (2131100787) comes before dialogBkgIOSLight because 'D' ranks below 'I'. From
     * here to dialogSplitIOSLight the values run without a gap to 2131100801.
     */
    public static final int dialogBkgDark = 2131100787;
    public static final int dialogBkgIOSLight = 2131100788;
    public static final int dialogButtonBlueDark = 2131100789;
    public static final int dialogButtonBlueDarkPress = 2131100790;
    public static final int dialogButtonBlueLight = 2131100791;
    public static final int dialogButtonBlueLightPress = 2131100792;
    public static final int dialogButtonGrayDark = 2131100793;
    public static final int dialogButtonGrayDarkPress = 2131100794;
    public static final int dialogButtonGrayLight = 2131100795;
    public static final int dialogButtonGrayLightPress = 2131100796;
    public static final int dialogButtonIOSLightPress = 2131100797;
    public static final int dialogButtonIOSNormal = 2131100798;
    public static final int dialogButtonMIUITextGray = 2131100799;
    public static final int dialogSplitIOSDark = 2131100800;
    public static final int dialogSplitIOSLight = 2131100801;
    /**
     * dim_ names follow all the dialog names because at the fourth character 'm' ranks above 'l'.
     */
    public static final int dim_foreground_disabled_material_dark = 2131100804;
    public static final int dim_foreground_disabled_material_light = 2131100805;
    public static final int dim_foreground_material_dark = 2131100806;
    public static final int dim_foreground_material_light = 2131100807;

    public static final int empty = 2131100903;
    public static final int error_color_material_dark = 2131100908;
    public static final int error_color_material_light = 2131100909;
    public static final int first_bg = 2131100955;
    /**
     * The values pass 2131101000 here. They remain positive and well below Integer.MAX_VALUE
     * (2147483647), so the jump is not an overflow.
     */
    public static final int foreground_material_dark = 2131101000;
    public static final int foreground_material_light = 2131101001;
    public static final int four_bg = 2131101002;
    public static final int gray = 2131101011;
    public static final int gray_AFC2 = 2131101014;
    public static final int green_00b = 2131101020;
    public static final int green_2dc = 2131101021;
    public static final int green_4ed41e = 2131101022;
    public static final int green_4ed41e_60 = 2131101023;
    public static final int grey_696 = 2131101027;
    public static final int highlighted_text_material_dark = 2131101064;
    public static final int highlighted_text_material_light = 2131101065;
    /**
     * kongzueDarkBkgColor takes 2131101212, which leaves a gap after the 2131101065 of the field
     * above.
     */
    public static final int kongzueDarkBkgColor = 2131101212;
    public static final int line_2C3 = 2131101227;
    public static final int line_333 = 2131101228;
    public static final int line_666 = 2131101229;
    /**
     * The three materialDark fields sort before the material_ fields because 'D' ranks below '_'.
     */
    public static final int materialDarkBackgroundColor = 2131101361;
    public static final int materialDarkTextColor = 2131101362;
    public static final int materialDarkTitleColor = 2131101363;
    public static final int material_blue_grey_800 = 2131101364;
    public static final int material_blue_grey_900 = 2131101365;
    public static final int material_blue_grey_950 = 2131101366;
    public static final int material_deep_teal_200 = 2131101367;
    public static final int material_deep_teal_500 = 2131101368;
    public static final int material_grey_100 = 2131101369;
    public static final int material_grey_300 = 2131101370;
    /**
     * material_grey_50 sits between 300 and 600 because the suffix is compared character by
     * character, and '5' falls between '3' and '6'. Its value, 2131101371, follows that order, not
     * the numeric one.
     */
    public static final int material_grey_50 = 2131101371;
    public static final int material_grey_600 = 2131101372;
    public static final int material_grey_800 = 2131101373;
    public static final int material_grey_850 = 2131101374;
    public static final int material_grey_900 = 2131101375;
    /**
     * menuSplitSpaceKongzue follows material_grey_900 because at the second character 'e' ranks
     * above 'a'.
     */
    public static final int menuSplitSpaceKongzue = 2131101382;

    /**
     * The 26 mtrl_ fields hold the consecutive values 2131101445 to 2131101470.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131101445;
    public static final int mtrl_bottom_nav_item_tint = 2131101446;
    public static final int mtrl_btn_bg_color_disabled = 2131101447;
    public static final int mtrl_btn_bg_color_selector = 2131101448;
    public static final int mtrl_btn_ripple_color = 2131101449;
    public static final int mtrl_btn_stroke_color_selector = 2131101450;
    public static final int mtrl_btn_text_btn_ripple_color = 2131101451;
    public static final int mtrl_btn_text_color_disabled = 2131101452;
    public static final int mtrl_btn_text_color_selector = 2131101453;
    public static final int mtrl_btn_transparent_bg_color = 2131101454;
    public static final int mtrl_chip_background_color = 2131101455;
    public static final int mtrl_chip_close_icon_tint = 2131101456;
    public static final int mtrl_chip_ripple_color = 2131101457;
    public static final int mtrl_chip_text_color = 2131101458;
    public static final int mtrl_fab_ripple_color = 2131101459;
    public static final int mtrl_scrim_color = 2131101460;
    public static final int mtrl_tabs_colored_ripple_color = 2131101461;
    public static final int mtrl_tabs_icon_color_selector = 2131101462;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131101463;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131101464;
    public static final int mtrl_tabs_ripple_color = 2131101465;
    public static final int mtrl_text_btn_text_color_selector = 2131101466;
    public static final int mtrl_textinput_default_box_stroke_color = 2131101467;
    public static final int mtrl_textinput_disabled_color = 2131101468;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131101469;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131101470;
    /**
     * multiple_image_select_ names follow mtrl_ because 'u' ranks above 't'. Their values skip
     * 2131101471 and then run from 2131101472 to 2131101477.
     */
    public static final int multiple_image_select_albumTextBackground = 2131101472;
    public static final int multiple_image_select_imageSelectBackground = 2131101473;
    public static final int multiple_image_select_primary = 2131101474;
    public static final int multiple_image_select_primaryDark = 2131101475;
    public static final int multiple_image_select_primaryText = 2131101476;
    public static final int multiple_image_select_toolbarPrimaryText = 2131101477;
    /**
     * notificationError to notificationWarning sort before notification_action_color_filter
     * because uppercase letters rank below '_'. The eight values run from 2131101494 to
     * 2131101501.
     */
    public static final int notificationError = 2131101494;
    public static final int notificationFinish = 2131101495;
    public static final int notificationNormal = 2131101496;
    public static final int notificationTipTextColorMaterial = 2131101497;
    public static final int notificationWarning = 2131101498;
    public static final int notification_action_color_filter = 2131101499;
    public static final int notification_icon_bg_color = 2131101500;
    public static final int notification_material_background_media_default_color = 2131101501;

    /**
     * The nine pickerview_ fields hold the consecutive values 2131101552 to 2131101560.
     */
    public static final int pickerview_bgColor_default = 2131101552;
    public static final int pickerview_bgColor_overlay = 2131101553;
    public static final int pickerview_bg_topbar = 2131101554;
    public static final int pickerview_timebtn_nor = 2131101555;
    public static final int pickerview_timebtn_pre = 2131101556;
    public static final int pickerview_topbar_title = 2131101557;
    public static final int pickerview_wheelview_textcolor_center = 2131101558;
    public static final int pickerview_wheelview_textcolor_divider = 2131101559;
    public static final int pickerview_wheelview_textcolor_out = 2131101560;
    public static final int primary_dark_material_dark = 2131101573;
    public static final int primary_dark_material_light = 2131101574;
    public static final int primary_material_dark = 2131101575;
    public static final int primary_material_light = 2131101576;
    public static final int primary_text_default_material_dark = 2131101577;
    public static final int primary_text_default_material_light = 2131101578;
    public static final int primary_text_disabled_material_dark = 2131101579;
    public static final int primary_text_disabled_material_light = 2131101580;
    /**
     * The two purchase_ fields differ in their middle segment. They are ordered by 'F' (0x46)
     * ranking below 'f' (0x66), which gives 2131101600 and 2131101601.
     */
    public static final int purchase_color_F9FBFD_242526 = 2131101600;
    public static final int purchase_color_f8fafb_242526 = 2131101601;
    public static final int ripple_material_dark = 2131101656;
    public static final int ripple_material_light = 2131101657;

    /**
     * The seven scankit_viewfinder_ fields hold the consecutive values 2131101664 to 2131101670.
     */
    public static final int scankit_viewfinder_corner = 2131101664;
    public static final int scankit_viewfinder_frame = 2131101665;
    public static final int scankit_viewfinder_lasers = 2131101666;
    public static final int scankit_viewfinder_mask = 2131101667;
    public static final int scankit_viewfinder_result_point_color = 2131101668;
    public static final int scankit_viewfinder_text_color = 2131101669;
    public static final int scankit_viewfinder_translant = 2131101670;
    public static final int secondary_text_default_material_dark = 2131101688;
    public static final int secondary_text_default_material_light = 2131101689;
    public static final int secondary_text_disabled_material_dark = 2131101690;
    public static final int secondary_text_disabled_material_light = 2131101691;
    /**
     * The selector_ fields are ordered by the first character after the prefix, '1', '3', '5', 'a'
     * and then 't'. Their values rise to match, from 2131101697 to 2131101709.
     */
    public static final int selector_126_666 = 2131101697;
    public static final int selector_333333_ffffff = 2131101698;
    public static final int selector_585b_607a_new_night = 2131101699;
    public static final int selector_aba_whit = 2131101700;
    public static final int selector_text_texteae_blue6f8 = 2131101708;
    public static final int selector_text_texteae_blue6f8_skin_area = 2131101709;
    public static final int statusbar = 2131101752;
    public static final int switch_thumb_disabled_material_dark = 2131101761;
    public static final int switch_thumb_disabled_material_light = 2131101762;
    public static final int switch_thumb_material_dark = 2131101763;
    public static final int switch_thumb_material_light = 2131101764;
    public static final int switch_thumb_normal_material_dark = 2131101765;
    public static final int switch_thumb_normal_material_light = 2131101766;
    /**
     * The values jump here from 2131101766 to 2131101928.
     */
    public static final int text_333 = 2131101928;
    public static final int text_585 = 2131101929;
    public static final int text_607 = 2131101930;
    public static final int text_666 = 2131101931;
    public static final int text_686 = 2131101932;
    public static final int text_748 = 2131101933;
    public static final int text_7B7 = 2131101934;
    public static final int text_AEB = 2131101935;
    public static final int text_CEC = 2131101936;
    /**
     * text_E4E (2131101937) precedes text_ffff (2131101969) because uppercase 'E' ranks below
     * lowercase 'f'. The same rule puts text_7B7 between text_748 and text_AEB.
     */
    public static final int text_E4E = 2131101937;
    public static final int text_ffff = 2131101969;
    public static final int text_gray = 2131101970;
    public static final int text_red = 2131101972;
    /**
     * text_red45 follows text_red because the shorter name is a prefix of the longer one.
     */
    public static final int text_red45 = 2131101973;
    public static final int thrss_bg = 2131102002;
    public static final int tipTextColor = 2131102013;
    public static final int tooltip_background_dark = 2131102041;
    public static final int tooltip_background_light = 2131102042;

    /**
     * Every track_ field sorts before transparent_00 because at the fourth character 'c' ranks
     * below 'n'.
     */
    public static final int track_color_e6ecf9 = 2131102062;
    public static final int track_color_text_check = 2131102063;
    public static final int track_customer_chart_circle = 2131102065;
    public static final int track_customer_chart_circle_hole = 2131102066;
    public static final int track_customer_chart_line = 2131102067;
    public static final int track_inspection_selector_color_red = 2131102072;
    /**
     * The seven track_selector_ fields hold the consecutive values 2131102076 to 2131102082.
     */
    public static final int track_selector_126_666 = 2131102076;
    public static final int track_selector_black_gray = 2131102077;
    public static final int track_selector_blue_grey_text_color = 2131102078;
    public static final int track_selector_ff9523_ffffff = 2131102079;
    public static final int track_selector_gray_white = 2131102080;
    public static final int track_selector_text_white_aeb = 2131102081;
    public static final int track_selector_voice = 2131102082;

    public static final int transparent_00 = 2131102091;

    /**
     * The values jump here from 2131102091 to 2131102490.
     */
    public static final int waitDialogBackgroundDark = 2131102490;
    public static final int waitDialogBackgroundLight = 2131102491;

    /**
     * white sorts before whiteAlpha10 because it is a prefix of that name, so it takes the lower
     * value, 2131102515.
     */
    public static final int white = 2131102515;

    public static final int whiteAlpha10 = 2131102517;
    public static final int whiteAlpha30 = 2131102518;
    /**
     * whiteAlpha50 holds the last and largest value, 2131102519. A field added after it in name
     * order would need a larger value to keep the rising sequence.
     */
    public static final int whiteAlpha50 = 2131102519;
}
