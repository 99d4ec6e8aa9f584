/*
 * Maps names to fixed int identifiers in a holder that cannot be instantiated, so callers refer to
 * each identifier by name rather than by its raw number. Every value lies between 0x7f0a0004 and
 * 0x7f0a4095, all of them share the upper sixteen bits 0x7f0a, and no two fields hold the same
 * value. Fields appear in ASCII order of their names, with capitals before lowercase letters, and
 * each value is larger than the one above it, so list order and numeric order agree. There is no
 * state beyond these constants and no call order to respect: reading a field is the only operation
 * the class supports.
 */
package unnamed;

/**
 * Declared final and given only a private constructor, so the class can be neither subclassed nor
 * instantiated. It serves purely as a namespace for the static constants below, reached as
 * ResourceIds5.name.
 */
public final class ResourceIds5 {
  /**
   * Each field is a static final int set from a literal, which makes it a compile-time constant.
   * javac copies the number into every class that reads it, so a changed value only reaches
   * callers once they are recompiled too. This smallest value, 0x7f0a0004, is 2131361796 in
   * decimal and still positive, because the top byte 0x7f leaves the sign bit clear.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f0a0004;

  /**
   * One above the field before it (0x7f0a0004 to 0x7f0a0005), and the next two fields continue the
   * run to 0x7f0a0007, so these four names occupy consecutive values.
   */
  public static final int BaseQuickAdapter_dragging_support = 0x7f0a0005;

  public static final int BaseQuickAdapter_swiping_support = 0x7f0a0006;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0007;

  /**
   * Names that begin with a capital sort before every lowercase name in ASCII, which is why this
   * small group sits at the top of the file with the lowest values. FixedBehind and FixedFront
   * differ by exactly one (0x7f0a000b and 0x7f0a000c).
   */
  public static final int FixedBehind = 0x7f0a000b;

  public static final int FixedFront = 0x7f0a000c;

  public static final int MatchLayout = 0x7f0a0018;

  public static final int Scale = 0x7f0a0023;

  public static final int Translate = 0x7f0a0026;

  /**
   * The first lowercase name follows Translate (0x7f0a0026) at 0x7f0a0031. The step between
   * neighbours is not fixed, so no value can be predicted from the one before it.
   */
  public static final int a_back_img_out = 0x7f0a0031;

  public static final int accessibility_action_clickable_span = 0x7f0a006c;

  /**
   * The thirty-two accessibility_custom_action_N fields take the consecutive values 0x7f0a006d
   * through 0x7f0a008c, but in string order of their suffixes, so N cannot simply be added to a
   * base. Tracing it: _0 is 0x7f0a006d, _1 is 0x7f0a006e, _10 is 0x7f0a006f, and _2 only arrives
   * at 0x7f0a0079. Look each one up by name.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a006d;

  public static final int accessibility_custom_action_1 = 0x7f0a006e;

  public static final int accessibility_custom_action_10 = 0x7f0a006f;

  public static final int accessibility_custom_action_11 = 0x7f0a0070;

  public static final int accessibility_custom_action_12 = 0x7f0a0071;

  public static final int accessibility_custom_action_13 = 0x7f0a0072;

  public static final int accessibility_custom_action_14 = 0x7f0a0073;

  public static final int accessibility_custom_action_15 = 0x7f0a0074;

  public static final int accessibility_custom_action_16 = 0x7f0a0075;

  public static final int accessibility_custom_action_17 = 0x7f0a0076;

  public static final int accessibility_custom_action_18 = 0x7f0a0077;

  public static final int accessibility_custom_action_19 = 0x7f0a0078;

  /**
   * Eleven above accessibility_custom_action_1 (0x7f0a006e to 0x7f0a0079), because the ten names
   * _10 through _19 sort between "_1" and "_2" as strings.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a0079;

  public static final int accessibility_custom_action_20 = 0x7f0a007a;

  public static final int accessibility_custom_action_21 = 0x7f0a007b;

  public static final int accessibility_custom_action_22 = 0x7f0a007c;

  public static final int accessibility_custom_action_23 = 0x7f0a007d;

  public static final int accessibility_custom_action_24 = 0x7f0a007e;

  public static final int accessibility_custom_action_25 = 0x7f0a007f;

  public static final int accessibility_custom_action_26 = 0x7f0a0080;

  public static final int accessibility_custom_action_27 = 0x7f0a0081;

  public static final int accessibility_custom_action_28 = 0x7f0a0082;

  public static final int accessibility_custom_action_29 = 0x7f0a0083;

  /**
   * Suffix 3 comes after the whole 20s block, at 0x7f0a0084. It is followed by _30 and _31 before
   * _4 appears at 0x7f0a0087.
   */
  public static final int accessibility_custom_action_3 = 0x7f0a0084;

  public static final int accessibility_custom_action_30 = 0x7f0a0085;

  public static final int accessibility_custom_action_31 = 0x7f0a0086;

  public static final int accessibility_custom_action_4 = 0x7f0a0087;

  public static final int accessibility_custom_action_5 = 0x7f0a0088;

  public static final int accessibility_custom_action_6 = 0x7f0a0089;

  public static final int accessibility_custom_action_7 = 0x7f0a008a;

  public static final int accessibility_custom_action_8 = 0x7f0a008b;

