/*
 * Defines 293 int constants, one per name, whose values run without gaps from 2131230720 to
 * 2131231012, each one greater than the constant above it. Names are in ASCII order, so uppercase
 * names come first and an underscore sorts after capital letters but before lowercase ones; a
 * name's position alone fixes its value. As static final ints set from literals they are constant
 * expressions, so the compiler copies their values into every class that reads them, and those
 * classes must be recompiled whenever a value here changes. Because no two values repeat, any of
 * them can serve as a distinct switch case label.
 */
package app.config;

/**
 * The class is final and has only static fields, so it is read through its fields rather than
 * subclassed; inserting a name in sorted order while keeping the one-step rule renumbers every
 * constant below it.
 */
public final class ResourceIds {
    /**
     * The six uppercase names take the first six values, 2131230720 through 2131230725, since
     * capital letters sort before every lowercase letter in ASCII.
     */
    public static final int ALT = 2131230720;
    public static final int CTRL = 2131230721;
    public static final int FUNCTION = 2131230722;
    public static final int META = 2131230723;
    public static final int SHIFT = 2131230724;
    public static final int SYM = 2131230725;
    /**
     * accessibility_action_clickable_span, 2131230726, comes before the custom actions because at
     * the first differing character 'a' precedes 'c'.
     */
    public static final int accessibility_action_clickable_span = 2131230726;
    /**
     * The 32 custom actions, 2131230727 to 2131230758, are ordered as text, not as numbers: after
     * _1 (2131230728) come _10 through _19 (2131230729 to 2131230738), and only then _2 at
     * 2131230739.
     */
    public static final int accessibility_custom_action_0 = 2131230727;
    public static final int accessibility_custom_action_1 = 2131230728;
    public static final int accessibility_custom_action_10 = 2131230729;
    public static final int accessibility_custom_action_11 = 2131230730;
    public static final int accessibility_custom_action_12 = 2131230731;
    public static final int accessibility_custom_action_13 = 2131230732;
    public static final int accessibility_custom_action_14 = 2131230733;
    public static final int accessibility_custom_action_15 = 2131230734;
    public static final int accessibility_custom_action_16 = 2131230735;
    public static final int accessibility_custom_action_17 = 2131230736;
    public static final int accessibility_custom_action_18 = 2131230737;
    public static final int accessibility_custom_action_19 = 2131230738;
    public static final int accessibility_custom_action_2 = 2131230739;
    public static final int accessibility_custom_action_20 = 2131230740;
    public static final int accessibility_custom_action_21 = 2131230741;
    public static final int accessibility_custom_action_22 = 2131230742;
    public static final int accessibility_custom_action_23 = 2131230743;
    public static final int accessibility_custom_action_24 = 2131230744;
    public static final int accessibility_custom_action_25 = 2131230745;
    public static final int accessibility_custom_action_26 = 2131230746;
    public static final int accessibility_custom_action_27 = 2131230747;
    public static final int accessibility_custom_action_28 = 2131230748;
    public static final int accessibility_custom_action_29 = 2131230749;
    /**
     * _3 takes 2131230750, right after _29 at 2131230749, and _30 and _31 follow before _4; only
     * _0 and _1 have a suffix equal to their offset from 2131230727.
     */
    public static final int accessibility_custom_action_3 = 2131230750;
    public static final int accessibility_custom_action_30 = 2131230751;
    public static final int accessibility_custom_action_31 = 2131230752;
    public static final int accessibility_custom_action_4 = 2131230753;
    public static final int accessibility_custom_action_5 = 2131230754;
    public static final int accessibility_custom_action_6 = 2131230755;
    public static final int accessibility_custom_action_7 = 2131230756;
    public static final int accessibility_custom_action_8 = 2131230757;
    /**
     * _9 closes the run at 2131230758, last in text order even though 31 is the largest suffix
     * number.
     */
    public static final int accessibility_custom_action_9 = 2131230758;

