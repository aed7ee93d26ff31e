package com.sy4399.sxbb;

public final class R {
	public static final class attr {
	}

	public static final class style {
		public static final int inoutformbottom = 0x7f090000;
		public static final int Dialog_blcx = 0x7f090001;

		public static final int AppBaseTheme = 0x7f090002;
		public static final int AppTheme = 0x7f090003;
		public static final int TransparentAssist = 0x7f090004;

		public static final int hwpush_NoActionBar = 0x7f090005;
	}

	public static final class string {
		public static final int app_name = 0x7f070000;

		public static final int commit = 0x7f07003e;
		public static final int commit_num = 0x7f07003f;
		public static final int app_pkg_channel = 0x7f070040;
		public static final int fnsdk_demo_app_name = 0x7f070042;
		public static final int sdk_channel = 0x7f070041;
		public static final int hwpush_goback = 0x7f070043;
		public static final int hwpush_forward = 0x7f070044;
		public static final int hwpush_refresh = 0x7f070045;
		public static final int hwpush_collect = 0x7f070046;
		public static final int hwpush_deltitle = 0x7f070047;
		public static final int hwpush_msg_collect = 0x7f070048;
		public static final int hwpush_msg_favorites = 0x7f070049;
		public static final int hwpush_delete = 0x7f07004a;
		public static final int hwpush_selectall = 0x7f07004b;
		public static final int hwpush_collect_tip = 0x7f07004c;
		public static final int hwpush_collect_tip_known = 0x7f07004d;
		public static final int hwpush_unselectall = 0x7f07004f;
		public static final int hwpush_no_collection = 0x7f070050;
		public static final int hwpush_cancel = 0x7f07004e;
		public static final int hwpush_richmedia = 0x7f070052;
		public static final int cloudpush_app_name = 0x7f070051;
		public static final int hwpush_loading_title = 0x7f070053;
		public static final int fn_plugin_tool_list = 0x7f070054;

		public static final int mlxy_install_tips = 0x7f070001;
		public static final int mlxy_exit_game = 0x7f070002;
		public static final int mlxy_confirm = 0x7f070003;
		public static final int mlxy_not_now = 0x7f070004;
		public static final int mlxy_check_update = 0x7f070005;
		public static final int mlxy_check_version = 0x7f070006;
		public static final int mlxy_sdk_init_failed = 0x7f070007;
		public static final int mlxy_update_res = 0x7f070008;
		public static final int mlxy_notify_download_error = 0x7f070009;
		public static final int mlxy_download_fatal_error = 0x7f07000a;
		public static final int mlxy_verify_failed = 0x7f07000b;
		public static final int mlxy_update_fatal_error = 0x7f07000c;
		public static final int mlxy_install_fatal_error = 0x7f07000d;
		public static final int mlxy_cancel = 0x7f07000e;
		public static final int mlxy_exit = 0x7f07000f;
		public static final int mlxy_restart = 0x7f070010;
		public static final int mlxy_setting = 0x7f070011;
		public static final int mlxy_continue = 0x7f070012;
		public static final int mlxy_setting_network = 0x7f070013;
		public static final int mlxy_network_error = 0x7f070014;
		public static final int mlxy_network_notify = 0x7f070015;
		public static final int mlxy_notify_recovery = 0x7f070016;
		public static final int mlxy_no_space_notify = 0x7f070017;
		public static final int mlxy_message_get_orderid = 0x7f070018;
		public static final int mlxy_message_get_remote_info = 0x7f070019;
		public static final int mlxy_message_get_server_list = 0x7f07001a;
		public static final int mlxy_message_start = 0x7f07001b;
		public static final int mlxy_new_version_title = 0x7f07001c;
		public static final int mlxy_new_version_msg = 0x7f07001d;
		public static final int mlxy_update_apk = 0x7f07001e;
		public static final int mlxy_waiting = 0x7f07001f;
		public static final int mlxy_login_error = 0x7f070020;
		public static final int mlxy_login_cancel = 0x7f070021;
		public static final int mlxy_login_logout = 0x7f070022;
		public static final int mlxy_restart_game = 0x7f070023;
		public static final int mlxy_function_closed = 0x7f070024;
		public static final int mlxy_game_init = 0x7f070025;
		public static final int mlxy_download_res = 0x7f070026;
		public static final int mlxy_downloading_res = 0x7f070027;
		public static final int mlxy_check_res = 0x7f070028;
		public static final int mlxy_checking_res = 0x7f070029;
		public static final int mlxy_unziping_package = 0x7f07002a;
		public static final int mlxy_downloading_metaxml = 0x7f07002b;
		public static final int mlxy_get_metaxml_failed = 0x7f07002c;
		public static final int mlxy_get_assets_failed = 0x7f07002d;
		public static final int mlxy_download_res_dialog_msg = 0x7f07002e;
		public static final int mlxy_building_package = 0x7f07002f;
		public static final int mlxy_defrag_start = 0x7f070030;
		public static final int mlxy_sim_card_not_exist = 0x7f070031;
		public static final int mlxy_send_btn_label = 0x7f070032;
		public static final int mlxy_cancel_btn_label = 0x7f070033;
		public static final int mlxy_loading_and_wait = 0x7f070034;
		public static final int mlxy_done = 0x7f070035;
		public static final int mlxy_input_tips = 0x7f070036;
		public static final int mlxy_update_main_resouce = 0x7f070037;
		public static final int mlxy_update_main_resouce_now = 0x7f070038;
		public static final int mlxy_update_main_resouce_later = 0x7f070039;
		public static final int mlxy_update_main_resouce_already_update = 0x7f07003a;
		public static final int photos_num = 0x7f07003b;
		public static final int msg_no_camera = 0x7f07003c;
		public static final int msg_maxi_capacity = 0x7f07003d;
	}

