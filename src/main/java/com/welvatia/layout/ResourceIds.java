/*
 * Holds int identifiers for views and layouts as public static final fields in two nested holders,
 * ViewIds and LayoutIds, with no methods and no mutable state. Most fields carry their value in
 * the declaration and are compile-time constants. btn_retry and the three _loading_layout fields
 * are blank finals set in static initializers instead. Reading one of those four triggers
 * initialization of its holder class, which runs that class's static block first.
 */
package com.welvatia.layout;

/**
 * 控件与布局资源 ids
 */
public final class ResourceIds {
    /**
     * Values rise strictly in declaration order with no duplicates, so each number maps back to
     * one name, but there are gaps, for example action_mode_close_button at 2131230776 followed by
     * action_text at 2131230779. btn_retry's static value 2131230813 falls between bottom at
     * 2131230800 and buttonPanel at 2131230817, so the rising order holds for it too.
     */
    public static final class ViewIds {
        /**
         * Each field with an initializer is a constant variable, so javac copies its value into
         * every class that reads it. Changing one of these numbers has no effect on already
         * compiled callers until they are recompiled, and any of them can serve as a switch case
         * label.
         */
        public static final int action_bar = 2131230761;
        public static final int action_bar_activity_content = 2131230762;
        public static final int action_bar_container = 2131230763;
        public static final int action_bar_root = 2131230764;
        public static final int action_bar_spinner = 2131230765;
        public static final int action_bar_subtitle = 2131230766;
        public static final int action_bar_title = 2131230767;
        public static final int action_container = 2131230768;
        public static final int action_context_bar = 2131230769;
        public static final int action_divider = 2131230770;
        public static final int action_image = 2131230771;
        public static final int action_menu_divider = 2131230772;
        public static final int action_menu_presenter = 2131230773;
        public static final int action_mode_bar = 2131230774;
        public static final int action_mode_bar_stub = 2131230775;
        public static final int action_mode_close_button = 2131230776;
        public static final int action_text = 2131230779;
        public static final int actions = 2131230780;
        public static final int activity_chooser_view_content = 2131230781;
        public static final int add = 2131230785;
        public static final int alertTitle = 2131230786;
        public static final int async = 2131230792;
        public static final int blocking = 2131230799;
        public static final int bottom = 2131230800;
        /**
         * The static block at the end of ViewIds must assign this blank final exactly once, or
         * compilation fails. Because it is not a constant expression, callers read it at run time
         * instead of inlining it, and it cannot appear as a switch case label.
         */
        public static final int btn_retry;
        public static final int buttonPanel = 2131230817;
        public static final int checkbox = 2131230828;
        public static final int chronometer = 2131230830;
        public static final int content = 2131230838;
        public static final int contentPanel = 2131230839;
        public static final int custom = 2131230843;
        public static final int customPanel = 2131230844;
        public static final int decor_content_parent = 2131230845;
        public static final int default_activity_button = 2131230846;
        public static final int edit_query = 2131230856;
        public static final int end = 2131230857;
        public static final int expand_activities_button = 2131230884;
        public static final int expanded_menu = 2131230885;
        public static final int forever = 2131230896;
        public static final int group_divider = 2131230900;
        public static final int home = 2131230902;
        public static final int icon = 2131230905;
        public static final int icon_group = 2131230906;
        public static final int image = 2131230908;
        public static final int info = 2131230909;
        public static final int italic = 2131230911;
        public static final int left = 2131230924;
        public static final int line1 = 2131230925;
        public static final int line3 = 2131230926;
        public static final int listMode = 2131230928;
        public static final int list_item = 2131230929;
        public static final int message = 2131230935;
        public static final int multiply = 2131230941;
        public static final int none = 2131230945;
        public static final int normal = 2131230946;
        public static final int notification_background = 2131230947;
        public static final int notification_main_column = 2131230948;
        public static final int notification_main_column_container = 2131230949;
        public static final int parentPanel = 2131230958;
        public static final int progress_circular = 2131230965;
        public static final int progress_horizontal = 2131230966;
        public static final int radio = 2131230968;
        public static final int right = 2131230970;
        public static final int right_icon = 2131230971;
        public static final int right_side = 2131230972;
        public static final int screen = 2131230979;
        public static final int scrollIndicatorDown = 2131230981;
        public static final int scrollIndicatorUp = 2131230982;
        public static final int scrollView = 2131230983;
        public static final int search_badge = 2131230988;
        public static final int search_bar = 2131230989;
        public static final int search_button = 2131230990;
        public static final int search_close_btn = 2131230991;
        public static final int search_edit_frame = 2131230992;
        public static final int search_go_btn = 2131230993;
        public static final int search_mag_icon = 2131230994;
        public static final int search_plate = 2131230995;
        public static final int search_src_text = 2131230996;
        public static final int search_voice_btn = 2131230998;
        public static final int select_dialog_listview = 2131230999;
        public static final int shortcut = 2131231001;
        public static final int spacer = 2131231012;
        public static final int split_action_bar = 2131231014;
        public static final int src_atop = 2131231017;
        public static final int src_in = 2131231018;
        public static final int src_over = 2131231019;
        public static final int start = 2131231021;
        public static final int submenuarrow = 2131231024;
        public static final int submit_area = 2131231025;
        public static final int tabMode = 2131231027;
        public static final int tag_transition_group = 2131231034;
        public static final int tag_unhandled_key_event_manager = 2131231035;
        public static final int tag_unhandled_key_listeners = 2131231036;
        public static final int text = 2131231037;
        public static final int text2 = 2131231038;
        public static final int textSpacerNoButtons = 2131231039;
        public static final int textSpacerNoTitle = 2131231040;
        public static final int time = 2131231047;
        public static final int title = 2131231048;
        public static final int titleDividerNoCustom = 2131231049;
        public static final int title_template = 2131231050;
        public static final int top = 2131231056;
        public static final int topPanel = 2131231057;
        public static final int uniform = 2131231093;
        public static final int up = 2131231095;
        /**
         * This largest ViewIds value, 2131231107, stays below the smallest LayoutIds value,
         * 2131427328, so no number is shared between the two holders.
         */
        public static final int wrap_content = 2131231107;