  /**
   * Closes the run at 0x7f0a008c, which is 0x7f0a006d plus 31. The thirty-two names therefore fill
   * thirty-two consecutive values with no repeats and no gaps.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a008c;

  /**
   * action0 (0x7f0a00b2) sorts before action_bar (0x7f0a00b9) because the character '0' (0x30)
   * precedes '_' (0x5f) in ASCII, and its lower value matches that order.
   */
  public static final int action0 = 0x7f0a00b2;

  public static final int action_bar = 0x7f0a00b9;

  public static final int action_bar_activity_content = 0x7f0a00ba;

  public static final int action_bar_container = 0x7f0a00bb;

  public static final int action_bar_root = 0x7f0a00bd;

  public static final int action_bar_spinner = 0x7f0a00be;

  public static final int action_bar_subtitle = 0x7f0a00bf;

  public static final int action_bar_title = 0x7f0a00c0;

  public static final int action_container = 0x7f0a00c3;

  public static final int action_context_bar = 0x7f0a00c4;

  public static final int action_divider = 0x7f0a00c8;

  public static final int action_image = 0x7f0a00cd;

  public static final int action_menu_divider = 0x7f0a00d1;

  public static final int action_menu_presenter = 0x7f0a00d2;

  public static final int action_mode_bar = 0x7f0a00d3;

  public static final int action_mode_bar_stub = 0x7f0a00d4;

  public static final int action_mode_close_button = 0x7f0a00d5;

  public static final int action_text = 0x7f0a00e7;

  public static final int actions = 0x7f0a00f2;

  public static final int activity_chooser_view_content = 0x7f0a00f9;

  public static final int add = 0x7f0a0105;

  public static final int adjust_height = 0x7f0a011f;

  public static final int adjust_width = 0x7f0a0120;

  public static final int alertTitle = 0x7f0a0160;

  /**
   * Each field is a constant variable in the Java sense, so it can serve as a case label in a
   * switch over an int. Two labels drawn from this class can never clash, because no value repeats
   * here.
   */
  public static final int always = 0x7f0a01b4;

  public static final int async = 0x7f0a021e;

  public static final int attachPopupContainer = 0x7f0a022c;

  public static final int auto = 0x7f0a0289;

  /**
   * autoFocus (0x7f0a028a) and auto_focus (0x7f0a0291) are seven apart and not interchangeable:
   * code that stores one and checks for the other will never match. 'F' (0x46) sorts before '_'
   * (0x5f), which is why autoFocus comes first.
   */
  public static final int autoFocus = 0x7f0a028a;

  public static final int auto_focus = 0x7f0a0291;

  public static final int back = 0x7f0a02b6;

  public static final int back_img_in = 0x7f0a02c0;

  public static final int baseline = 0x7f0a02f4;

  public static final int beginning = 0x7f0a0318;

  public static final int bkg = 0x7f0a033d;

  public static final int blocking = 0x7f0a0343;

  public static final int bottom = 0x7f0a036e;

  public static final int bottomPopupContainer = 0x7f0a0371;

  public static final int bottom_color = 0x7f0a037d;

  public static final int box_blur = 0x7f0a03a7;

  /**
   * The sixteen box_ fields run consecutively from box_blur at 0x7f0a03a7 to box_zoom_activity at
   * 0x7f0a03b6. Within that run, a name's position in the alphabet maps directly to its offset.
   */
  public static final int box_body = 0x7f0a03a8;

  public static final int box_body_parent = 0x7f0a03a9;

  public static final int box_button = 0x7f0a03aa;

  public static final int box_cancel = 0x7f0a03ab;

  public static final int box_custom = 0x7f0a03ac;

  public static final int box_input = 0x7f0a03ad;

  public static final int box_item = 0x7f0a03ae;

  public static final int box_list = 0x7f0a03af;

  public static final int box_progress = 0x7f0a03b0;

  public static final int box_root = 0x7f0a03b1;

  public static final int box_scroller = 0x7f0a03b2;

  public static final int box_share = 0x7f0a03b3;

  public static final int box_tip = 0x7f0a03b4;

  public static final int box_title = 0x7f0a03b5;

  public static final int box_zoom_activity = 0x7f0a03b6;

  /**
   * btnCancel (0x7f0a0411) and btn_cancel (0x7f0a0443) are separate identifiers despite their
   * similar spelling. The same holds for btnSubmit against the btn_ group below.
   */
  public static final int btnCancel = 0x7f0a0411;

  public static final int btnSubmit = 0x7f0a041c;

  public static final int btn_cancel = 0x7f0a0443;

  public static final int btn_check = 0x7f0a044a;

  public static final int btn_commit = 0x7f0a0452;

  public static final int btn_discard = 0x7f0a0467;

  public static final int btn_empty_operate = 0x7f0a047b;

  public static final int btn_negative = 0x7f0a04b8;

  public static final int btn_notic = 0x7f0a04bf;

  public static final int btn_positive = 0x7f0a04cc;

  public static final int btn_save = 0x7f0a04f2;

  public static final int btn_selectNegative = 0x7f0a04fa;

  public static final int btn_selectOther = 0x7f0a04fb;

  public static final int btn_selectPositive = 0x7f0a04fc;

  public static final int btn_update = 0x7f0a053c;

  public static final int buffer = 0x7f0a054f;

  public static final int button = 0x7f0a0557;

