package com.anythink.network.applovin;

public final class R {

    private R() {
    }

    public static final class mipmap {

        private mipmap() {
        }

        public static final int anythink_video_card_replay = 0x7f0b0000; // mipmap/anythink_video_card_replay
        public static final int anythink_video_icon_ad = 0x7f0b0001; // mipmap/anythink_video_icon_ad
        public static final int anythink_video_icon_close = 0x7f0b0002; // mipmap/anythink_video_icon_close
        public static final int anythink_video_soundclose_close = 0x7f0b0003; // mipmap/anythink_video_soundclose_close
        public static final int anythink_video_soundclose_open = 0x7f0b0004; // mipmap/anythink_video_soundclose_open
    }

    public static final class layout {

        private layout() {
        }

        public static final int anythink_video_common_player_view = 0x7f0a002b; // layout/anythink_video_common_player_view
    }

    public static final class id {

        private id() {
        }

        public static final int anythink_video_adclose = 0x7f07008a; // id/anythink_video_adclose
        public static final int anythink_video_adcountDwon = 0x7f07008b; // id/anythink_video_adcountDwon
        public static final int anythink_video_adsoundclose = 0x7f07008c; // id/anythink_video_adsoundclose
        public static final int anythink_video_playercommon_ll_loading = 0x7f07008d; // id/anythink_video_playercommon_ll_loading
        public static final int anythink_video_playercommon_ll_sur_container = 0x7f07008e; // id/anythink_video_playercommon_ll_sur_container
        public static final int anythink_video_playercommon_rl_root = 0x7f07008f; // id/anythink_video_playercommon_rl_root
        public static final int anythink_video_progressBar = 0x7f070090; // id/anythink_video_progressBar
        public static final int anythink_video_replay = 0x7f070091; // id/anythink_video_replay
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int anythink_video_round_border = 0x7f060084; // drawable/anythink_video_round_border
        public static final int anythink_video_showinstall_border = 0x7f060085; // drawable/anythink_video_showinstall_border
    }

    public static final class dimen {

        private dimen() {
        }

        public static final int anythink_video_adchoice_size = 0x7f05004e; // dimen/anythink_video_adchoice_size
        public static final int anythink_video_button_height = 0x7f05004f; // dimen/anythink_video_button_height
        public static final int anythink_video_button_text_size = 0x7f050050; // dimen/anythink_video_button_text_size
        public static final int anythink_video_close_margin_1 = 0x7f050051; // dimen/anythink_video_close_margin_1
        public static final int anythink_video_close_margin_2 = 0x7f050052; // dimen/anythink_video_close_margin_2
        public static final int anythink_video_close_size = 0x7f050053; // dimen/anythink_video_close_size
        public static final int anythink_video_desc_margin_top_bottom_1 = 0x7f050054; // dimen/anythink_video_desc_margin_top_bottom_1
        public static final int anythink_video_desc_text_size = 0x7f050055; // dimen/anythink_video_desc_text_size
        public static final int anythink_video_icon_margin_bottom_1 = 0x7f050056; // dimen/anythink_video_icon_margin_bottom_1
        public static final int anythink_video_icon_margin_left_right_2 = 0x7f050057; // dimen/anythink_video_icon_margin_left_right_2
        public static final int anythink_video_icon_margin_top_1 = 0x7f050058; // dimen/anythink_video_icon_margin_top_1
        public static final int anythink_video_icon_size_1 = 0x7f050059; // dimen/anythink_video_icon_size_1
        public static final int anythink_video_title_size = 0x7f05005a; // dimen/anythink_video_title_size
    }

    public static final class color {

        private color() {
        }

        public static final int anythink_videoad_button_bg_color = 0x7f04001a; // color/anythink_videoad_button_bg_color
        public static final int anythink_videoad_button_bg_color_def = 0x7f04001b; // color/anythink_videoad_button_bg_color_def
        public static final int anythink_videoad_component_transparent = 0x7f04001c; // color/anythink_videoad_component_transparent
        public static final int anythink_videoad_component_white = 0x7f04001d; // color/anythink_videoad_component_white
        public static final int anythink_videoad_count_color = 0x7f04001e; // color/anythink_videoad_count_color
        public static final int anythink_videoad_desc_color = 0x7f04001f; // color/anythink_videoad_desc_color
        public static final int anythink_videoad_icon_bg = 0x7f040020; // color/anythink_videoad_icon_bg
        public static final int anythink_videoad_title_color = 0x7f040021; // color/anythink_videoad_title_color
    }
}
