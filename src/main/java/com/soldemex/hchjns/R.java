package com.soldemex.hchjns;

public final class R {
  private R() {}

  public static final class anim {
    public static int dialog_bottom_in = 0x7f010037;

    public static int dialog_bottom_out = 0x7f010038;

    public static int fade_in = 0x7f01004a;

    public static int fade_out = 0x7f01004b;

    public static int push_left_in = 0x7f010061;

    public static int push_left_out = 0x7f010062;

    public static int push_right_in = 0x7f010063;

    public static int push_right_out = 0x7f010064;

    public static int slide_in_left = 0x7f010068;

    public static int slide_in_right = 0x7f010069;

    public static int slide_in_top = 0x7f01006a;

    public static int slide_out_bottom = 0x7f01006b;

    public static int slide_out_left = 0x7f01006c;

    public static int slide_out_right = 0x7f01006d;

    private anim() {}
  }

  public static final class color {
    public static int black = 0x7f050028;

    public static int bottom_nav_icon_color = 0x7f050035;

    public static int bottom_nav_text_color = 0x7f050036;

    public static int btn_color = 0x7f05003d;

    public static int bule_xieyi = 0x7f05003e;

    public static int default_text_color = 0x7f050049;

    public static int gray = 0x7f05007f;

    public static int gray_dialog = 0x7f050080;

    public static int gray_history_tab = 0x7f050081;

    public static int index_receviedbtn_color = 0x7f050084;

    public static int index_sendbtn_color = 0x7f050085;

    public static int member_text = 0x7f050300;

    public static int purple_200 = 0x7f050342;

    public static int purple_500 = 0x7f050343;

    public static int purple_700 = 0x7f050344;

    public static int tabselect = 0x7f050351;

    public static int tabunselect = 0x7f050352;

    public static int teal_200 = 0x7f050353;

    public static int teal_700 = 0x7f050354;

    public static int view_color = 0x7f0503ab;

    public static int white = 0x7f0503ac;

    private color() {}
  }

  public static final class dimen {
    public static int fab_margin = 0x7f060098;

    private dimen() {}
  }

  public static final class drawable {
    public static int background_white = 0x7f07007e;

    public static int btn_appinfolist_select = 0x7f0700d7;

    public static int btn_background = 0x7f0700d8;

    public static int btn_background_gray = 0x7f0700d9;

    public static int check_background = 0x7f0700e4;

    public static int custom_progress = 0x7f0700ea;

    public static int ic_launcher_background = 0x7f0700fd;

    public static int ic_launcher_foreground = 0x7f0700fe;

    public static int shap_all_corner_10dp = 0x7f070257;

    public static int shap_all_corner_7dp = 0x7f070258;

    public static int shap_all_corner_guide = 0x7f070259;

    public static int shap_audio_bg = 0x7f07025a;

    public static int shap_index_recevied_10dp = 0x7f07025b;

    public static int shap_index_send_10dp = 0x7f07025c;

    public static int shap_pair = 0x7f07025d;

    public static int shap_white_10dp = 0x7f07025e;

    public static int shap_white_44dp = 0x7f07025f;

    private drawable() {}
  }

  public static final class id {
    public static int FirstFragment = 0x7f080009;

    public static int SecondFragment = 0x7f080011;

    public static int action_FirstFragment_to_SecondFragment = 0x7f08003b;

    public static int action_SecondFragment_to_FirstFragment = 0x7f08003c;

    public static int back = 0x7f08007f;

    public static int background = 0x7f080081;

    public static int barcode_scanner = 0x7f080084;

    public static int bottomNavigationView = 0x7f080095;

    public static int btn_appinfo_send = 0x7f0800a7;

    public static int btn_cancel = 0x7f0800a8;

    public static int btn_download = 0x7f0800a9;

    public static int btn_duanxin = 0x7f0800aa;

    public static int btn_go = 0x7f0800ab;

    public static int btn_go_permisson = 0x7f0800ac;

    public static int btn_receive = 0x7f0800b0;

    public static int btn_refresh_qrcode = 0x7f0800b1;

    public static int btn_select_type = 0x7f0800b5;

    public static int btn_send = 0x7f0800b6;

    public static int btn_stat_send = 0x7f0800b7;

    public static int btn_test = 0x7f0800b8;

    public static int btn_test_pr = 0x7f0800b9;

    public static int btn_test_recevied = 0x7f0800ba;

    public static int btn_tonghuajilu = 0x7f0800bb;

    public static int btn_tongxunlu = 0x7f0800bc;

    public static int button_first = 0x7f0800c1;

    public static int button_second = 0x7f0800c2;

