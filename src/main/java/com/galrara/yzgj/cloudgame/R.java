package com.galrara.yzgj.cloudgame;

/**
 * 自动产生
 */
public final class R {
	public static final class attr {
	}
	public static final class bool {
		public static final int ga_autoActivityTracking = 0x7f080000;
		public static final int ga_reportUncaughtExceptions = 0x7f080001;
	}
	public static final class color {
		public static final int colorWhiteBg=0x7f090001;
		public static final int holo_color_pressed=0x7f090000;
	}
	public static final class drawable {
		public static final int abc_galrara_permiss_btn_agree_unselect=0x7f020007;
		public static final int abc_galrara_permiss_btn_refuse_unselect=0x7f020008;
		public static final int abc_galrara_permiss_content=0x7f020009;
		public static final int abc_galrara_permiss_dlg=0x7f02000a;
		public static final int abc_galrara_permiss_dlg_layout=0x7f02000b;
		public static final int agree=0x7f02000c;
		public static final int app_icon=0x7f020000;
		public static final int buttonshape=0x7f020001;
		public static final int buttonshape_pressed=0x7f020002;
		public static final int gp_ic_launcher=0x7f020011;
		public static final int ic_launcher=0x7f020003;
		public static final int last=0x7f02000d;
		public static final int next=0x7f02000e;
		public static final int notice_close=0x7f02000f;
		public static final int push=0x7f020004;
		public static final int push_small=0x7f020005;
		public static final int refuse=0x7f020010;
		public static final int sample_btn=0x7f020006;
		
	}
	public static final class layout {
		public static final int dlg_agree=0x7f040002;
		public static final int getui_notification=0x7f040000;
		public static final int gp_activity_main=0x7f040008;
		public static final int permiss_bottom=0x7f040003;
		public static final int permiss_content=0x7f040004;
		public static final int permiss_toobar=0x7f040005;
		public static final int tc_notice_layout=0x7f040006;
		public static final int galrara_pemiss_main=0x7f040007;
		public static final int tsi_bulletin_layout=0x7f040001;
	}
	public static final class raw {
		public static final int keep=0x7f060000;
	}
	public static final class mipmap {
		public static final int app_icon=0x7f030000;
	}
	public static final class string {
		public static final int app_name=0x7f070001;
		public static final int btnAgree=0x7f070008;
		public static final int btnRefuse=0x7f070007;
		public static final int fb_app_id=0x7f070004;
		public static final int ga_trackingId=0x7f070000;
		public static final int gplus_app_id=0x7f070005;
		public static final int hello_world=0x7f070002;
		public static final int menu_settings=0x7f070003;
		public static final int user_permiss=0x7f070006;
	}
	public static final class xml {
		public static final int file_paths=0x7f050000;
	}