	public static final class plurals {
		public static final int hwpush_delete_tip = 0x7f0b0000;
	}

	public static final class drawable {
		public static final int app_icon = 0x7f020001;
		public static final int data = 0x7f02000e;
		public static final int bg = 0x7f020002;
		public static final int action_btn = 0x7f020000;
		public static final int btn1 = 0x7f020009;
		public static final int ic_camera = 0x7f02000f;
		public static final int ic_dir = 0x7f020010;
		public static final int ic_dir_choose = 0x7f020011;
		public static final int ic_photo_loading = 0x7f020013;
		public static final int ic_launcher = 0x7f020012;
		public static final int bpush_gray_logo = 0x7f020004;
		public static final int bpush_list_item_bg = 0x7f020005;
		public static final int bpush_message_prompt = 0x7f020006;
		public static final int bpush_return_btn = 0x7f020007;
		public static final int bpush_top_bg = 0x7f020008;
		public static final int btn_selected = 0x7f02000c;
		public static final int layout_selector = 0x7f020014;
		public static final int text_indicator_normal = 0x7f02001f;
		public static final int text_indicator_pressed = 0x7f020020;
		public static final int text_indicator_selector = 0x7f020021;
		public static final int bg_camera_selector = 0x7f020003;
		public static final int btn_select_selector = 0x7f02000b;
		public static final int btn_unselected = 0x7f02000d;

		public static final int scrollbar_vertical_thumb = 0x7f02001d;
		public static final int simple_notification_icon = 0x7f02001e;

		public static final int btn_back = 0x7f02000a;
		public static final int mlxy_gname = 0x7f020016;
		public static final int mlxy_bg = 0x7f020015;

		public static final int mlxy_my_progress = 0x7f020017;
		public static final int mlxy_progress2 = 0x7f020018;
		public static final int mlxy_progress3 = 0x7f020019;

		public static final int payeco_keyboard_back = 0x7f02001a;
		public static final int payeco_keyboard_inv = 0x7f02001b;
		public static final int payeco_passwordbg = 0x7f02001c;
		public static final int fnsdk_demo_app_icon = 0x7f020022;
	}