    public static int check = 0x7f0800d7;

    public static int check_chekapptype = 0x7f0800d8;

    public static int check_chekaudiotype = 0x7f0800d9;

    public static int check_chekpictruetype = 0x7f0800da;

    public static int check_cheksmstype = 0x7f0800db;

    public static int check_chektonghuatype = 0x7f0800dc;

    public static int check_chektype = 0x7f0800dd;

    public static int check_chekvideotype = 0x7f0800de;

    public static int contact_cancel = 0x7f0800f5;

    public static int contact_copy = 0x7f0800f6;

    public static int content_layou_frame = 0x7f0800fa;

    public static int content_layout = 0x7f0800fb;

    public static int content_layout_main = 0x7f0800fc;

    public static int customText = 0x7f080109;

    public static int fl_album_click = 0x7f080152;

    public static int frameLayout = 0x7f080157;

    public static int frame_content = 0x7f080158;

    public static int frame_content_index = 0x7f080159;

    public static int frgment_container = 0x7f08015a;

    public static int head_back = 0x7f08016b;

    public static int head_center_title = 0x7f08016c;

    public static int head_relative = 0x7f08016d;

    public static int head_right_img = 0x7f08016e;

    public static int head_right_title = 0x7f08016f;

    public static int head_titles = 0x7f080170;

    public static int ic_jiantou = 0x7f08017a;

    public static int ic_jiantou2 = 0x7f08017b;

    public static int ic_jiantou3 = 0x7f08017c;

    public static int ic_logo = 0x7f08017d;

    public static int img_album_cover = 0x7f080186;

    public static int img_album_more = 0x7f080187;

    public static int img_applist_next = 0x7f080188;

    public static int img_audio = 0x7f080189;

    public static int img_audio_checek = 0x7f08018a;

    public static int img_audio_unchecek = 0x7f08018b;

    public static int img_back = 0x7f08018c;

    public static int img_check = 0x7f08018d;

    public static int img_close = 0x7f08018e;

    public static int img_dongxiao = 0x7f080192;

    public static int img_icon = 0x7f080193;

    public static int img_index = 0x7f080194;

    public static int img_msg = 0x7f080195;

    public static int img_next = 0x7f080196;

    public static int img_next_audio = 0x7f080197;

    public static int img_next_thjilu = 0x7f080198;

    public static int img_next_tupian = 0x7f080199;

    public static int img_next_video = 0x7f08019a;

    public static int img_next_yingyong = 0x7f08019b;

    public static int img_photo = 0x7f08019c;

    public static int img_photo_sql = 0x7f08019d;

    public static int img_qr_code = 0x7f08019e;

    public static int img_reciced = 0x7f08019f;

    public static int img_send = 0x7f0801a0;

    public static int img_sql_video = 0x7f0801a1;

    public static int img_tonghuanlu = 0x7f0801a3;

    public static int img_tongxunlu = 0x7f0801a4;

    public static int img_tupian = 0x7f0801a5;

    public static int img_type_check = 0x7f0801a6;

    public static int img_type_uncheck = 0x7f0801a7;

    public static int img_uncheck = 0x7f0801a8;

    public static int img_video = 0x7f0801a9;

    public static int img_video_check = 0x7f0801aa;

    public static int img_video_uncheck = 0x7f0801ab;

    public static int img_yingyong = 0x7f0801ac;

    public static int linearLayout = 0x7f080461;

    public static int linear_head = 0x7f080462;

    public static int ll_download = 0x7f080467;

    public static int ll_guide = 0x7f080468;

    public static int ll_sendtime = 0x7f080469;

    public static int lottie_view = 0x7f080474;

    public static int mAccredit = 0x7f080477;

    public static int mAgree_agreement = 0x7f080478;

    public static int mAgree_check = 0x7f080479;

    public static int mApp_Edition = 0x7f08047a;

    public static int mApp_Log = 0x7f08047b;

    public static int mApp_Name = 0x7f08047c;

    public static int mBox_btn = 0x7f08047d;

    public static int mBox_head = 0x7f08047e;

    public static int mCancel = 0x7f08047f;

    public static int mChannel = 0x7f080480;

    public static int mComplaintBox = 0x7f080481;

    public static int mConnection_edit = 0x7f080482;

    public static int mContactUs = 0x7f080483;

    public static int mImg = 0x7f080484;

    public static int mMine_LL = 0x7f080485;

    public static int mMine_LL1 = 0x7f080486;

    public static int mPrivacyPolicy = 0x7f080487;

    public static int mRecord_number = 0x7f080488;

    public static int mSuggestion_edit = 0x7f080489;

    public static int mText_content = 0x7f08048a;

