/*
 * Declares a holder of named int constants that cannot be instantiated, read as ViewIds3.name.
 * Every field is static final and set from an int literal, so each is a compile-time constant. The
 * compiler copies its value into any class that uses it, and the constant can serve as a case
 * label in a switch. The names run in plain string order: digits first, then capitals, then the
 * underscore, then lower case. The values rise strictly along that order, so no two fields share a
 * value.
 */
package unnamed;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated, and all 971 fields are static. Because their values are copied into callers at
 * compile time, a number edited here reaches a class that uses it only after that class is
 * recompiled.
 */
public final class ViewIds3 {
    /**
     * This empty private constructor replaces the default public one. Without it, new ViewIds3()
     * would compile and produce an object carrying no state.
     */
    private ViewIds3() {}
    /**
     * Names starting with a capital letter come before all lower-case names, since 'B' (66)
     * through 'T' (84) sort below 'a' (97). The values follow the same order, from 2131361796 here
     * up to 2131361830 at Translate.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131361796;
    public static final int BaseQuickAdapter_dragging_support = 2131361797;
    public static final int BaseQuickAdapter_swiping_support = 2131361798;
    public static final int BaseQuickAdapter_viewholder_support = 2131361799;
    /**
     * The four BaseQuickAdapter_ fields hold the unbroken run 2131361796 to 2131361799, but
     * FixedBehind jumps to 2131361803. Neighbouring values are not always one apart, so no field's
     * value may be worked out from another's by adding an offset.
     */
    public static final int FixedBehind = 2131361803;
    public static final int FixedFront = 2131361804;
    public static final int HalfScreenBtn = 2131361806;
    public static final int Js_Farrier = 2131361811;
    public static final int Js_Feed = 2131361812;
    public static final int Js_HK = 2131361813;
    public static final int MatchLayout = 2131361816;
    public static final int Scale = 2131361827;
    public static final int Translate = 2131361830;
    /**
     * This is the first lower-case name, and its value 2131361841 lies 11 above Translate's
     * 2131361830. The step shows again that position in the list does not fix the value.
     */
    public static final int a_back_img_out = 2131361841;
    /**
     * This field sorts before the accessibility_custom_action_ run because "action" is below
     * "custom" in string order, and its value 2131361900 sits directly under that run's first
     * value.
     */
    public static final int accessibility_action_clickable_span = 2131361900;
    /**
     * The 32 fields with suffixes 0 to 31 fill the unbroken range 2131361901 to 2131361932, but
     * they follow their suffixes in string order, not numeric order. Mapping an index n to its
     * field therefore needs a lookup table. The sum 2131361901 + n gives the right value only for
     * n = 0 and n = 1.
     */
    public static final int accessibility_custom_action_0 = 2131361901;
    public static final int accessibility_custom_action_1 = 2131361902;
    /**
     * Suffix 10 follows suffix 1 directly because the string "10" sorts below "2". Its value
     * 2131361903 is one more than _1's 2131361902, not 2131361911 as a numeric count would give.
     */
    public static final int accessibility_custom_action_10 = 2131361903;
    public static final int accessibility_custom_action_11 = 2131361904;
    public static final int accessibility_custom_action_12 = 2131361905;
    public static final int accessibility_custom_action_13 = 2131361906;
    public static final int accessibility_custom_action_14 = 2131361907;
    public static final int accessibility_custom_action_15 = 2131361908;
    public static final int accessibility_custom_action_16 = 2131361909;
    public static final int accessibility_custom_action_17 = 2131361910;
    public static final int accessibility_custom_action_18 = 2131361911;
    public static final int accessibility_custom_action_19 = 2131361912;
    /**
     * Suffix 2 comes only after the ten fields _10 to _19. It takes 2131361913, the value after
     * _19's 2131361912, which is twelfth place in the run counting from _0.
     */
    public static final int accessibility_custom_action_2 = 2131361913;
    public static final int accessibility_custom_action_20 = 2131361914;
    public static final int accessibility_custom_action_21 = 2131361915;
    public static final int accessibility_custom_action_22 = 2131361916;
    public static final int accessibility_custom_action_23 = 2131361917;
    public static final int accessibility_custom_action_24 = 2131361918;
    public static final int accessibility_custom_action_25 = 2131361919;
    public static final int accessibility_custom_action_26 = 2131361920;
    public static final int accessibility_custom_action_27 = 2131361921;
    public static final int accessibility_custom_action_28 = 2131361922;
    public static final int accessibility_custom_action_29 = 2131361923;
    /**
     * Suffix 3 (2131361924) sits between _29 and _30. "3" is a prefix of "30" and "31", and a
     * shorter string that is a prefix of a longer one sorts first.
     */
    public static final int accessibility_custom_action_3 = 2131361924;
    public static final int accessibility_custom_action_30 = 2131361925;
    public static final int accessibility_custom_action_31 = 2131361926;
    /**
     * Suffixes 4 to 9 close the run at 2131361927 to 2131361932. Thus _9 minus _0 is 31, the
     * number of fields after _0 in the run, rather than 9.
     */
    public static final int accessibility_custom_action_4 = 2131361927;
    public static final int accessibility_custom_action_5 = 2131361928;
    public static final int accessibility_custom_action_6 = 2131361929;
    public static final int accessibility_custom_action_7 = 2131361930;
    public static final int accessibility_custom_action_8 = 2131361931;
    public static final int accessibility_custom_action_9 = 2131361932;
    /**
     * action0 sorts ahead of every action_ name because the digit '0' (48) is below the underscore
     * (95). Its value 2131361970 is 38 above the last accessibility field.
     */
    public static final int action0 = 2131361970;
    /**
     * The action_bar_ names follow action_bar itself by the prefix rule. Their values run
     * 2131361977 to 2131361984, with 2131361980 not held by any field here.
     */
    public static final int action_bar = 2131361977;
    public static final int action_bar_activity_content = 2131361978;
    public static final int action_bar_container = 2131361979;
    public static final int action_bar_root = 2131361981;
    public static final int action_bar_spinner = 2131361982;
    public static final int action_bar_subtitle = 2131361983;
    public static final int action_bar_title = 2131361984;
    public static final int action_container = 2131361987;
    public static final int action_context_bar = 2131361988;
    public static final int action_divider = 2131361992;
    public static final int action_image = 2131361997;
    public static final int action_menu_divider = 2131362001;
    public static final int action_menu_presenter = 2131362002;
    public static final int action_mode_bar = 2131362003;
    public static final int action_mode_bar_stub = 2131362004;
    public static final int action_mode_close_button = 2131362005;
    public static final int action_text = 2131362023;
    public static final int actions = 2131362034;
    public static final int activity_chooser_view_content = 2131362041;
    public static final int add = 2131362053;
    public static final int alertTitle = 2131362144;
    public static final int always = 2131362228;
    public static final int areaName = 2131362303;
    public static final int areasOverview = 2131362305;
    public static final int async = 2131362334;
    public static final int attachPopupContainer = 2131362348;
    public static final int attention = 2131362390;
    public static final int auto = 2131362441;
    public static final int auto_focus = 2131362449;
    public static final int back_img = 2131362495;
    public static final int back_img_in = 2131362496;
    public static final int baseline = 2131362548;
    public static final int beginning = 2131362584;
    public static final int bkg = 2131362621;
    public static final int blocking = 2131362627;
    /**
     * bottom precedes bottomPopupContainer, which precedes bottom_btn. The shorter prefix comes
     * first, and the capital 'P' (80) sorts below the underscore (95).
     */
    public static final int bottom = 2131362670;
    public static final int bottomPopupContainer = 2131362673;
    public static final int bottom_btn = 2131362684;
    /**
     * The 16 box_ fields, box_blur through box_zoom_activity, fill the unbroken range 2131362727
     * to 2131362742. box_body_parent follows box_body by the prefix rule.
     */
    public static final int box_blur = 2131362727;
    public static final int box_body = 2131362728;
    public static final int box_body_parent = 2131362729;
    public static final int box_button = 2131362730;
    public static final int box_cancel = 2131362731;
    public static final int box_custom = 2131362732;
    public static final int box_input = 2131362733;
    public static final int box_item = 2131362734;
    public static final int box_list = 2131362735;
    public static final int box_progress = 2131362736;
    public static final int box_root = 2131362737;
    public static final int box_scroller = 2131362738;
    public static final int box_share = 2131362739;
    public static final int box_tip = 2131362740;
    public static final int box_title = 2131362741;
    public static final int box_zoom_activity = 2131362742;
    /**
     * The twelve bt_camera_ fields fill 2131362769 to 2131362780 without a break. Each plain name
     * is exactly one below its partner ending in _land, for example bt_camera_down 2131362769 and
     * bt_camera_down_land 2131362770.
     */
    public static final int bt_camera_down = 2131362769;
    public static final int bt_camera_down_land = 2131362770;
    public static final int bt_camera_left = 2131362771;
    public static final int bt_camera_left_land = 2131362772;
    public static final int bt_camera_right = 2131362773;
    public static final int bt_camera_right_land = 2131362774;
    public static final int bt_camera_set_big = 2131362775;
    public static final int bt_camera_set_big_land = 2131362776;
    public static final int bt_camera_set_small = 2131362777;
    public static final int bt_camera_set_small_land = 2131362778;
    public static final int bt_camera_up = 2131362779;
    public static final int bt_camera_up_land = 2131362780;
    /**
     * The bt_car_ run starts at 2131362783, three above bt_camera_up_land. The speed pair sits at
     * 2131362787 and 2131362788, inside the run of _land pairs, because "speed" sorts between
     * "right" and "stop".
     */
    public static final int bt_car_left = 2131362783;
    public static final int bt_car_left_land = 2131362784;
    public static final int bt_car_right = 2131362785;
    public static final int bt_car_right_land = 2131362786;
    public static final int bt_car_speed_less = 2131362787;
    public static final int bt_car_speed_more = 2131362788;
    public static final int bt_car_stop = 2131362789;
    public static final int bt_car_stop_land = 2131362790;
    public static final int bt_commit = 2131362795;
    public static final int bt_save = 2131362815;
    public static final int bt_save_send = 2131362816;
    public static final int bt_set_preset = 2131362820;
    public static final int bt_yuntai_less = 2131362829;
    public static final int bt_yuntai_more = 2131362830;
    /**
     * btnCancel comes after every bt_ name because "bt_" sorts below "btn" ('_' 95 is less than
     * 'n' 110). Within the btn names, the capitals (Cancel, Delete, DialogItem, Submit, Top) come
     * ahead of btn_cancel.
     */
    public static final int btnCancel = 2131362833;
    public static final int btnDelete = 2131362836;
    public static final int btnDialogItem = 2131362837;
    public static final int btnSubmit = 2131362844;
    public static final int btnTop = 2131362846;
    public static final int btn_cancel = 2131362883;
    public static final int btn_check = 2131362890;
    public static final int btn_commit = 2131362898;
    public static final int btn_empty_operate = 2131362939;
    public static final int btn_negative = 2131363000;
    public static final int btn_notic = 2131363007;
    public static final int btn_positive = 2131363020;
    public static final int btn_reset = 2131363052;
    public static final int btn_save = 2131363058;
    /**
     * The three btn_select fields hold the consecutive values 2131363066 to 2131363068. They sit
     * after btn_save because "sa" sorts below "se", and before btn_submit because "se" sorts below
     * "su".
     */
    public static final int btn_selectNegative = 2131363066;
    public static final int btn_selectOther = 2131363067;
    public static final int btn_selectPositive = 2131363068;
    public static final int btn_submit = 2131363101;
    public static final int btn_submit_bindImg = 2131363102;
    public static final int btn_update = 2131363132;
    public static final int buffer = 2131363151;
    public static final int buttonPanel = 2131363164;
    /**
     * cancel_action (2131363328) precedes cancle (2131363343) because "cance" sorts below "cancl".
     * String order, not spelling, decides the place.
     */
    public static final int cancel_action = 2131363328;
    public static final int cancle = 2131363343;
    public static final int cb_select_sharpness = 2131363397;
    public static final int cb_unit_light = 2131363403;
    public static final int center = 2131363484;
    public static final int centerPopupContainer = 2131363486;
    public static final int changeNo = 2131363494;
    public static final int changeTip = 2131363495;
    public static final int changeYes = 2131363496;
    public static final int channel_view_pager = 2131363517;
    public static final int check_view = 2131363661;
    public static final int checkbox = 2131363663;
    public static final int checked = 2131363672;
    public static final int chronometer = 2131363684;
    public static final int cl_bottom_menu = 2131363944;
    public static final int cl_top_menu = 2131363949;
    public static final int close = 2131363968;
    public static final int collapseActionView = 2131364010;
    public static final int column = 2131364017;
    public static final int column_reverse = 2131364018;
    public static final int comfort_view = 2131364022;
    public static final int common_enter = 2131364038;
    public static final int common_fill = 2131364039;
    public static final int common_grid = 2131364040;
    public static final int common_input = 2131364041;
    public static final int common_rv_tab = 2131364047;
    public static final int common_text = 2131364048;
    public static final int common_toolbar = 2131364049;
    /**
     * The step from common_toolbar's 2131364049 to config's 2131364523 is 474, one of the widest
     * in the class. config6088 then takes 2131364524, coming right after config by the prefix
     * rule.
     */
    public static final int config = 2131364523;
    public static final int config6088 = 2131364524;
    public static final int container = 2131364554;
    public static final int content = 2131364564;
    public static final int contentPanel = 2131364570;
    public static final int contentView = 2131364571;
    public static final int content_container = 2131364572;
    public static final int coordinator = 2131364623;
    public static final int count = 2131364644;
    public static final int createTime = 2131364668;
    public static final int ctv_time_1 = 2131364691;
    public static final int ctv_time_2 = 2131364692;
    public static final int custom = 2131364699;
    public static final int customPanel = 2131364701;
    public static final int dataBinding = 2131364738;
    public static final int day = 2131364753;
    /**
     * deal, dealAction, dealLable, dealStatus, dealStr and dealtime rise from 2131364762 to
     * 2131364772. dealtime comes last because lower-case 't' sorts above every capital, and
     * dealStatus precedes dealStr because "Sta" sorts below "Str".
     */
    public static final int deal = 2131364762;
    public static final int dealAction = 2131364763;
    public static final int dealLable = 2131364764;
    public static final int dealStatus = 2131364765;
    public static final int dealStr = 2131364766;
    public static final int dealtime = 2131364772;
    public static final int decor_content_parent = 2131364781;
    public static final int default_activity_button = 2131364789;
    public static final int delete = 2131364809;
    /**
     * The five design_ fields fill 2131364830 to 2131364834. design_menu_item_action_area_stub
     * follows design_menu_item_action_area by the prefix rule.
     */
    public static final int design_bottom_sheet = 2131364830;
    public static final int design_menu_item_action_area = 2131364831;
    public static final int design_menu_item_action_area_stub = 2131364832;
    public static final int design_menu_item_text = 2131364833;
    public static final int design_navigation_view = 2131364834;
    public static final int determinate = 2131364838;
    public static final int deviceConfig = 2131364866;
    public static final int deviceFlag = 2131364868;
    public static final int deviceType = 2131364869;
    public static final int device_status_view = 2131364890;
    public static final int device_version_view = 2131364892;
    public static final int device_view = 2131364893;
    public static final int devicemaintain = 2131364894;
    public static final int dialog_button = 2131364907;
    public static final int dialog_list = 2131364931;
    public static final int dialog_loading_iv = 2131364933;
    public static final int dialog_loading_view = 2131364934;
    public static final int dialog_sure_btn = 2131364951;
    public static final int dialog_tilte = 2131364952;
    public static final int disableHome = 2131365042;
    /**
     * The five dpv_ fields hold 2131365170 to 2131365174 in alphabetic order (day, hour, minute,
     * month, year), which is not the order of the words' meanings.
     */
    public static final int dpv_day = 2131365170;
    public static final int dpv_hour = 2131365171;
    public static final int dpv_minute = 2131365172;
    public static final int dpv_month = 2131365173;
    public static final int dpv_year = 2131365174;
    public static final int drawerContentContainer = 2131365191;
    public static final int drawerLayout = 2131365192;
    public static final int edit_query = 2131365323;
    public static final int emptyUnit = 2131365394;
    public static final int end = 2131365439;
    public static final int end_padder = 2131365442;
    public static final int equip_type_view = 2131365506;
    /**
     * The et_ values are not consecutive: et_input is 2131365564 and et_ip 2131365566. "inp" sorts
     * below "ip" because 'n' is less than 'p'.
     */
    public static final int et_input = 2131365564;
    public static final int et_ip = 2131365566;
    public static final int et_jobno = 2131365569;
    public static final int et_name = 2131365590;
    public static final int et_port = 2131365601;
    public static final int et_search_content = 2131365614;
    public static final int expand_activities_button = 2131365684;
    public static final int expanded_menu = 2131365692;
    public static final int fill = 2131365847;
    public static final int filled = 2131365851;
    public static final int filter_recycler = 2131365867;
    public static final int fixed = 2131365887;
    public static final int fl_video = 2131366068;
    public static final int flash_light_ll = 2131366085;
    public static final int flash_light_text = 2131366086;
    public static final int flex_end = 2131366093;
    public static final int flex_start = 2131366094;
    public static final int flush_btn = 2131366151;
    public static final int forever = 2131366273;
    public static final int fragment_container_view_tag = 2131366317;
    public static final int fullScreenBtn = 2131366357;
    public static final int ghost_view = 2131366425;
    public static final int glide_custom_view_target_tag = 2131366433;
    public static final int gone = 2131366448;
    public static final int grid = 2131366466;
    public static final int grid_view_album_select = 2131366476;
    public static final int grid_view_image_select = 2131366479;
    public static final int group_divider = 2131366496;
    /**
     * handerStatus (2131366721) precedes handleContent (2131366722) because 'e' sorts below 'l' in
     * the fifth letter.
     */
    public static final int handerStatus = 2131366721;
    public static final int handleContent = 2131366722;
    public static final int handleName = 2131366723;
    public static final int handletime = 2131366725;
    public static final int hbc_top_rank = 2131366730;
    public static final int hbc_top_ranking = 2131366731;
    public static final int home = 2131366799;
    public static final int homeAsUp = 2131366800;
    public static final int hotVideo = 2131366847;
    public static final int hour = 2131366848;
    public static final int ib_close = 2131366867;
    public static final int ic_switch = 2131366904;
    public static final int icon = 2131366915;
    public static final int icon_group = 2131366977;
    public static final int ifRoom = 2131367086;
    public static final int image = 2131367294;
    public static final int image_view_album_image = 2131367329;
    public static final int image_view_image_select = 2131367331;
    public static final int images = 2131367333;
    public static final int imagesCheck = 2131367334;
    public static final int img_btn = 2131367361;
    public static final int img_icon = 2131367410;
    public static final int img_material_slide_bar = 2131367419;
    public static final int img_split = 2131367465;
    public static final int img_tab = 2131367467;
    public static final int img_zoom_activity = 2131367487;
    public static final int immersion_fits_layout_overlap = 2131367496;
    public static final int immersion_navigation_bar_view = 2131367497;
    public static final int immersion_status_bar_view = 2131367498;
    public static final int indeterminate = 2131367531;
    public static final int info = 2131367539;
    public static final int invisible = 2131367626;
    public static final int italic = 2131367709;
    public static final int item_filter_data = 2131367939;
    public static final int item_touch_helper_previous_elevation = 2131368168;
    /**
     * iv is followed by ivFlash and ivState before iv_attention, because 'F' (70) and 'S' (83)
     * sort below the underscore (95). The values go 2131368210, 2131368223, 2131368231,
     * 2131368256.
     */
    public static final int iv = 2131368210;
    public static final int ivFlash = 2131368223;
    public static final int ivState = 2131368231;
    public static final int iv_attention = 2131368256;
    public static final int iv_back = 2131368265;
    public static final int iv_bg = 2131368273;
    public static final int iv_bindImage = 2131368274;
    public static final int iv_camera_statu = 2131368296;
    public static final int iv_car_statu = 2131368301;
    public static final int iv_check = 2131368307;
    public static final int iv_close = 2131368320;
    public static final int iv_code_scan = 2131368325;
    public static final int iv_cough_dev_statu = 2131368344;
    public static final int iv_device_type = 2131368365;
    public static final int iv_early_warning_grade = 2131368391;
    public static final int iv_empty = 2131368405;
    public static final int iv_empty_icon = 2131368407;
    public static final int iv_fisheye_dev_statu = 2131368439;
    public static final int iv_flag = 2131368440;
    public static final int iv_full_screen = 2131368450;
    public static final int iv_image = 2131368484;
    public static final int iv_ir_dev_statu = 2131368498;
    public static final int iv_left = 2131368510;
    public static final int iv_lelp = 2131368512;
    public static final int iv_photo = 2131368589;
    public static final int iv_preview_content = 2131368613;
    public static final int iv_problem = 2131368614;
    public static final int iv_right = 2131368679;
    public static final int iv_right_icon = 2131368681;
    public static final int iv_right_offline = 2131368682;
    public static final int iv_right_online = 2131368683;
    public static final int iv_scan = 2131368689;
    public static final int iv_select_all = 2131368702;
    public static final int iv_show_box = 2131368718;
    public static final int iv_statu = 2131368744;
    public static final int iv_weight_dev_statu = 2131368816;
    public static final int jsMenu = 2131368848;
    public static final int labeled = 2131368901;
    public static final int largeLabel = 2131368905;
    /**
     * lay_AB2 (2131368926) precedes lay_Area (2131368927) because 'B' (66) is less than 'r' (114).
     * Both come before lay_ab1 (2131368928), since any capital sorts below 'a'.
     */
    public static final int lay_AB2 = 2131368926;
    public static final int lay_Area = 2131368927;
    public static final int lay_ab1 = 2131368928;
    public static final int lay_dialogTip = 2131368932;
    public static final int lay_equip = 2131368933;
    public static final int lay_fragment_offline = 2131368936;
    public static final int lay_fragment_taskdeal = 2131368937;
    public static final int lay_infor = 2131368938;
    public static final int lay_location = 2131368941;
    public static final int lay_selectArea = 2131368944;
    public static final int layout = 2131368954;
    public static final int layout_album_select = 2131368959;
    public static final int layout_empty = 2131369046;
    public static final int layout_image_select = 2131369083;
    public static final int layout_multi_time = 2131369130;
    public static final int layout_save_photo = 2131369191;
    public static final int lc_warning_change_analysis = 2131369252;
    public static final int left = 2131369254;
    public static final int levTitle = 2131369283;
    public static final int light = 2131369287;
    /**
     * The line names show the full order of character classes. Digits come first (line1 to line3,
     * 2131369297 to 2131369299), then capitals (lineChane, lineIcon, lineStatus, 2131369301 to
     * 2131369303), then the underscore (line_view, 2131369334), then lower case (linear,
     * 2131369337).
     */
    public static final int line = 2131369296;
    public static final int line1 = 2131369297;
    public static final int line2 = 2131369298;
    public static final int line3 = 2131369299;
    public static final int lineChane = 2131369301;
    public static final int lineIcon = 2131369302;
    public static final int lineStatus = 2131369303;
    public static final int line_view = 2131369334;
    public static final int linear = 2131369337;
    public static final int listMode = 2131369353;
    public static final int list_item = 2131369372;
    public static final int list_menu = 2131369381;
    public static final int listview = 2131369403;
    /**
     * ll_ListContainer (2131369453) comes before ll_all (2131369484) because the capital 'L' sorts
     * below 'a'.
     */
    public static final int ll = 2131369437;
    public static final int ll_ListContainer = 2131369453;
    public static final int ll_all = 2131369484;
    public static final int ll_bottom = 2131369526;
    public static final int ll_bottom_container = 2131369533;
    public static final int ll_camera_oper = 2131369567;
    public static final int ll_car_control = 2131369572;
    public static final int ll_check = 2131369584;
    public static final int ll_container = 2131369622;
    public static final int ll_control_land = 2131369632;
    public static final int ll_cough_dev_statu = 2131369640;
    public static final int ll_delete = 2131369658;
    public static final int ll_delete_all = 2131369659;
    public static final int ll_fisheye_dev_statu = 2131369754;
    public static final int ll_go6088 = 2131369769;
    public static final int ll_ir_dev_statu = 2131369814;
    public static final int ll_lanwei_land = 2131369837;
    public static final int ll_location_2 = 2131369875;
    public static final int ll_name = 2131369935;
    public static final int ll_normal = 2131369946;
    public static final int ll_offline_container = 2131369958;
    public static final int ll_online = 2131369961;
    public static final int ll_online_container = 2131369962;
    public static final int ll_recoverContainer = 2131370055;
    public static final int ll_root = 2131370083;
    public static final int ll_search = 2131370098;
    public static final int ll_selece_all = 2131370115;
    public static final int ll_title = 2131370205;
    public static final int ll_tobind = 2131370211;
    public static final int ll_top = 2131370217;
    public static final int ll_unbind = 2131370225;
    public static final int ll_unline = 2131370229;
    public static final int ll_uploaded_images = 2131370234;
    public static final int ll_vetical_conctol = 2131370247;
    public static final int ll_voice = 2131370262;
    public static final int ll_weight_dev_statu = 2131370275;
    public static final int ll_whzt = 2131370277;
    public static final int lltop = 2131370284;
    /**
     * The three load_more_ fields fill 2131370287 to 2131370289. After them, loadingProgress
     * (2131370291) precedes loading_progress (2131370303) because 'P' sorts below the underscore.
     */
    public static final int load_more_load_end_view = 2131370287;
    public static final int load_more_load_fail_view = 2131370288;
    public static final int load_more_loading_view = 2131370289;
    public static final int loadingProgress = 2131370291;
    public static final int loading_progress = 2131370303;
    public static final int loading_text = 2131370307;
    /**
     * location and locationA to locationD fill the unbroken range 2131370314 to 2131370318. The
     * lone letters sort A, B, C, D in the usual way.
     */
    public static final int location = 2131370314;
    public static final int locationA = 2131370315;
    public static final int locationB = 2131370316;
    public static final int locationC = 2131370317;
    public static final int locationD = 2131370318;
    /**
     * The four m-plus-capital fields fill 2131370503 to 2131370506, and masked follows at
     * 2131370604, a step of 98. mTexture_view precedes mTv_Title because "Te" sorts below "Tv".
     */
    public static final int mBtn_Cancel = 2131370503;
    public static final int mContentView = 2131370504;
    public static final int mTexture_view = 2131370505;
    public static final int mTv_Title = 2131370506;
    public static final int masked = 2131370604;
    public static final int media_actions = 2131370621;
    public static final int menu_item_add_image = 2131370680;
    public static final int message = 2131370719;
    public static final int middle = 2131370738;
    public static final int min = 2131370743;
    public static final int mini = 2131370746;
    /**
     * The six mlkit_camera_ fields fill 2131370797 to 2131370802. The auto_focus name sorts first
     * because 'a' is below 'h' and 'p'.
     */
    public static final int mlkit_camera_auto_focus = 2131370797;
    public static final int mlkit_camera_ha_quit = 2131370798;
    public static final int mlkit_camera_picture_ha_begin = 2131370799;
    public static final int mlkit_camera_picture_ha_end = 2131370800;
    public static final int mlkit_camera_preview_ha_begin = 2131370801;
    public static final int mlkit_camera_preview_ha_end = 2131370802;
    public static final int mode_fixed = 2131370817;
    public static final int mode_scrollable = 2131370825;
    public static final int month = 2131370840;
    public static final int moreAttention = 2131370846;
    /**
     * msurfaceView (2131370874) precedes mtrl_child_content_container (2131370875), and multiply
     * comes after both. The second letters 's', 't' and 'u' decide the order.
     */
    public static final int msurfaceView = 2131370874;
    public static final int mtrl_child_content_container = 2131370875;
    public static final int mtrl_internal_children_alpha_tag = 2131370876;
    public static final int multiply = 2131370883;
    public static final int myAttention = 2131370903;
    public static final int name = 2131370943;
    public static final int navigation_header_container = 2131371036;
    public static final int never = 2131371063;
    public static final int none = 2131371133;
    public static final int normal = 2131371134;
    public static final int notification_background = 2131371155;
    public static final int notification_main_column = 2131371158;
    public static final int notification_main_column_container = 2131371159;
    public static final int nowrap = 2131371168;
    public static final int np_bar = 2131371169;
    public static final int off = 2131371234;
    /**
     * The on names climb from 2131371249 to 2131371261 in this order: on,
     * onAttachStateChangeListener, onDateChanged, onLineStatus, onLineStatusValue, onlineFlag. The
     * capital 'L' sorts below the lower-case 'l', so onlineFlag comes last.
     */
    public static final int on = 2131371249;
    public static final int onAttachStateChangeListener = 2131371250;
    public static final int onDateChanged = 2131371251;
    public static final int onLineStatus = 2131371253;
    public static final int onLineStatusValue = 2131371254;
    public static final int onlineFlag = 2131371261;
    public static final int openCamera = 2131371270;
    public static final int openMedia = 2131371271;
    /**
     * options1 to options3 hold 2131371296 to 2131371298, and optionspicker is at 2131371300.
     * Digits sort below lower-case letters, so the numbered names come first.
     */
    public static final int options1 = 2131371296;
    public static final int options2 = 2131371297;
    public static final int options3 = 2131371298;
    public static final int optionspicker = 2131371300;
    public static final int outline = 2131371347;
    public static final int outmost_container = 2131371348;
    public static final int packed = 2131371360;
    public static final int pager = 2131371373;
    public static final int parallax = 2131371395;
    public static final int parent = 2131371401;
    public static final int parentPanel = 2131371402;
    public static final int parent_matrix = 2131371403;
    public static final int pb_loading = 2131371442;
    public static final int percent = 2131371460;
    public static final int photoViewContainer = 2131371489;
    public static final int pigpen_view = 2131371529;
    public static final int pin = 2131371530;
    public static final int placeholderView = 2131371574;
    public static final int position = 2131371656;
    public static final int problemType = 2131371691;
    public static final int progress = 2131371760;
    public static final int progress_bar = 2131371766;
    public static final int progress_bar_album_select = 2131371767;
    public static final int progress_bar_image_select = 2131371768;
    public static final int progress_circular = 2131371769;
    public static final int progress_horizontal = 2131371773;
    public static final int pull_refresh_iv = 2131371813;
    public static final int query = 2131371884;
    public static final int radio = 2131371906;
    public static final int radio_all = 2131371919;
    public static final int radio_equip_type_1 = 2131371926;
    public static final int radio_equip_type_2 = 2131371927;
    /**
     * The rb_ fields run from rb_all (2131371943) to rb_unline (2131371978) with several skipped
     * numbers. rb_equipCount comes after rb_envc because "en" is below "eq", which in turn is
     * below "er" for rb_error.
     */
    public static final int rb_all = 2131371943;
    public static final int rb_area = 2131371944;
    public static final int rb_count = 2131371946;
    public static final int rb_custom = 2131371947;
    public static final int rb_empty = 2131371949;
    public static final int rb_envc = 2131371950;
    public static final int rb_equipCount = 2131371951;
    public static final int rb_error = 2131371952;
    public static final int rb_feed = 2131371953;
    public static final int rb_field = 2131371955;
    public static final int rb_finished = 2131371956;
    public static final int rb_group = 2131371958;
    public static final int rb_is_recover_center = 2131371959;
    public static final int rb_is_recover_left = 2131371960;
    public static final int rb_is_recover_right = 2131371961;
    public static final int rb_is_troule_left = 2131371962;
    public static final int rb_is_troule_right = 2131371963;
    public static final int rb_not_finish = 2131371968;
    public static final int rb_offline = 2131371969;
    public static final int rb_online = 2131371970;
    public static final int rb_ratio = 2131371972;
    public static final int rb_region = 2131371973;
    public static final int rb_replace = 2131371975;
    public static final int rb_type_group = 2131371977;
    public static final int rb_unline = 2131371978;
    public static final int rcv = 2131371980;
    public static final int rcv_child = 2131371982;
    public static final int rcv_lanwei = 2131371985;
    public static final int rcv_list = 2131371986;
    public static final int rcv_preset_point = 2131371990;
    public static final int rcv_search_result = 2131371991;
    public static final int rcv_unit = 2131371993;
    /**
     * rec, recPhoto, rec_Imgs and rec_accention hold 2131371998 to 2131372001. 'P' sorts below the
     * underscore, and in rec_Imgs the capital 'I' sorts below the 'a' of rec_accention.
     */
    public static final int rec = 2131371998;
    public static final int recPhoto = 2131371999;
    public static final int rec_Imgs = 2131372000;
    public static final int rec_accention = 2131372001;
    public static final int rec_child = 2131372002;
    public static final int rec_first = 2131372003;
    public static final int rec_item = 2131372006;
    public static final int rec_offlinecase = 2131372008;
    public static final int rec_second = 2131372010;
    public static final int rec_task = 2131372011;
    public static final int rec_taskDeal = 2131372012;
    public static final int rec_third = 2131372013;
    /**
     * recyclerView follows every rec_ name because "rec_" sorts below "recy". refreshLayout
     * (2131372135) likewise precedes refresh_layout (2131372139) because 'L' is below the
     * underscore.
     */
    public static final int recyclerView = 2131372061;
    public static final int recycler_view = 2131372074;
    public static final int recycler_view_sel = 2131372082;
    public static final int refresh = 2131372134;
    public static final int refreshLayout = 2131372135;
    public static final int refresh_layout = 2131372139;
    /**
     * remark and remarkContent (2131372152, 2131372153) come before remask (2131372154) because
     * "remar" sorts below "remas".
     */
    public static final int remark = 2131372152;
    public static final int remarkContent = 2131372153;
    public static final int remask = 2131372154;
    public static final int responseTip = 2131372188;
    public static final int responsible = 2131372189;
    public static final int rg_area_switching = 2131372207;
    public static final int rg_data_type = 2131372210;
    public static final int rg_department = 2131372211;
    public static final int rg_diff_type = 2131372212;
    public static final int rg_equip_type = 2131372213;
    public static final int rg_is_recover = 2131372216;
    public static final int rg_is_trouble = 2131372217;
    public static final int right = 2131372220;
    public static final int right_icon = 2131372241;
    public static final int right_side = 2131372248;
    public static final int rim = 2131372254;
    public static final int rl_control_button = 2131372344;
    public static final int rl_empty_view = 2131372398;
    public static final int rl_env = 2131372406;
    public static final int rl_land = 2131372461;
    public static final int rl_refresh = 2131372570;
    public static final int rl_rosemap = 2131372596;
    public static final int rl_title = 2131372670;
    public static final int rl_top_ranking = 2131372680;
    public static final int rl_unbind_reason = 2131372684;
    public static final int rootView = 2131372734;
    public static final int row = 2131372767;
    public static final int row_reverse = 2131372771;
    public static final int rv_reject_bindImg = 2131372817;
    public static final int rv_topbar = 2131372829;
    public static final int rv_warning_analysis = 2131372832;
    public static final int save_image_matrix = 2131372867;
    public static final int save_non_transition_alpha = 2131372871;
    public static final int save_scale_type = 2131372872;
    public static final int scan_area = 2131372890;
    public static final int scan_off_back_img_out = 2131372894;
    public static final int scan_off_corn = 2131372895;
    public static final int scan_title = 2131372900;
    public static final int scan_touch_view = 2131372901;
    /**
     * The seven scankit_ fields fill 2131372902 to 2131372908. They follow all scan_ names because
     * "scan_" sorts below "scank", and screen follows at 2131372914.
     */
    public static final int scankit_decode = 2131372902;
    public static final int scankit_decode_failed = 2131372903;
    public static final int scankit_decode_succeeded = 2131372904;
    public static final int scankit_launch_product_query = 2131372905;
    public static final int scankit_quit = 2131372906;
    public static final int scankit_restart_preview = 2131372907;
    public static final int scankit_return_scan_result = 2131372908;
    public static final int screen = 2131372914;
    public static final int scrollIndicatorDown = 2131372926;
    public static final int scrollIndicatorUp = 2131372927;
    public static final int scrollView = 2131372928;
    public static final int scrollable = 2131372935;
    public static final int search_badge = 2131372949;
    public static final int search_bar = 2131372950;
    public static final int search_button = 2131372955;
    public static final int search_close_btn = 2131372959;
    public static final int search_edit_frame = 2131372965;
    public static final int search_go_btn = 2131372977;
    public static final int search_mag_icon = 2131372990;
    public static final int search_plate = 2131372999;
    public static final int search_src_text = 2131373004;
    public static final int search_voice_btn = 2131373012;
    public static final int second = 2131373014;
    /**
     * selectArea to selectType sit at 2131373061 and 2131373065 to 2131373071.
     * select_dialog_listview (2131373080) follows because capitals sort below the underscore, and
     * selected (2131373091) comes last because the underscore sorts below 'e'.
     */
    public static final int selectArea = 2131373061;
    public static final int selectLay = 2131373065;
    public static final int selectLevel = 2131373066;
    public static final int selectOnlineProblem = 2131373067;
    public static final int selectPart = 2131373068;
    public static final int selectPhoto = 2131373069;
    public static final int selectTip = 2131373070;
    public static final int selectType = 2131373071;
    public static final int select_dialog_listview = 2131373080;
    public static final int selected = 2131373091;
    public static final int shortcut = 2131373469;
    public static final int showCustom = 2131373475;
    public static final int showHome = 2131373476;
    public static final int showTitle = 2131373477;
    public static final int sidebar = 2131373484;
    public static final int smallLabel = 2131373543;
    public static final int snackbar_action = 2131373569;
    public static final int snackbar_text = 2131373570;
    public static final int space_around = 2131373579;
    public static final int space_between = 2131373580;
    public static final int space_evenly = 2131373582;
    public static final int spacer = 2131373591;
    public static final int split_action_bar = 2131373613;
    public static final int split_horizontal = 2131373614;
    public static final int split_vertical1 = 2131373616;
    public static final int split_vertical2 = 2131373617;
    public static final int spread = 2131373619;
    public static final int spread_inside = 2131373620;
    public static final int square = 2131373634;
    /**
     * The three src_ fields (2131373636 to 2131373638) and the five srl_classics_ fields
     * (2131373639 to 2131373643) form one unbroken run of eight. "src" sorts below "srl" because
     * 'c' is less than 'l'.
     */
    public static final int src_atop = 2131373636;
    public static final int src_in = 2131373637;
    public static final int src_over = 2131373638;
    public static final int srl_classics_arrow = 2131373639;
    public static final int srl_classics_center = 2131373640;
    public static final int srl_classics_progress = 2131373641;
    public static final int srl_classics_title = 2131373642;
    public static final int srl_classics_update = 2131373643;
    public static final int standard = 2131373651;
    public static final int start = 2131373668;
    public static final int status_bar_latest_event_content = 2131373687;
    public static final int stretch = 2131373708;
    public static final int submenuarrow = 2131373753;
    public static final int submit = 2131373754;
    public static final int submit_area = 2131373755;
    public static final int surfaceView = 2131373787;
    public static final int surface_view = 2131373788;
    public static final int sw_camera_lens_wiping = 2131373798;
    public static final int sw_normal_camera = 2131373803;
    public static final int sw_red_camera = 2131373807;
    public static final int swipe_layout = 2131373813;
    /**
     * tabMode, tab_layout, tablayout and table follow one another because 'M' sorts below '_', and
     * '_' sorts below 'l'. Then tabla sorts below table because 'a' is less than 'e'.
     */
    public static final int tabMode = 2131373861;
    public static final int tab_layout = 2131373883;
    public static final int tablayout = 2131373906;
    public static final int table = 2131373907;
    public static final int tag_accessibility_actions = 2131373910;
    public static final int tag_accessibility_clickable_spans = 2131373911;
    public static final int tag_accessibility_heading = 2131373912;
    public static final int tag_accessibility_pane_title = 2131373913;
    public static final int tag_layout_helper_bg = 2131373921;
    public static final int tag_screen_reader_focusable = 2131373925;
    public static final int tag_transition_group = 2131373929;
    public static final int tag_unhandled_key_event_manager = 2131373930;
    public static final int tag_unhandled_key_listeners = 2131373931;
    public static final int takePhoto = 2131373938;
    /**
     * The text names order as text, text2, the capital-led textSpacerNoButtons, textSpacerNoTitle
     * and textWatcher, then text_ names, then textinput_ and texture_view. The values rise from
     * 2131374127 to 2131374201 along that order.
     */
    public static final int text = 2131374127;
    public static final int text2 = 2131374129;
    public static final int textSpacerNoButtons = 2131374135;
    public static final int textSpacerNoTitle = 2131374136;
    public static final int textWatcher = 2131374147;
    public static final int text_empty_data = 2131374160;
    public static final int text_input_password_toggle = 2131374165;
    public static final int text_view_album_name = 2131374192;
    public static final int text_view_error = 2131374193;
    /**
     * The three textinput_ fields fill 2131374194 to 2131374196. They follow text_view_error
     * (2131374193) because "text_" sorts below "texti".
     */
    public static final int textinput_counter = 2131374194;
    public static final int textinput_error = 2131374195;
    public static final int textinput_helper_text = 2131374196;
    public static final int texture_view = 2131374201;
    public static final int time = 2131374251;
    public static final int timepicker = 2131374265;
    public static final int tipDialog = 2131374315;
    public static final int tipLable = 2131374316;
    public static final int tipTextView = 2131374317;
    public static final int title = 2131374344;
    public static final int titleDividerNoCustom = 2131374347;
    public static final int title_scan = 2131374407;
    public static final int title_split_line = 2131374411;
    public static final int title_template = 2131374414;
    public static final int toArea = 2131374431;
    public static final int toolbar = 2131374481;
    public static final int top = 2131374501;
    public static final int topPanel = 2131374508;
    public static final int touch_outside = 2131374559;
    /**
     * The five transition_ fields fill the unbroken range 2131374636 to 2131374640.
     * transition_scene_layoutid_cache sorts after transition_position because 's' is above 'p'.
     */
    public static final int transition_current_scene = 2131374636;
    public static final int transition_layout_save = 2131374637;
    public static final int transition_position = 2131374638;
    public static final int transition_scene_layoutid_cache = 2131374639;
    public static final int transition_transform = 2131374640;
    /**
     * tvTitle to tvTroubleInfo hold 2131374683 to 2131374686, ahead of every tv_ name, because 'T'
     * sorts below the underscore. tv_add_user_name then jumps to 2131374755.
     */
    public static final int tvTitle = 2131374683;
    public static final int tvTitleLeft = 2131374684;
    public static final int tvTitleRight = 2131374685;
    public static final int tvTroubleInfo = 2131374686;
    public static final int tv_add_user_name = 2131374755;
    public static final int tv_all = 2131374777;
    public static final int tv_all_area = 2131374778;
    public static final int tv_all_count = 2131374780;
    public static final int tv_all_device = 2131374782;
    public static final int tv_all_device_voice = 2131374783;
    public static final int tv_all_time = 2131374786;
    public static final int tv_area = 2131374822;
    public static final int tv_area_name = 2131374824;
    public static final int tv_back = 2131374874;
    public static final int tv_back_temp = 2131374878;
    public static final int tv_back_temp_perccentagt = 2131374879;
    public static final int tv_back_temp_value = 2131374880;
    public static final int tv_back_wet = 2131374882;
    public static final int tv_back_wet_value = 2131374883;
    public static final int tv_barp = 2131374892;
    public static final int tv_barpweight = 2131374893;
    public static final int tv_barpweight_value = 2131374894;
    public static final int tv_big_preset = 2131374918;
    public static final int tv_bindImgStatus = 2131374919;
    public static final int tv_breaderName = 2131374980;
    public static final int tv_bswz = 2131374982;
    public static final int tv_bz = 2131374990;
    public static final int tv_camera_statu = 2131375011;
    /**
     * tv_cancel (2131375014) precedes tv_cancle (2131375021) because "cance" sorts below "cancl".
     * These are two separate fields with different values.
     */
    public static final int tv_cancel = 2131375014;
    public static final int tv_cancle = 2131375021;
    public static final int tv_car_control = 2131375023;
    public static final int tv_car_speed = 2131375024;
    public static final int tv_car_statu = 2131375025;
    public static final int tv_change_tittle = 2131375052;
    public static final int tv_checking_count = 2131375073;
    public static final int tv_choice = 2131375079;
    public static final int tv_colum = 2131375147;
    public static final int tv_complete = 2131375166;
    public static final int tv_confirm = 2131375198;
    public static final int tv_content = 2131375227;
    public static final int tv_control_land = 2131375235;
    public static final int tv_cough_dev_statu = 2131375267;
    public static final int tv_cut_land = 2131375310;
    public static final int tv_day_old = 2131375324;
    public static final int tv_day_old_value = 2131375325;
    public static final int tv_delete = 2131375347;
    public static final int tv_deployment_location = 2131375352;
    public static final int tv_deployment_location_sel = 2131375353;
    public static final int tv_desc = 2131375368;
    public static final int tv_description = 2131375373;
    /**
     * tv_deviceID (2131375381) precedes tv_device_all_num (2131375383) because the capital 'I'
     * sorts below the underscore.
     */
    public static final int tv_deviceID = 2131375381;
    public static final int tv_device_all_num = 2131375383;
    public static final int tv_device_bind = 2131375384;
    public static final int tv_device_binding = 2131375385;
    public static final int tv_device_control = 2131375386;
    public static final int tv_device_count = 2131375387;
    public static final int tv_device_count_gd = 2131375388;
    public static final int tv_device_id = 2131375390;
    public static final int tv_device_id_value = 2131375391;
    public static final int tv_device_online = 2131375394;
    public static final int tv_device_online_gd = 2131375395;
    public static final int tv_device_online_rate_gd = 2131375396;
    public static final int tv_device_overview = 2131375397;
    public static final int tv_device_unline = 2131375398;
    public static final int tv_doctor = 2131375429;
    public static final int tv_dress = 2131375442;
    public static final int tv_early_warning_grade = 2131375458;
    public static final int tv_empty = 2131375481;
    public static final int tv_empty_device_voice = 2131375487;
    public static final int tv_empty_gd = 2131375489;
    public static final int tv_empty_prompt = 2131375491;
    public static final int tv_env_warning_unit_count = 2131375515;
    public static final int tv_envc_weight_diff = 2131375516;
    public static final int tv_equipment_maintenance = 2131375517;
    public static final int tv_export = 2131375546;
    public static final int tv_feed_name = 2131375569;
    public static final int tv_feed_name_value = 2131375570;
    public static final int tv_feed_weight_diff = 2131375572;
    public static final int tv_filter = 2131375606;
    public static final int tv_filter_title = 2131375610;
    public static final int tv_first_name = 2131375619;
    public static final int tv_fisheye_dev_statu = 2131375620;
    public static final int tv_foundTime = 2131375652;
    public static final int tv_front_temp = 2131375674;
    public static final int tv_front_temp_value = 2131375675;
    public static final int tv_front_temprature = 2131375676;
    public static final int tv_front_temprature_percentage = 2131375677;
    public static final int tv_front_wet = 2131375678;
    public static final int tv_front_wet_value = 2131375679;
    public static final int tv_gd_all = 2131375693;
    public static final int tv_gd_offline = 2131375694;
    public static final int tv_gd_online = 2131375695;
    public static final int tv_have_select = 2131375741;
    public static final int tv_header_1 = 2131375745;
    public static final int tv_header_2 = 2131375746;
    public static final int tv_header_3 = 2131375747;
    public static final int tv_header_4 = 2131375748;
    /**
     * tv_hk_erro (2131375773) precedes tv_homeTemp (2131375776) because 'k' sorts below 'o'.
     */
    public static final int tv_hk_erro = 2131375773;
    public static final int tv_homeTemp = 2131375776;
    public static final int tv_hour = 2131375787;
    public static final int tv_humidity = 2131375792;
    public static final int tv_ip_way = 2131375833;
    public static final int tv_ip_way_land = 2131375834;
    public static final int tv_ir_dev_statu = 2131375835;
    public static final int tv_is_recover = 2131375838;
    public static final int tv_is_trouble = 2131375839;
    public static final int tv_item_name = 2131375850;
    /**
     * tv_lan_wei (2131375887) precedes tv_lanwei (2131375889) because the underscore (95) sorts
     * below 'w' (119). The two names hold different values.
     */
    public static final int tv_lan_wei = 2131375887;
    public static final int tv_lanwei = 2131375889;
    public static final int tv_lanwei_land = 2131375890;
    public static final int tv_left = 2131375900;
    public static final int tv_list_title = 2131375941;
    public static final int tv_location_title_1 = 2131375968;
    public static final int tv_lv_item_name = 2131375996;
    public static final int tv_lv_item_tag = 2131375997;
    public static final int tv_manger = 2131376028;
    public static final int tv_menu_control = 2131376063;
    public static final int tv_menu_healthy = 2131376064;
    public static final int tv_menu_msg = 2131376065;
    public static final int tv_menu_warning = 2131376067;
    public static final int tv_middle_content = 2131376076;
    public static final int tv_minute = 2131376083;
    public static final int tv_must = 2131376119;
    public static final int tv_name = 2131376138;
    public static final int tv_ok = 2131376186;
    public static final int tv_old = 2131376188;
    public static final int tv_on_line_num = 2131376189;
    public static final int tv_on_line_num_trouble = 2131376190;
    public static final int tv_online_car = 2131376193;
    public static final int tv_online_device = 2131376195;
    public static final int tv_online_device_voice = 2131376196;
    public static final int tv_open_big_unit = 2131376207;
    public static final int tv_overview = 2131376281;
    public static final int tv_pager_indicator = 2131376290;
    public static final int tv_param_setting = 2131376292;
    public static final int tv_patrol_warning_unit_count = 2131376296;
    public static final int tv_patroling_gd = 2131376297;
    public static final int tv_play_status = 2131376331;
    public static final int tv_play_way = 2131376332;
    public static final int tv_power_percentage = 2131376350;
    public static final int tv_problemDesc = 2131376369;
    public static final int tv_problemType = 2131376370;
    public static final int tv_product_num = 2131376373;
    public static final int tv_product_online_rate = 2131376374;
    public static final int tv_prompt = 2131376422;
    public static final int tv_queding = 2131376439;
    public static final int tv_questName = 2131376440;
    public static final int tv_qxd = 2131376456;
    public static final int tv_qxd_land = 2131376457;
    public static final int tv_ranking = 2131376462;
    public static final int tv_real_time_monitor = 2131376472;
    public static final int tv_record_land = 2131376500;
    public static final int tv_remask = 2131376538;
    public static final int tv_reset = 2131376568;
    public static final int tv_response_name = 2131376571;
    public static final int tv_right = 2131376585;
    public static final int tv_right_statu = 2131376593;
    public static final int tv_save = 2131376629;
    public static final int tv_sbbs = 2131376635;
    public static final int tv_sblx = 2131376636;
    public static final int tv_sbwz = 2131376637;
    public static final int tv_sbzt = 2131376638;
    public static final int tv_search = 2131376657;
    public static final int tv_search_count = 2131376659;
    public static final int tv_second_name = 2131376677;
    public static final int tv_segment = 2131376684;
    public static final int tv_sel_area = 2131376687;
    public static final int tv_select_area = 2131376690;
    public static final int tv_select_count = 2131376692;
    public static final int tv_select_date = 2131376694;
    public static final int tv_select_field = 2131376698;
    public static final int tv_send_Water_erro = 2131376712;
    public static final int tv_set_preset_to = 2131376744;
    public static final int tv_size = 2131376811;
    public static final int tv_small_preset = 2131376816;
    public static final int tv_statu = 2131376853;
    public static final int tv_statu_online = 2131376854;
    public static final int tv_sty = 2131376869;
    public static final int tv_task_deal = 2131376947;
    public static final int tv_temp_humi = 2131376952;
    /**
     * tv_text (2131376954) and tv_textCount (2131376955) are adjacent, with the shorter name first
     * by the prefix rule.
     */
    public static final int tv_text = 2131376954;
    public static final int tv_textCount = 2131376955;
    public static final int tv_third_name = 2131376960;
    public static final int tv_time = 2131376964;
    public static final int tv_title = 2131376993;
    public static final int tv_tittle = 2131377001;
    public static final int tv_top_areaName = 2131377018;
    public static final int tv_top_rank = 2131377023;
    public static final int tv_top_ranking = 2131377024;
    public static final int tv_top_userName = 2131377028;
    public static final int tv_type = 2131377050;
    public static final int tv_un_deploy = 2131377057;
    public static final int tv_un_deploy_num = 2131377058;
    public static final int tv_un_deploy_num_trouble = 2131377059;
    public static final int tv_unbind_reason = 2131377061;
    public static final int tv_unit = 2131377062;
    public static final int tv_unit_light = 2131377066;
    public static final int tv_unit_name = 2131377067;
    public static final int tv_unline_device = 2131377072;
    public static final int tv_unline_device_voice = 2131377073;
    public static final int tv_unline_num = 2131377074;
    public static final int tv_unline_num_trouble = 2131377075;
    public static final int tv_view_detail = 2131377138;
    public static final int tv_visible_light = 2131377150;
    public static final int tv_warning = 2131377167;
    public static final int tv_warning_analysis = 2131377168;
    public static final int tv_warning_change_analysis = 2131377169;
    public static final int tv_waterError_sty = 2131377173;
    public static final int tv_waterError_type = 2131377174;
    public static final int tv_weight = 2131377191;
    public static final int tv_weight_dev_statu = 2131377192;
    public static final int tv_weight_value = 2131377196;
    public static final int tv_whzt = 2131377202;
    public static final int tv_xunlan_num = 2131377232;
    public static final int tv_yuntai_speed = 2131377239;
    public static final int txt_dialog_tip = 2131377267;
    public static final int txt_dialog_title = 2131377268;
    public static final int txt_info = 2131377274;
    public static final int txt_input = 2131377275;
    public static final int txt_label = 2131377277;
    public static final int txt_message = 2131377284;
    public static final int txt_title = 2131377290;
    public static final int type_def = 2131377300;
    public static final int type_feed = 2131377301;
    public static final int type_param = 2131377304;
    public static final int unchecked = 2131377343;
    public static final int uniform = 2131377350;
    public static final int unit_status_view = 2131377352;
    public static final int unit_view = 2131377353;
    public static final int unlabeled = 2131377355;
    public static final int up = 2131377368;
    public static final int useLogo = 2131377390;
    /**
     * v_horizontal_line (2131377555) precedes v_line and v_vertical_line. All three come before
     * video_container because "v_" sorts below "vi".
     */
    public static final int v_horizontal_line = 2131377555;
    public static final int v_line = 2131377568;
    public static final int v_vertical_line = 2131377638;
    public static final int video_container = 2131377709;
    /**
     * view_3d_weight_estimation is the first view_ field (2131377799) because the digit '3' sorts
     * below every letter.
     */
    public static final int view_3d_weight_estimation = 2131377799;
    public static final int view_alpha = 2131377806;
    public static final int view_b_scan = 2131377813;
    public static final int view_container_dm = 2131377838;
    public static final int view_container_gd = 2131377839;
    public static final int view_loading = 2131377910;
    public static final int view_myTask = 2131377925;
    public static final int view_offset_helper = 2131377929;
    public static final int view_pager = 2131377937;
    public static final int view_sbwh = 2131377970;
    public static final int view_wrzs = 2131378023;
    /**
     * viewfinderView (2131378024) comes after view_wrzs (2131378023), the last view_ name, because
     * the underscore sorts below 'f'.
     */
    public static final int viewfinderView = 2131378024;
    public static final int viewpager = 2131378029;
    /**
     * visible, visible_removing_fragment_view_tag, visiblelight and visiblelightLand hold
     * 2131378041 to 2131378044. The underscore sorts below 'l', and visiblelightLand follows
     * visiblelight by the prefix rule.
     */
    public static final int visible = 2131378041;
    public static final int visible_removing_fragment_view_tag = 2131378042;
    public static final int visiblelight = 2131378043;
    public static final int visiblelightLand = 2131378044;
    public static final int vs_land_menu = 2131378152;
    public static final int vs_video_isc = 2131378192;
    public static final int vs_video_nvr = 2131378193;
    public static final int warningLevel = 2131378212;
    public static final int webrtc_voice = 2131378238;
    public static final int webrtc_voice_fullscreen = 2131378239;
    /**
     * withText (2131378291) precedes wrap (2131378296) because 'i' is less than 'r'. wrap_content
     * and wrap_reverse (2131378298, 2131378299) follow wrap by the prefix rule.
     */
    public static final int withText = 2131378291;
    public static final int wrap = 2131378296;
    public static final int wrap_content = 2131378298;
    public static final int wrap_reverse = 2131378299;
    /**
     * x5_webview (2131378306) precedes xpopup_divider (2131378307) because the digit '5' sorts
     * below 'p'.
     */
    public static final int x5_webview = 2131378306;
    public static final int xpopup_divider = 2131378307;
    /**
     * year holds the largest value, 2131378308, which is 16512 above the smallest, 2131361796.
     * That span is far wider than the 971 fields, so an int lying between the two ends need not
     * equal any field here.
     */
    public static final int year = 2131378308;
}
