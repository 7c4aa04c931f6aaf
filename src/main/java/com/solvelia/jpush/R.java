package com.solvelia.jpush;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int emui_color_gray_1 = 0x7f0600f0;
        public static final int emui_color_gray_10 = 0x7f0600f1;
        public static final int emui_color_gray_7 = 0x7f0600f2;

        private color() {
        }
    }

    public static final class drawable {
        public static final int jpush_btn_blue_bg = 0x7f080418;
        public static final int jpush_btn_grey_bg = 0x7f080419;
        public static final int jpush_cancel_btn_bg = 0x7f08041a;
        public static final int jpush_close = 0x7f08041b;
        public static final int jpush_ic_richpush_actionbar_back = 0x7f08041c;
        public static final int jpush_ic_richpush_actionbar_divider = 0x7f08041d;
        public static final int jpush_interstitial_bg = 0x7f08041e;
        public static final int jpush_richpush_btn_selector = 0x7f08041f;
        public static final int jpush_richpush_progressbar = 0x7f080420;

        private drawable() {
        }
    }

    public static final class id {
        public static final int actionbarLayoutId = 0x7f090061;
        public static final int banner = 0x7f09010d;
        public static final int banner_content = 0x7f090112;
        public static final int bg_view = 0x7f090123;
        public static final int btn_countdown = 0x7f09015b;
        public static final int btn_one = 0x7f090161;
        public static final int btn_parent_view = 0x7f090162;
        public static final int btn_two = 0x7f090171;
        public static final int content_view = 0x7f09021e;
        public static final int countdown_container = 0x7f09022d;
        public static final int enable_service_text = 0x7f0902ea;
        public static final int frame = 0x7f090360;
        public static final int image = 0x7f0903da;
        public static final int image_close = 0x7f0903e6;
        public static final int image_only = 0x7f0903ef;
        public static final int image_small = 0x7f0903f2;
        public static final int imgRichpushBtnBack = 0x7f0903f8;
        public static final int imgView = 0x7f0903f9;
        public static final int img_bottom_close = 0x7f0903fc;
        public static final int img_top_close = 0x7f09040f;
        public static final int margeview = 0x7f09067a;
        public static final int popLayoutId = 0x7f0907b4;
        public static final int pushPrograssBar = 0x7f0907dd;
        public static final int rlRichpushTitleBar = 0x7f09084a;
        public static final int text_content = 0x7f090a50;
        public static final int text_title = 0x7f090a56;
        public static final int tvRichpushTitle = 0x7f090ae4;
        public static final int wvPopwin = 0x7f090c5b;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_endisable_service = 0x7f0c006b;
        public static final int hwpush_trans_activity = 0x7f0c01e4;
        public static final int jpush_banner = 0x7f0c024f;
        public static final int jpush_full = 0x7f0c0250;
        public static final int jpush_interstitial = 0x7f0c0251;
        public static final int jpush_popwin_layout = 0x7f0c0252;
        public static final int jpush_webview_layout = 0x7f0c0253;

        private layout() {
        }
    }

    public static final class string {
        public static final int hms_apk_not_installed_hints = 0x7f11031a;
        public static final int hms_bindfaildlg_message = 0x7f11031b;
        public static final int hms_bindfaildlg_title = 0x7f11031c;
        public static final int hms_confirm = 0x7f11031d;
        public static final int hms_is_spoof = 0x7f11031e;
        public static final int hms_push_channel = 0x7f11031f;
        public static final int hms_spoof_hints = 0x7f110320;
        public static final int jg_channel_name_p_default = 0x7f1103dc;
        public static final int jg_channel_name_p_high = 0x7f1103dd;
        public static final int jg_channel_name_p_low = 0x7f1103de;
        public static final int jg_channel_name_p_min = 0x7f1103df;
        public static final int push_cat_body = 0x7f110607;
        public static final int push_cat_head = 0x7f110608;
        public static final int security_public_key = 0x7f1106e6;
        public static final int system_default_channel = 0x7f1107d9;

        private string() {
        }
    }

    public static final class style {
        public static final int Base_Translucent = 0x7f1200e1;
        public static final int JPushDialogStyle = 0x7f120121;
        public static final int JPushTheme = 0x7f120122;

        private style() {
        }
    }
}
