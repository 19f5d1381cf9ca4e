package au.com.DradaVia;

public final class R {
    public static final class anim {
        public static final int popup_enter = 2130968576;
        public static final int popup_exit = 2130968577;
    }
    public static final class attr {
        public static final int actionSheetBackground = 2130771968;
        public static final int actionSheetPadding = 2130771979;
        public static final int actionSheetStyle = 2130771983;
        public static final int actionSheetTextSize = 2130771982;
        public static final int cancelButtonBackground = 2130771969;
        public static final int cancelButtonMarginTop = 2130771981;
        public static final int cancelButtonTextColor = 2130771975;
        public static final int destructiveButtonTextColor = 2130771977;
        public static final int otherButtonBottomBackground = 2130771973;
        public static final int otherButtonMiddleBackground = 2130771972;
        public static final int otherButtonSingleBackground = 2130771974;
        public static final int otherButtonSpacing = 2130771980;
        public static final int otherButtonTextColor = 2130771976;
        public static final int otherButtonTitleBackground = 2130771971;
        public static final int otherButtonTopBackground = 2130771970;
        public static final int titleButtonTextColor = 2130771978;
    }
    public static final class color {
        public static final int image_pick_title_btn_normal = 2131099648;
        public static final int image_pick_title_btn_pressed = 2131099649;
    }
    public static final class drawable {
        public static final int actionsheet_bottom_normal = 2130837504;
        public static final int actionsheet_bottom_pressed = 2130837505;
        public static final int actionsheet_middle_normal = 2130837506;
        public static final int actionsheet_middle_pressed = 2130837507;
        public static final int actionsheet_single_normal = 2130837508;
        public static final int actionsheet_single_pressed = 2130837509;
        public static final int actionsheet_top_normal = 2130837510;
        public static final int actionsheet_top_pressed = 2130837511;
        public static final int as_bg_ios6 = 2130837512;
        public static final int as_cancel_bt_bg = 2130837513;
        public static final int as_other_bt_bg = 2130837514;
        public static final int icon = 2130837515;
        public static final int image_pick_mask = 2130837516;
        public static final int image_pick_no_media = 2130837517;
        public static final int image_pick_title_sel = 2130837518;
        public static final int line = 2130837519;
        public static final int navbg = 2130837520;
        public static final int pressbg = 2130837521;
        public static final int search = 2130837522;
        public static final int slt_as_ios7_cancel_bt = 2130837523;
        public static final int slt_as_ios7_other_bt_bottom = 2130837524;
        public static final int slt_as_ios7_other_bt_middle = 2130837525;
        public static final int slt_as_ios7_other_bt_single = 2130837526;
        public static final int slt_as_ios7_other_bt_title = 2130837527;
        public static final int slt_as_ios7_other_bt_top = 2130837528;
        public static final int snow_black = 2130837529;
        public static final int snow_black_progress = 2130837530;
        public static final int snow_white = 2130837531;
        public static final int snow_white_progress = 2130837532;
        public static final int splash = 2130837533;
        public static final int titlebg = 2130837534;
        public static final int top2 = 2130837535;
    }
    public static final class id {
        public static final int app_logo = 2131230734;
        public static final int app_logo_province = 2131230735;
        public static final int app_name = 2131230736;
        public static final int app_name_title = 2131230733;
        public static final int app_need_size = 2131230739;
        public static final int app_progress = 2131230740;
        public static final int app_size = 2131230738;
        public static final int app_version = 2131230737;
        public static final int click_down = 2131230752;
        public static final int click_down_img = 2131230753;
        public static final int click_upload = 2131230741;
        public static final int close = 2131230780;
        public static final int down_click_linearLayout = 2131230747;
        public static final int downlaod_progress_horizontal = 2131230801;
        public static final int download_app_name = 2131230799;
        public static final int download_app_version = 2131230800;
        public static final int download_icon = 2131230720;
        public static final int download_layout = 2131230795;
        public static final int download_name = 2131230721;
        public static final int frmQueue = 2131230729;
        public static final int gridGallery = 2131230727;
        public static final int imgNoMedia = 2131230728;
        public static final int imgQueue = 2131230730;
        public static final int imgQueueMask = 2131230731;
        public static final int m_background = 2131230732;
        public static final int manage_app = 2131230749;
        public static final int maybe = 2131230754;
        public static final int maybe_list = 2131230755;
        public static final int next_time = 2131230751;
        public static final int notification_background = 2131230781;
        public static final int notification_diffsize = 2131230792;
        public static final int notification_fullsize = 2131230791;
        public static final int notification_icon = 2131230783;
        public static final int notification_layout = 2131230782;
        public static final int notification_name = 2131230785;
        public static final int notification_right = 2131230786;
        public static final int notification_right_left = 2131230787;
        public static final int notification_right_top_left = 2131230788;
        public static final int notification_right_under_left = 2131230790;
        public static final int notification_title = 2131230784;
        public static final int notification_update_icon = 2131230793;
        public static final int notification_update_text = 2131230794;
        public static final int notification_version = 2131230789;
        public static final int other_operation = 2131230748;
        public static final int progressBar = 2131230808;
        public static final int rec_install1 = 2131230758;
        public static final int rec_install2 = 2131230764;
        public static final int rec_install3 = 2131230770;
        public static final int rec_install4 = 2131230776;
        public static final int recommend1 = 2131230761;
        public static final int recommend2 = 2131230767;
        public static final int recommend3 = 2131230773;
        public static final int recommend4 = 2131230779;
        public static final int recommend_lin1 = 2131230756;
        public static final int recommend_lin2 = 2131230762;
        public static final int recommend_lin3 = 2131230768;
        public static final int recommend_lin4 = 2131230774;
        public static final int recommend_logo1 = 2131230757;
        public static final int recommend_logo2 = 2131230763;
        public static final int recommend_logo3 = 2131230769;
        public static final int recommend_logo4 = 2131230775;
        public static final int recommend_pro1 = 2131230759;
        public static final int recommend_pro2 = 2131230765;
        public static final int recommend_pro3 = 2131230771;
        public static final int recommend_pro4 = 2131230777;
        public static final int setup_app_name = 2131230803;
        public static final int setup_app_version = 2131230804;
        public static final int setup_icon = 2131230806;
        public static final int setup_layout = 2131230802;
        public static final int setup_message = 2131230805;
        public static final int setup_text = 2131230807;
        public static final int status = 2131230796;
        public static final int status1 = 2131230760;
        public static final int status2 = 2131230766;
        public static final int status3 = 2131230772;
        public static final int status4 = 2131230778;
        public static final int status_img = 2131230797;
        public static final int status_txt = 2131230798;
        public static final int titleBtn = 2131230726;
        public static final int tvTitleText = 2131230725;
        public static final int update = 2131230743;
        public static final int update_msg = 2131230744;
        public static final int update_msg1 = 2131230745;
        public static final int update_msg2 = 2131230746;
        public static final int update_notification_progressbar = 2131230724;
        public static final int update_notification_progressblock = 2131230723;
        public static final int update_notification_progresstext = 2131230722;
        public static final int upload_status = 2131230742;
        public static final int wifi_download = 2131230750;
    }
    public static final class layout {
        public static final int app_download_notification = 2130903040;
        public static final int image_pick_gallery = 2130903041;
        public static final int image_pick_gallery_item = 2130903042;
        public static final int increment_popup_dialog = 2130903043;
        public static final int notification = 2130903044;
        public static final int notification_inc = 2130903045;
        public static final int snow_black_progress = 2130903046;
        public static final int snow_white_progress = 2130903047;
    }
    public static final class string {
        public static final int app_name = 2131034112;
    }
    public static final class style {
        public static final int ActionSheetStyleIOS6 = 2131165184;
        public static final int ActionSheetStyleIOS7 = 2131165185;
        public static final int AppTheme = 2131165186;
        public static final int CustomTheme = 2131165187;
    }
    public static final class styleable {
        public static final int[] ActionSheet = new int[] {
            2130771968,
            2130771969,
            2130771970,
            2130771971,
            2130771972,
            2130771973,
            2130771974,
            2130771975,
            2130771976,
            2130771977,
            2130771978,
            2130771979,
            2130771980,
            2130771981,
            2130771982
        };
        public static final int ActionSheet_actionSheetBackground = 0;
        public static final int ActionSheet_actionSheetPadding = 11;
        public static final int ActionSheet_actionSheetTextSize = 14;
        public static final int ActionSheet_cancelButtonBackground = 1;
        public static final int ActionSheet_cancelButtonMarginTop = 13;
        public static final int ActionSheet_cancelButtonTextColor = 7;
        public static final int ActionSheet_destructiveButtonTextColor = 9;
        public static final int ActionSheet_otherButtonBottomBackground = 5;
        public static final int ActionSheet_otherButtonMiddleBackground = 4;
        public static final int ActionSheet_otherButtonSingleBackground = 6;
        public static final int ActionSheet_otherButtonSpacing = 12;
        public static final int ActionSheet_otherButtonTextColor = 8;
        public static final int ActionSheet_otherButtonTitleBackground = 3;
        public static final int ActionSheet_otherButtonTopBackground = 2;
        public static final int ActionSheet_titleButtonTextColor = 10;
        public static final int[] ActionSheets = new int[] {
            2130771983
        };
        public static final int ActionSheets_actionSheetStyle = 0;
    }
}
