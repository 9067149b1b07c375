package com.torberio;

public final class R {
    public static final class dimen {
        public static final int padding_large=0x7f0a0002;
        public static final int padding_medium=0x7f0a0001;
        public static final int padding_small=0x7f0a0000;
    }
    public static final class drawable {
        public static final int actionbar_compat_background=0x7f02001d;
        public static final int detail_function_buy_normal=0x7f02001e;
        public static final int ic_action_search=0x7f02001c;
        public static final int ic_launcher=0x7f02001b;
        public static final int xm_amount_input=0x7f02000c;
        public static final int xm_back_n=0x7f020022;
        public static final int xm_back_p=0x7f020023;
        public static final int xm_back_selector=0x7f020024;
        public static final int xm_charge_button_down=0x7f02000d;
        public static final int xm_charge_button_namol=0x7f02000e;
        public static final int xm_charge_button_selector=0x7f02000f;
        public static final int xm_charge_choose=0x7f020010;
        public static final int xm_close_down_charge=0x7f020011;
        public static final int xm_close_nomal_charge=0x7f020012;
        public static final int xm_close_selector=0x7f020013;
        public static final int xm_content_bg=0x7f020025;
        public static final int xm_edit_bg=0x7f020026;
        public static final int xm_globe_menu=0x7f020027;
        public static final int xm_logo_1015_charge=0x7f020014;
        public static final int xm_menu_left=0x7f020028;
        public static final int xm_menu_middle=0x7f020029;
        public static final int xm_menu_right=0x7f02002a;
        public static final int xm_pay_btn_bg=0x7f02002b;
        public static final int xm_pay_btn_n=0x7f02002c;
        public static final int xm_pay_btn_p=0x7f02002d;
        public static final int xm_pay_porait_bg=0x7f02002e;
        public static final int xm_welcome=0x7f02002f;
    }
    public static final class id {
        public static final int btn_pay=0x7f0b0019;
        public static final int btn_return=0x7f0b001a;
        public static final int editText_num=0x7f0b0017;
        public static final int linearLayout1=0x7f0b001d;
        public static final int linearLayout2=0x7f0b0020;
        public static final int list_xm_pay=0x7f0b002c;
        public static final int relativeLayout1=0x7f0b001c;
        public static final int rl_line1=0x7f0b0025;
        public static final int rl_line2=0x7f0b0026;
        public static final int rl_line3=0x7f0b0027;
        public static final int rl_line4=0x7f0b0028;
        public static final int rl_line5=0x7f0b0029;
        public static final int textView_itemName=0x7f0b0015;
        public static final int textView_rmb=0x7f0b0018;
        public static final int textView_title=0x7f0b0023;
        public static final int textView_unitPrice=0x7f0b0016;
        public static final int tv_pay_item_buy=0x7f0b002b;
        public static final int tv_pay_item_name=0x7f0b002a;
        public static final int xm_button_float_id=0x7f0b001b;
        public static final int xm_choose_pay=0x7f0b0024;
        public static final int xm_id_pay_unit_name=0x7f0b0022;
        public static final int xm_id_you_should_poy=0x7f0b0021;
        public static final int xm_tx_num=0x7f0b001e;
        public static final int xm_tx_num_follow_text=0x7f0b001f;
    }
    public static final class layout {
        public static final int xm_base_pay=0x7f030006;
        public static final int xm_float_button=0x7f030007;
        public static final int xm_layout_base_pay_v2=0x7f030008;
        public static final int xm_layout_base_pay_v3=0x7f030009;
        public static final int xm_layout_base_pay_v3_porait=0x7f03000a;
        public static final int xm_layout_proxy_activity=0x7f03000b;
        public static final int xm_pay_item=0x7f03000c;
        public static final int xm_pay_list=0x7f03000d;
    }
    public static final class string {
        public static final int app_name=0x7f07000d;
        public static final int buy=0x7f070058;
        public static final int goodsname=0x7f070057;
        public static final int hello_world=0x7f07002c;
        public static final int menu_settings=0x7f07002d;
        public static final int title_activity_main=0x7f07002e;
        public static final int xm_cancel=0x7f070042;
        public static final int xm_check_login_failed=0x7f070033;
        public static final int xm_check_login_loading=0x7f070032;
        public static final int xm_check_update_failed=0x7f070035;
        public static final int xm_check_update_loading=0x7f070034;
        public static final int xm_confirm=0x7f070041;
        public static final int xm_create_xm_order_failed=0x7f070031;
        public static final int xm_create_xm_order_loading=0x7f07002f;
        public static final int xm_download_cancel=0x7f07003b;
        public static final int xm_download_error_no_space=0x7f070040;
        public static final int xm_download_error_no_space111=0x7f07003f;
        public static final int xm_download_error_retry=0x7f07003e;
        public static final int xm_download_error_title=0x7f07003d;
        public static final int xm_force_update_cancle=0x7f070039;
        public static final int xm_network_error=0x7f07005b;
        public static final int xm_pay_notice_money=0x7f070030;
        public static final int xm_phone_nospace=0x7f07005c;
        public static final int xm_receive_chargePoint_failed=0x7f07005a;
        public static final int xm_receive_chargePoint_loding=0x7f070059;
        public static final int xm_start_download=0x7f07005d;
        public static final int xm_string_check_download_file=0x7f070055;
        public static final int xm_string_currency_rmb_name=0x7f070053;
        public static final int xm_string_currency_rmb_unitname=0x7f070054;
        public static final int xm_string_ge=0x7f07004a;
        public static final int xm_string_input_num=0x7f070049;
        public static final int xm_string_login_info_failed=0x7f070051;
        public static final int xm_string_login_info_getting=0x7f070050;
        public static final int xm_string_pay_btn=0x7f07004b;
        public static final int xm_string_pay_failed=0x7f07004d;
        public static final int xm_string_pay_item_name=0x7f070043;
        public static final int xm_string_pay_item_num=0x7f070044;
        public static final int xm_string_pay_item_price_in_rmb=0x7f070046;
        public static final int xm_string_pay_item_unit=0x7f070045;
        public static final int xm_string_pay_support=0x7f07004e;
        public static final int xm_string_pay_title=0x7f070048;
        public static final int xm_string_pay_total_title=0x7f070047;
        public static final int xm_string_pay_total_unit=0x7f07004c;
        public static final int xm_string_patching=0x7f070056;
        public static final int xm_string_relogin_noneed=0x7f07004f;
        public static final int xm_string_sure=0x7f070052;
        public static final int xm_update_download_complete_notify=0x7f07003c;
        public static final int xm_update_downloading=0x7f07003a;
        public static final int xm_update_force_cancle=0x7f070061;
        public static final int xm_update_force_cancle_notice=0x7f07005f;
        public static final int xm_update_force_cancle_notice_message=0x7f070060;
        public static final int xm_update_force_continue=0x7f070062;
        public static final int xm_update_nexttime=0x7f070037;
        public static final int xm_update_ok=0x7f070036;
        public static final int xm_update_title=0x7f070038;
        public static final int xm_waiting_download=0x7f07005e;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080001;
        public static final int AppTheme=0x7f080002;
        public static final int AudioFileInfoOverlayText=0x7f080008;
        public static final int DialogStyle=0x7f080006;
        public static final int LoginAudioFileInfoOverlayButtonText=0x7f08000a;
        public static final int MyDialogStyle=0x7f080007;
        public static final int NoticeAudioFileInfoOverlayText=0x7f080009;
        public static final int XMDialogActivity=0x7f080003;
        public static final int XMNewDialog=0x7f08000b;
        public static final int XMPayFont=0x7f080004;
        public static final int XMPayFontBigger=0x7f080005;
    }
    public static final class color {
        public static final int xm_color_pay_backgraund=0x7f090001;
        public static final int xm_color_pay_rmb=0x7f090003;
        public static final int xm_color_pay_support=0x7f090004;
        public static final int xm_color_pay_text=0x7f090002;
    }
}