    /**
     * The seven action_bar names hold 2131230759 to 2131230765; action_bar itself leads because a
     * name that is a prefix of another sorts first.
     */
    public static final int action_bar = 2131230759;
    public static final int action_bar_activity_content = 2131230760;
    public static final int action_bar_container = 2131230761;
    public static final int action_bar_root = 2131230762;
    public static final int action_bar_spinner = 2131230763;
    public static final int action_bar_subtitle = 2131230764;
    /**
     * action_bar_title, 2131230765, ends this group; action_bar_subtitle precedes it because 's'
     * comes before 't'.
     */
    public static final int action_bar_title = 2131230765;

    /**
     * action_container, 2131230766, follows action_bar_title since 'c' comes after 'b'; this run
     * of nine ends at action_mode_close_button, 2131230774.
     */
    public static final int action_container = 2131230766;
    public static final int action_context_bar = 2131230767;
    public static final int action_divider = 2131230768;
    public static final int action_image = 2131230769;
    public static final int action_menu_divider = 2131230770;
    public static final int action_menu_presenter = 2131230771;
    public static final int action_mode_bar = 2131230772;
    public static final int action_mode_bar_stub = 2131230773;
    public static final int action_mode_close_button = 2131230774;

    /**
     * Mixed-case names are sorted by raw character codes like the rest: this one sits between
     * action_mode_close_button and action_text with 2131230775.
     */
    public static final int action_registrationFragment_to_pickUpPointsFragment = 2131230775;

    public static final int action_text = 2131230776;

    /**
     * actions, 2131230777, comes after action_text because '_' (95) sorts below 's' (115).
     */
    public static final int actions = 2131230777;

    /**
     * This run of 24, 2131230778 through 2131230801, is case-sensitive too: alertTitle precedes
     * all because 'e' is lower than 'l' at the third character.
     */
    public static final int activity_chooser_view_content = 2131230778;
    public static final int add = 2131230779;
    public static final int adjust_height = 2131230780;
    public static final int adjust_width = 2131230781;
    public static final int alertTitle = 2131230782;
    public static final int all = 2131230783;
    public static final int always = 2131230784;
    public static final int async = 2131230785;
    public static final int auto = 2131230786;
    public static final int barrier = 2131230787;
    public static final int beginning = 2131230788;
    public static final int blocking = 2131230789;
    public static final int bottom = 2131230790;
    public static final int bubble_description = 2131230791;
    public static final int bubble_image = 2131230792;
    public static final int bubble_moreinfo = 2131230793;
    public static final int bubble_subdescription = 2131230794;
    public static final int bubble_title = 2131230795;
    public static final int buttonPanel = 2131230796;
    public static final int center = 2131230797;
    public static final int center_horizontal = 2131230798;
    public static final int center_vertical = 2131230799;
    public static final int chains = 2131230800;
    public static final int checkbox = 2131230801;

    /**
     * checked, 2131230802, directly follows checkbox at 2131230801 since "checkb" sorts before
     * "checke"; the run continues to design_navigation_view at 2131230820.
     */
    public static final int checked = 2131230802;
    public static final int chronometer = 2131230803;
    public static final int clip_horizontal = 2131230804;
    public static final int clip_vertical = 2131230805;
    public static final int collapseActionView = 2131230806;
    public static final int container = 2131230807;
    public static final int content = 2131230808;
    public static final int contentPanel = 2131230809;
    public static final int coordinator = 2131230810;
    public static final int custom = 2131230811;
    public static final int customPanel = 2131230812;
    public static final int dark = 2131230813;
    public static final int decor_content_parent = 2131230814;
    public static final int default_activity_button = 2131230815;
    public static final int design_bottom_sheet = 2131230816;
    public static final int design_menu_item_action_area = 2131230817;
    public static final int design_menu_item_action_area_stub = 2131230818;
    public static final int design_menu_item_text = 2131230819;
    public static final int design_navigation_view = 2131230820;

