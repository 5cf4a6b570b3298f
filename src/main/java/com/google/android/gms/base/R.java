package com.google.android.gms.base;

/**
 * Holds only static final int constants, grouped in two nested classes.
 */
public final class R {
    public static final class string {
        /**
         * Fields declared without a value here get it in the static block below. Java requires
         * each of them to be set exactly once there.
         */
        public static final int common_google_play_services_enable_button;
        public static final int common_google_play_services_enable_text;
        public static final int common_google_play_services_enable_title;
        public static final int common_google_play_services_install_button;
        public static final int common_google_play_services_install_text;
        public static final int common_google_play_services_install_title;
        public static final int common_google_play_services_notification_channel_name;
        public static final int common_google_play_services_notification_ticker;
        public static final int common_google_play_services_unsupported_text;
        public static final int common_google_play_services_update_button;
        public static final int common_google_play_services_update_text;
        public static final int common_google_play_services_update_title;
        public static final int common_google_play_services_updating_text;
        public static final int common_google_play_services_wear_update_text;
        public static final int common_open_on_phone;
        /**
         * An inline value makes a compile-time constant, which is copied into the code that uses
         * it. Changing it means recompiling those users.
         */
        public static final int common_signin_button_text = 2131361850;
        public static final int common_signin_button_text_long = 2131361851;

        static {
            common_google_play_services_enable_button = 2131361834;
            common_google_play_services_enable_text = 2131361835;
            common_google_play_services_enable_title = 2131361836;
            common_google_play_services_install_button = 2131361837;
            common_google_play_services_install_text = 2131361838;
            common_google_play_services_install_title = 2131361839;
            common_google_play_services_notification_channel_name = 2131361840;
            common_google_play_services_notification_ticker = 2131361841;
            common_google_play_services_unsupported_text = 2131361843;
            common_google_play_services_update_button = 2131361844;
            common_google_play_services_update_text = 2131361845;
            common_google_play_services_update_title = 2131361846;
            common_google_play_services_updating_text = 2131361847;
            common_google_play_services_wear_update_text = 2131361848;
            common_open_on_phone = 2131361849;
        }
    }

    /**
     * Same pattern as string: one field is set in the static block, and the rest are inline
     * constants.
     */
    public static final class drawable {
        public static final int common_full_open_on_phone;
        public static final int common_google_signin_btn_icon_dark = 2130837623;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837624;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837625;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2130837626;
        public static final int common_google_signin_btn_icon_disabled = 2130837627;
        public static final int common_google_signin_btn_icon_light = 2130837628;
        public static final int common_google_signin_btn_icon_light_focused = 2130837629;
        public static final int common_google_signin_btn_icon_light_normal = 2130837630;
        public static final int common_google_signin_btn_icon_light_normal_background = 2130837631;
        public static final int common_google_signin_btn_text_dark = 2130837632;
        public static final int common_google_signin_btn_text_dark_focused = 2130837633;
        public static final int common_google_signin_btn_text_dark_normal = 2130837634;
        public static final int common_google_signin_btn_text_dark_normal_background = 2130837635;
        public static final int common_google_signin_btn_text_disabled = 2130837636;
        public static final int common_google_signin_btn_text_light = 2130837637;
        public static final int common_google_signin_btn_text_light_focused = 2130837638;
        public static final int common_google_signin_btn_text_light_normal = 2130837639;
        public static final int common_google_signin_btn_text_light_normal_background = 2130837640;
        public static final int googleg_disabled_color_18 = 2130837658;
        public static final int googleg_standard_color_18 = 2130837659;

        static {
            // The only field in this group without an inline value; it must stay assigned here.
            common_full_open_on_phone = 2130837622;
        }
    }
}