  public static final int buttonPanel = 0x7f0a055c;

  public static final int camera = 0x7f0a05ce;

  /**
   * camera, camera1 and camera2 hold 0x7f0a05ce, 0x7f0a05cf and 0x7f0a05d0. A bare name sorts
   * directly before the same name with a digit appended, so the three are adjacent.
   */
  public static final int camera1 = 0x7f0a05cf;

  public static final int camera2 = 0x7f0a05d0;

  public static final int camera_btn_album = 0x7f0a05d5;

  public static final int camera_btn_back = 0x7f0a05d6;

  public static final int camera_btn_flash = 0x7f0a05d7;

  public static final int camera_btn_rotate = 0x7f0a05d8;

  public static final int camera_btn_turn = 0x7f0a05d9;

  public static final int camera_guide_other = 0x7f0a05e2;

  public static final int camera_iv_pneumonia_boundary = 0x7f0a05e4;

  public static final int camera_iv_pneumonia_outline = 0x7f0a05e5;

  public static final int camera_iv_take_photo = 0x7f0a05e6;

  public static final int camera_iv_take_video = 0x7f0a05e7;

  public static final int camera_preview_view = 0x7f0a05ef;

  public static final int camera_tv_back = 0x7f0a05f6;

  public static final int camera_tv_flash = 0x7f0a05f7;

  public static final int camera_tv_picture = 0x7f0a05f8;

  public static final int camera_tv_record = 0x7f0a05f9;

  public static final int camera_tv_type_pneumonia = 0x7f0a05fa;

  public static final int camera_view = 0x7f0a05fd;

  public static final int cancel_action = 0x7f0a0600;

  /**
   * The name is matched exactly as written. It has its own value, 0x7f0a060f, which is separate
   * from every other cancel-named field, for example box_cancel at 0x7f0a03ab and tv_cancel at
   * 0x7f0a33a6.
   */
  public static final int cancle = 0x7f0a060f;

  public static final int center = 0x7f0a069c;

  public static final int centerPopupContainer = 0x7f0a069e;

  public static final int check_view = 0x7f0a074d;

  public static final int checkbox = 0x7f0a074f;

  public static final int chronometer = 0x7f0a0764;

  public static final int cl_loading = 0x7f0a086a;

  public static final int cl_opera = 0x7f0a086b;

  public static final int cloudy = 0x7f0a0894;

  public static final int collapseActionView = 0x7f0a08aa;

  public static final int column = 0x7f0a08b1;

  public static final int column_reverse = 0x7f0a08b2;

  /**
   * The common_ fields are not one unbroken run. common_input (0x7f0a08c9) is followed by
   * common_rv_tab at 0x7f0a08cf, six higher.
   */
  public static final int common_enter = 0x7f0a08c6;

  public static final int common_fill = 0x7f0a08c7;

  public static final int common_grid = 0x7f0a08c8;

  public static final int common_input = 0x7f0a08c9;

  public static final int common_rv_tab = 0x7f0a08cf;

  public static final int common_text = 0x7f0a08d0;

  public static final int common_toolbar = 0x7f0a08d1;

  public static final int contact = 0x7f0a0ac5;

  public static final int container = 0x7f0a0aca;

  public static final int content = 0x7f0a0ad4;

  public static final int contentPanel = 0x7f0a0ada;

  public static final int content_container = 0x7f0a0adc;

  public static final int coordinator = 0x7f0a0b0f;

  public static final int custom = 0x7f0a0b5b;

  public static final int customPanel = 0x7f0a0b5d;

  public static final int cut_open = 0x7f0a0b73;

  public static final int dark = 0x7f0a0b81;

  public static final int dataBinding = 0x7f0a0b82;

  public static final int date = 0x7f0a0b89;

  public static final int day = 0x7f0a0b91;

  public static final int daylight = 0x7f0a0b93;

  public static final int decor_content_parent = 0x7f0a0bad;

  public static final int default_activity_button = 0x7f0a0bb5;

  public static final int design_bottom_sheet = 0x7f0a0bde;

  public static final int design_menu_item_action_area = 0x7f0a0bdf;

  public static final int design_menu_item_action_area_stub = 0x7f0a0be0;

  public static final int design_menu_item_text = 0x7f0a0be1;

  public static final int design_navigation_view = 0x7f0a0be2;

  public static final int determinate = 0x7f0a0be6;

  public static final int deviceDefault = 0x7f0a0c03;

  public static final int dialog_button = 0x7f0a0c2b;

  public static final int dialog_loading_iv = 0x7f0a0c45;

  public static final int dialog_loading_view = 0x7f0a0c46;

  public static final int dialog_sure_btn = 0x7f0a0c57;

  public static final int dialog_tilte = 0x7f0a0c58;

  public static final int disableHome = 0x7f0a0cb2;

  /**
   * draw3x3, draw4x4 and drawPhi are consecutive (0x7f0a0d43 to 0x7f0a0d45).
   * drawerContentContainer then starts at 0x7f0a0d47, two above drawPhi, so a shared prefix does
   * not guarantee adjacent values.
   */
  public static final int draw3x3 = 0x7f0a0d43;

  public static final int draw4x4 = 0x7f0a0d44;

  public static final int drawPhi = 0x7f0a0d45;

  public static final int drawerContentContainer = 0x7f0a0d47;

  public static final int drawerLayout = 0x7f0a0d48;