        static {
            // Runs once during ViewIds initialization; before this assignment completes, btn_retry
            // still holds the default 0.
            btn_retry = 2131230813;
        }
    }

    /**
     * All values rise in declaration order, starting with the three loading-layout fields at
     * 2131427328 to 2131427330. They continue in a consecutive run from 2131427331 to 2131427358
     * and then take scattered values up to 2131427424.
     */
    public static final class LayoutIds {
        /**
         * Like btn_retry, these three blank finals are filled by the static block below, so they
         * are read at run time rather than inlined, and they cannot be used as switch case labels.
         */
        public static final int _loading_layout_empty;
        public static final int _loading_layout_error;
        public static final int _loading_layout_loading;
        public static final int abc_action_bar_title_item = 2131427331;
        public static final int abc_action_bar_up_container = 2131427332;
        public static final int abc_action_menu_item_layout = 2131427333;
        public static final int abc_action_menu_layout = 2131427334;
        public static final int abc_action_mode_bar = 2131427335;
        public static final int abc_action_mode_close_item_material = 2131427336;
        public static final int abc_activity_chooser_view = 2131427337;
        public static final int abc_activity_chooser_view_list_item = 2131427338;
        public static final int abc_alert_dialog_button_bar_material = 2131427339;
        public static final int abc_alert_dialog_material = 2131427340;
        public static final int abc_alert_dialog_title_material = 2131427341;
        public static final int abc_cascading_menu_item_layout = 2131427342;
        public static final int abc_dialog_title_material = 2131427343;
        public static final int abc_expanded_menu_layout = 2131427344;
        public static final int abc_list_menu_item_checkbox = 2131427345;
        public static final int abc_list_menu_item_icon = 2131427346;
        public static final int abc_list_menu_item_layout = 2131427347;
        public static final int abc_list_menu_item_radio = 2131427348;
        public static final int abc_popup_menu_header_item_layout = 2131427349;
        public static final int abc_popup_menu_item_layout = 2131427350;
        public static final int abc_screen_content_include = 2131427351;
        public static final int abc_screen_simple = 2131427352;
        public static final int abc_screen_simple_overlay_action_mode = 2131427353;
        public static final int abc_screen_toolbar = 2131427354;
        public static final int abc_search_dropdown_item_icons_2line = 2131427355;
        public static final int abc_search_view = 2131427356;
        public static final int abc_select_dialog_material = 2131427357;
        public static final int abc_tooltip = 2131427358;
        /**
         * After abc_tooltip at 2131427358, the sequence jumps to 2131427397, so no layout id here
         * lies between those values and contiguity cannot be assumed.
         */
        public static final int notification_action = 2131427397;
        public static final int notification_action_tombstone = 2131427398;
        public static final int notification_template_custom_big = 2131427405;
        public static final int notification_template_icon_group = 2131427406;
        public static final int notification_template_part_chronometer = 2131427410;
        public static final int notification_template_part_time = 2131427411;
        public static final int select_dialog_item_material = 2131427413;
        public static final int select_dialog_multichoice_material = 2131427414;
        public static final int select_dialog_singlechoice_material = 2131427415;
        public static final int support_simple_spinner_dropdown_item = 2131427424;

        static {
            // Assigns the three blank finals in their declared order, giving 2131427328,
            // 2131427329 and 2131427330, the lowest values in LayoutIds. A missing or second
            // assignment for any of them is a compile error.
            _loading_layout_empty = 2131427328;
            _loading_layout_error = 2131427329;
            _loading_layout_loading = 2131427330;
        }
    }
}