    /**
     * The four dialogPickupPointNamePicker names, 2131230821 to 2131230824, come before
     * dialog_button because 'P' (80) sorts below '_' (95).
     */
    public static final int dialogPickupPointNamePickerCancelButton = 2131230821;
    public static final int dialogPickupPointNamePickerSubmitButton = 2131230822;
    public static final int dialogPickupPointNamePickerTitleEditText = 2131230823;
    public static final int dialogPickupPointNamePickerTitleTextView = 2131230824;

    /**
     * dialog_button through forever take 2131230825 to 2131230841, seventeen values.
     */
    public static final int dialog_button = 2131230825;
    public static final int dimensions = 2131230826;
    public static final int direct = 2131230827;
    public static final int disableHome = 2131230828;
    public static final int edit_query = 2131230829;
    public static final int end = 2131230830;
    public static final int enterAlways = 2131230831;
    public static final int enterAlwaysCollapsed = 2131230832;
    public static final int exitUntilCollapsed = 2131230833;
    public static final int expand_activities_button = 2131230834;
    public static final int expanded_menu = 2131230835;
    public static final int fill = 2131230836;
    public static final int fill_horizontal = 2131230837;
    public static final int fill_vertical = 2131230838;
    public static final int filled = 2131230839;
    public static final int fixed = 2131230840;
    public static final int forever = 2131230841;

    /**
     * The twelve fragmentPickUpPoints and fragmentRegistrationUrl names occupy 2131230842 to
     * 2131230853, sorted by the word after the shared prefix.
     */
    public static final int fragmentPickUpPointsAcceptFab = 2131230842;
    public static final int fragmentPickUpPointsAddressTextView = 2131230843;
    public static final int fragmentPickUpPointsCreateFab = 2131230844;
    public static final int fragmentPickUpPointsDeleteFab = 2131230845;
    public static final int fragmentPickUpPointsExitButton = 2131230846;
    public static final int fragmentPickUpPointsInstructionTextView = 2131230847;
    public static final int fragmentPickUpPointsLocationFab = 2131230848;
    public static final int fragmentPickUpPointsNameTextView = 2131230849;
    public static final int fragmentPickUpPointsOsmMap = 2131230850;
    public static final int fragmentPickUpPointsPinView = 2131230851;
    public static final int fragmentRegistrationUrlCodeTextView = 2131230852;
    /**
     * fragmentRegistrationUrlTitleTextView, 2131230853, closes the camel-case names that start
     * with fragment.
     */
    public static final int fragmentRegistrationUrlTitleTextView = 2131230853;

    /**
     * fragment_container_view_tag, 2131230854, follows fragmentRegistrationUrlTitleTextView
     * because 'R' sorts below '_'; the run ends at italic, 2131230870.
     */
    public static final int fragment_container_view_tag = 2131230854;
    public static final int ghost_view = 2131230855;
    public static final int ghost_view_holder = 2131230856;
    public static final int gone = 2131230857;
    public static final int group_divider = 2131230858;
    public static final int groups = 2131230859;
    public static final int home = 2131230860;
    public static final int homeAsUp = 2131230861;
    public static final int icon = 2131230862;
    public static final int icon_frame = 2131230863;
    public static final int icon_group = 2131230864;
    public static final int icon_only = 2131230865;
    public static final int ifRoom = 2131230866;
    public static final int image = 2131230867;
    public static final int info = 2131230868;
    public static final int invisible = 2131230869;
    public static final int italic = 2131230870;

