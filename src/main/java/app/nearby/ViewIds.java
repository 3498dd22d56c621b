/*
 * Holds a flat table of int view identifiers as public compile-time constants, with no methods and
 * no state beyond them. Callers read the fields directly, and because each field is static final
 * with a constant initializer, javac copies the value into every class that uses it, so a changed
 * value reaches those classes only after they are recompiled. The values form one unbroken
 * sequence, each constant one greater than the one declared before it, which keeps all of them
 * distinct. The names appear in case-sensitive character order, where every uppercase letter sorts
 * before every lowercase one.
 */
package app.nearby;

/** View resource ids. */
public final class ViewIds {
	/**
	 * The private empty constructor stops other classes from creating or extending ViewIds, so the
	 * static fields are the only way to use it. Reading one of these fields does not start class
	 * initialization, because a reference to a compile-time constant is replaced by its value
	 * where it is used.
	 */
	private ViewIds() {}

	/**
	 * The sequence starts at 0x7f080000, and each later constant adds one, so a constant's value
	 * minus this one gives its position counting from zero. For example, UNDER is the twenty-first
	 * entry and holds 0x7f080014, which is 20 above this value. The all-uppercase names come first
	 * because character comparison puts uppercase letters ahead of lowercase ones.
	 */
	public static final int ALT = 0x7f080000;
	/**
	 * Java names are case-sensitive, so ALWAYS here (0x7f080001) and always further down
	 * (0x7f080067) are two separate constants with different values. Passing one where the other
	 * is expected compiles without complaint but refers to a different id. NEVER (0x7f08000a) and
	 * never (0x7f080202) split the same way.
	 */
	public static final int ALWAYS = 0x7f080001;
	public static final int BOTTOM_END = 0x7f080002;
	public static final int BOTTOM_START = 0x7f080003;
	public static final int CTRL = 0x7f080004;
	/**
	 * CropOverlayView sorts after CTRL because the comparison uses character codes. At the second
	 * character, uppercase T (0x54) comes before lowercase r (0x72). It still comes before
	 * FUNCTION because C precedes F at the first character, whatever case the rest of the name
	 * has.
	 */
	public static final int CropOverlayView = 0x7f080005;
	public static final int CropProgressBar = 0x7f080006;
	public static final int FUNCTION = 0x7f080007;
	public static final int ImageView_image = 0x7f080008;
	public static final int META = 0x7f080009;
	public static final int NEVER = 0x7f08000a;
	public static final int NO_DEBUG = 0x7f08000b;
	public static final int OVER = 0x7f08000c;
	public static final int SHIFT = 0x7f08000d;
	public static final int SHOW_ALL = 0x7f08000e;
	public static final int SHOW_PATH = 0x7f08000f;
	public static final int SHOW_PROGRESS = 0x7f080010;
	public static final int SYM = 0x7f080011;
	public static final int TOP_END = 0x7f080012;
	public static final int TOP_START = 0x7f080013;
	public static final int UNDER = 0x7f080014;
	/**
	 * The lowercase names begin here at 0x7f080015, directly after UNDER at 0x7f080014. The
	 * uppercase and lowercase groups therefore share one sequence with no gap between them, and no
	 * value is reused across the case boundary.
	 */
	public static final int aboveLayout = 0x7f080015;
	public static final int accelerate = 0x7f080016;
	public static final int accessibility_action_clickable_span = 0x7f080017;
	/**
	 * The numbered suffixes are ordered as text, not as numbers. After _1 come _10 through _19,
	 * and only then _2, so _2 sits at 0x7f080024, twelve steps past _0 at 0x7f080018. Thirty-two
	 * constants, _0 through _31, fill 0x7f080018 to 0x7f080037. To find one by its number, search
	 * for the name instead of counting lines from _0.
	 */
	public static final int accessibility_custom_action_0 = 0x7f080018;
	public static final int accessibility_custom_action_1 = 0x7f080019;
	public static final int accessibility_custom_action_10 = 0x7f08001a;
	public static final int accessibility_custom_action_11 = 0x7f08001b;
	public static final int accessibility_custom_action_12 = 0x7f08001c;
	public static final int accessibility_custom_action_13 = 0x7f08001d;
	public static final int accessibility_custom_action_14 = 0x7f08001e;
	public static final int accessibility_custom_action_15 = 0x7f08001f;
	public static final int accessibility_custom_action_16 = 0x7f080020;
	public static final int accessibility_custom_action_17 = 0x7f080021;
	public static final int accessibility_custom_action_18 = 0x7f080022;
	public static final int accessibility_custom_action_19 = 0x7f080023;
	public static final int accessibility_custom_action_2 = 0x7f080024;
	public static final int accessibility_custom_action_20 = 0x7f080025;
	public static final int accessibility_custom_action_21 = 0x7f080026;
	public static final int accessibility_custom_action_22 = 0x7f080027;
	public static final int accessibility_custom_action_23 = 0x7f080028;
	public static final int accessibility_custom_action_24 = 0x7f080029;
	public static final int accessibility_custom_action_25 = 0x7f08002a;
	public static final int accessibility_custom_action_26 = 0x7f08002b;
	public static final int accessibility_custom_action_27 = 0x7f08002c;
	public static final int accessibility_custom_action_28 = 0x7f08002d;
	public static final int accessibility_custom_action_29 = 0x7f08002e;
	/**
	 * _30 and _31 follow _3 here because they share _3 as a prefix and the shorter name comes
	 * first. That pushes _4 to 0x7f080032, three past _3 at 0x7f08002f, even though the two
	 * numbers are adjacent.
	 */
	public static final int accessibility_custom_action_3 = 0x7f08002f;
	public static final int accessibility_custom_action_30 = 0x7f080030;
	public static final int accessibility_custom_action_31 = 0x7f080031;
	public static final int accessibility_custom_action_4 = 0x7f080032;
	public static final int accessibility_custom_action_5 = 0x7f080033;
	public static final int accessibility_custom_action_6 = 0x7f080034;
	public static final int accessibility_custom_action_7 = 0x7f080035;
	public static final int accessibility_custom_action_8 = 0x7f080036;
	public static final int accessibility_custom_action_9 = 0x7f080037;
	/**
	 * action0 precedes every action_ name because the digit 0 (0x30) sorts before the underscore
	 * (0x5F). That makes action0 0x7f080038 and action_bar 0x7f080039.
	 */
	public static final int action0 = 0x7f080038;
	public static final int action_bar = 0x7f080039;
	public static final int action_bar_activity_content = 0x7f08003a;
	public static final int action_bar_container = 0x7f08003b;
	public static final int action_bar_root = 0x7f08003c;
	public static final int action_bar_spinner = 0x7f08003d;
	public static final int action_bar_subtitle = 0x7f08003e;
	public static final int action_bar_title = 0x7f08003f;
	public static final int action_container = 0x7f080040;
	public static final int action_context_bar = 0x7f080041;
	public static final int action_divider = 0x7f080042;
	public static final int action_image = 0x7f080043;
	public static final int action_menu_divider = 0x7f080044;
	public static final int action_menu_presenter = 0x7f080045;
	public static final int action_mode_bar = 0x7f080046;
	public static final int action_mode_bar_stub = 0x7f080047;
	public static final int action_mode_close_button = 0x7f080048;
	public static final int action_text = 0x7f080049;
	public static final int actions = 0x7f08004a;
	public static final int activity_chooser_view_content = 0x7f08004b;
	/**
	 * Names that share a prefix are ordered by their first differing character.
	 * adChoicesContainer, adContainer and adIconView carry an uppercase letter after ad, so they
	 * come before ad_advertiser, because uppercase letters precede the underscore. The underscore
	 * names in turn come before add, since the underscore precedes lowercase d. Within the first
	 * group, adChoicesContainer leads adContainer because h comes before o.
	 */
	public static final int adChoicesContainer = 0x7f08004c;
	public static final int adContainer = 0x7f08004d;
	public static final int adIconView = 0x7f08004e;
	public static final int ad_advertiser = 0x7f08004f;
	public static final int ad_app_icon = 0x7f080050;
	public static final int ad_body = 0x7f080051;
	public static final int ad_call_to_action = 0x7f080052;
	public static final int ad_headline = 0x7f080053;
	public static final int ad_media = 0x7f080054;
	public static final int ad_price = 0x7f080055;
	public static final int ad_stars = 0x7f080056;
	public static final int ad_store = 0x7f080057;
	public static final int ad_view_unified = 0x7f080058;
	public static final int add = 0x7f080059;
	public static final int adjust_height = 0x7f08005a;
	public static final int adjust_width = 0x7f08005b;
	/**
	 * adsLayout is a prefix of adsLayout1, so the shorter name comes first. Digits 1 to 3 then
	 * precede adsLayoutNative because digits sort before letters. The five constants hold
	 * 0x7f08005c through 0x7f080060.
	 */
	public static final int adsLayout = 0x7f08005c;
	public static final int adsLayout1 = 0x7f08005d;
	public static final int adsLayout2 = 0x7f08005e;
	public static final int adsLayout3 = 0x7f08005f;
	public static final int adsLayoutNative = 0x7f080060;
	public static final int alertProgressBar = 0x7f080061;
	public static final int alertText = 0x7f080062;
	public static final int alertTitle = 0x7f080063;
	public static final int alertView = 0x7f080064;
	public static final int aligned = 0x7f080065;
	public static final int all = 0x7f080066;
	/**
	 * Because all values differ, a switch on an id can use both ViewIds.always and ViewIds.ALWAYS
	 * as case labels without a duplicate-label error. The labels are legal at all only because
	 * these fields are constant expressions. all precedes always here because all is its prefix up
	 * to the second l, where the shorter name ends first.
	 */
	public static final int always = 0x7f080067;
	public static final int amu_text = 0x7f080068;
	public static final int animateToEnd = 0x7f080069;
	public static final int animateToStart = 0x7f08006a;
	public static final int animationView = 0x7f08006b;
	public static final int arrivalTimeText = 0x7f08006c;
	public static final int asConfigured = 0x7f08006d;
	public static final int async = 0x7f08006e;
	public static final int auto = 0x7f08006f;
	public static final int autoComplete = 0x7f080070;
	public static final int autoCompleteToEnd = 0x7f080071;
	public static final int autoCompleteToStart = 0x7f080072;
	public static final int automatic = 0x7f080073;
	/**
	 * backBtn precedes background because, at the fifth character, uppercase B (0x42) sorts before
	 * lowercase g (0x67). Each holds a single step of the sequence, 0x7f080074 and 0x7f080075.
	 */
	public static final int backBtn = 0x7f080074;
	public static final int background = 0x7f080075;
	public static final int bar = 0x7f080076;
	public static final int barrier = 0x7f080077;
	public static final int baseline = 0x7f080078;
	public static final int beginOnFirstDraw = 0x7f080079;
	public static final int beginning = 0x7f08007a;
	public static final int blackColor = 0x7f08007b;
	public static final int blocking = 0x7f08007c;
	public static final int blueColor = 0x7f08007d;
	public static final int bottom = 0x7f08007e;
	public static final int bottomContainer = 0x7f08007f;
	public static final int bottomLayout = 0x7f080080;
	public static final int bounce = 0x7f080081;
	public static final int browser_actions_header_text = 0x7f080082;
	public static final int browser_actions_menu_item_icon = 0x7f080083;
	public static final int browser_actions_menu_item_text = 0x7f080084;
	public static final int browser_actions_menu_items = 0x7f080085;
	public static final int browser_actions_menu_view = 0x7f080086;
	/**
	 * btnCTA precedes btnCancel: at the fifth character, uppercase T comes before lowercase a. The
	 * btn run continues through btnView at 0x7f080090, and then btnsContainer follows, because
	 * lowercase s comes after every uppercase letter used in the btn names.
	 */
	public static final int btnCTA = 0x7f080087;
	public static final int btnCancel = 0x7f080088;
	public static final int btnCopy = 0x7f080089;
	public static final int btnEdit = 0x7f08008a;
	public static final int btnExpand = 0x7f08008b;
	public static final int btnInfo = 0x7f08008c;
	public static final int btnNavigate = 0x7f08008d;
	public static final int btnOk = 0x7f08008e;
	public static final int btnShare = 0x7f08008f;
	public static final int btnView = 0x7f080090;
	public static final int btnsContainer = 0x7f080091;
	public static final int btnsInner = 0x7f080092;
	public static final int btnsLayout = 0x7f080093;
	public static final int buttonPanel = 0x7f080094;
	public static final int cache_measures = 0x7f080095;
	public static final int cameraPreview = 0x7f080096;
	public static final int cancelBtn = 0x7f080097;
	public static final int cancel_action = 0x7f080098;
	public static final int cancel_button = 0x7f080099;
	public static final int cardSearch = 0x7f08009a;
	/**
	 * cardView is followed by cardView1 through cardView4, since digits sort before letters, and
	 * then by cardViewNo, cardViewSearch and cardViewYes in N, S, Y order. These eight names hold
	 * 0x7f08009b through 0x7f0800a2.
	 */
	public static final int cardView = 0x7f08009b;
	public static final int cardView1 = 0x7f08009c;
	public static final int cardView2 = 0x7f08009d;
	public static final int cardView3 = 0x7f08009e;
	public static final int cardView4 = 0x7f08009f;
	public static final int cardViewNo = 0x7f0800a0;
	public static final int cardViewSearch = 0x7f0800a1;
	public static final int cardViewYes = 0x7f0800a2;
	/**
	 * center leads its group as the shortest name. centerCrop, centerInside and centerView follow
	 * in C, I, V order, and center_horizontal and center_vertical come last because the underscore
	 * sorts after uppercase letters.
	 */
	public static final int center = 0x7f0800a3;
	public static final int centerCrop = 0x7f0800a4;
	public static final int centerInside = 0x7f0800a5;
	public static final int centerView = 0x7f0800a6;
	public static final int center_horizontal = 0x7f0800a7;
	public static final int center_vertical = 0x7f0800a8;
	public static final int chain = 0x7f0800a9;
	public static final int chains = 0x7f0800aa;
	public static final int checkbox = 0x7f0800ab;
	public static final int checked = 0x7f0800ac;
	public static final int chip = 0x7f0800ad;
	public static final int chip1 = 0x7f0800ae;
	public static final int chip2 = 0x7f0800af;
	public static final int chip3 = 0x7f0800b0;
	public static final int chip_group = 0x7f0800b1;
	public static final int chronometer = 0x7f0800b2;
	public static final int clamp = 0x7f0800b3;
	public static final int clearBtn = 0x7f0800b4;
	public static final int clear_text = 0x7f0800b5;
	public static final int clip_horizontal = 0x7f0800b6;
	public static final int clip_vertical = 0x7f0800b7;
	public static final int collapseActionView = 0x7f0800b8;
	public static final int colorPickBtn = 0x7f0800b9;
	public static final int confirm_button = 0x7f0800ba;
	public static final int container = 0x7f0800bb;
	public static final int content = 0x7f0800bc;
	public static final int contentPanel = 0x7f0800bd;
	public static final int coordinator = 0x7f0800be;
	public static final int cos = 0x7f0800bf;
	public static final int cropImageView = 0x7f0800c0;
	public static final int crop_image_menu_crop = 0x7f0800c1;
	public static final int crop_image_menu_flip = 0x7f0800c2;
	public static final int crop_image_menu_flip_horizontally = 0x7f0800c3;
	public static final int crop_image_menu_flip_vertically = 0x7f0800c4;
	public static final int crop_image_menu_rotate_left = 0x7f0800c5;
	public static final int crop_image_menu_rotate_right = 0x7f0800c6;
	public static final int crossBtn = 0x7f0800c7;
	public static final int crossButton = 0x7f0800c8;
	public static final int currentLocBtn = 0x7f0800c9;
	public static final int custom = 0x7f0800ca;
	public static final int customPanel = 0x7f0800cb;
	public static final int cut = 0x7f0800cc;
	/**
	 * The cv-prefixed run holds nineteen consecutive constants, cvAddress at 0x7f0800cd through
	 * cvWhereTo at 0x7f0800df. Spellings such as cvSponsered must be used exactly as written,
	 * since a name is matched character for character.
	 */
	public static final int cvAddress = 0x7f0800cd;
	public static final int cvAds = 0x7f0800ce;
	public static final int cvBoth = 0x7f0800cf;
	public static final int cvBottomLayout = 0x7f0800d0;
	public static final int cvControls = 0x7f0800d1;
	public static final int cvDirections = 0x7f0800d2;
	public static final int cvDownloadMap = 0x7f0800d3;
	public static final int cvDropDown = 0x7f0800d4;
	public static final int cvExit = 0x7f0800d5;
	public static final int cvMain = 0x7f0800d6;
	public static final int cvMediaView = 0x7f0800d7;
	public static final int cvNavigate = 0x7f0800d8;
	public static final int cvNearby = 0x7f0800d9;
	public static final int cvOffline = 0x7f0800da;
	public static final int cvPremium = 0x7f0800db;
	public static final int cvRv = 0x7f0800dc;
	public static final int cvSponsered = 0x7f0800dd;
	public static final int cvStreetView = 0x7f0800de;
	public static final int cvWhereTo = 0x7f0800df;
	public static final int dark = 0x7f0800e0;
	public static final int darkBlueColor = 0x7f0800e1;
	public static final int darkGreen = 0x7f0800e2;
	public static final int date_picker_actions = 0x7f0800e3;
	public static final int decelerate = 0x7f0800e4;
	public static final int decelerateAndComplete = 0x7f0800e5;
	public static final int decor_content_parent = 0x7f0800e6;
	public static final int default_activity_button = 0x7f0800e7;
	public static final int delBtn = 0x7f0800e8;
	public static final int deltaRelative = 0x7f0800e9;
	public static final int dependency_ordering = 0x7f0800ea;
	public static final int design_bottom_sheet = 0x7f0800eb;
	public static final int design_menu_item_action_area = 0x7f0800ec;
	public static final int design_menu_item_action_area_stub = 0x7f0800ed;
	public static final int design_menu_item_text = 0x7f0800ee;
	public static final int design_navigation_view = 0x7f0800ef;
	public static final int destEditText = 0x7f0800f0;
	public static final int details_label = 0x7f0800f1;
	public static final int dialog_button = 0x7f0800f2;
	/**
	 * digit_speed is the prefix of the three constants after it, so it comes first at 0x7f0800f3.
	 * The suffixed forms _bg, _main and _unit follow in b, m, u order.
	 */
	public static final int digit_speed = 0x7f0800f3;
	public static final int digit_speed_bg = 0x7f0800f4;
	public static final int digit_speed_main = 0x7f0800f5;
	public static final int digit_speed_unit = 0x7f0800f6;
	public static final int dimensions = 0x7f0800f7;
	public static final int direct = 0x7f0800f8;
	public static final int disableHome = 0x7f0800f9;
	public static final int disablePostScroll = 0x7f0800fa;
	public static final int disableScroll = 0x7f0800fb;
	public static final int dismissBtn = 0x7f0800fc;
	public static final int distanceRemainingText = 0x7f0800fd;
	public static final int divider = 0x7f0800fe;
	public static final int dividerView = 0x7f0800ff;
	public static final int doneBtn = 0x7f080100;
	public static final int dot = 0x7f080101;
	public static final int dotView = 0x7f080102;
	public static final int dotsIndicator = 0x7f080103;
	public static final int downloadBtn = 0x7f080104;
	/**
	 * The six drag names run dragDown, dragEnd, dragLeft, dragRight, dragStart, dragUp, ordered by
	 * the uppercase letter after drag. They span 0x7f080105 to 0x7f08010a.
	 */
	public static final int dragDown = 0x7f080105;
	public static final int dragEnd = 0x7f080106;
	public static final int dragLeft = 0x7f080107;
	public static final int dragRight = 0x7f080108;
	public static final int dragStart = 0x7f080109;
	public static final int dragUp = 0x7f08010a;
	public static final int drawerAnim = 0x7f08010b;
	public static final int drawerIv = 0x7f08010c;
	public static final int drawerLayout = 0x7f08010d;
	public static final int dropdown_menu = 0x7f08010e;
	public static final int easeIn = 0x7f08010f;
	public static final int easeInOut = 0x7f080110;
	public static final int easeOut = 0x7f080111;
	/**
	 * editText, editText1, editText2 and editTextContainer share the prefix editText and sort bare
	 * name, digits, then letters. edit_query follows them because the underscore comes after
	 * uppercase T at the fifth character.
	 */
	public static final int editText = 0x7f080112;
	public static final int editText1 = 0x7f080113;
	public static final int editText2 = 0x7f080114;
	public static final int editTextContainer = 0x7f080115;
	public static final int edit_query = 0x7f080116;
	public static final int end = 0x7f080117;
	public static final int endNavigationBtn = 0x7f080118;
	public static final int endView = 0x7f080119;
	public static final int end_padder = 0x7f08011a;
	public static final int enterAlways = 0x7f08011b;
	public static final int enterAlwaysCollapsed = 0x7f08011c;
	public static final int enterName = 0x7f08011d;
	public static final int etLayout = 0x7f08011e;
	public static final int etLayout1 = 0x7f08011f;
	public static final int etLayout2 = 0x7f080120;
	public static final int exitBtn = 0x7f080121;
	public static final int exitSheetLayout = 0x7f080122;
	public static final int exitUntilCollapsed = 0x7f080123;
	public static final int expandIv = 0x7f080124;
	public static final int expand_activities_button = 0x7f080125;
	public static final int expanded_menu = 0x7f080126;
	public static final int extraInstructionContentLayout = 0x7f080127;
	public static final int fade = 0x7f080128;
	public static final int feedbackFab = 0x7f080129;
	public static final int feedbackImage = 0x7f08012a;
	public static final int feedbackItems = 0x7f08012b;
	public static final int feedbackLayout = 0x7f08012c;
	public static final int feedbackProgress = 0x7f08012d;
	public static final int feedbackText = 0x7f08012e;
	public static final int fill = 0x7f08012f;
	public static final int fill_horizontal = 0x7f080130;
	public static final int fill_vertical = 0x7f080131;
	public static final int filled = 0x7f080132;
	public static final int fitCenter = 0x7f080133;
	public static final int fitToContents = 0x7f080134;
	public static final int fixed = 0x7f080135;
	public static final int fl_adplaceholder = 0x7f080136;
	public static final int flip = 0x7f080137;
	public static final int floating = 0x7f080138;
	public static final int forever = 0x7f080139;
	public static final int fragment_container = 0x7f08013a;
	public static final int ghost_view = 0x7f08013b;
	public static final int ghost_view_holder = 0x7f08013c;
	public static final int give_us_a_review_landmine_button = 0x7f08013d;
	public static final int give_us_a_review_landmine_main_layout = 0x7f08013e;
	public static final int give_us_a_review_landmine_text_1 = 0x7f08013f;
	public static final int give_us_a_review_landmine_text_2 = 0x7f080140;
	public static final int glide_custom_view_target_tag = 0x7f080141;
	public static final int goldColor = 0x7f080142;
	public static final int gone = 0x7f080143;
	public static final int graph = 0x7f080144;
	public static final int graph_wrap = 0x7f080145;
	public static final int greenColor = 0x7f080146;
	public static final int group_divider = 0x7f080147;
	public static final int grouping = 0x7f080148;
	public static final int groups = 0x7f080149;
	/**
	 * guideline with a lowercase l comes after every guideLine name because lowercase l (0x6C)
	 * sorts after uppercase L (0x4C). The two spellings are distinct constants, 0x7f08014a and
	 * 0x7f080158, fourteen steps apart. Within guideLine, the suffixes sort digits first, then C,
	 * D, H and V.
	 */
	public static final int guideLine = 0x7f08014a;
	public static final int guideLine1 = 0x7f08014b;
	public static final int guideLine2 = 0x7f08014c;
	public static final int guideLineC = 0x7f08014d;
	public static final int guideLineCenter = 0x7f08014e;
	public static final int guideLineCenter1 = 0x7f08014f;
	public static final int guideLineCenter3 = 0x7f080150;
	public static final int guideLineCenter4 = 0x7f080151;
	public static final int guideLineDivider = 0x7f080152;
	public static final int guideLineDividerVertical = 0x7f080153;
	public static final int guideLineH = 0x7f080154;
	public static final int guideLineHNew = 0x7f080155;
	public static final int guideLineV1 = 0x7f080156;
	public static final int guideLineV2 = 0x7f080157;
	public static final int guideline = 0x7f080158;
	public static final int hSv = 0x7f080159;
	public static final int hardware = 0x7f08015a;
	public static final int headerAvg = 0x7f08015b;
	public static final int headerDistance = 0x7f08015c;
	public static final int headerIv = 0x7f08015d;
	public static final int headerLayout = 0x7f08015e;
	public static final int headerMax = 0x7f08015f;
	public static final int headerMin = 0x7f080160;
	public static final int headerTime = 0x7f080161;
	public static final int headerTv = 0x7f080162;
	public static final int hideable = 0x7f080163;
	public static final int home = 0x7f080164;
	public static final int homeAsUp = 0x7f080165;
	public static final int honorRequest = 0x7f080166;
	public static final int humidityLayout = 0x7f080167;
	public static final int hybrid = 0x7f080168;
	public static final int icon = 0x7f080169;
	public static final int icon_group = 0x7f08016a;
	public static final int icon_only = 0x7f08016b;
	public static final int ifRoom = 0x7f08016c;
	public static final int ignore = 0x7f08016d;
	public static final int ignoreRequest = 0x7f08016e;
	public static final int image = 0x7f08016f;
	public static final int imageThumbnail = 0x7f080170;
	public static final int imageView = 0x7f080171;
	public static final int imageViewArrow = 0x7f080172;
	public static final int image_app = 0x7f080173;
	public static final int image_pic = 0x7f080174;
	public static final int indigoColor = 0x7f080175;
	public static final int info = 0x7f080176;
	public static final int infowindow_description = 0x7f080177;
	public static final int infowindow_title = 0x7f080178;
	public static final int innerLayout = 0x7f080179;
	public static final int instructionLayout = 0x7f08017a;
	public static final int instructionLayoutText = 0x7f08017b;
	public static final int instructionListLayout = 0x7f08017c;
	public static final int instructionManeuverLayout = 0x7f08017d;
	public static final int instructionView = 0x7f08017e;
	public static final int instructionViewLayout = 0x7f08017f;
	public static final int invisible = 0x7f080180;
	public static final int italic = 0x7f080181;
	public static final int item_touch_helper_previous_elevation = 0x7f080182;
	/**
	 * The iv run holds forty-five constants, ivAddImage at 0x7f080183 through ivbg at 0x7f0801af.
	 * ivbg ends it because its lowercase b follows every uppercase third character in the run.
	 * ivPro, ivProAds, ivProBoth and ivProBothF show the prefix rule: each shorter name precedes
	 * the names that extend it.
	 */
	public static final int ivAddImage = 0x7f080183;
	public static final int ivAddMarker = 0x7f080184;
	public static final int ivAddPhone = 0x7f080185;
	public static final int ivAppIcon = 0x7f080186;
	public static final int ivBack = 0x7f080187;
	public static final int ivBell = 0x7f080188;
	public static final int ivCancelAll = 0x7f080189;
	public static final int ivContactList = 0x7f08018a;
	public static final int ivCopy = 0x7f08018b;
	public static final int ivCurrentLoc = 0x7f08018c;
	public static final int ivDelete = 0x7f08018d;
	public static final int ivDestination = 0x7f08018e;
	public static final int ivHumidity = 0x7f08018f;
	public static final int ivImage = 0x7f080190;
	public static final int ivLine = 0x7f080191;
	public static final int ivLoc = 0x7f080192;
	public static final int ivMap = 0x7f080193;
	public static final int ivMarker = 0x7f080194;
	public static final int ivMike = 0x7f080195;
	public static final int ivNav = 0x7f080196;
	public static final int ivNavigate = 0x7f080197;
	public static final int ivNearby = 0x7f080198;
	public static final int ivNewImage = 0x7f080199;
	public static final int ivOffline = 0x7f08019a;
	public static final int ivOrigin = 0x7f08019b;
	public static final int ivPlaceThumbnail = 0x7f08019c;
	public static final int ivPro = 0x7f08019d;
	public static final int ivProAds = 0x7f08019e;
	public static final int ivProBoth = 0x7f08019f;
	public static final int ivProBothF = 0x7f0801a0;
	public static final int ivProFeature = 0x7f0801a1;
	public static final int ivProNew = 0x7f0801a2;
	public static final int ivProOffline = 0x7f0801a3;
	public static final int ivProOfflineF = 0x7f0801a4;
	public static final int ivRouteImage = 0x7f0801a5;
	public static final int ivSaveBtn = 0x7f0801a6;
	public static final int ivShare = 0x7f0801a7;
	public static final int ivShareLoc = 0x7f0801a8;
	public static final int ivSpeedoPremium = 0x7f0801a9;
	public static final int ivStart = 0x7f0801aa;
	public static final int ivStop = 0x7f0801ab;
	public static final int ivTripThumbnail = 0x7f0801ac;
	public static final int ivWeather = 0x7f0801ad;
	public static final int ivWind = 0x7f0801ae;
	public static final int ivbg = 0x7f0801af;
	public static final int jumpToEnd = 0x7f0801b0;
	public static final int jumpToStart = 0x7f0801b1;
	public static final int label = 0x7f0801b2;
	public static final int labeled = 0x7f0801b3;
	public static final int largeLabel = 0x7f0801b4;
	public static final int lastView = 0x7f0801b5;
	public static final int layout = 0x7f0801b6;
	public static final int layoutAdmobNative = 0x7f0801b7;
	public static final int left = 0x7f0801b8;
	public static final int light = 0x7f0801b9;
	public static final int line1 = 0x7f0801ba;
	public static final int line3 = 0x7f0801bb;
	public static final int linear = 0x7f0801bc;
	public static final int listMode = 0x7f0801bd;
	public static final int list_item = 0x7f0801be;
	public static final int lottie_layer_name = 0x7f0801bf;
	public static final int mainContainer = 0x7f0801c0;
	public static final int mainGuideline = 0x7f0801c1;
	public static final int mainHeader = 0x7f0801c2;
	public static final int mainLayout = 0x7f0801c3;
	public static final int maneuverImage = 0x7f0801c4;
	public static final int maneuverView = 0x7f0801c5;
	public static final int mapBoxNavView = 0x7f0801c6;
	public static final int mapFragment = 0x7f0801c7;
	public static final int mapView = 0x7f0801c8;
	public static final int mapbox_offline_app_bar_layout = 0x7f0801c9;
	public static final int mapbox_offline_region_name_text_view = 0x7f0801ca;
	public static final int mapbox_offline_region_selection_map_view = 0x7f0801cb;
	public static final int mapbox_offline_scrim_view = 0x7f0801cc;
	public static final int mapbox_offline_select_region_button = 0x7f0801cd;
	public static final int masked = 0x7f0801ce;
	public static final int mediaView = 0x7f0801cf;
	public static final int media_actions = 0x7f0801d0;
	public static final int message = 0x7f0801d1;
	public static final int middle = 0x7f0801d2;
	public static final int mikeBtn = 0x7f0801d3;
	public static final int mini = 0x7f0801d4;
	public static final int mirror = 0x7f0801d5;
	public static final int month_grid = 0x7f0801d6;
	public static final int month_navigation_bar = 0x7f0801d7;
	public static final int month_navigation_fragment_toggle = 0x7f0801d8;
	public static final int month_navigation_next = 0x7f0801d9;
	public static final int month_navigation_previous = 0x7f0801da;
	public static final int month_title = 0x7f0801db;
	public static final int moreMenu = 0x7f0801dc;
	public static final int motion_base = 0x7f0801dd;
	public static final int moveToBgBtn = 0x7f0801de;
	/**
	 * The mtrl_ names sort after motion_base and moveToBgBtn, since t follows o at the second
	 * character, and before multiply, since t precedes u. The run is twenty-one constants,
	 * 0x7f0801df to 0x7f0801f3.
	 */
	public static final int mtrl_calendar_day_selector_frame = 0x7f0801df;
	public static final int mtrl_calendar_days_of_week = 0x7f0801e0;
	public static final int mtrl_calendar_frame = 0x7f0801e1;
	public static final int mtrl_calendar_main_pane = 0x7f0801e2;
	public static final int mtrl_calendar_months = 0x7f0801e3;
	public static final int mtrl_calendar_selection_frame = 0x7f0801e4;
	public static final int mtrl_calendar_text_input_frame = 0x7f0801e5;
	public static final int mtrl_calendar_year_selector_frame = 0x7f0801e6;
	public static final int mtrl_card_checked_layer_id = 0x7f0801e7;
	public static final int mtrl_child_content_container = 0x7f0801e8;
	public static final int mtrl_internal_children_alpha_tag = 0x7f0801e9;
	public static final int mtrl_motion_snapshot_view = 0x7f0801ea;
	public static final int mtrl_picker_fullscreen = 0x7f0801eb;
	public static final int mtrl_picker_header = 0x7f0801ec;
	public static final int mtrl_picker_header_selection_text = 0x7f0801ed;
	public static final int mtrl_picker_header_title_and_selection = 0x7f0801ee;
	public static final int mtrl_picker_header_toggle = 0x7f0801ef;
	public static final int mtrl_picker_text_input_date = 0x7f0801f0;
	public static final int mtrl_picker_text_input_range_end = 0x7f0801f1;
	public static final int mtrl_picker_text_input_range_start = 0x7f0801f2;
	public static final int mtrl_picker_title_text = 0x7f0801f3;
	public static final int multiply = 0x7f0801f4;
	public static final int nameTv = 0x7f0801f5;
	public static final int nativeLower = 0x7f0801f6;
	public static final int native_ad_container = 0x7f0801f7;
	public static final int navView = 0x7f0801f8;
	public static final int navigationCollapsedNotificationLayout = 0x7f0801f9;
	public static final int navigationExpandedNotificationLayout = 0x7f0801fa;
	public static final int navigationLayout = 0x7f0801fb;
	public static final int navigationMapView = 0x7f0801fc;
	public static final int navigationView = 0x7f0801fd;
	public static final int navigation_header_container = 0x7f0801fe;
	public static final int navyColor = 0x7f0801ff;
	public static final int nearbyPlacesRecycleview = 0x7f080200;
	public static final int nestedView = 0x7f080201;
	public static final int never = 0x7f080202;
	public static final int newBtn = 0x7f080203;
	public static final int nextBtn = 0x7f080204;
	public static final int noBtn = 0x7f080205;
	public static final int noScroll = 0x7f080206;
	public static final int none = 0x7f080207;
	public static final int normal = 0x7f080208;
	/**
	 * notificationArrivalText, notificationDistanceText and notificationInstructionText precede
	 * the notification_ names because uppercase letters sort before the underscore. The six
	 * notification constants span 0x7f080209 to 0x7f08020e.
	 */
	public static final int notificationArrivalText = 0x7f080209;
	public static final int notificationDistanceText = 0x7f08020a;
	public static final int notificationInstructionText = 0x7f08020b;
	public static final int notification_background = 0x7f08020c;
	public static final int notification_main_column = 0x7f08020d;
	public static final int notification_main_column_container = 0x7f08020e;
	public static final int off = 0x7f08020f;
	public static final int okButton = 0x7f080210;
	public static final int on = 0x7f080211;
	public static final int onTouch = 0x7f080212;
	public static final int orangeColor = 0x7f080213;
	public static final int originEditText = 0x7f080214;
	public static final int outline = 0x7f080215;
	public static final int oval = 0x7f080216;
	public static final int packed = 0x7f080217;
	public static final int panoramaImageViewer = 0x7f080218;
	public static final int parallax = 0x7f080219;
	public static final int parent = 0x7f08021a;
	public static final int parentPanel = 0x7f08021b;
	public static final int parentRelative = 0x7f08021c;
	public static final int parent_matrix = 0x7f08021d;
	public static final int password_toggle = 0x7f08021e;
	public static final int path = 0x7f08021f;
	public static final int pathRelative = 0x7f080220;
	public static final int pauseBtn = 0x7f080221;
	public static final int pauseTv = 0x7f080222;
	public static final int peekHeight = 0x7f080223;
	public static final int percent = 0x7f080224;
	public static final int pin = 0x7f080225;
	public static final int placeNameHeader = 0x7f080226;
	public static final int place_picker_toolbar = 0x7f080227;
	public static final int place_picker_toolbar_back_button = 0x7f080228;
	public static final int place_picker_toolbar_primary_text_view = 0x7f080229;
	public static final int place_picker_toolbar_secondary_text_view = 0x7f08022a;
	public static final int position = 0x7f08022b;
	public static final int postLayout = 0x7f08022c;
	public static final int privacyMenu = 0x7f08022d;
	public static final int proAnim = 0x7f08022e;
	public static final int progressBar = 0x7f08022f;
	public static final int progressTv = 0x7f080230;
	public static final int progress_circular = 0x7f080231;
	public static final int progress_horizontal = 0x7f080232;
	public static final int purpleColor = 0x7f080233;
	/**
	 * rHeader and rLayouDownLoadButton come before radio because their second characters,
	 * uppercase H and L, precede lowercase a. Both names are used exactly as spelled.
	 */
	public static final int rHeader = 0x7f080234;
	public static final int rLayouDownLoadButton = 0x7f080235;
	public static final int radio = 0x7f080236;
	public static final int rateHeader = 0x7f080237;
	public static final int rateMenu = 0x7f080238;
	public static final int ratingBar = 0x7f080239;
	public static final int ratio = 0x7f08023a;
	public static final int readMoreTv = 0x7f08023b;
	public static final int recentTv = 0x7f08023c;
	public static final int recenterBtn = 0x7f08023d;
	public static final int recommendedTv = 0x7f08023e;
	public static final int rectangle = 0x7f08023f;
	public static final int rectangles = 0x7f080240;
	public static final int recyclerView = 0x7f080241;
	public static final int recyclerView1 = 0x7f080242;
	public static final int recyclerViewAdvance = 0x7f080243;
	public static final int recyclerViewCategories = 0x7f080244;
	public static final int recyclerViewHotel = 0x7f080245;
	public static final int recyclerViewList = 0x7f080246;
	public static final int recyclerViewNavigation = 0x7f080247;
	public static final int redColor = 0x7f080248;
	public static final int relativeLayout = 0x7f080249;
	public static final int removeAdsMenu = 0x7f08024a;
	public static final int repeat = 0x7f08024b;
	public static final int reportFeedback = 0x7f08024c;
	public static final int rerouteLayout = 0x7f08024d;
	public static final int rerouteProgressBar = 0x7f08024e;
	public static final int restart = 0x7f08024f;
	public static final int resultsRecyclerView = 0x7f080250;
	public static final int resumeBtn = 0x7f080251;
	public static final int resumeTv = 0x7f080252;
	public static final int reverse = 0x7f080253;
	public static final int reverseSawtooth = 0x7f080254;
	public static final int right = 0x7f080255;
	public static final int right_icon = 0x7f080256;
	public static final int right_side = 0x7f080257;
	public static final int rounded = 0x7f080258;
	public static final int routeInfoBottomSheetView = 0x7f080259;
	public static final int routeOverviewBtn = 0x7f08025a;
	public static final int row_index_key = 0x7f08025b;
	public static final int rvDetailed = 0x7f08025c;
	public static final int rvInstructions = 0x7f08025d;
	public static final int rvNearBy = 0x7f08025e;
	public static final int rvRecent = 0x7f08025f;
	public static final int rvSpeedLimits = 0x7f080260;
	public static final int rvTabs = 0x7f080261;
	public static final int rvTurnLanes = 0x7f080262;
	public static final int satellite = 0x7f080263;
	public static final int save_non_transition_alpha = 0x7f080264;
	public static final int save_overlay_view = 0x7f080265;
	public static final int sawtooth = 0x7f080266;
	public static final int scale = 0x7f080267;
	public static final int screen = 0x7f080268;
	public static final int screenshotView = 0x7f080269;
	public static final int scroll = 0x7f08026a;
	public static final int scrollIndicatorDown = 0x7f08026b;
	public static final int scrollIndicatorUp = 0x7f08026c;
	public static final int scrollView = 0x7f08026d;
	public static final int scrollable = 0x7f08026e;
	/**
	 * searchBtn, searchIcon and searchIv sort before the search_ names for the same
	 * uppercase-before-underscore reason. searchIcon precedes searchIv because c comes before v at
	 * the eighth character.
	 */
	public static final int searchBtn = 0x7f08026f;
	public static final int searchIcon = 0x7f080270;
	public static final int searchIv = 0x7f080271;
	public static final int search_badge = 0x7f080272;
	public static final int search_bar = 0x7f080273;
	public static final int search_button = 0x7f080274;
	public static final int search_close_btn = 0x7f080275;
	public static final int search_edit_frame = 0x7f080276;
	public static final int search_go_btn = 0x7f080277;
	public static final int search_mag_icon = 0x7f080278;
	public static final int search_plate = 0x7f080279;
	public static final int search_src_text = 0x7f08027a;
	public static final int search_voice_btn = 0x7f08027b;
	public static final int seekBar = 0x7f08027c;
	public static final int select_dialog_listview = 0x7f08027d;
	public static final int selected = 0x7f08027e;
	public static final int shadowControls = 0x7f08027f;
	public static final int shadowLayout = 0x7f080280;
	public static final int shadowLayout1 = 0x7f080281;
	public static final int shadowLayout2 = 0x7f080282;
	public static final int shadowLayoutMain = 0x7f080283;
	public static final int shareMenu = 0x7f080284;
	public static final int sheetShadow = 0x7f080285;
	public static final int shortcut = 0x7f080286;
	public static final int showCustom = 0x7f080287;
	public static final int showHome = 0x7f080288;
	public static final int showTitle = 0x7f080289;
	public static final int sin = 0x7f08028a;
	public static final int skipCollapsed = 0x7f08028b;
	public static final int slide = 0x7f08028c;
	public static final int smallLabel = 0x7f08028d;
	public static final int snackbar_action = 0x7f08028e;
	public static final int snackbar_text = 0x7f08028f;
	public static final int snap = 0x7f080290;
	public static final int snapMargins = 0x7f080291;
	public static final int software = 0x7f080292;
	public static final int soundFab = 0x7f080293;
	public static final int soundLayout = 0x7f080294;
	public static final int soundText = 0x7f080295;
	public static final int spacer = 0x7f080296;
	public static final int speedoMeterAnalog = 0x7f080297;
	public static final int speedoMeterDigital = 0x7f080298;
	public static final int spline = 0x7f080299;
	public static final int split_action_bar = 0x7f08029a;
	public static final int sponsored_label = 0x7f08029b;
	public static final int spread = 0x7f08029c;
	public static final int spread_inside = 0x7f08029d;
	public static final int spring_dot = 0x7f08029e;
	public static final int square = 0x7f08029f;
	public static final int src_atop = 0x7f0802a0;
	public static final int src_in = 0x7f0802a1;
	public static final int src_over = 0x7f0802a2;
	public static final int standard = 0x7f0802a3;
	public static final int start = 0x7f0802a4;
	public static final int startBtn = 0x7f0802a5;
	public static final int startHorizontal = 0x7f0802a6;
	public static final int startTv = 0x7f0802a7;
	public static final int startVertical = 0x7f0802a8;
	public static final int staticLayout = 0x7f0802a9;
	public static final int staticPostLayout = 0x7f0802aa;
	public static final int status_bar_latest_event_content = 0x7f0802ab;
	public static final int stepDistanceText = 0x7f0802ac;
	public static final int stepPrimaryText = 0x7f0802ad;
	public static final int stepSecondaryText = 0x7f0802ae;
	public static final int stop = 0x7f0802af;
	public static final int stopBtn = 0x7f0802b0;
	public static final int stopTv = 0x7f0802b1;
	public static final int streetViewFragment = 0x7f0802b2;
	public static final int streetViewIv = 0x7f0802b3;
	public static final int streetViewTv = 0x7f0802b4;
	public static final int stretch = 0x7f0802b5;
	public static final int subManeuverView = 0x7f0802b6;
	public static final int subStepLayout = 0x7f0802b7;
	public static final int subStepText = 0x7f0802b8;
	public static final int submenuarrow = 0x7f0802b9;
	public static final int submit_area = 0x7f0802ba;
	public static final int summaryBottomSheet = 0x7f0802bb;
	public static final int summaryContentLayout = 0x7f0802bc;
	public static final int summaryPeekContent = 0x7f0802bd;
	public static final int summaryPeekLayout = 0x7f0802be;
	public static final int swapBtn = 0x7f0802bf;
	public static final int tabMode = 0x7f0802c0;
	/**
	 * Eight tag_ constants occupy 0x7f0802c1 through 0x7f0802c8 as an unbroken block. They sit
	 * between tabMode and terrain because a comes before e at the second character.
	 */
	public static final int tag_accessibility_actions = 0x7f0802c1;
	public static final int tag_accessibility_clickable_spans = 0x7f0802c2;
	public static final int tag_accessibility_heading = 0x7f0802c3;
	public static final int tag_accessibility_pane_title = 0x7f0802c4;
	public static final int tag_screen_reader_focusable = 0x7f0802c5;
	public static final int tag_transition_group = 0x7f0802c6;
	public static final int tag_unhandled_key_event_manager = 0x7f0802c7;
	public static final int tag_unhandled_key_listeners = 0x7f0802c8;
	public static final int terrain = 0x7f0802c9;
	/**
	 * Four test_ constants, 0x7f0802ca to 0x7f0802cd, sort between terrain and text. They follow
	 * terrain because s comes after r at the third character, and precede text because s comes
	 * before x.
	 */
	public static final int test_checkbox_android_button_tint = 0x7f0802ca;
	public static final int test_checkbox_app_button_tint = 0x7f0802cb;
	public static final int test_radiobutton_android_button_tint = 0x7f0802cc;
	public static final int test_radiobutton_app_button_tint = 0x7f0802cd;
	public static final int text = 0x7f0802ce;
	public static final int text2 = 0x7f0802cf;
	public static final int textEnd = 0x7f0802d0;
	public static final int textLimit = 0x7f0802d1;
	public static final int textSpacerNoButtons = 0x7f0802d2;
	public static final int textSpacerNoTitle = 0x7f0802d3;
	public static final int textStart = 0x7f0802d4;
	public static final int textView = 0x7f0802d5;
	public static final int textView2 = 0x7f0802d6;
	public static final int textViewContainer = 0x7f0802d7;
	/**
	 * text_input_end_icon precedes textinput_counter because the underscore (0x5F) sorts before
	 * lowercase i (0x69). The two spellings therefore form separate groups. textView, textView2
	 * and textViewContainer come earlier still, since uppercase V precedes the underscore.
	 */
	public static final int text_input_end_icon = 0x7f0802d8;
	public static final int text_input_start_icon = 0x7f0802d9;
	public static final int textinput_counter = 0x7f0802da;
	public static final int textinput_error = 0x7f0802db;
	public static final int textinput_helper_text = 0x7f0802dc;
	public static final int textinput_placeholder = 0x7f0802dd;
	public static final int textinput_prefix_text = 0x7f0802de;
	public static final int textinput_suffix_text = 0x7f0802df;
	public static final int time = 0x7f0802e0;
	public static final int timeRemainingText = 0x7f0802e1;
	public static final int title = 0x7f0802e2;
	public static final int titleDividerNoCustom = 0x7f0802e3;
	public static final int title_template = 0x7f0802e4;
	public static final int toggle = 0x7f0802e5;
	public static final int top = 0x7f0802e6;
	public static final int topLayout = 0x7f0802e7;
	public static final int topPanel = 0x7f0802e8;
	public static final int touch_outside = 0x7f0802e9;
	public static final int trafficBtn = 0x7f0802ea;
	public static final int trafficIv = 0x7f0802eb;
	public static final int transitionToEnd = 0x7f0802ec;
	public static final int transitionToStart = 0x7f0802ed;
	public static final int transition_current_scene = 0x7f0802ee;
	public static final int transition_layout_save = 0x7f0802ef;
	public static final int transition_position = 0x7f0802f0;
	public static final int transition_scene_layoutid_cache = 0x7f0802f1;
	public static final int transition_transform = 0x7f0802f2;
	public static final int triangle = 0x7f0802f3;
	public static final int turnLaneLayout = 0x7f0802f4;
	public static final int turnLaneView = 0x7f0802f5;
	/**
	 * The tv run is sixty-two consecutive constants, tvAd at 0x7f0802f6 through tvWind at
	 * 0x7f080333. tvPlaceTemptitle precedes tvPlaceTitle because e comes before i. tvProgress
	 * follows tvProOffline because uppercase O sorts before lowercase g.
	 */
	public static final int tvAd = 0x7f0802f6;
	public static final int tvAdBody = 0x7f0802f7;
	public static final int tvAdTitle = 0x7f0802f8;
	public static final int tvAddress = 0x7f0802f9;
	public static final int tvAddressHeader = 0x7f0802fa;
	public static final int tvAnalogSpeedo = 0x7f0802fb;
	public static final int tvAvg = 0x7f0802fc;
	public static final int tvCoverting = 0x7f0802fd;
	public static final int tvDetails = 0x7f0802fe;
	public static final int tvDigitalSpeedo = 0x7f0802ff;
	public static final int tvDistance = 0x7f080300;
	public static final int tvDuration = 0x7f080301;
	public static final int tvDurationHeader = 0x7f080302;
	public static final int tvEmpty = 0x7f080303;
	public static final int tvFirstHeader = 0x7f080304;
	public static final int tvHeader = 0x7f080305;
	public static final int tvHeaderAdvance = 0x7f080306;
	public static final int tvHeaderNav = 0x7f080307;
	public static final int tvHeaderPremium = 0x7f080308;
	public static final int tvHeaderSpeedo = 0x7f080309;
	public static final int tvHumidity = 0x7f08030a;
	public static final int tvInstructions1 = 0x7f08030b;
	public static final int tvInstructions2 = 0x7f08030c;
	public static final int tvLatitude = 0x7f08030d;
	public static final int tvLatitudeValue = 0x7f08030e;
	public static final int tvLongitude = 0x7f08030f;
	public static final int tvLongitudeValue = 0x7f080310;
	public static final int tvMap = 0x7f080311;
	public static final int tvMax = 0x7f080312;
	public static final int tvMike = 0x7f080313;
	public static final int tvMin = 0x7f080314;
	public static final int tvName = 0x7f080315;
	public static final int tvNavigate = 0x7f080316;
	public static final int tvNavigation = 0x7f080317;
	public static final int tvNearby = 0x7f080318;
	public static final int tvPlaceCountry = 0x7f080319;
	public static final int tvPlaceDesc = 0x7f08031a;
	public static final int tvPlaceDetails = 0x7f08031b;
	public static final int tvPlaceImage = 0x7f08031c;
	public static final int tvPlaceName = 0x7f08031d;
	public static final int tvPlacePhone = 0x7f08031e;
	public static final int tvPlaceTemptitle = 0x7f08031f;
	public static final int tvPlaceTitle = 0x7f080320;
	public static final int tvPlaceWeather = 0x7f080321;
	public static final int tvPro = 0x7f080322;
	public static final int tvProAds = 0x7f080323;
	public static final int tvProBoth = 0x7f080324;
	public static final int tvProNew = 0x7f080325;
	public static final int tvProOffline = 0x7f080326;
	public static final int tvProgress = 0x7f080327;
	public static final int tvRecyclerView = 0x7f080328;
	public static final int tvResults = 0x7f080329;
	public static final int tvSecondHeader = 0x7f08032a;
	public static final int tvShare = 0x7f08032b;
	public static final int tvStart = 0x7f08032c;
	public static final int tvStop = 0x7f08032d;
	public static final int tvStreetView = 0x7f08032e;
	public static final int tvThirdHeader = 0x7f08032f;
	public static final int tvTime = 0x7f080330;
	public static final int tvTodayDate = 0x7f080331;
	public static final int tvView = 0x7f080332;
	public static final int tvWind = 0x7f080333;
	public static final int unchecked = 0x7f080334;
	public static final int uniform = 0x7f080335;
	public static final int unlabeled = 0x7f080336;
	public static final int up = 0x7f080337;
	public static final int useLogo = 0x7f080338;
	/**
	 * view leads fourteen names from 0x7f080339 to 0x7f080346. view1 and view2 come first, then
	 * the uppercase suffixes from viewCenter to viewTv, and view_offset_helper comes last, after
	 * all of them, because the underscore follows uppercase letters. viewLast precedes viewLiner
	 * because a comes before i.
	 */
	public static final int view = 0x7f080339;
	public static final int view1 = 0x7f08033a;
	public static final int view2 = 0x7f08033b;
	public static final int viewCenter = 0x7f08033c;
	public static final int viewIv = 0x7f08033d;
	public static final int viewLast = 0x7f08033e;
	public static final int viewLiner = 0x7f08033f;
	public static final int viewMiddle = 0x7f080340;
	public static final int viewOpacity = 0x7f080341;
	public static final int viewPager = 0x7f080342;
	public static final int viewTop1 = 0x7f080343;
	public static final int viewTop2 = 0x7f080344;
	public static final int viewTv = 0x7f080345;
	public static final int view_offset_helper = 0x7f080346;
	public static final int visible = 0x7f080347;
	/**
	 * wayNameView (0x7f080348) precedes waynameText (0x7f080349) because uppercase N sorts before
	 * lowercase n. They are separate ids despite the near-identical spelling.
	 */
	public static final int wayNameView = 0x7f080348;
	public static final int waynameText = 0x7f080349;
	public static final int weatherLayout = 0x7f08034a;
	/**
	 * webView (0x7f08034b) and webview (0x7f08034c) differ only in the case of one letter and sit
	 * side by side because V precedes v. They are two different ids, so callers must use the exact
	 * spelling of the one they mean.
	 */
	public static final int webView = 0x7f08034b;
	public static final int webview = 0x7f08034c;
	public static final int wide = 0x7f08034d;
	public static final int windSpeedLayout = 0x7f08034e;
	public static final int window = 0x7f08034f;
	public static final int withText = 0x7f080350;
	public static final int withinBounds = 0x7f080351;
	public static final int worm_dot = 0x7f080352;
	public static final int wrap = 0x7f080353;
	public static final int wrap_content = 0x7f080354;
	public static final int yellowColor = 0x7f080355;
	/**
	 * The sequence ends at 0x7f080356, which is 854 above ALT, so the class declares 855
	 * constants. Every value stays below Integer.MAX_VALUE (0x7fffffff), so each hex literal fits
	 * a positive int without a long suffix. The next value after this run is 0x7f080357.
	 */
	public static final int zero_corner_chip = 0x7f080356;
}