  public static final int edit_query = 0x7f0a0dcb;

  public static final int email = 0x7f0a0df4;

  public static final int end = 0x7f0a0e3f;

  public static final int end_padder = 0x7f0a0e42;

  public static final int et_input = 0x7f0a0ebc;

  public static final int et_mark = 0x7f0a0ece;

  public static final int expand_activities_button = 0x7f0a0f34;

  public static final int expanded_menu = 0x7f0a0f3c;

  public static final int exposureCorrection = 0x7f0a0f40;

  public static final int fill = 0x7f0a0fd7;

  public static final int filled = 0x7f0a0fdb;

  public static final int filterControl1 = 0x7f0a0fdd;

  public static final int filterControl2 = 0x7f0a0fde;

  /**
   * fixed is 0x7f0a0fff. The next field, fl_img_mark, jumps to 0x7f0a104f, which shows that the
   * low sixteen bits carry across hex digits like any other int.
   */
  public static final int fixed = 0x7f0a0fff;

  public static final int fl_img_mark = 0x7f0a104f;

  public static final int fl_take_video = 0x7f0a10a0;

  public static final int flash_light_ll = 0x7f0a10c5;

  public static final int flash_light_text = 0x7f0a10c6;

  public static final int flex_end = 0x7f0a10cd;

  public static final int flex_start = 0x7f0a10ce;

  public static final int fluorescent = 0x7f0a1106;

  public static final int focusMarkerContainer = 0x7f0a111e;

  public static final int focusMarkerFill = 0x7f0a111f;

  public static final int forever = 0x7f0a1181;

  public static final int fragment_container_view_tag = 0x7f0a11ad;

  public static final int front = 0x7f0a11d3;

  public static final int ghost_view = 0x7f0a1219;

  /**
   * glSurface, gl_surface_view, surface, surfaceView and surface_view are five distinct values
   * (0x7f0a121e, 0x7f0a1220, 0x7f0a2eda, 0x7f0a2edb and 0x7f0a2edc). Each name must be used
   * exactly as it is spelled.
   */
  public static final int glSurface = 0x7f0a121e;

  public static final int gl_surface_view = 0x7f0a1220;

  public static final int glide_custom_view_target_tag = 0x7f0a1221;

  public static final int gone = 0x7f0a1230;

  public static final int grid = 0x7f0a1242;

  public static final int grid_view_album_select = 0x7f0a124c;

  public static final int grid_view_image_select = 0x7f0a124f;

  public static final int group_divider = 0x7f0a1260;

  /**
   * h263 and h264 are adjacent values, 0x7f0a129f and 0x7f0a12a0. Adding one to the first crosses
   * a hex digit boundary without any special case.
   */
  public static final int h263 = 0x7f0a129f;

  public static final int h264 = 0x7f0a12a0;

  public static final int home = 0x7f0a138f;

  public static final int homeAsUp = 0x7f0a1390;

  public static final int hour = 0x7f0a13c0;

  public static final int hybrid = 0x7f0a13cc;

  public static final int ib_close = 0x7f0a13d3;

  public static final int icon = 0x7f0a1403;

  public static final int icon_group = 0x7f0a1441;

  public static final int icon_only = 0x7f0a1456;

  public static final int icon_view = 0x7f0a148b;

  public static final int ifRoom = 0x7f0a14ae;

  public static final int image = 0x7f0a157e;

  public static final int image_view_album_image = 0x7f0a15a1;

  public static final int image_view_image_select = 0x7f0a15a3;

  public static final int img_btn = 0x7f0a15c1;

  public static final int img_icon = 0x7f0a15f2;

  public static final int img_material_slide_bar = 0x7f0a15fb;

  public static final int img_split = 0x7f0a1629;

  public static final int img_tab = 0x7f0a162b;

  public static final int img_zoom_activity = 0x7f0a163f;

  public static final int immersion_fits_layout_overlap = 0x7f0a1648;

  public static final int immersion_navigation_bar_view = 0x7f0a1649;

  public static final int immersion_status_bar_view = 0x7f0a164a;

  public static final int incandescent = 0x7f0a164e;

  public static final int indeterminate = 0x7f0a166b;

  public static final int info = 0x7f0a1673;

  public static final int invisible = 0x7f0a16ca;

  public static final int italic = 0x7f0a171d;

  public static final int item_touch_helper_previous_elevation = 0x7f0a18e8;

  /**
   * iv (0x7f0a1912) comes before both ivFlash (0x7f0a191f) and iv_bg (0x7f0a1951). A name that is
   * a prefix of others always sorts first, and capitals precede '_'.
   */
  public static final int iv = 0x7f0a1912;

  public static final int ivFlash = 0x7f0a191f;

  public static final int ivState = 0x7f0a1927;

  public static final int iv_bg = 0x7f0a1951;

  public static final int iv_cancel = 0x7f0a196a;

  public static final int iv_close = 0x7f0a1980;

  public static final int iv_empty = 0x7f0a19d5;

  public static final int iv_empty_icon = 0x7f0a19d7;

  public static final int iv_image = 0x7f0a1a24;

  public static final int iv_left = 0x7f0a1a3e;

  public static final int iv_loading_close = 0x7f0a1a49;

  public static final int iv_pre_photo = 0x7f0a1aa0;

  public static final int iv_pre_photo_album = 0x7f0a1aa1;