	public static final class color {
		public static final int bg_floder_press = 0x7f050001;
		public static final int floder_name_color_selector = 0x7f050004;
		public static final int white_origin = 0x7f050000;
		public static final int tips_color = 0x7f050002;
		public static final int default_text_color = 0x7f050003;
		public static final int hwpush_white = 0x7f050005;
		public static final int hwpush_black = 0x7f050006;
		public static final int hwpush_url_line_color = 0x7f050007;
		public static final int hwpush_text_color_snapshot_title = 0x7f050008;
		public static final int hwpush_text_color_history_url = 0x7f050009;
		public static final int hwpush_bt_txt_nor = 0x7f05000a;
		public static final int hwpush_bt_txt_disable = 0x7f05000b;
		public static final int hwpush_bt_txt_touch = 0x7f05000c;
		public static final int hwpush_bgcolor = 0x7f05000d;
		public static final int hwpush_warn_color = 0x7f05000e;
		public static final int hwpush_select_color = 0x7f05000f;
		public static final int hwpush_black_color = 0x7f050010;
	}

	public static final class id {
		public static final int floder_stub = 0x7f0a0004;
		public static final int floder_name = 0x7f0a0002;
		public static final int photo_gridview = 0x7f0a0000;
		public static final int bottom_tab_bar = 0x7f0a0001;
		public static final int photo_num = 0x7f0a0003;

		public static final int listview_floder = 0x7f0a0012;
		public static final int dim_layout = 0x7f0a0011;
		public static final int bpush_media_list_from_text = 0x7f0a000f;
		public static final int bpush_media_list_time_text = 0x7f0a0010;
		public static final int bpush_media_list_img = 0x7f0a000d;
		public static final int bpush_media_list_title = 0x7f0a000e;
		public static final int bpush_type_listview = 0x7f0a000c;
		public static final int bpush_media_list_return_btn = 0x7f0a000a;
		public static final int bpush_progress_text = 0x7f0a0008;
		public static final int bpush_progress_title = 0x7f0a0007;
		public static final int bpush_progress_percent = 0x7f0a0006;
		public static final int bpush_download_icon = 0x7f0a0005;
		public static final int bpush_download_progress = 0x7f0a0009;
		public static final int bpush_media_none_layout = 0x7f0a000b;

		public static final int wrap_layout = 0x7f0a001a;
		public static final int imageview_folder_select = 0x7f0a0019;
		public static final int imageview_folder_img = 0x7f0a0017;
		public static final int textview_folder_name = 0x7f0a0018;
		public static final int imageview_photo = 0x7f0a001b;
		public static final int mask = 0x7f0a001c;
		public static final int checkmark = 0x7f0a001d;
		public static final int textview_photo_num = 0x7f0a0015;
		public static final int imageview_floder_select = 0x7f0a0016;
		public static final int imageview_floder_img = 0x7f0a0013;
		public static final int textview_floder_name = 0x7f0a0014;

		public static final int btn_back = 0x7f0a0033;
		public static final int content_a = 0x7f0a0035;
		public static final int commit = 0x7f0a0034;
		public static final int game_layout = 0x7f0a0024;
		public static final int message_a = 0x7f0a0036;
		public static final int negativeButton_a = 0x7f0a0037;
		public static final int positiveButton_a = 0x7f0a0038;

