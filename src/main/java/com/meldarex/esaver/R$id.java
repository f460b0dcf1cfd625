/*
 * Holds the resource ID of each named ID entry as a public static final int with type byte 0x0A;
 * ALT is 2131361792, which is 0x7F0A0000, entry 0. The fields appear in two blocks: an
 * alphabetical run, then a second, tab-indented set whose values fill the holes in the first.
 * Reading the values in source order therefore gives no continuous sequence, although lookup by
 * name is unaffected. The values are compile-time constants that javac inlines into callers, and
 * the class holds no state and no methods.
 */
package com.meldarex.esaver;

/**
 * Java resolves each constant by its simple name within this class, so neither the split into two
 * blocks nor the order inside each one affects behaviour. A second field with the same name would
 * not compile, which keeps the names unique.
 */
public final class R$id {

    /**
     * Entry 0x0000 goes to an uppercase name because the slots follow ASCII order, where every
     * capital letter sorts before every lowercase letter. ALT through SYM take entries 0 to 5, and
     * action0 starts the lowercase run at 6.
     */
    public static final int ALT = 2131361792;
    public static final int CTRL = 2131361793;
    public static final int FUNCTION = 2131361794;
    public static final int META = 2131361795;
    public static final int SHIFT = 2131361796;
    public static final int SYM = 2131361797;
    /**
     * action0 comes before action_bar because the digit '0' (48) sorts before '_' (95).
     */
    public static final int action0 = 2131361798;
    public static final int action_bar = 2131361799;
    public static final int action_bar_activity_content = 2131361800;
    public static final int action_bar_container = 2131361801;
    public static final int action_bar_root = 2131361802;
    public static final int action_bar_spinner = 2131361803;
    public static final int action_bar_subtitle = 2131361804;
    public static final int action_bar_title = 2131361805;
    public static final int action_container = 2131361806;
    public static final int action_context_bar = 2131361807;
    public static final int action_divider = 2131361808;
    public static final int action_image = 2131361809;
    public static final int action_menu_divider = 2131361810;
    public static final int action_menu_presenter = 2131361811;
    public static final int action_mode_bar = 2131361812;
    public static final int action_mode_bar_stub = 2131361813;
    public static final int action_mode_close_button = 2131361814;
    public static final int action_text = 2131361815;
    public static final int actions = 2131361816;
    public static final int activity_chooser_view_content = 2131361817;
    public static final int add = 2131361818;
    public static final int adjust_height = 2131361819;
    public static final int adjust_width = 2131361820;
    public static final int alertTitle = 2131361821;
    public static final int all = 2131361822;
    public static final int always = 2131361823;
    public static final int async = 2131361824;
    /**
     * auto is entry 0x21 and beginning is 0x23. Entry 0x22 is not skipped: it belongs to
     * balancePointLoadHourPercentage in the second block, which sorts between the two.
     */
    public static final int auto = 2131361825;
    public static final int beginning = 2131361827;
    public static final int blocking = 2131361828;
    public static final int blowerCostPercentage = 2131361829;
    public static final int bottom = 2131361830;
    public static final int button = 2131361831;
    public static final int buttonPanel = 2131361832;
    public static final int cancel_action = 2131361833;
    public static final int center = 2131361834;
    public static final int center_horizontal = 2131361835;
    public static final int center_vertical = 2131361836;
    public static final int checkbox = 2131361838;
    /**
     * chronometer (0x2F) and clip_horizontal (0x31) bracket city, 0x30, which is declared near the
     * end of the class.
     */
    public static final int chronometer = 2131361839;
    public static final int clip_horizontal = 2131361841;
    public static final int clip_vertical = 2131361842;
    public static final int collapseActionView = 2131361843;
    /**
     * column_header1 is 0x34, and the four column_header_ names in the later block take 0x35 to
     * 0x38, because '1' sorts before '_'. companyName follows at 0x39.
     */
    public static final int column_header1 = 2131361844;
    public static final int companyName = 2131361849;
    public static final int container = 2131361850;
    public static final int content = 2131361851;
    public static final int contentPanel = 2131361852;
    /**
     * coordinator, 0x40, follows contractorProgressBarText (0x3E) and coolingRunHours (0x3F). 'n'
     * < 'o' at the third character puts contractor first, and 'l' < 'r' at the fourth puts cooling
     * before coordinator.
     */
    public static final int coordinator = 2131361856;
    public static final int current = 2131361857;
    public static final int custom = 2131361860;
    public static final int customPanel = 2131361861;
    public static final int dark = 2131361862;
    public static final int decor_content_parent = 2131361863;
    public static final int default_activity_button = 2131361864;
    public static final int design_bottom_sheet = 2131361865;
    public static final int design_menu_item_action_area = 2131361866;
    public static final int design_menu_item_action_area_stub = 2131361867;
    public static final int design_menu_item_text = 2131361868;
    public static final int design_navigation_view = 2131361869;
    public static final int disableHome = 2131361870;
    public static final int edit_query = 2131361872;
    public static final int emailAddress = 2131361874;
    public static final int end = 2131361878;
    public static final int end_padder = 2131361879;
    public static final int enterAlways = 2131361880;
    public static final int enterAlwaysCollapsed = 2131361881;
    public static final int exitUntilCollapsed = 2131361882;
    public static final int expand_activities_button = 2131361883;
    public static final int expanded_menu = 2131361884;
    public static final int fill = 2131361885;
    public static final int fill_horizontal = 2131361886;
    public static final int fill_vertical = 2131361887;
    public static final int filled = 2131361888;
    public static final int fixed = 2131361889;
    public static final int footerLeftImage = 2131361890;
    public static final int forever = 2131361892;
    public static final int four = 2131361893;
    public static final int fullName = 2131361894;
    /**
     * ghost_view is 0x6A. Entries 0x67 to 0x69, between fullName (0x66) and this field, belong to
     * furnaceAirConditioning, furnaceHeatPump and futureSystemHeaderTextView in the later block.
     */
    public static final int ghost_view = 2131361898;
    public static final int grid = 2131361899;
    public static final int gridViewHeaderLayout = 2131361902;
    public static final int gridViewItemLayout = 2131361903;
    public static final int group_divider = 2131361905;
    public static final int headerTextView = 2131361906;
    public static final int home = 2131361909;
    public static final int homeAsUp = 2131361910;
    /**
     * This has the same name as R$drawable.icon but a different number: 0x7F0A0078 against
     * 0x7F08007E. The type byte keeps ID entries and drawable entries apart.
     */
    public static final int icon = 2131361912;
    public static final int iconView = 2131361913;
    public static final int icon_group = 2131361914;
    public static final int icon_only = 2131361915;
    public static final int iconics_tag_id = 2131361916;
    public static final int ifRoom = 2131361917;
    public static final int image = 2131361918;
    /**
     * industry, 0x7F, is followed by industryMinProgressBarText (0x80) and
     * industryStandardProgressBar (0x81) from the later block, then info at 0x82. The 16-bit entry
     * index simply passes from 0x7F to 0x80.
     */
    public static final int industry = 2131361919;
    public static final int info = 2131361922;
    public static final int infoTextView = 2131361924;
    public static final int italic = 2131361925;
    public static final int item_touch_helper_previous_elevation = 2131361926;
    public static final int labeled = 2131361927;
    public static final int largeLabel = 2131361928;
    public static final int left = 2131361929;
    public static final int light = 2131361930;
    /**
     * line1 (0x8B) and line3 (0x8C) are adjacent entries, since the sequence assigns one slot per
     * declared name and no name sorts between these two.
     */
    public static final int line1 = 2131361931;
    public static final int line3 = 2131361932;
    public static final int listMode = 2131361933;
    public static final int listView = 2131361934;
    public static final int list_item = 2131361936;
    public static final int logoLayout = 2131361937;
    public static final int masked = 2131361939;
    public static final int media_actions = 2131361940;
    public static final int message = 2131361941;
    public static final int middle = 2131361942;
    public static final int mini = 2131361943;
    public static final int mtrl_child_content_container = 2131361944;
    public static final int mtrl_internal_children_alpha_tag = 2131361945;
    public static final int multiply = 2131361946;
    public static final int navigation_header_container = 2131361948;
    public static final int never = 2131361949;
    public static final int none = 2131361950;
    public static final int normal = 2131361951;
    public static final int notification_background = 2131361952;
    public static final int notification_main_column = 2131361953;
    public static final int notification_main_column_container = 2131361954;
    public static final int one = 2131361956;
    public static final int outline = 2131361957;
    public static final int parallax = 2131361958;
    public static final int parentPanel = 2131361959;
    public static final int parent_matrix = 2131361960;
    public static final int phoneNumber = 2131361961;
    public static final int pin = 2131361962;
    /**
     * progress_circular, 0xAD, comes after profile_Button (0xAB) and progressBarLinearLayout
     * (0xAC) from the later block. 'B' (66) sorts before '_' (95), so the camel-case name comes
     * first.
     */
    public static final int progress_circular = 2131361965;
    public static final int progress_horizontal = 2131361966;
    public static final int radio = 2131361968;
    public static final int right = 2131361969;
    public static final int right_icon = 2131361970;
    public static final int right_side = 2131361971;
    public static final int save_image_matrix = 2131361973;
    public static final int save_non_transition_alpha = 2131361974;
    public static final int save_scale_type = 2131361975;
    public static final int screen = 2131361976;
    public static final int scroll = 2131361977;
    public static final int scrollIndicatorDown = 2131361978;
    public static final int scrollIndicatorUp = 2131361979;
    public static final int scrollView = 2131361980;
    public static final int scrollable = 2131361981;
    public static final int search_badge = 2131361982;
    public static final int search_bar = 2131361983;
    public static final int search_button = 2131361984;
    public static final int search_close_btn = 2131361985;
    public static final int search_edit_frame = 2131361986;
    public static final int search_go_btn = 2131361987;
    public static final int search_mag_icon = 2131361988;
    public static final int search_plate = 2131361989;
    public static final int search_src_text = 2131361990;
    public static final int search_voice_btn = 2131361991;
    public static final int section = 2131361992;
    /**
     * select_dialog_listview, 0xCC, follows selectCurrentSystemButton, selectFutureSystemButton
     * and selectLocationButton at 0xC9 to 0xCB, and precedes selected at 0xCD. Capitals sort below
     * '_', and '_' sorts below lowercase 'e'.
     */
    public static final int select_dialog_listview = 2131361996;
    public static final int selected = 2131361997;
    public static final int setupProfileImage = 2131361999;
    public static final int setupProfileRelativeLayout = 2131362000;
    public static final int shortcut = 2131362002;
    public static final int showCustom = 2131362003;
    public static final int showHome = 2131362004;
    public static final int showTitle = 2131362005;
    public static final int smallLabel = 2131362006;
    public static final int snackbar_action = 2131362007;
    public static final int snackbar_text = 2131362008;
    public static final int snap = 2131362009;
    public static final int snapMargins = 2131362010;
    public static final int spacer = 2131362011;
    public static final int spec = 2131362012;
    public static final int split_action_bar = 2131362013;
    public static final int src_atop = 2131362014;
    public static final int src_in = 2131362015;
    public static final int src_over = 2131362016;
    public static final int standard = 2131362017;
    public static final int start = 2131362018;
    public static final int startSavingImage = 2131362019;
    public static final int startSavingRelativeLayout = 2131362020;
    public static final int startSavingTextView = 2131362021;
    public static final int state = 2131362022;
    public static final int street = 2131362024;
    public static final int stretch = 2131362025;
    public static final int submenuarrow = 2131362026;
    public static final int submitButton = 2131362027;
    public static final int submitButtonLinearLayout = 2131362028;
    public static final int submit_area = 2131362029;
    public static final int tabMode = 2131362031;
    public static final int tag_transition_group = 2131362032;
    public static final int tag_unhandled_key_event_manager = 2131362033;
    public static final int tag_unhandled_key_listeners = 2131362034;
    public static final int text = 2131362035;
    public static final int text2 = 2131362036;
    public static final int textFieldLinearLayout = 2131362037;
    public static final int textSpacerNoButtons = 2131362038;
    public static final int textSpacerNoTitle = 2131362039;
    public static final int textStart = 2131362040;
    public static final int textView = 2131362041;
    public static final int text_input_password_toggle = 2131362042;
    public static final int textinput_counter = 2131362043;
    public static final int textinput_error = 2131362044;
    public static final int textinput_helper_text = 2131362045;
    public static final int three = 2131362046;
    public static final int time = 2131362047;
    public static final int title = 2131362048;
    public static final int titleDividerNoCustom = 2131362049;
    public static final int title_template = 2131362050;
    public static final int top = 2131362051;
    public static final int topPanel = 2131362052;
    public static final int touch_outside = 2131362053;
    public static final int transition_current_scene = 2131362054;
    public static final int transition_layout_save = 2131362055;
    public static final int transition_position = 2131362056;
    public static final int transition_scene_layoutid_cache = 2131362057;
    public static final int transition_transform = 2131362058;
    public static final int two = 2131362059;
    public static final int uniform = 2131362060;
    public static final int unlabeled = 2131362062;
    public static final int up = 2131362063;
    public static final int useLogo = 2131362064;
    public static final int user = 2131362065;
    public static final int variable = 2131362066;
    public static final int variableSpeedProgressBarText = 2131362068;
    public static final int view_offset_helper = 2131362069;
    public static final int visible = 2131362070;
    public static final int website = 2131362071;
    public static final int wide = 2131362072;
    public static final int withText = 2131362073;
    public static final int wrap_content = 2131362074;
	/**
	 * The later block begins here. eSaverImage is 0x4F, between disableHome (0x4E) and edit_query
	 * (0x50) above, because 'S' (83) sorts before 'd' (100).
	 */
	public static final int eSaverImage = 2131361871;
	public static final int profile_Button = 2131361963;
	public static final int save_Button = 2131361972;
	public static final int selectLocationButton = 2131361995;
	public static final int selectCurrentSystemButton = 2131361993;
	/**
	 * current (0x41), this field (0x42) and currentSystemHeaderTextView (0x43) are neighbouring
	 * entries split across both blocks, so reading one block alone does not show which values are
	 * taken.
	 */
	public static final int currentSystemArrowToFutureSystem = 2131361858;
	public static final int selectFutureSystemButton = 2131361994;
	/**
	 * This is 0x10D, between uniform (0x10C) and unlabeled (0x10E). A new name sorting before it
	 * would renumber this entry and every later one, up to zip.
	 */
	public static final int unitSwitch = 2131362061;
	public static final int settings_Button = 2131361998;
	public static final int balancePointLoadHourPercentage = 2131361826;
	/**
	 * headerTextView (0x72) comes before this field (0x73) because 'd' < 't'. This field comes
	 * before heatingRunHours (0x74) because capital 'P' sorts below 'i', and home follows at 0x75.
	 */
	public static final int heatPump = 2131361907;
	public static final int furnaceHeatPump = 2131361896;
	public static final int naturalGas = 2131361947;
	public static final int propane = 2131361967;
	public static final int oil = 2131361955;
	/**
	 * This is 0x51, between edit_query (0x50) and emailAddress (0x52), which are both in the first
	 * block; 'l' < 'm' decides the order.
	 */
	public static final int electric = 2131361873;
	public static final int footerTextView = 2131361891;
	public static final int furnaceAirConditioning = 2131361895;
	public static final int emptyElementImage = 2131361875;
	public static final int emptyElementTextView = 2131361876;
	public static final int heatingRunHours = 2131361908;
	public static final int setupProfileTextView = 2131362001;