  public static final int iv_remake_photo = 0x7f0a1ade;

  public static final int iv_switch_light = 0x7f0a1b31;

  public static final int iv_take_photo = 0x7f0a1b35;

  public static final int iv_take_photo_fat = 0x7f0a1b36;

  public static final int iv_take_photo_guide = 0x7f0a1b37;

  public static final int iv_upload_photo = 0x7f0a1b5d;

  public static final int labeled = 0x7f0a1bc5;

  public static final int largeLabel = 0x7f0a1bc9;

  public static final int layout_album_select = 0x7f0a1bff;

  public static final int layout_image_select = 0x7f0a1c7b;

  public static final int left = 0x7f0a1d26;

  public static final int light = 0x7f0a1d47;

  public static final int line = 0x7f0a1d50;

  /**
   * line1 is 0x7f0a1d51, one above line, and line3 is 0x7f0a1d53, two above line1. Numbered
   * siblings are not guaranteed to sit one apart.
   */
  public static final int line1 = 0x7f0a1d51;

  public static final int line3 = 0x7f0a1d53;

  public static final int line_view = 0x7f0a1d76;

  public static final int listMode = 0x7f0a1d89;

  public static final int list_item = 0x7f0a1d9c;

  public static final int list_menu = 0x7f0a1da5;

  public static final int listview = 0x7f0a1dbb;

  public static final int ll_bottom = 0x7f0a1e36;

  public static final int ll_loading_content = 0x7f0a1f90;

  public static final int ll_top = 0x7f0a20e9;

  public static final int load_more_load_end_view = 0x7f0a212f;

  public static final int load_more_load_fail_view = 0x7f0a2130;

  public static final int load_more_loading_view = 0x7f0a2131;

  public static final int loading_indicator = 0x7f0a213c;

  public static final int loading_progress = 0x7f0a213f;

  public static final int loading_text = 0x7f0a2143;

  /**
   * mContentView (0x7f0a2208) is ordered among the lowercase names by its leading 'm'. The capital
   * letter inside the name only affects comparisons after that first character.
   */
  public static final int mContentView = 0x7f0a2208;

  public static final int masked = 0x7f0a226c;

  public static final int match_parent = 0x7f0a226e;

  public static final int media_actions = 0x7f0a227d;

  public static final int menu_item_add_image = 0x7f0a22b8;

  public static final int message = 0x7f0a22df;

  public static final int middle = 0x7f0a22f2;

  public static final int min = 0x7f0a22f7;

  public static final int mini = 0x7f0a22fa;

  /**
   * The six mlkit_ fields run consecutively from 0x7f0a232d to 0x7f0a2332, each one above the
   * previous in name order.
   */
  public static final int mlkit_camera_auto_focus = 0x7f0a232d;

  public static final int mlkit_camera_ha_quit = 0x7f0a232e;

  public static final int mlkit_camera_picture_ha_begin = 0x7f0a232f;

  public static final int mlkit_camera_picture_ha_end = 0x7f0a2330;

  public static final int mlkit_camera_preview_ha_begin = 0x7f0a2331;

  public static final int mlkit_camera_preview_ha_end = 0x7f0a2332;

  public static final int mono = 0x7f0a2356;

  public static final int month = 0x7f0a2358;

  public static final int mtrl_child_content_container = 0x7f0a237b;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a237c;

  public static final int multiply = 0x7f0a2383;

  public static final int navigation_header_container = 0x7f0a241c;

  public static final int never = 0x7f0a2437;

  public static final int none = 0x7f0a247d;

  public static final int normal = 0x7f0a247e;

  public static final int notification_background = 0x7f0a2493;

  public static final int notification_main_column = 0x7f0a2496;

  public static final int notification_main_column_container = 0x7f0a2497;

  public static final int nowrap = 0x7f0a24a0;

  public static final int np_bar = 0x7f0a24a1;

  public static final int off = 0x7f0a24e2;

  public static final int on = 0x7f0a24f1;

  public static final int onAttachStateChangeListener = 0x7f0a24f2;

  public static final int onDateChanged = 0x7f0a24f3;

  public static final int openCamera = 0x7f0a2506;

  public static final int openMedia = 0x7f0a2507;

  /**
   * options1 through options3 hold 0x7f0a2520 to 0x7f0a2522, and optionspicker follows at
   * 0x7f0a2524. Suffix digits sort before lowercase letters, so the numbered three come first.
   */
  public static final int options1 = 0x7f0a2520;

  public static final int options2 = 0x7f0a2521;

  public static final int options3 = 0x7f0a2522;

  public static final int optionspicker = 0x7f0a2524;

  public static final int outline = 0x7f0a2553;

  public static final int outmost_container = 0x7f0a2554;

  public static final int packed = 0x7f0a2560;

  public static final int pager = 0x7f0a256d;

  public static final int parallax = 0x7f0a2583;

  public static final int parent = 0x7f0a2589;

  public static final int parentPanel = 0x7f0a258a;

  public static final int parent_matrix = 0x7f0a258b;

  public static final int percent = 0x7f0a25c4;

  public static final int photoViewContainer = 0x7f0a25e1;

  public static final int picture = 0x7f0a2604;

  public static final int pin = 0x7f0a260a;

  public static final int placeholderView = 0x7f0a2636;