		public static final int mlxy_update_progress_bar = 0x7f0a0021;
		public static final int mlxy_textview_loading_content = 0x7f0a0022;
		public static final int mlxy_progress_back = 0x7f0a0020;
		public static final int mlxy_splashview_main = 0x7f0a0023;
		public static final int fn_btn_bbs = 0x7f0a003f;
		public static final int mlxy_bottom_layout = 0x7f0a001f;
		public static final int mlxy_layout_back = 0x7f0a001e;
		public static final int mlxy_textField = 0x7f0a0025;
		public static final int mlxy_game_gl_surfaceview = 0x7f0a0026;
		public static final int mlxy_mem_info_text = 0x7f0a0027;
		public static final int mlxy_imageview_game = 0x7f0a0028;
		public static final int mlxy_canvas = 0x7f0a0029;
		public static final int mlxy_comfirm = 0x7f0a002a;
		public static final int mlxy_cancel = 0x7f0a002b;
		public static final int mlxy_imageView1 = 0x7f0a002c;
		public static final int mlxy_game_tips = 0x7f0a002d;
		public static final int mlxy_imageview_splashview = 0x7f0a002e;
		public static final int mlxy_notification_icon = 0x7f0a002f;
		public static final int mlxy_notification_title = 0x7f0a0030;
		public static final int mlxy_notification_text = 0x7f0a0031;
		public static final int mlxy_notification_time = 0x7f0a0032;
		public static final int fn_btn_game_center = 0x7f0a003e;
		public static final int fn_btn_user_center = 0x7f0a003d;
		public static final int fn_payView = 0x7f0a003c;
		public static final int fn_btn_pay = 0x7f0a003a;
		public static final int fn_cb_openPayconfig = 0x7f0a003b;
		public static final int fn_btn_show_float = 0x7f0a0040;
		public static final int fn_btn_hide_float = 0x7f0a0041;
		public static final int fn_btn_momo_userInfo_personal = 0x7f0a005a;
		public static final int fn_btn_momo_userInfo_other = 0x7f0a005b;
		public static final int fn_btn_momo_hide_user_center_logo = 0x7f0a0060;
		public static final int fn_btn_uc_show_vip = 0x7f0a004e;
		public static final int fn_btn_momo_friendshare = 0x7f0a005e;
		public static final int fn_btn_bdgame_queryLoginUserAuthenticateState = 0x7f0a0064;
		public static final int fn_btn_switch = 0x7f0a0043;
		public static final int fn_btn_360_antiaddiction = 0x7f0a004c;
		public static final int fn_btn_gfan_loginGuest = 0x7f0a0058;
		public static final int fn_btn_360_realname = 0x7f0a004b;
		public static final int fn_btn_login = 0x7f0a0039;
		public static final int fn_btn_exit = 0x7f0a0045;
		public static final int fn_btn_share = 0x7f0a0048;
		public static final int fn_btn_changwan_nearbyUser = 0x7f0a0063;

		public static final int fn_share_btn_thumb_path = 0x7f0a0085;
		public static final int fn_sp_order_selector = 0x7f0a007d;
		public static final int fn_et_status = 0x7f0a007b;
		public static final int fn_et_order = 0x7f0a007c;
		public static final int fn_edit_rate = 0x7f0a006c;
		public static final int fn_edit_roleName = 0x7f0a006e;
		public static final int fn_et_check_time = 0x7f0a0078;
		public static final int fn_edit_ext = 0x7f0a0067;
		public static final int fn_edit_productId = 0x7f0a0068;
		public static final int fn_edit_coinName = 0x7f0a006b;
		public static final int fn_edit_productName = 0x7f0a0069;
		public static final int fn_edit_roleLevel = 0x7f0a0070;
		public static final int fn_edit_productDesc = 0x7f0a006a;
		public static final int fn_edit_roleId = 0x7f0a006f;
		public static final int fn_edit_serverId = 0x7f0a0066;
		public static final int fn_edit_money = 0x7f0a0065;
		public static final int fn_edit_productCount = 0x7f0a006d;
		public static final int fn_edt_product_id = 0x7f0a0092;
		public static final int fn_edt_pay = 0x7f0a0091;
		public static final int fn_share_edt_image_path = 0x7f0a0082;
		public static final int fn_share_btn_image_path = 0x7f0a0083;
		public static final int fn_share_edt_image_url = 0x7f0a0081;
		public static final int fn_share_edt_title = 0x7f0a007e;
		public static final int fn_share_edt_link = 0x7f0a0080;
		public static final int fn_share_edt_desc = 0x7f0a007f;
		public static final int fn_btn_momo_show_user_center = 0x7f0a0061;
		public static final int fn_share_edt_thumb_path = 0x7f0a0084;
		public static final int fn_btn_log_test = 0x7f0a0044;
		public static final int fn_tv_msg = 0x7f0a0071;
		public static final int fn_tv_msg_bottom = 0x7f0a004a;
		public static final int fn_btn_share_image_path_with_text = 0x7f0a008a;
		public static final int fn_btn_gfan_modifyUser = 0x7f0a0057;
		public static final int fn_btn_test_djpay = 0x7f0a0049;
		public static final int fn_btn_tengxun_wxlogin = 0x7f0a004f;
		public static final int btn_yyb_show_notice = 0x7f0a0052;
		public static final int fn_btn_login_weibo = 0x7f0a008f;
		public static final int fn_btn_login_tencent = 0x7f0a008d;
		public static final int btn_yyb_free_pwd_login = 0x7f0a0056;
		public static final int fn_btn_login_wechat = 0x7f0a008b;
		public static final int fn_btn_logout_wechat = 0x7f0a008c;
		public static final int btn_yyb_query_myInfo = 0x7f0a0055;
		public static final int fn_btn_logout_tencent = 0x7f0a008e;
		public static final int fn_btn_logout_weibo = 0x7f0a0090;
		public static final int fn_btn_djsetlistener = 0x7f0a0072;
		public static final int fn_btn_djpay = 0x7f0a0074;
		public static final int fn_btn_update = 0x7f0a0046;
		public static final int fn_btn_djcheckloop = 0x7f0a0077;
		public static final int fn_btn_djcheck = 0x7f0a0076;
		public static final int fn_btn_play = 0x7f0a0093;
		public static final int fn_btn_rec = 0x7f0a0094;
		public static final int fn_btn_momo_share = 0x7f0a005c;
		public static final int fn_btn_momo_feedshare = 0x7f0a005d;
		public static final int fn_et_pay_price = 0x7f0a0075;
		public static final int fn_btn_momo_feed = 0x7f0a0062;
		public static final int fn_btn_djconfig = 0x7f0a0073;
		public static final int fn_btn_momo_show_user_center_logo = 0x7f0a005f;
		public static final int fn_btn_share_link = 0x7f0a0087;
		public static final int fn_btn_share_text = 0x7f0a0086;
		public static final int fn_btn_share_image_url = 0x7f0a0088;
		public static final int btn_yyb_login_with_qq = 0x7f0a0053;
		public static final int btn_yyb_login_with_weixin = 0x7f0a0054;