    public static int mTitle = 0x7f08048b;

    public static int mUserAgreement = 0x7f08048c;

    public static int m_include_title = 0x7f08048d;

    public static int main = 0x7f08048e;

    public static int nav_graph = 0x7f0804cf;

    public static int nav_host_fragment_content_hot_splash = 0x7f0804d1;

    public static int navigation_home = 0x7f0804db;

    public static int navigation_network = 0x7f0804dc;

    public static int navigation_wode = 0x7f0804dd;

    public static int nestedScrollView = 0x7f0804df;

    public static int permissionBanner = 0x7f080513;

    public static int progress = 0x7f080524;

    public static int progress_bar = 0x7f080525;

    public static int qr_image = 0x7f080529;

    public static int recy_album_list = 0x7f08053a;

    public static int recy_appinfo_list = 0x7f08053b;

    public static int recy_appsendlist = 0x7f08053c;

    public static int recy_audio_list = 0x7f08053d;

    public static int recy_photo_list = 0x7f08053e;

    public static int recy_video_list = 0x7f08053f;

    public static int relativeLayout = 0x7f080541;

    public static int relativeLayout2 = 0x7f080542;

    public static int rv_app = 0x7f08056a;

    public static int rv_audio = 0x7f08056b;

    public static int rv_bottom = 0x7f08056c;

    public static int rv_call_type = 0x7f08056d;

    public static int rv_check_type = 0x7f08056e;

    public static int rv_contact = 0x7f08056f;

    public static int rv_dongxiao = 0x7f080570;

    public static int rv_guide = 0x7f080571;

    public static int rv_install = 0x7f080572;

    public static int rv_pictrue = 0x7f080573;

    public static int rv_recevied = 0x7f080574;

    public static int rv_send = 0x7f080575;

    public static int rv_sms = 0x7f080576;

    public static int rv_tab = 0x7f080577;

    public static int rv_tab_received = 0x7f080578;

    public static int rv_tab_send = 0x7f080579;

    public static int rv_tonghua = 0x7f08057a;

    public static int rv_tupian = 0x7f08057b;

    public static int rv_video = 0x7f08057c;

    public static int rv_yingyong = 0x7f08057d;

    public static int sendlist_rootview = 0x7f080598;

    public static int textview_first = 0x7f0805f1;

    public static int textview_second = 0x7f0805f2;

    public static int title = 0x7f0805f4;

    public static int tvPermissionMessage = 0x7f080621;

    public static int tv_album_count = 0x7f080622;

    public static int tv_album_name = 0x7f080623;

    public static int tv_app1 = 0x7f080624;

    public static int tv_app2 = 0x7f080625;

    public static int tv_audio1 = 0x7f08062b;

    public static int tv_audio2 = 0x7f08062c;

    public static int tv_audio_name = 0x7f08062d;

    public static int tv_audio_sizi = 0x7f08062e;

    public static int tv_call_type = 0x7f08062f;

    public static int tv_contact1 = 0x7f080632;

    public static int tv_contact2 = 0x7f080633;

    public static int tv_contact_type = 0x7f080634;

    public static int tv_content = 0x7f080635;

    public static int tv_go_install = 0x7f080638;

    public static int tv_guide_text = 0x7f080639;

    public static int tv_pass_type = 0x7f08063e;

    public static int tv_pic1 = 0x7f080641;

    public static int tv_pic2 = 0x7f080642;

    public static int tv_remaining_time = 0x7f080644;

    public static int tv_result = 0x7f080645;

    public static int tv_rv_app_type = 0x7f080646;

    public static int tv_rv_audio_type = 0x7f080647;

    public static int tv_rv_pictrue_type = 0x7f080648;

    public static int tv_rv_video_type = 0x7f080649;

    public static int tv_shouquan1 = 0x7f08064b;

    public static int tv_shouquan2 = 0x7f08064c;

    public static int tv_sms1 = 0x7f08064d;

    public static int tv_sms2 = 0x7f08064e;

    public static int tv_sms_type = 0x7f08064f;

    public static int tv_speed = 0x7f080651;

    public static int tv_title = 0x7f080653;

    public static int tv_tonghua1 = 0x7f080654;

    public static int tv_tonghua2 = 0x7f080655;

    public static int tv_video1 = 0x7f080656;

    public static int tv_video2 = 0x7f080657;

    public static int tv_video_time = 0x7f080658;

    public static int tx_app_count = 0x7f080659;

    public static int txt_Agree = 0x7f08065a;

    public static int txt_Agree1 = 0x7f08065b;

    public static int txt_NoAgree = 0x7f08065c;

    public static int txt_audio_count = 0x7f08065d;