  /**
   * progress, progressBar, progress_bar, progress_bar_album_select, progress_bar_image_select,
   * progress_circular and progress_horizontal are seven different values between 0x7f0a26f0 and
   * 0x7f0a26fd. Picking the wrong one compiles fine but refers to a different identifier.
   */
  public static final int progress = 0x7f0a26f0;

  public static final int progressBar = 0x7f0a26f1;

  public static final int progress_bar = 0x7f0a26f6;

  public static final int progress_bar_album_select = 0x7f0a26f7;

  public static final int progress_bar_image_select = 0x7f0a26f8;

  public static final int progress_circular = 0x7f0a26f9;

  public static final int progress_horizontal = 0x7f0a26fd;

  public static final int pull_refresh_iv = 0x7f0a2725;

  public static final int query = 0x7f0a276c;

  public static final int radio = 0x7f0a2782;

  public static final int radio_by = 0x7f0a2795;

  public static final int radio_group_type = 0x7f0a2798;

  public static final int radio_other = 0x7f0a2799;

  public static final int radio_yf = 0x7f0a279c;

  /**
   * recyclerView (0x7f0a281d), recycler_view (0x7f0a282a) and recycler_view_sel (0x7f0a2832) are
   * three separate identifiers, not aliases of one another.
   */
  public static final int recyclerView = 0x7f0a281d;

  public static final int recycler_view = 0x7f0a282a;

  public static final int recycler_view_sel = 0x7f0a2832;

  public static final int refreshLayout = 0x7f0a2867;

  public static final int right = 0x7f0a28bc;

  public static final int right_icon = 0x7f0a28d1;

  public static final int right_side = 0x7f0a28d8;

  public static final int rl_bottom_opera = 0x7f0a2911;

  public static final int rl_empty_view = 0x7f0a296e;

  /**
   * rootView (0x7f0a2abe) is far from row (0x7f0a2adf), thirty-three apart even though the names
   * are adjacent in order. Gaps between neighbours vary widely across the file.
   */
  public static final int rootView = 0x7f0a2abe;

  public static final int row = 0x7f0a2adf;

  public static final int row_reverse = 0x7f0a2ae3;

  public static final int rv_topbar = 0x7f0a2b1d;

  public static final int satellite = 0x7f0a2b3b;

  public static final int save_image_matrix = 0x7f0a2b43;

  public static final int save_non_transition_alpha = 0x7f0a2b47;

  public static final int save_scale_type = 0x7f0a2b48;

  public static final int scan_off_back_img_out = 0x7f0a2b5e;

  public static final int scan_off_corn = 0x7f0a2b5f;

  public static final int scan_title = 0x7f0a2b64;

  public static final int scan_touch_view = 0x7f0a2b65;

  /**
   * The seven scankit_ fields are consecutive, from scankit_decode at 0x7f0a2b66 to
   * scankit_return_scan_result at 0x7f0a2b6c.
   */
  public static final int scankit_decode = 0x7f0a2b66;

  public static final int scankit_decode_failed = 0x7f0a2b67;

  public static final int scankit_decode_succeeded = 0x7f0a2b68;

  public static final int scankit_launch_product_query = 0x7f0a2b69;

  public static final int scankit_quit = 0x7f0a2b6a;

  public static final int scankit_restart_preview = 0x7f0a2b6b;

  public static final int scankit_return_scan_result = 0x7f0a2b6c;

  public static final int screen = 0x7f0a2b72;

  public static final int scrollIndicatorDown = 0x7f0a2b7e;

  public static final int scrollIndicatorUp = 0x7f0a2b7f;

  public static final int scrollView = 0x7f0a2b80;

  public static final int scrollable = 0x7f0a2b87;

  /**
   * search_badge and search_bar are adjacent (0x7f0a2b95 and 0x7f0a2b96), but the remaining
   * search_ names are spread between them and 0x7f0a2bd4, with varying steps.
   */
  public static final int search_badge = 0x7f0a2b95;

  public static final int search_bar = 0x7f0a2b96;

  public static final int search_button = 0x7f0a2b9b;

  public static final int search_close_btn = 0x7f0a2b9f;

  public static final int search_edit_frame = 0x7f0a2ba5;

  public static final int search_go_btn = 0x7f0a2bb1;

  public static final int search_mag_icon = 0x7f0a2bbe;

  public static final int search_plate = 0x7f0a2bc7;

  public static final int search_src_text = 0x7f0a2bcc;

  public static final int search_voice_btn = 0x7f0a2bd4;

  public static final int second = 0x7f0a2bd6;

  public static final int seek_bar = 0x7f0a2bf5;

  public static final int select_dialog_listview = 0x7f0a2c18;

  public static final int selected = 0x7f0a2c23;

  public static final int shortcut = 0x7f0a2d9d;

  public static final int showCustom = 0x7f0a2da3;

  public static final int showHome = 0x7f0a2da4;

  public static final int showTitle = 0x7f0a2da5;

  public static final int smallLabel = 0x7f0a2de7;

  public static final int snackbar_action = 0x7f0a2e01;

  public static final int snackbar_text = 0x7f0a2e02;

  public static final int space_around = 0x7f0a2e0b;

  public static final int space_between = 0x7f0a2e0c;

  public static final int space_evenly = 0x7f0a2e0e;

  public static final int spacer = 0x7f0a2e17;

