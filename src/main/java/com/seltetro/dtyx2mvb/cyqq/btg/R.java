package com.seltetro.dtyx2mvb.cyqq.btg;

public final class R {
	public static final class attr {
		public static final int el_contentLayout = 0x7f010001;
		public static final int el_duration = 0x7f010002;
		public static final int el_headerLayout = 0x7f010000;
	}
	public static final class drawable {
		public static final int icon = 0x7f020000;
		public static final int ic_zqsdk_arrow_right = 0x7f020002;
		public static final int ic_zqsdk_back = 0x7f020003;
		public static final int ic_zqsdk_bg = 0x7f020004;
		public static final int ic_zqsdk_cancel = 0x7f020005;
		public static final int ic_zqsdk_close = 0x7f020006;
		public static final int ic_zqsdk_cy_icon_bottom = 0x7f020007;
		public static final int ic_zqsdk_cy_icon_left = 0x7f020008;
		public static final int ic_zqsdk_cy_icon_normal = 0x7f020009;
		public static final int ic_zqsdk_cy_icon_right = 0x7f02000a;
		public static final int ic_zqsdk_cy_icon_top = 0x7f02000b;
		public static final int ic_zqsdk_gift = 0x7f02000c;
		public static final int ic_zqsdk_gray_close = 0x7f02000d;
		public static final int ic_zqsdk_kefu = 0x7f02000e;
		public static final int ic_zqsdk_loading = 0x7f02000f;
		public static final int ic_zqsdk_logo = 0x7f020010;
		public static final int ic_zqsdk_no_network = 0x7f020011;
		public static final int ic_zqsdk_question = 0x7f020012;
		public static final int ic_zqsdk_refresh = 0x7f020013;
		public static final int ic_zqsdk_screenshot_panel = 0x7f020014;
		public static final int ic_zqsdk_sdk_down = 0x7f020015;
		public static final int ic_zqsdk_sdk_up = 0x7f020016;
		public static final int ic_zqsdk_settings = 0x7f020017;
		public static final int img_bg = 0x7f020001;
		public static final int zq_sdk_loading_corner = 0x7f020018;
		public static final int zq_sdk_progressbar_color = 0x7f020019;
		public static final int zq_sdk_shape_bg_radius = 0x7f02001a;
		public static final int zq_sdk_shape_bg_radius_2 = 0x7f02001b;
		public static final int zq_sdk_shape_bg_radius_3 = 0x7f02001c;
		public static final int zq_sdk_shape_blue_bg_radius_lrt = 0x7f02001d;
		public static final int zq_sdk_shape_button_radius = 0x7f02001e;
		public static final int zq_sdk_shape_white_bg_radius = 0x7f02001f;
		public static final int zq_sdk_shape_white_bg_radius_lb = 0x7f020020;
		public static final int zq_sdk_shape_white_bg_radius_rb = 0x7f020021;
	}
	public static final class id {
		public static final int bar = 0x7f07001f;
		public static final int btn_cancel = 0x7f070025;
		public static final int btn_confirm = 0x7f070026;
		public static final int btn_my_gift = 0x7f070006;
		public static final int btn_payment = 0x7f070005;
		public static final int btn_refresh = 0x7f070000;
		public static final int btn_service = 0x7f070007;
		public static final int cy_pb_load_page = 0x7f07001a;
		public static final int cy_wv_load_page = 0x7f07001b;
		public static final int fl_about_us = 0x7f07000f;
		public static final int fl_account_switch = 0x7f07000d;
		public static final int fl_consumption_records = 0x7f07000c;
		public static final int fl_error_page = 0x7f07001c;
		public static final int fl_hide_float = 0x7f07000e;
		public static final int fl_modify_pswd = 0x7f07000b;
		public static final int fl_my_message = 0x7f070008;
		public static final int fl_title_1 = 0x7f070016;
		public static final int fl_title_2 = 0x7f070017;
		public static final int global_screenshot = 0x7f070022;
		public static final int global_screenshot_background = 0x7f070021;
		public static final int global_screenshot_flash = 0x7f070023;
		public static final int id_iv_question = 0x7f070014;
		public static final int id_tv_back = 0x7f070013;
		public static final int id_tv_title = 0x7f070012;
		public static final int iv_arrow = 0x7f070030;
		public static final int iv_back = 0x7f070018;
		public static final int iv_no_network = 0x7f07001d;
		public static final int layout_content = 0x7f07002b;
		public static final int layout_listview = 0x7f07001e;
		public static final int layout_web_title = 0x7f070011;
		public static final int ll_bind_mobile = 0x7f070009;
		public static final int ll_close_page = 0x7f070001;
		public static final int message = 0x7f070020;
		public static final int progress_bar = 0x7f070029;
		public static final int rl_detail = 0x7f07002c;
		public static final int root = 0x7f07002e;
		public static final int rootView = 0x7f070015;
		public static final int row = 0x7f070024;
		public static final int tv_account = 0x7f070003;
		public static final int tv_close_page = 0x7f070002;
		public static final int tv_content = 0x7f07002d;
		public static final int tv_file_size = 0x7f070027;
		public static final int tv_mobile = 0x7f07000a;
		public static final int tv_net_speed = 0x7f070028;
		public static final int tv_progress = 0x7f07002a;
		public static final int tv_ptb = 0x7f070004;
		public static final int tv_title = 0x7f07002f;
		public static final int tv_title_2 = 0x7f070019;
		public static final int tv_version = 0x7f070010;
		public static final int view_expandable_contentLayout = 0x7f070032;
		public static final int view_expandable_headerlayout = 0x7f070031;
	}
	public static final class layout {
		public static final int zq_sdk_cy_layout_personal = 0x7f040000;
		public static final int zq_sdk_cy_layout_web_title = 0x7f040001;
		public static final int zq_sdk_cy_load_new_page_activity = 0x7f040002;
		public static final int zq_sdk_dialog_loading_layout = 0x7f040003;
		public static final int zq_sdk_global_screenshot = 0x7f040004;
		public static final int zq_sdk_item_message_row = 0x7f040005;
		public static final int zq_sdk_layout_dialog_download_tips = 0x7f040006;
		public static final int zq_sdk_layout_dialog_tips = 0x7f040007;
		public static final int zq_sdk_layout_download = 0x7f040008;
		public static final int zq_sdk_layout_view_content = 0x7f040009;
		public static final int zq_sdk_layout_view_header = 0x7f04000a;
		public static final int zq_sdk_view_expandable = 0x7f04000b;
	}
	public static final class string {
		public static final int app_name = 0x7f030000;
		public static final int cc_permit_open_url = 0x7f030001;
		public static final int cc_permit = 0x7f030002;
		public static final int cc_refuse = 0x7f030003;
	}
	public static final class style {
		public static final int CY_DialogTheme = 0x7f060000;
		public static final int LoadDialog = 0x7f060001;
		public static final int zq_sdk_common_dialog = 0x7f060002;
	}
	public static final class styleable {
		public static final int[] ExpandableLayout = { 0x7f010000, 0x7f010001, 0x7f010002 };
		public static final int ExpandableLayout_el_contentLayout = 1;
		public static final int ExpandableLayout_el_duration = 2;
		public static final int ExpandableLayout_el_headerLayout = 0;
	}
	public static final class xml {
		public static final int file_paths = 0x7f050000;
	}
}