		public static final int checkbox_use_newupdate = 0x7f0a0047;
		public static final int fn_btn_360_share = 0x7f0a004d;
		public static final int fn_btn_djconfirm = 0x7f0a0079;
		public static final int fn_btn_djgetorder = 0x7f0a007a;
		public static final int fn_btn_logout = 0x7f0a0042;
		public static final int fn_btn_momo_friend_list = 0x7f0a0059;
		public static final int fn_btn_share_image_path = 0x7f0a0089;
		public static final int fn_btn_yyb_share = 0x7f0a0050;
		public static final int fn_btn_yyb_share_with_photo = 0x7f0a0051;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f060000;
		public static final int activity_vertical_margin = 0x7f060001;

	}

	public static final class anim {
		public static final int anim_entry_from_bottom = 0x7f040000;
		public static final int anim_leave_from_bottom = 0x7f040001;
		public static final int mlxy_progress_anim = 0x7f040002;
	}

	public static final class array {
		public static final int mlxy_game_tips = 0x7f080000;
		public static final int mlxy_friendly_tips = 0x7f080001;
	}

	public static final class layout {
		public static final int activity_photo_picker = 0x7f030000;
		public static final int folderlist_layout = 0x7f030006;
		public static final int item_floder_layout = 0x7f030008;
		public static final int item_folder_layout = 0x7f030009;
		public static final int item_camera_layout = 0x7f030007;
		public static final int item_photo_layout = 0x7f03000a;
		public static final int fload_list_layout_stub = 0x7f030004;
		public static final int floderlist_layout = 0x7f030005;
		public static final int bpush_download_progress = 0x7f030001;
		public static final int bpush_media_list = 0x7f030002;
		public static final int bpush_media_list_item = 0x7f030003;
		public static final int mlxy_act_main = 0x7f03000b;
		public static final int mlxy_game = 0x7f03000c;
		public static final int mlxy_view_splash = 0x7f030010;
		public static final int mlxy_view_imagesplay = 0x7f03000f;
		public static final int mlxy_prepare_activity = 0x7f03000e;
		public static final int mlxy_pic_cut_activity = 0x7f03000d;
		public static final int tabbar_layout = 0x7f030012;
		public static final int ttxxt_dialog = 0x7f030013;
		public static final int fnsdk_demo_test_djpay = 0x7f030015;
		public static final int fnsdk_demo_pay = 0x7f030014;
		public static final int notification_custom_builder = 0x7f030011;
	}

}