  public static final int split_action_bar = 0x7f0a2e2d;

  public static final int split_horizontal = 0x7f0a2e2e;

  public static final int split_vertical1 = 0x7f0a2e30;

  public static final int split_vertical2 = 0x7f0a2e31;

  public static final int spread = 0x7f0a2e33;

  public static final int spread_inside = 0x7f0a2e34;

  public static final int src_atop = 0x7f0a2e44;

  public static final int src_in = 0x7f0a2e45;

  public static final int src_over = 0x7f0a2e46;

  /**
   * The five srl_classics_ fields run from 0x7f0a2e47 to 0x7f0a2e4b, directly after src_over at
   * 0x7f0a2e46, so this stretch holds eight consecutive values in all.
   */
  public static final int srl_classics_arrow = 0x7f0a2e47;

  public static final int srl_classics_center = 0x7f0a2e48;

  public static final int srl_classics_progress = 0x7f0a2e49;

  public static final int srl_classics_title = 0x7f0a2e4a;

  public static final int srl_classics_update = 0x7f0a2e4b;

  public static final int standard = 0x7f0a2e53;

  public static final int start = 0x7f0a2e64;

  public static final int status_bar_latest_event_content = 0x7f0a2e77;

  public static final int stereo = 0x7f0a2e7e;

  public static final int stretch = 0x7f0a2e8c;

  public static final int submenuarrow = 0x7f0a2eb9;

  public static final int submit_area = 0x7f0a2ebb;

  public static final int surface = 0x7f0a2eda;

  public static final int surfaceView = 0x7f0a2edb;

  public static final int surface_view = 0x7f0a2edc;

  public static final int switchCamera = 0x7f0a2efd;

  public static final int tabMode = 0x7f0a2f25;

  public static final int tab_layout = 0x7f0a2f3b;

  /**
   * The four tag_accessibility_ fields run consecutively from 0x7f0a2f56 to 0x7f0a2f59. As int
   * constants they can serve as keys in any int-keyed lookup without colliding with other fields
   * here.
   */
  public static final int tag_accessibility_actions = 0x7f0a2f56;

  public static final int tag_accessibility_clickable_spans = 0x7f0a2f57;

  public static final int tag_accessibility_heading = 0x7f0a2f58;

  public static final int tag_accessibility_pane_title = 0x7f0a2f59;

  public static final int tag_layout_helper_bg = 0x7f0a2f61;

  public static final int tag_screen_reader_focusable = 0x7f0a2f65;

  public static final int tag_transition_group = 0x7f0a2f69;

  public static final int tag_unhandled_key_event_manager = 0x7f0a2f6a;

  public static final int tag_unhandled_key_listeners = 0x7f0a2f6b;

  public static final int takePicture = 0x7f0a2f76;

  public static final int terrain = 0x7f0a302b;

  /**
   * text, text1 and text2 are consecutive (0x7f0a302f to 0x7f0a3031). textSpacerNoButtons then
   * follows at 0x7f0a3037.
   */
  public static final int text = 0x7f0a302f;

  public static final int text1 = 0x7f0a3030;

  public static final int text2 = 0x7f0a3031;

  public static final int textSpacerNoButtons = 0x7f0a3037;

  public static final int textSpacerNoTitle = 0x7f0a3038;

  public static final int textWatcher = 0x7f0a3043;

  public static final int text_empty_data = 0x7f0a3050;

  public static final int text_input_password_toggle = 0x7f0a3055;

  public static final int text_view_album_name = 0x7f0a3070;

  public static final int text_view_error = 0x7f0a3071;

  public static final int textinput_counter = 0x7f0a3072;

  public static final int textinput_error = 0x7f0a3073;

  public static final int textinput_helper_text = 0x7f0a3074;

  public static final int texture = 0x7f0a3076;

  public static final int texture_view = 0x7f0a3079;

  public static final int time = 0x7f0a30ab;

  public static final int timepicker = 0x7f0a30b9;

  public static final int tipTextView = 0x7f0a30ed;

  public static final int title = 0x7f0a3108;

  public static final int titleDividerNoCustom = 0x7f0a310b;

  public static final int title_scan = 0x7f0a3147;

  public static final int title_split_line = 0x7f0a314b;

  public static final int title_template = 0x7f0a314e;

  public static final int title_view = 0x7f0a3154;

  public static final int toolbar = 0x7f0a3191;

  public static final int top = 0x7f0a31a5;

  public static final int topPanel = 0x7f0a31ac;

  public static final int top_mask = 0x7f0a31c0;

  public static final int torch = 0x7f0a31d5;

  public static final int touch_outside = 0x7f0a31df;

  /**
   * The five transition_ fields are consecutive, 0x7f0a322c through 0x7f0a3230, in name order.
   */
  public static final int transition_current_scene = 0x7f0a322c;

  public static final int transition_layout_save = 0x7f0a322d;

  public static final int transition_position = 0x7f0a322e;

  public static final int transition_scene_layoutid_cache = 0x7f0a322f;

  public static final int transition_transform = 0x7f0a3230;

  /**
   * tvTitle (0x7f0a325b) and tv_title (0x7f0a3b61) are different identifiers. Every capitalised tv
   * name sorts before all tv_ names, which places this trio well below the tv_ block.
   */
  public static final int tvTitle = 0x7f0a325b;