    public static int txt_az = 0x7f08065e;

    public static int txt_az2 = 0x7f08065f;

    public static int txt_az3 = 0x7f080660;

    public static int txt_contact_count = 0x7f080661;

    public static int txt_file_number = 0x7f080669;

    public static int txt_file_size = 0x7f08066a;

    public static int txt_file_typename = 0x7f08066b;

    public static int txt_install = 0x7f08066e;

    public static int txt_name = 0x7f08066f;

    public static int txt_no_permisson = 0x7f080670;

    public static int txt_photo_count = 0x7f080671;

    public static int txt_private = 0x7f080672;

    public static int txt_private_content = 0x7f080673;

    public static int txt_received = 0x7f080674;

    public static int txt_recived = 0x7f080675;

    public static int txt_send = 0x7f080676;

    public static int txt_shipin = 0x7f080677;

    public static int txt_shuoming = 0x7f080678;

    public static int txt_thjilu_count = 0x7f080679;

    public static int txt_time = 0x7f08067a;

    public static int txt_totle_size = 0x7f08067b;

    public static int txt_tupian = 0x7f08067c;

    public static int txt_video_count = 0x7f08067d;

    public static int txt_xieyi = 0x7f08067e;

    public static int txt_xieyi1 = 0x7f08067f;

    public static int txt_yingyong = 0x7f080680;

    public static int txt_yinpin = 0x7f080681;

    public static int txt_yinsi = 0x7f080682;

    public static int txt_yinsi1 = 0x7f080683;

    public static int viewPager = 0x7f08068e;

    public static int view_received = 0x7f080694;

    public static int view_send = 0x7f080695;

    public static int web = 0x7f0806a1;

    public static int xieyi_title = 0x7f0806ac;

    private id() {}
  }

  public static final class layout {
    public static int activity_album_list = 0x7f0b002d;

    public static int activity_app_info_list = 0x7f0b002e;

    public static int activity_app_send_list = 0x7f0b002f;

    public static int activity_audio_list = 0x7f0b0030;

    public static int activity_complaint_box = 0x7f0b0031;

    public static int activity_down_load = 0x7f0b0032;

    public static int activity_his_tory_pictrue = 0x7f0b0034;

    public static int activity_his_tory_recived_pictrue = 0x7f0b0035;

    public static int activity_his_tory_video = 0x7f0b0036;

    public static int activity_history_audio = 0x7f0b0037;

    public static int activity_hot_splash = 0x7f0b0038;

    public static int activity_html = 0x7f0b0039;

    public static int activity_index_main_acvity = 0x7f0b003a;

    public static int activity_main = 0x7f0b003b;

    public static int activity_pair = 0x7f0b003c;

    public static int activity_photo_list = 0x7f0b003d;

    public static int activity_receicer_file = 0x7f0b003e;

    public static int activity_receiver = 0x7f0b003f;

    public static int activity_reciver_get_permisson = 0x7f0b0040;

    public static int activity_splash = 0x7f0b0042;

    public static int activity_test = 0x7f0b0043;

    public static int activity_transmission = 0x7f0b0046;

    public static int activity_video_list = 0x7f0b0047;

    public static int content_hot_splash = 0x7f0b004a;

    public static int custom_bottom_view = 0x7f0b004b;

    public static int dialog_function_guide = 0x7f0b005f;

    public static int dialog_messagein = 0x7f0b0060;

    public static int dialog_messageout = 0x7f0b0061;

    public static int dialog_useragreement = 0x7f0b0062;

    public static int fragment_first = 0x7f0b0064;

    public static int fragment_his_tory = 0x7f0b0065;

    public static int fragment_index = 0x7f0b0066;

    public static int fragment_second = 0x7f0b0067;

    public static int fragment_tab_change = 0x7f0b0068;

    public static int fragment_wode = 0x7f0b006a;

    public static int head_title = 0x7f0b006b;

    public static int item_albumlist = 0x7f0b006e;

    public static int item_appinfo_list = 0x7f0b006f;

    public static int item_applist_send = 0x7f0b0070;

    public static int item_audiolist = 0x7f0b0071;

    public static int item_photolist = 0x7f0b0074;

    public static int item_sql_audiolist = 0x7f0b0075;

    public static int item_sql_photolist = 0x7f0b0076;

    public static int item_sql_videolist = 0x7f0b0077;

    public static int item_videolist = 0x7f0b0078;

    public static int layout_empty = 0x7f0b0131;

    public static int permission_explanation_banner = 0x7f0b0177;

    public static int pop_cancel = 0x7f0b0178;

    public static int popup_all_nopermission = 0x7f0b0179;