	public static final class style {  
		public static final int LHBulletinTheme=0x7f0a0000;  
	} 
	
	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f0c0002;
		public static final int activity_vertical_margin=0x7f0c0003;
		public static final int d_height=0x7f0c0001;
		public static final int d_width=0x7f0c0000;
	}
	public static final class id {
		public static final int btnAgree=0x7f0b003c;
		public static final int btnCancel=0x7f0b0035;
		public static final int btnConfirm=0x7f0b0036;
		public static final int btnRefuse=0x7f0b0037;
		public static final int getui_big_bigtext_defaultView=0x7f0b0024;
		public static final int getui_big_bigview_defaultView=0x7f0b0023;
		public static final int getui_big_defaultView=0x7f0b001b;
		public static final int getui_big_default_Content=0x7f0b001a;
		public static final int getui_big_imageView_headsup=0x7f0b0018;
		public static final int getui_big_imageView_headsup2=0x7f0b0013;
		public static final int getui_big_notification=0x7f0b001f;
		public static final int getui_big_notification_content=0x7f0b0022;
		public static final int getui_big_notification_date=0x7f0b001d;
		public static final int getui_big_notification_icon=0x7f0b001c;
		public static final int getui_big_notification_icon2=0x7f0b001e;
		public static final int getui_big_notification_title=0x7f0b0020;
		public static final int getui_big_notification_title_center=0x7f0b0021;
		public static final int getui_big_text_headsup=0x7f0b0019;
		public static final int getui_bigview_banner=0x7f0b0010;
		public static final int getui_bigview_expanded=0x7f0b000f;
		public static final int getui_headsup_banner=0x7f0b0012;
		public static final int getui_icon_headsup=0x7f0b0014;
		public static final int getui_message_headsup=0x7f0b0017;
		public static final int getui_notification_L=0x7f0b002d;
		public static final int getui_notification_L_context=0x7f0b0032;
		public static final int getui_notification_L_icon=0x7f0b0026;
		public static final int getui_notification_L_line1=0x7f0b002a;
		public static final int getui_notification_L_line2=0x7f0b002e;
		public static final int getui_notification_L_line3=0x7f0b0031;
		public static final int getui_notification_L_right_icon=0x7f0b0033;
		public static final int getui_notification_L_time=0x7f0b0030;
		public static final int getui_notification__style2_title=0x7f0b0009;
		public static final int getui_notification_bg=0x7f0b0001;
		public static final int getui_notification_date=0x7f0b0003;
		public static final int getui_notification_download_L=0x7f0b0027;
		public static final int getui_notification_download_content=0x7f0b000d;
		public static final int getui_notification_download_content_L=0x7f0b002b;
		public static final int getui_notification_download_info_L=0x7f0b002c;
		public static final int getui_notification_download_progressBar_L=0x7f0b0029;
		public static final int getui_notification_download_progressbar=0x7f0b000e;
		public static final int getui_notification_download_title_L=0x7f0b0028;
		public static final int getui_notification_headsup=0x7f0b0011;
		public static final int getui_notification_icon=0x7f0b0002;
		public static final int getui_notification_icon2=0x7f0b0004;
		public static final int getui_notification_l_layout=0x7f0b0025;
		public static final int getui_notification_style1=0x7f0b0005;
		public static final int getui_notification_style1_content=0x7f0b0007;
		public static final int getui_notification_style1_title=0x7f0b0006;
		public static final int getui_notification_style2=0x7f0b0008;
		public static final int getui_notification_style3=0x7f0b000a;
		public static final int getui_notification_style3_content=0x7f0b000b;
		public static final int getui_notification_style4=0x7f0b000c;
		public static final int getui_notification_title_L=0x7f0b002f;
		public static final int getui_root_view=0x7f0b0000;
		public static final int getui_time_headsup=0x7f0b0016;
		public static final int getui_title_headsup=0x7f0b0015;
		public static final int gp_btn_invoke_exit=0x7f0b004b;
		public static final int gp_btn_invoke_init_and_login=0x7f0b0049;
		public static final int gp_btn_invoke_login_info=0x7f0b004f;
		public static final int gp_btn_invoke_sdk_version=0x7f0b004e;
		public static final int gp_btn_invoke_switch_mode=0x7f0b0050;
		public static final int gp_btn_logout=0x7f0b004d;
		public static final int gp_btn_switch_test_server_release_server=0x7f0b0051;
		public static final int gp_buy_btn=0x7f0b004a;
		public static final int gp_goto_login_btn=0x7f0b004c;
		public static final int gp_item_count=0x7f0b0046;
		public static final int gp_item_description=0x7f0b0044;
		public static final int gp_item_id=0x7f0b0045;
		public static final int gp_item_name=0x7f0b0043;
		public static final int gp_price=0x7f0b0048;
		public static final int gp_serial_number=0x7f0b0047;
		public static final int gp_tv_log=0x7f0b0052;
		public static final int imgCancel=0x7f0b0040;
		public static final int imgNext=0x7f0b003b;
		public static final int imgPreious=0x7f0b0039;
		public static final int layoutCancel=0x7f0b003f;
		public static final int permiss_main_layout=0x7f0b0042;
		public static final int relativeLayout=0x7f0b0038;
		public static final int root=0x7f0b0034;
		public static final int tvPageNum=0x7f0b003a;
		public static final int tvPermissContent=0x7f0b003d;
		public static final int tvPermissTitle=0x7f0b003e;
		public static final int webview=0x7f0b0041;
	}
}
