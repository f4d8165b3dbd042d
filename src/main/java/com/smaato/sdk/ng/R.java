package com.smaato.sdk.ng;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int siArrowPosition = 2130969730;
        public static final int siBorderAlpha = 2130969731;
        public static final int siBorderColor = 2130969732;
        public static final int siBorderType = 2130969733;
        public static final int siBorderWidth = 2130969734;
        public static final int siForeground = 2130969735;
        public static final int siRadius = 2130969736;
        public static final int siShape = 2130969737;
        public static final int siSquare = 2130969738;
        public static final int siStrokeCap = 2130969739;
        public static final int siStrokeJoin = 2130969740;
        public static final int siStrokeMiter = 2130969741;
        public static final int siTriangleHeight = 2130969742;

        private attr() {
        }
    }

    public static final class bool {
        public static final int is_tablet = 2131034117;

        private bool() {
        }
    }

    public static final class color {
        public static final int black_transparent = 2131099704;
        public static final int countdown_bg = 2131099737;
        public static final int learn_more_black = 2131099789;
        public static final int learn_more_white = 2131099790;
        public static final int progressbar_bg = 2131100641;
        public static final int ui_ctrl_almost_white = 2131100656;
        public static final int ui_ctrl_black = 2131100657;
        public static final int ui_ctrl_grey = 2131100658;
        public static final int ui_semitransparent = 2131100659;

        private color() {
        }
    }

    public static final class dimen {
        public static final int big_cta_font_size = 2131165274;
        public static final int close_view_size = 2131165281;
        public static final int cta_font_size = 2131165289;
        public static final int learn_more_bottom_down_margin_bottom = 2131165360;
        public static final int learn_more_bottom_down_margin_end = 2131165361;
        public static final int learn_more_bottom_up_margin_bottom = 2131165362;
        public static final int learn_more_bottom_up_margin_end = 2131165363;
        public static final int learn_more_default_padding_bottom = 2131165364;
        public static final int learn_more_default_padding_end = 2131165365;
        public static final int learn_more_default_padding_start = 2131165366;
        public static final int learn_more_default_padding_top = 2131165367;
        public static final int learn_more_default_text_size = 2131165368;
        public static final int learn_more_icon_large_padding_bottom = 2131165369;
        public static final int learn_more_icon_large_padding_end = 2131165370;
        public static final int learn_more_icon_large_padding_start = 2131165371;
        public static final int learn_more_icon_large_padding_top = 2131165372;
        public static final int learn_more_icon_medium_padding_bottom = 2131165373;
        public static final int learn_more_icon_medium_padding_end = 2131165374;
        public static final int learn_more_icon_medium_padding_start = 2131165375;
        public static final int learn_more_icon_medium_padding_top = 2131165376;
        public static final int learn_more_large_padding_bottom = 2131165377;
        public static final int learn_more_large_padding_end = 2131165378;
        public static final int learn_more_large_padding_start = 2131165379;
        public static final int learn_more_large_padding_top = 2131165380;
        public static final int learn_more_large_text_size = 2131165381;
        public static final int learn_more_margin_default = 2131165382;
        public static final int learn_more_medium_padding_bottom = 2131165383;
        public static final int learn_more_medium_padding_end = 2131165384;
        public static final int learn_more_medium_padding_start = 2131165385;
        public static final int learn_more_medium_padding_top = 2131165386;
        public static final int learn_more_medium_text_size = 2131165387;
        public static final int mute_view_size = 2131166330;
        public static final int replay_view_size = 2131166346;
        public static final int skip_view_size = 2131166348;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int browser_back = 2131230906;
        public static final int browser_back_disabled = 2131230907;
        public static final int browser_background = 2131230908;
        public static final int browser_background_selector = 2131230909;
        public static final int browser_backward_selector = 2131230910;
        public static final int browser_bottom_button_layout_bg = 2131230911;
        public static final int browser_circle_close = 2131230912;
        public static final int browser_close = 2131230913;
        public static final int browser_core_lock = 2131230914;
        public static final int browser_core_refresh = 2131230915;
        public static final int browser_forward = 2131230916;
        public static final int browser_forward_disabled = 2131230917;
        public static final int browser_forward_selector = 2131230918;
        public static final int browser_open_in_browser = 2131230919;
        public static final int browser_progress_bar = 2131230920;
        public static final int browser_secure_connection = 2131230921;
        public static final int browser_top_button_layout_bg = 2131230922;
        public static final int circle_progress_background = 2131230931;
        public static final int close_card_button = 2131230932;
        public static final int ic_human = 2131230971;
        public static final int learn_more_background = 2131230982;
        public static final int open_url_background = 2131231118;
        public static final int pn_circular_progress = 2131231119;
        public static final int timer_count_down_background = 2131231123;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bevel = 2131296422;
        public static final int btnBackward = 2131296434;
        public static final int btnClose = 2131296435;
        public static final int btnForward = 2131296436;
        public static final int btnLayoutBottom = 2131296437;
        public static final int btnLayoutTop = 2131296438;
        public static final int btnRefresh = 2131296439;
        public static final int butt = 2131296443;
        public static final int button_fullscreen_close = 2131296445;
        public static final int button_fullscreen_close_small = 2131296446;
        public static final int button_fullscreen_skip = 2131296447;
        public static final int button_fullscreen_skip_small = 2131296448;
        public static final int close_view = 2131296471;
        public static final int end_card_skip_view = 2131296546;
        public static final int end_card_skip_view_small = 2131296547;
        public static final int endcard_close_countdown_view = 2131296548;
        public static final int fill = 2131296557;
        public static final int ic_context_icon = 2131296597;
        public static final int ic_context_icon_custom = 2131296598;
        public static final int left = 2131296639;
        public static final int miter = 2131296683;
        public static final int mraidCloseButton = 2131296691;
        public static final int mraid_ad_view = 2131296692;
        public static final int muteView = 2131296723;
        public static final int openURL = 2131296777;
        public static final int openURLIcon = 2131296778;
        public static final int openURLOldIcon = 2131296779;
        public static final int openUrlLayout = 2131296780;
        public static final int progressBar = 2131296821;
        public static final int progressSkipView = 2131296822;
        public static final int progress_container = 2131296824;
        public static final int right = 2131296843;
        public static final int round = 2131296847;
        public static final int skipView = 2131296888;
        public static final int skipView_small = 2131296889;
        public static final int square = 2131296905;
        public static final int stroke = 2131296920;
        public static final int textureView = 2131296958;
        public static final int timer_container = 2131296960;
        public static final int tvHostname = 2131296981;
        public static final int tv_context_text = 2131296982;
        public static final int uxLayout = 2131296995;
        public static final int videoPlayerLayout = 2131296998;
        public static final int videoPlayerLayoutContainer = 2131296999;
        public static final int view_progress_bar = 2131297003;
        public static final int view_progress_text = 2131297004;
        public static final int webView = 2131297013;

        private id() {
        }
    }

    public static final class layout {
        public static final int ngsdk_activity_internal_browser = 2131493024;
        public static final int ngsdk_content_info_left_aligned_layout = 2131493025;
        public static final int ngsdk_linear_player_count_down = 2131493026;
        public static final int ngsdk_player_count_down = 2131493027;
        public static final int ngsdk_progress_count_down = 2131493028;
        public static final int ngsdk_timer_count_down = 2131493029;
        public static final int ngsdk_vast_controls = 2131493030;
        public static final int ngsdk_vast_open_url = 2131493031;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int close = 2131689472;
        public static final int mute = 2131689474;
        public static final int redirect = 2131689475;
        public static final int redirectios = 2131689476;
        public static final int replay = 2131689477;
        public static final int skip = 2131689478;
        public static final int unmute = 2131689479;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int shape_corner = 2131820549;

        private raw() {
        }
    }

    public static final class string {
        public static final int browser_hostname_content_description = 2131886186;
        public static final int btn_browser_backward_content_description = 2131886187;
        public static final int btn_browser_close_content_description = 2131886188;
        public static final int btn_browser_forward_content_description = 2131886189;
        public static final int btn_browser_open_content_description = 2131886190;
        public static final int btn_browser_refresh_content_description = 2131886191;
        public static final int close_card_votes = 2131886206;
        public static final int content_info_icon = 2131886234;
        public static final int custom_cta_ad_customisation_label = 2131886238;
        public static final int custom_cta_button = 2131886239;
        public static final int feedback_form = 2131886251;
        public static final int learn_more = 2131886289;
        public static final int learn_more_default_content_desc = 2131886290;
        public static final int learn_more_icon_default = 2131886291;
        public static final int loading = 2131886293;
        public static final int mute_button = 2131886420;
        public static final int no_external_browser_found = 2131886428;
        public static final int skip_ad = 2131886500;
        public static final int unmute_button = 2131886513;

        private string() {
        }
    }

    public static final class style {
        public static final int BrowserActivityTheme = 2131951919;
        public static final int browserProgressBar = 2131953145;

        private style() {
        }
    }

    public static final class styleable {
        public static final int ShaderImageView_siArrowPosition = 0;
        public static final int ShaderImageView_siBorderAlpha = 1;
        public static final int ShaderImageView_siBorderColor = 2;
        public static final int ShaderImageView_siBorderType = 3;
        public static final int ShaderImageView_siBorderWidth = 4;
        public static final int ShaderImageView_siForeground = 5;
        public static final int ShaderImageView_siRadius = 6;
        public static final int ShaderImageView_siShape = 7;
        public static final int ShaderImageView_siSquare = 8;
        public static final int ShaderImageView_siStrokeCap = 9;
        public static final int ShaderImageView_siStrokeJoin = 10;
        public static final int ShaderImageView_siStrokeMiter = 11;
        public static final int ShaderImageView_siTriangleHeight = 12;
        public static final int[] ShaderImageView = {R.attr.siArrowPosition, R.attr.siBorderAlpha, R.attr.siBorderColor, R.attr.siBorderType, R.attr.siBorderWidth, R.attr.siForeground, R.attr.siRadius, R.attr.siShape, R.attr.siSquare, R.attr.siStrokeCap, R.attr.siStrokeJoin, R.attr.siStrokeMiter, R.attr.siTriangleHeight};

        private styleable() {
        }
    }
}
