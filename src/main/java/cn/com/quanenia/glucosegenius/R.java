package cn.com.quanenia.glucosegenius;

/* AAPT generated file!
 *
 * DO NOT MODIFY
 */
public final class R {
    public static final class anim {
        public static final int popup_enter = 0x7f040000;
        public static final int popup_exit = 0x7f040001;
    }
    public static final class attr {
        public static final int actionSheetBackground = 0x7f010000;
        public static final int actionSheetPadding = 0x7f01000b;
        public static final int actionSheetStyle = 0x7f01000f;
        public static final int actionSheetTextSize = 0x7f01000e;
        public static final int cancelButtonBackground = 0x7f010001;
        public static final int cancelButtonMarginTop = 0x7f01000d;
        public static final int cancelButtonTextColor = 0x7f010007;
        public static final int destructiveButtonTextColor = 0x7f010009;
        public static final int otherButtonBottomBackground = 0x7f010005;
        public static final int otherButtonMiddleBackground = 0x7f010004;
        public static final int otherButtonSingleBackground = 0x7f010006;
        public static final int otherButtonSpacing = 0x7f01000c;
        public static final int otherButtonTextColor = 0x7f010008;
        public static final int otherButtonTitleBackground = 0x7f010003;
        public static final int otherButtonTopBackground = 0x7f010002;
        public static final int titleButtonTextColor = 0x7f01000a;
    }
    public static final class color {
        public static final int image_pick_title_btn_normal = 0x7f060000;
        public static final int image_pick_title_btn_pressed = 0x7f060001;
    }
    public static final class drawable {
        public static final int actionsheet_bottom_normal = 0x7f020000;
        public static final int actionsheet_bottom_pressed = 0x7f020001;
        public static final int actionsheet_middle_normal = 0x7f020002;
        public static final int actionsheet_middle_pressed = 0x7f020003;
        public static final int actionsheet_single_normal = 0x7f020004;
        public static final int actionsheet_single_pressed = 0x7f020005;
        public static final int actionsheet_top_normal = 0x7f020006;
        public static final int actionsheet_top_pressed = 0x7f020007;
        public static final int as_bg_ios6 = 0x7f020008;
        public static final int as_cancel_bt_bg = 0x7f020009;
        public static final int as_other_bt_bg = 0x7f02000a;
        public static final int icon = 0x7f02000b;
        public static final int image_pick_mask = 0x7f02000c;
        public static final int image_pick_no_media = 0x7f02000d;
        public static final int image_pick_title_sel = 0x7f02000e;
        public static final int line = 0x7f02000f;
        public static final int navbg = 0x7f020010;
        public static final int pressbg = 0x7f020011;
        public static final int search = 0x7f020012;
        public static final int slt_as_ios7_cancel_bt = 0x7f020013;
        public static final int slt_as_ios7_other_bt_bottom = 0x7f020014;
        public static final int slt_as_ios7_other_bt_middle = 0x7f020015;
        public static final int slt_as_ios7_other_bt_single = 0x7f020016;
        public static final int slt_as_ios7_other_bt_title = 0x7f020017;
        public static final int slt_as_ios7_other_bt_top = 0x7f020018;
        public static final int snow_black = 0x7f020019;
        public static final int snow_black_progress = 0x7f02001a;
        public static final int snow_white = 0x7f02001b;
        public static final int snow_white_progress = 0x7f02001c;
        public static final int splash = 0x7f02001d;
        public static final int titlebg = 0x7f02001e;
        public static final int top2 = 0x7f02001f;
    }
    public static final class id {
        public static final int app_logo = 0x7f08000e;
        public static final int app_logo_province = 0x7f08000f;
        public static final int app_name = 0x7f080010;
        public static final int app_name_title = 0x7f08000d;
        public static final int app_need_size = 0x7f080013;
        public static final int app_progress = 0x7f080014;
        public static final int app_size = 0x7f080012;
        public static final int app_version = 0x7f080011;
        public static final int click_down = 0x7f080020;
        public static final int click_down_img = 0x7f080021;
        public static final int click_upload = 0x7f080015;
        public static final int close = 0x7f08003c;
        public static final int down_click_linearLayout = 0x7f08001b;
        public static final int downlaod_progress_horizontal = 0x7f080051;
        public static final int download_app_name = 0x7f08004f;
        public static final int download_app_version = 0x7f080050;
        public static final int download_icon = 0x7f080000;
        public static final int download_layout = 0x7f08004b;
        public static final int download_name = 0x7f080001;
        public static final int frmQueue = 0x7f080009;
        public static final int gridGallery = 0x7f080007;
        public static final int imgNoMedia = 0x7f080008;
        public static final int imgQueue = 0x7f08000a;
        public static final int imgQueueMask = 0x7f08000b;
        public static final int m_background = 0x7f08000c;
        public static final int manage_app = 0x7f08001d;
        public static final int maybe = 0x7f080022;
        public static final int maybe_list = 0x7f080023;
        public static final int next_time = 0x7f08001f;
        public static final int notification_background = 0x7f08003d;
        public static final int notification_diffsize = 0x7f080048;
        public static final int notification_fullsize = 0x7f080047;
        public static final int notification_icon = 0x7f08003f;
        public static final int notification_layout = 0x7f08003e;
        public static final int notification_name = 0x7f080041;
        public static final int notification_right = 0x7f080042;
        public static final int notification_right_left = 0x7f080043;
        public static final int notification_right_top_left = 0x7f080044;
        public static final int notification_right_under_left = 0x7f080046;
        public static final int notification_title = 0x7f080040;
        public static final int notification_update_icon = 0x7f080049;
        public static final int notification_update_text = 0x7f08004a;
        public static final int notification_version = 0x7f080045;
        public static final int other_operation = 0x7f08001c;
        public static final int progressBar = 0x7f080058;
        public static final int rec_install1 = 0x7f080026;
        public static final int rec_install2 = 0x7f08002c;
        public static final int rec_install3 = 0x7f080032;
        public static final int rec_install4 = 0x7f080038;
        public static final int recommend1 = 0x7f080029;
        public static final int recommend2 = 0x7f08002f;
        public static final int recommend3 = 0x7f080035;
        public static final int recommend4 = 0x7f08003b;
        public static final int recommend_lin1 = 0x7f080024;
        public static final int recommend_lin2 = 0x7f08002a;
        public static final int recommend_lin3 = 0x7f080030;
        public static final int recommend_lin4 = 0x7f080036;
        public static final int recommend_logo1 = 0x7f080025;
        public static final int recommend_logo2 = 0x7f08002b;
        public static final int recommend_logo3 = 0x7f080031;
        public static final int recommend_logo4 = 0x7f080037;
        public static final int recommend_pro1 = 0x7f080027;
        public static final int recommend_pro2 = 0x7f08002d;
        public static final int recommend_pro3 = 0x7f080033;
        public static final int recommend_pro4 = 0x7f080039;
        public static final int setup_app_name = 0x7f080053;
        public static final int setup_app_version = 0x7f080054;
        public static final int setup_icon = 0x7f080056;
        public static final int setup_layout = 0x7f080052;
        public static final int setup_message = 0x7f080055;
        public static final int setup_text = 0x7f080057;
        public static final int status = 0x7f08004c;
        public static final int status1 = 0x7f080028;
        public static final int status2 = 0x7f08002e;
        public static final int status3 = 0x7f080034;
        public static final int status4 = 0x7f08003a;
        public static final int status_img = 0x7f08004d;
        public static final int status_txt = 0x7f08004e;
        public static final int titleBtn = 0x7f080006;
        public static final int tvTitleText = 0x7f080005;
        public static final int update = 0x7f080017;
        public static final int update_msg = 0x7f080018;
        public static final int update_msg1 = 0x7f080019;
        public static final int update_msg2 = 0x7f08001a;
        public static final int update_notification_progressbar = 0x7f080004;
        public static final int update_notification_progressblock = 0x7f080003;
        public static final int update_notification_progresstext = 0x7f080002;
        public static final int upload_status = 0x7f080016;
        public static final int wifi_download = 0x7f08001e;
    }
    public static final class layout {
        public static final int app_download_notification = 0x7f030000;
        public static final int image_pick_gallery = 0x7f030001;
        public static final int image_pick_gallery_item = 0x7f030002;
        public static final int increment_popup_dialog = 0x7f030003;
        public static final int notification = 0x7f030004;
        public static final int notification_inc = 0x7f030005;
        public static final int snow_black_progress = 0x7f030006;
        public static final int snow_white_progress = 0x7f030007;
    }
    public static final class string {
        public static final int app_name = 0x7f050000;
    }
    public static final class style {
        public static final int ActionSheetStyleIOS6 = 0x7f070000;
        public static final int ActionSheetStyleIOS7 = 0x7f070001;
        public static final int AppTheme = 0x7f070002;
        public static final int CustomTheme = 0x7f070003;
    }
    public static final class styleable {
        /** Attributes that can be used with a ActionSheet.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ActionSheet_actionSheetBackground cn.com.quanenia.glucosegenius:actionSheetBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionSheet_actionSheetPadding cn.com.quanenia.glucosegenius:actionSheetPadding}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionSheet_actionSheetTextSize cn.com.quanenia.glucosegenius:actionSheetTextSize}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionSheet_cancelButtonBackground cn.com.quanenia.glucosegenius:cancelButtonBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionSheet_cancelButtonMarginTop cn.com.quanenia.glucosegenius:cancelButtonMarginTop}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionSheet_cancelButtonTextColor cn.com.quanenia.glucosegenius:cancelButtonTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionSheet_destructiveButtonTextColor cn.com.quanenia.glucosegenius:destructiveButtonTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionSheet_otherButtonBottomBackground cn.com.quanenia.glucosegenius:otherButtonBottomBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionSheet_otherButtonMiddleBackground cn.com.quanenia.glucosegenius:otherButtonMiddleBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionSheet_otherButtonSingleBackground cn.com.quanenia.glucosegenius:otherButtonSingleBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionSheet_otherButtonSpacing cn.com.quanenia.glucosegenius:otherButtonSpacing}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionSheet_otherButtonTextColor cn.com.quanenia.glucosegenius:otherButtonTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionSheet_otherButtonTitleBackground cn.com.quanenia.glucosegenius:otherButtonTitleBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionSheet_otherButtonTopBackground cn.com.quanenia.glucosegenius:otherButtonTopBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionSheet_titleButtonTextColor cn.com.quanenia.glucosegenius:titleButtonTextColor}</code></td><td></td></tr>
           </table>
           @see #ActionSheet_actionSheetBackground
           @see #ActionSheet_actionSheetPadding
           @see #ActionSheet_actionSheetTextSize
           @see #ActionSheet_cancelButtonBackground
           @see #ActionSheet_cancelButtonMarginTop
           @see #ActionSheet_cancelButtonTextColor
           @see #ActionSheet_destructiveButtonTextColor
           @see #ActionSheet_otherButtonBottomBackground
           @see #ActionSheet_otherButtonMiddleBackground
           @see #ActionSheet_otherButtonSingleBackground
           @see #ActionSheet_otherButtonSpacing
           @see #ActionSheet_otherButtonTextColor
           @see #ActionSheet_otherButtonTitleBackground
           @see #ActionSheet_otherButtonTopBackground
           @see #ActionSheet_titleButtonTextColor
         */
        public static final int[] ActionSheet = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e
        };
        /**
          <p>This symbol is the offset where the {@link cn.com.quanenia.glucosegenius.R.attr#actionSheetBackground}
          attribute's value can be found in the {@link #ActionSheet} array.
          @attr name cn.com.quanenia.glucosegenius:actionSheetBackground
        */
        public static final int ActionSheet_actionSheetBackground = 0;
        /**
          <p>This symbol is the offset where the {@link cn.com.quanenia.glucosegenius.R.attr#actionSheetPadding}
          attribute's value can be found in the {@link #ActionSheet} array.
        */
        public static final int ActionSheet_actionSheetPadding = 11;
        /**
          <p>This symbol is the offset where the {@link cn.com.quanenia.glucosegenius.R.attr#actionSheetTextSize}
          attribute's value can be found in the {@link #ActionSheet} array.
        */
        public static final int ActionSheet_actionSheetTextSize = 14;
        /**
          <p>This symbol is the offset where the {@link cn.com.quanenia.glucosegenius.R.attr#cancelButtonBackground}
          attribute's value can be found in the {@link #ActionSheet} array.
          @attr name cn.com.quanenia.glucosegenius:cancelButtonBackground
        */
        public static final int ActionSheet_cancelButtonBackground = 1;
        /**
          <p>This symbol is the offset where the {@link cn.com.quanenia.glucosegenius.R.attr#cancelButtonMarginTop}
          attribute's value can be found in the {@link #ActionSheet} array.
        */
        public static final int ActionSheet_cancelButtonMarginTop = 13;
        /**
          <p>This symbol is the offset where the {@link cn.com.quanenia.glucosegenius.R.attr#cancelButtonTextColor}
          attribute's value can be found in the {@link #ActionSheet} array.
          @attr name cn.com.quanenia.glucosegenius:cancelButtonTextColor
        */
        public static final int ActionSheet_cancelButtonTextColor = 7;
        /**
          <p>This symbol is the offset where the {@link cn.com.quanenia.glucosegenius.R.attr#destructiveButtonTextColor}
          attribute's value can be found in the {@link #ActionSheet} array.
          @attr name cn.com.quanenia.glucosegenius:destructiveButtonTextColor
        */
        public static final int ActionSheet_destructiveButtonTextColor = 9;
        /**
          <p>This symbol is the offset where the {@link cn.com.quanenia.glucosegenius.R.attr#otherButtonBottomBackground}
          attribute's value can be found in the {@link #ActionSheet} array.
          @attr name cn.com.quanenia.glucosegenius:otherButtonBottomBackground
        */
        public static final int ActionSheet_otherButtonBottomBackground = 5;
        /**
          <p>This symbol is the offset where the {@link cn.com.quanenia.glucosegenius.R.attr#otherButtonMiddleBackground}
          attribute's value can be found in the {@link #ActionSheet} array.
          @attr name cn.com.quanenia.glucosegenius:otherButtonMiddleBackground
        */
        public static final int ActionSheet_otherButtonMiddleBackground = 4;
        /**
          <p>This symbol is the offset where the {@link cn.com.quanenia.glucosegenius.R.attr#otherButtonSingleBackground}
          attribute's value can be found in the {@link #ActionSheet} array.
          @attr name cn.com.quanenia.glucosegenius:otherButtonSingleBackground
        */
        public static final int ActionSheet_otherButtonSingleBackground = 6;
        /**
          <p>This symbol is the offset where the {@link cn.com.quanenia.glucosegenius.R.attr#otherButtonSpacing}
          attribute's value can be found in the {@link #ActionSheet} array.
        */
        public static final int ActionSheet_otherButtonSpacing = 12;
        /**
          <p>This symbol is the offset where the {@link cn.com.quanenia.glucosegenius.R.attr#otherButtonTextColor}
          attribute's value can be found in the {@link #ActionSheet} array.
          @attr name cn.com.quanenia.glucosegenius:otherButtonTextColor
        */
        public static final int ActionSheet_otherButtonTextColor = 8;
        /**
          <p>This symbol is the offset where the {@link cn.com.quanenia.glucosegenius.R.attr#otherButtonTitleBackground}
          attribute's value can be found in the {@link #ActionSheet} array.
          @attr name cn.com.quanenia.glucosegenius:otherButtonTitleBackground
        */
        public static final int ActionSheet_otherButtonTitleBackground = 3;
        /**
          <p>This symbol is the offset where the {@link cn.com.quanenia.glucosegenius.R.attr#otherButtonTopBackground}
          attribute's value can be found in the {@link #ActionSheet} array.
          @attr name cn.com.quanenia.glucosegenius:otherButtonTopBackground
        */
        public static final int ActionSheet_otherButtonTopBackground = 2;
        /**
          <p>This symbol is the offset where the {@link cn.com.quanenia.glucosegenius.R.attr#titleButtonTextColor}
          attribute's value can be found in the {@link #ActionSheet} array.
          @attr name cn.com.quanenia.glucosegenius:titleButtonTextColor
        */
        public static final int ActionSheet_titleButtonTextColor = 10;
        /** Attributes that can be used with a ActionSheets.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ActionSheets_actionSheetStyle cn.com.quanenia.glucosegenius:actionSheetStyle}</code></td><td></td></tr>
           </table>
           @see #ActionSheets_actionSheetStyle
         */
        public static final int[] ActionSheets = {
            0x7f01000f
        };
        /**
          <p>This symbol is the offset where the {@link cn.com.quanenia.glucosegenius.R.attr#actionSheetStyle}
          attribute's value can be found in the {@link #ActionSheets} array.
          @attr name cn.com.quanenia.glucosegenius:actionSheetStyle
        */
        public static final int ActionSheets_actionSheetStyle = 0;
    };
}