    /**
     * This run of 33 ends at parent, 2131230903; nav_host_fragment_container precedes
     * navigation_graph since '_' is lower than 'i'.
     */
    public static final int item_touch_helper_previous_elevation = 2131230871;
    public static final int labeled = 2131230872;
    public static final int largeLabel = 2131230873;
    public static final int left = 2131230874;
    public static final int light = 2131230875;
    public static final int line1 = 2131230876;
    /**
     * line3 takes 2131230877, directly after line1's 2131230876; digits inside a name do not set
     * its value.
     */
    public static final int line3 = 2131230877;
    public static final int listMode = 2131230878;
    public static final int list_item = 2131230879;
    public static final int masked = 2131230880;
    public static final int message = 2131230881;
    public static final int middle = 2131230882;
    public static final int mini = 2131230883;
    public static final int mtrl_child_content_container = 2131230884;
    public static final int mtrl_internal_children_alpha_tag = 2131230885;
    public static final int multiply = 2131230886;
    public static final int nav_controller_view_tag = 2131230887;
    public static final int nav_host_fragment = 2131230888;
    public static final int nav_host_fragment_container = 2131230889;
    public static final int navigation_graph = 2131230890;
    public static final int navigation_header_container = 2131230891;
    public static final int never = 2131230892;
    public static final int none = 2131230893;
    public static final int normal = 2131230894;
    public static final int notification_background = 2131230895;
    public static final int notification_main_column = 2131230896;
    public static final int notification_main_column_container = 2131230897;
    public static final int off = 2131230898;
    public static final int on = 2131230899;
    public static final int outline = 2131230900;
    public static final int packed = 2131230901;
    public static final int parallax = 2131230902;
    public static final int parent = 2131230903;

    /**
     * parentPanel, 2131230904, and parent_matrix, 2131230905, follow parent in that order because
     * 'P' sorts below '_'.
     */
    public static final int parentPanel = 2131230904;
    public static final int parent_matrix = 2131230905;
    public static final int percent = 2131230906;
    public static final int pickUpPointsFragment = 2131230907;
    /**
     * pin, 2131230908, follows pickUpPointsFragment since 'c' precedes 'n'.
     */
    public static final int pin = 2131230908;

    /**
     * progress_circular through recycler_view hold 2131230909 to 2131230912.
     */
    public static final int progress_circular = 2131230909;
    public static final int progress_horizontal = 2131230910;
    public static final int radio = 2131230911;
    public static final int recycler_view = 2131230912;

    /**
     * registrationFragment, 2131230913, sorts after recycler_view because 'g' follows 'c' at the
     * third character.
     */
    public static final int registrationFragment = 2131230913;
    public static final int right = 2131230914;
    public static final int right_icon = 2131230915;
    public static final int right_side = 2131230916;

    /**
     * The longest run, 57 values from 2131230917 to 2131230973, ends at
     * tag_unhandled_key_listeners.
     */
    public static final int save_non_transition_alpha = 2131230917;
    public static final int save_overlay_view = 2131230918;
    public static final int screen = 2131230919;
    public static final int scroll = 2131230920;
    public static final int scrollIndicatorDown = 2131230921;
    public static final int scrollIndicatorUp = 2131230922;
    /**
     * scrollView, 2131230923, comes before scrollable since uppercase 'V' sorts below lowercase
     * 'a'.
     */
    public static final int scrollView = 2131230923;
    public static final int scrollable = 2131230924;
    public static final int search_badge = 2131230925;
    public static final int search_bar = 2131230926;
    public static final int search_button = 2131230927;
    public static final int search_close_btn = 2131230928;
    public static final int search_edit_frame = 2131230929;
    public static final int search_go_btn = 2131230930;
    public static final int search_mag_icon = 2131230931;
    public static final int search_plate = 2131230932;
    public static final int search_src_text = 2131230933;
    public static final int search_voice_btn = 2131230934;
    public static final int seekbar = 2131230935;
    public static final int seekbar_value = 2131230936;
    public static final int select_dialog_listview = 2131230937;
    public static final int selected = 2131230938;
    /**
     * serverUrlContainer precedes server_url for the same reason: 'U' is lower than '_'.
     */
    public static final int serverUrlContainer = 2131230939;
    public static final int server_url = 2131230940;
    public static final int shortcut = 2131230941;
    public static final int showCustom = 2131230942;
    public static final int showHome = 2131230943;
    public static final int showTitle = 2131230944;
    public static final int smallLabel = 2131230945;
    public static final int snackbar_action = 2131230946;
    public static final int snackbar_text = 2131230947;
    public static final int snap = 2131230948;
    public static final int snapMargins = 2131230949;
    public static final int spacer = 2131230950;
    /**
     * special_effects_controller_view_tag sits between spacer and spinner, as "spac" < "spec" <
     * "spin".
     */
    public static final int special_effects_controller_view_tag = 2131230951;
    public static final int spinner = 2131230952;
    public static final int split_action_bar = 2131230953;
    public static final int spread = 2131230954;
    public static final int spread_inside = 2131230955;
    public static final int src_atop = 2131230956;
    public static final int src_in = 2131230957;
    public static final int src_over = 2131230958;
    public static final int standard = 2131230959;
    public static final int start = 2131230960;
    public static final int stretch = 2131230961;
    public static final int submenuarrow = 2131230962;
    public static final int submit_area = 2131230963;
    public static final int switchWidget = 2131230964;
    public static final int tabMode = 2131230965;
    public static final int tag_accessibility_actions = 2131230966;
    public static final int tag_accessibility_clickable_spans = 2131230967;
    public static final int tag_accessibility_heading = 2131230968;
    public static final int tag_accessibility_pane_title = 2131230969;
    public static final int tag_screen_reader_focusable = 2131230970;
    public static final int tag_transition_group = 2131230971;
    public static final int tag_unhandled_key_event_manager = 2131230972;
    public static final int tag_unhandled_key_listeners = 2131230973;