  public static final int tvTitleLeft = 0x7f0a325c;

  public static final int tvTitleRight = 0x7f0a325d;

  public static final int tvWatermark = 0x7f0a3260;

  public static final int tv_all_area = 0x7f0a32ba;

  public static final int tv_back = 0x7f0a331a;

  public static final int tv_cancel = 0x7f0a33a6;

  public static final int tv_confirm = 0x7f0a345e;

  public static final int tv_content = 0x7f0a347b;

  public static final int tv_cut_open = 0x7f0a34cf;

  public static final int tv_desc = 0x7f0a3508;

  public static final int tv_description = 0x7f0a350d;

  public static final int tv_empty = 0x7f0a3579;

  public static final int tv_item_name = 0x7f0a36ea;

  public static final int tv_left = 0x7f0a371c;

  public static final int tv_list_title = 0x7f0a3745;

  public static final int tv_mark = 0x7f0a379e;

  public static final int tv_must = 0x7f0a37f7;

  public static final int tv_next_fence = 0x7f0a3814;

  public static final int tv_ok = 0x7f0a383a;

  public static final int tv_pager_indicator = 0x7f0a38a2;

  public static final int tv_prompt = 0x7f0a3926;

  public static final int tv_right = 0x7f0a39c9;

  public static final int tv_save = 0x7f0a39f5;

  public static final int tv_sel_area = 0x7f0a3a2f;

  public static final int tv_size = 0x7f0a3aab;

  public static final int tv_start_time = 0x7f0a3acf;

  public static final int tv_text = 0x7f0a3b3a;

  /**
   * tv_title is 0x7f0a3b61, and tv_tittle on the next field is 0x7f0a3b69, eight higher. The two
   * names are distinct constants and neither stands in for the other.
   */
  public static final int tv_title = 0x7f0a3b61;

  public static final int tv_tittle = 0x7f0a3b69;

  public static final int tv_topTips = 0x7f0a3b79;

  public static final int tv_un_cut_open = 0x7f0a3ba0;

  public static final int tv_water_mark = 0x7f0a3c18;

  /**
   * The seven txt_ fields lie between 0x7f0a3c73 and 0x7f0a3c8a. Only the first two,
   * txt_dialog_tip and txt_dialog_title, are adjacent.
   */
  public static final int txt_dialog_tip = 0x7f0a3c73;

  public static final int txt_dialog_title = 0x7f0a3c74;

  public static final int txt_info = 0x7f0a3c7a;

  public static final int txt_input = 0x7f0a3c7b;

  public static final int txt_label = 0x7f0a3c7d;

  public static final int txt_message = 0x7f0a3c84;

  public static final int txt_title = 0x7f0a3c8a;

  public static final int un_cut_open = 0x7f0a3cbd;

  public static final int uniform = 0x7f0a3cc6;

  public static final int unlabeled = 0x7f0a3ccb;

  public static final int up = 0x7f0a3cd8;

  public static final int url = 0x7f0a3cec;

  public static final int useLogo = 0x7f0a3cee;

  /**
   * v_line (0x7f0a3da0) and v_stomach (0x7f0a3dd6) sort after useLogo because 'v' follows 'u'.
   * They come before video because '_' (0x5f) precedes 'i' (0x69).
   */
  public static final int v_line = 0x7f0a3da0;

  public static final int v_stomach = 0x7f0a3dd6;

  public static final int video = 0x7f0a3e20;

  public static final int video_back = 0x7f0a3e26;

  public static final int video_ok = 0x7f0a3e6a;

  public static final int video_start = 0x7f0a3e78;

  public static final int video_view = 0x7f0a3e83;

  public static final int video_view_frame = 0x7f0a3e84;

  public static final int view_alpha = 0x7f0a3e8e;

  public static final int view_offset_helper = 0x7f0a3f09;

  public static final int viewfinderView = 0x7f0a3f68;

  /**
   * visible (0x7f0a3f79) and visible_removing_fragment_view_tag (0x7f0a3f7a) are adjacent, since a
   * name immediately precedes its own extension.
   */
  public static final int visible = 0x7f0a3f79;

  public static final int visible_removing_fragment_view_tag = 0x7f0a3f7a;

  public static final int wide = 0x7f0a4054;

  public static final int withText = 0x7f0a4073;

  /**
   * wrap, wrap_content and wrap_reverse hold 0x7f0a4078, 0x7f0a407a and 0x7f0a407b. wrap_content
   * and wrap_reverse are one apart, but wrap sits two below wrap_content.
   */
  public static final int wrap = 0x7f0a4078;

  public static final int wrap_content = 0x7f0a407a;

  public static final int wrap_reverse = 0x7f0a407b;

  public static final int xpopup_divider = 0x7f0a4083;

  public static final int year = 0x7f0a4084;

  /**
   * The largest value, 0x7f0a4095, is 2131378325 in decimal and still below Integer.MAX_VALUE
   * (2147483647), so every field compares correctly as a signed int. Masking with 0xffff leaves
   * 0x4095, that is 16533. The span above the first field, 0x7f0a0004, is 16529, which holds the
   * 561 fields declared here.
   */
  public static final int zoom = 0x7f0a4095;

  /**
   * Private and empty, so no instance can be created from outside the class and every field is
   * read statically. Nothing inside the class calls it either.
   */
  private ResourceIds5() {}
}
