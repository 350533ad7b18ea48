package com.bumptech.glide.integration.webp;

/**
 * Holds the Android string resource IDs visible to this package. Each ID uses the 0xPPTTEEEE
 * layout: 0x7f is the app package, 0x13 the string type, and the low four hex digits the entry
 * index, so app_name 0x7f130033 is entry 0x33.
 */
public final class R {
    public static final class string {
        /**
         * Fields are not final and are set in the static block, so javac cannot inline them into
         * callers. Every use reads the field at run time, and none can serve as a compile-time
         * constant such as a switch case label.
         */
        public static int abc_action_bar_home_description;
        public static int abc_action_bar_up_description;
        public static int abc_action_menu_overflow_description;
        public static int abc_action_mode_done;
        public static int abc_activity_chooser_view_see_all;
        public static int abc_activitychooserview_choose_application;
        public static int abc_capital_off;
        public static int abc_capital_on;
        public static int abc_menu_alt_shortcut_label;
        public static int abc_menu_ctrl_shortcut_label;
        public static int abc_menu_delete_shortcut_label;
        public static int abc_menu_enter_shortcut_label;
        public static int abc_menu_function_shortcut_label;
        public static int abc_menu_meta_shortcut_label;
        public static int abc_menu_shift_shortcut_label;
        public static int abc_menu_space_shortcut_label;
        public static int abc_menu_sym_shortcut_label;
        public static int abc_prepend_shortcut_label;
        public static int abc_search_hint;
        public static int abc_searchview_description_clear;
        public static int abc_searchview_description_query;
        public static int abc_searchview_description_search;
        public static int abc_searchview_description_submit;
        public static int abc_searchview_description_voice;
        public static int abc_shareactionprovider_share_with;
        public static int abc_shareactionprovider_share_with_application;
        public static int abc_toolbar_collapse_description;
        public static int app_name;
        public static int search_menu_title;
        public static int status_bar_notification_info_overflow;

        /**
         * Private so this holder is never instantiated; only its static IDs are used.
         */
        private string() {
        }

        static {
            // Each value must match the built resource table. A hand-edited ID makes a lookup
            // return a different string or find no resource.
            abc_action_bar_home_description = 0x7f130002;
            abc_action_bar_up_description = 0x7f130003;
            abc_action_menu_overflow_description = 0x7f130004;
            abc_action_mode_done = 0x7f130005;
            abc_activity_chooser_view_see_all = 0x7f130006;
            abc_activitychooserview_choose_application = 0x7f130007;
            abc_capital_off = 0x7f130008;
            abc_capital_on = 0x7f130009;
            abc_menu_alt_shortcut_label = 0x7f13000a;
            abc_menu_ctrl_shortcut_label = 0x7f13000b;
            abc_menu_delete_shortcut_label = 0x7f13000c;
            abc_menu_enter_shortcut_label = 0x7f13000d;
            abc_menu_function_shortcut_label = 0x7f13000e;
            abc_menu_meta_shortcut_label = 0x7f13000f;
            abc_menu_shift_shortcut_label = 0x7f130010;
            abc_menu_space_shortcut_label = 0x7f130011;
            abc_menu_sym_shortcut_label = 0x7f130012;
            abc_prepend_shortcut_label = 0x7f130013;
            abc_search_hint = 0x7f130014;
            abc_searchview_description_clear = 0x7f130015;
            abc_searchview_description_query = 0x7f130016;
            abc_searchview_description_search = 0x7f130017;
            abc_searchview_description_submit = 0x7f130018;
            abc_searchview_description_voice = 0x7f130019;
            abc_shareactionprovider_share_with = 0x7f13001a;
            abc_shareactionprovider_share_with_application = 0x7f13001b;
            abc_toolbar_collapse_description = 0x7f13001c;
            app_name = 0x7f130033;
            search_menu_title = 0x7f1301c7;
            status_bar_notification_info_overflow = 0x7f1301e2;
        }
    }
}