    /**
     * text through unlabeled take 27 values, 2131230974 to 2131231000.
     */
    public static final int text = 2131230974;
    /**
     * text2, 2131230975, sorts before textSpacerNoButtons because the digit '2' (50) is lower than
     * 'S' (83).
     */
    public static final int text2 = 2131230975;
    public static final int textSpacerNoButtons = 2131230976;
    public static final int textSpacerNoTitle = 2131230977;
    public static final int textStart = 2131230978;
    public static final int textView = 2131230979;
    /**
     * text_input_password_toggle, 2131230980, sits between textView and textinput_counter: '_' is
     * above 'V' but below 'i'.
     */
    public static final int text_input_password_toggle = 2131230980;
    public static final int textinput_counter = 2131230981;
    public static final int textinput_error = 2131230982;
    public static final int textinput_helper_text = 2131230983;
    public static final int time = 2131230984;
    public static final int title = 2131230985;
    public static final int titleDividerNoCustom = 2131230986;
    public static final int title_template = 2131230987;
    /**
     * to_server, 2131230988, precedes top because '_' is lower than 'p'.
     */
    public static final int to_server = 2131230988;
    public static final int top = 2131230989;
    public static final int topPanel = 2131230990;
    public static final int touch_outside = 2131230991;
    public static final int transition_current_scene = 2131230992;
    public static final int transition_layout_save = 2131230993;
    public static final int transition_position = 2131230994;
    public static final int transition_scene_layoutid_cache = 2131230995;
    public static final int transition_transform = 2131230996;
    public static final int twelve_code = 2131230997;
    public static final int unchecked = 2131230998;
    public static final int uniform = 2131230999;
    public static final int unlabeled = 2131231000;

    /**
     * up through withText hold 2131231001 to 2131231010.
     */
    public static final int up = 2131231001;
    public static final int useLogo = 2131231002;
    public static final int view_offset_helper = 2131231003;
    public static final int view_tree_lifecycle_owner = 2131231004;
    public static final int view_tree_saved_state_registry_owner = 2131231005;
    public static final int view_tree_view_model_store_owner = 2131231006;
    public static final int visible = 2131231007;
    /**
     * visible_removing_fragment_view_tag, 2131231008, follows visible since a name sorts after any
     * prefix of itself.
     */
    public static final int visible_removing_fragment_view_tag = 2131231008;
    public static final int wide = 2131231009;
    public static final int withText = 2131231010;

    /**
     * wrap and wrap_content end the list; wrap_content's 2131231012 is the largest value, 292
     * above ALT's 2131230720, so a new last name would take 2131231013.
     */
    public static final int wrap = 2131231011;
    public static final int wrap_content = 2131231012;
}