	/**
	 * This block fills the remaining gaps, for example chart = 0x2D between button-area IDs and
	 * checkbox (0x2E). Together with the earlier part of the class, it covers every entry from
	 * 0x0000 to 0x011B exactly once.
	 */
	public static final int status_bar_latest_event_content = 2131362023;
	public static final int chart = 2131361837;
	public static final int column_header_current = 2131361845;
	public static final int column_header_industry = 2131361846;
	public static final int column_header_user = 2131361847;
	public static final int column_header_variable = 2131361848;
	public static final int contractorProgressBar = 2131361853;
	public static final int contractorProgressBarText = 2131361854;
	public static final int coolingRunHours = 2131361855;
	public static final int currentSystemHeaderTextView = 2131361859;
	public static final int emptyRelativeLayout = 2131361877;
	public static final int futureSystemHeaderTextView = 2131361897;
	public static final int gridViewFieldName = 2131361900;
	/**
	 * gridViewFieldName through gridViewValue take 0x6C to 0x70. gridViewHeaderLayout and
	 * gridViewItemLayout sit between them at 0x6E and 0x6F in the first block, and group_divider
	 * follows at 0x71.
	 */
	public static final int gridViewFrameLayout = 2131361901;
	public static final int gridViewValue = 2131361904;
	public static final int horizontalLine = 2131361911;
	public static final int industryMinProgressBarText = 2131361920;
	public static final int industryStandardProgressBar = 2131361921;
	public static final int infoButton = 2131361923;
	public static final int listViewHeader = 2131361935;
	public static final int mailAnnualSavings = 2131361938;
	public static final int progressBarLinearLayout = 2131361964;
	public static final int systemLinearLayout = 2131362030;
	/**
	 * A name that extends another sorts right after it: variable is 0x112,
	 * variableSpeedProgressBar is 0x113 and variableSpeedProgressBarText is 0x114.
	 */
	public static final int variableSpeedProgressBar = 2131362067;
	public static final int city = 2131361840;
	/**
	 * This is the highest entry, 0x11B, which is 283 above the base 2131361792 (0x7F0A0000). 'z'
	 * sorts last among these names, so it comes after wrap_content at 0x11A.
	 */
	public static final int zip = 2131362075;
}