    public static int popup_contact_us = 0x7f0b017a;

    private layout() {}
  }

  public static final class menu {
    public static int bottom_nav_menu = 0x7f0d0000;

    private menu() {}
  }

  public static final class mipmap {
    public static int ag = 0x7f0e0000;

    public static int call = 0x7f0e0001;

    public static int ic_audio = 0x7f0e0002;

    public static int ic_back = 0x7f0e0003;

    public static int ic_check = 0x7f0e0004;

    public static int ic_check_appinfo = 0x7f0e0005;

    public static int ic_chuanshu_cancel = 0x7f0e0006;

    public static int ic_close = 0x7f0e0007;

    public static int ic_empty = 0x7f0e0008;

    public static int ic_function_guide = 0x7f0e0009;

    public static int ic_index_no = 0x7f0e000a;

    public static int ic_jiantou = 0x7f0e000b;

    public static int ic_jilu_no = 0x7f0e000c;

    public static int ic_launcher = 0x7f0e000d;

    public static int ic_launcher_background = 0x7f0e000e;

    public static int ic_launcher_foreground = 0x7f0e000f;

    public static int ic_launcher_round = 0x7f0e0010;

    public static int ic_logo = 0x7f0e0011;

    public static int ic_message = 0x7f0e0012;

    public static int ic_more = 0x7f0e0013;

    public static int ic_next = 0x7f0e0014;

    public static int ic_pass_success = 0x7f0e0015;

    public static int ic_play = 0x7f0e0016;

    public static int ic_recevied = 0x7f0e0017;

    public static int ic_refresh_qrcode = 0x7f0e0018;

    public static int ic_right_jiantou = 0x7f0e0019;

    public static int ic_splash = 0x7f0e001a;

    public static int ic_thjilu = 0x7f0e001b;

    public static int ic_tongxunlu = 0x7f0e001c;

    public static int ic_tupian = 0x7f0e001d;

    public static int ic_uncheck = 0x7f0e001e;

    public static int ic_unchek = 0x7f0e001f;

    public static int ic_video = 0x7f0e0020;

    public static int ic_wode_no = 0x7f0e0021;

    public static int ic_yingyong = 0x7f0e0022;

    public static int ic_yinyue = 0x7f0e0023;

    public static int img_index = 0x7f0e002c;

    public static int img_pari_bg = 0x7f0e002d;

    public static int rv_recived_icon = 0x7f0e0030;

    public static int rv_send_icon = 0x7f0e0031;

    public static int secret = 0x7f0e0032;

    public static int select_icon_n = 0x7f0e0033;

    public static int select_icon_y = 0x7f0e0034;

    public static int vi = 0x7f0e0045;

    private mipmap() {}
  }

  public static final class navigation {
    public static int nav_graph = 0x7f0f0000;

    private navigation() {}
  }

  public static final class raw {
    public static int chuanshu = 0x7f110000;

    public static int jindutiao = 0x7f110001;

    public static int peidui = 0x7f110003;

    private raw() {}
  }

  public static final class string {
    public static int apk_down_uri_baidu = 0x7f12001c;

    public static int apk_down_uri_huawei = 0x7f12001d;

    public static int apk_down_uri_oppo = 0x7f12001e;

    public static int apk_down_uri_vivo = 0x7f12001f;

    public static int apk_down_uri_xiaomi = 0x7f120020;

    public static int app_name = 0x7f120021;

    public static int beian_code = 0x7f120024;

    public static int first_fragment_label = 0x7f120046;

    public static int hello_blank_fragment = 0x7f120047;

    public static int lorem_ipsum = 0x7f120082;

    public static int message_in = 0x7f1200e1;

    public static int message_out = 0x7f1200e2;

    public static int next = 0x7f120124;

    public static int previous = 0x7f12012d;

    public static int saoma_text = 0x7f120130;

    public static int second_fragment_label = 0x7f120135;

    public static int welcome = 0x7f1201f2;

    public static int xieyi_content1 = 0x7f1201f3;

    public static int xieyi_content2 = 0x7f1201f4;

    public static int xieyi_title = 0x7f1201f5;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_MyApplication = 0x7f130079;

    public static int DialogTransparent = 0x7f13012b;

    public static int ImmersiveTheme = 0x7f13013e;

    public static int Theme_Hchjns = 0x7f13024f;

    public static int Theme_MyApplication = 0x7f13029e;

    public static int dialog_custom = 0x7f13049f;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f150000;

    public static int data_extraction_rules = 0x7f150002;

    public static int file_paths = 0x7f150003;

    public static int network_security_config = 0x7f150006;

    private xml() {}
  }
}
