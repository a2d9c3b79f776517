/*
 * Maps each string resource name of the app to the int ID that Android's resource calls take, such
 * as Context.getString(int) or TextView.setText(int). Every member is a public static final int
 * set from a literal, which makes it a compile-time constant: javac copies the number into each
 * class that reads it, so reading a field never runs code in this class. Every value has 0x7f as
 * its top byte and 0x11 as its next byte, and its low 16 bits hold the entry index that the
 * resource table uses to find the text for the current configuration.
 */
package com.zenrivo.blackpearl;

/**
 * The dollar sign is a legal Java identifier character, so this is an ordinary top-level class
 * named R$string, referenced in source by exactly that name. It holds only constants and no
 * mutable state, so there is nothing to initialise first, no required call order, and fields can
 * be read from any thread.
 */
public final class R$string {
  /**
   * Entry 0 of the range: 0x7f110000 splits into top byte 0x7f, type byte 0x11 and entry 0x0000,
   * and as a decimal int it is 2130706432 + 1114112 + 0 = 2131820544. Because the top byte is
   * below 0x80, this and every other value here is a positive int, so comparing or sorting the IDs
   * as signed ints gives the same order as comparing their hex forms.
   */
  public static final int a_font_path = 0x7f110000;

  /**
   * Each step in this part of the list adds one to the value above it, so this is entry 1. The
   * step comes from where the name falls in sorted order, not from any meaning of the number.
   * Treat an ID as opaque: never derive one resource's ID by adding to or subtracting from
   * another's.
   */
  public static final int abc_action_bar_home_description = 0x7f110001;

  public static final int abc_action_bar_up_description = 0x7f110002;

  public static final int abc_action_menu_overflow_description = 0x7f110003;

  public static final int abc_action_mode_done = 0x7f110004;

  public static final int abc_activity_chooser_view_see_all = 0x7f110005;

  public static final int abc_activitychooserview_choose_application = 0x7f110006;

  public static final int abc_capital_off = 0x7f110007;

  public static final int abc_capital_on = 0x7f110008;

  public static final int abc_menu_alt_shortcut_label = 0x7f110009;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f11000a;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000b;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000c;

  public static final int abc_menu_function_shortcut_label = 0x7f11000d;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000e;

  public static final int abc_menu_shift_shortcut_label = 0x7f11000f;

  public static final int abc_menu_space_shortcut_label = 0x7f110010;

  public static final int abc_menu_sym_shortcut_label = 0x7f110011;

  public static final int abc_prepend_shortcut_label = 0x7f110012;

  public static final int abc_search_hint = 0x7f110013;

  public static final int abc_searchview_description_clear = 0x7f110014;

  public static final int abc_searchview_description_query = 0x7f110015;

  public static final int abc_searchview_description_search = 0x7f110016;

  public static final int abc_searchview_description_submit = 0x7f110017;

  public static final int abc_searchview_description_voice = 0x7f110018;

  public static final int abc_shareactionprovider_share_with = 0x7f110019;

  public static final int abc_shareactionprovider_share_with_application = 0x7f11001a;

  /**
   * Last of the abc_ group, which spans entries 0x01 to 0x1b, 27 fields in all. The next name,
   * action_gift, takes 0x1c because the text "ac" sorts after "ab".
   */
  public static final int abc_toolbar_collapse_description = 0x7f11001b;

  public static final int action_gift = 0x7f11001c;

  public static final int ad_bonus_view_belt = 0x7f11001d;

  public static final int ad_label_bonus_view_ad = 0x7f11001e;

  /**
   * add, add_book_shelf, add_failed and add_success take 0x1f to 0x22 in that order. A name sorts
   * before every longer name that starts with it, so the bare add comes first.
   */
  public static final int add = 0x7f11001f;

  public static final int add_book_shelf = 0x7f110020;

  public static final int add_failed = 0x7f110021;

  public static final int add_success = 0x7f110022;

  public static final int add_to_shelf = 0x7f110023;

  /**
   * If the text behind an ID like this holds format specifiers such as %d, getString(int,
   * Object...) fills them from its arguments under String.format rules. getString(int) alone
   * returns the specifiers unfilled.
   */
  public static final int adds_num = 0x7f110024;

  /**
   * adjust_app_token (0x25) and apptoken_adjust (0x2f) are separate resources with separate IDs.
   * Changing the text behind one leaves the other as it is, and code that reads one never sees the
   * value of the other.
   */
  public static final int adjust_app_token = 0x7f110025;

  public static final int agree = 0x7f110026;

  public static final int all = 0x7f110027;

  public static final int all_evaluation_title = 0x7f110028;

  public static final int already_shelved = 0x7f110029;

  public static final int and = 0x7f11002a;

  public static final int androidx_startup = 0x7f11002b;

  public static final int app_crash_error = 0x7f11002c;

  /**
   * The number is the same for every language and screen setup. The text returned is chosen at
   * lookup time from the device's current configuration, so a String fetched once and cached can
   * show the old text after a locale change.
   */
  public static final int app_name = 0x7f11002d;

  public static final int appbar_scrolling_view_behavior = 0x7f11002e;

  public static final int apptoken_adjust = 0x7f11002f;

  public static final int asterisk = 0x7f110030;

  public static final int asterisk_new = 0x7f110031;

  public static final int author = 0x7f110032;

  public static final int avatar = 0x7f110033;

  public static final int back_to_book_shelf = 0x7f110034;

  public static final int bind_new_phone_num = 0x7f110035;

  public static final int bind_phone = 0x7f110036;

  public static final int block = 0x7f110037;

  public static final int block_fail = 0x7f110038;

  public static final int block_remove = 0x7f110039;

  public static final int block_remove_fail = 0x7f11003a;

  public static final int block_tip = 0x7f11003b;

  public static final int book_city = 0x7f11003c;

  public static final int book_money_unit = 0x7f11003d;

  public static final int book_shelf = 0x7f11003e;

  public static final int book_unavailable = 0x7f11003f;

  public static final int bookmark = 0x7f110040;

  public static final int bookmark_add_failed = 0x7f110041;

  public static final int bookmark_remove_failed = 0x7f110042;

  public static final int bottom_sheet_behavior = 0x7f110043;

  public static final int bottomsheet_action_expand_halfway = 0x7f110044;

  public static final int boy_n = 0x7f110045;

  public static final int brvah_app_name = 0x7f110046;

  public static final int brvah_load_end = 0x7f110047;

  public static final int brvah_load_failed = 0x7f110048;

  public static final int brvah_loading = 0x7f110049;

  public static final int buy = 0x7f11004a;

  public static final int buy_failed = 0x7f11004b;

  /**
   * buy_remainder_chapter (0x4c) and buy_remainder_chapter_1 (0x4d) are distinct entries. The
   * resource system never switches from one to the other, so the caller alone decides which ID to
   * pass.
   */
  public static final int buy_remainder_chapter = 0x7f11004c;

  public static final int buy_remainder_chapter_1 = 0x7f11004d;

  public static final int buy_this_chapter = 0x7f11004e;

  public static final int buy_this_chapter_1 = 0x7f11004f;

  /**
   * Sorting goes by raw character code. The capital K (0x4B) comes after '1' (0x31) and before
   * lowercase 'o' (0x6F), so this field lands between buy_this_chapter_1 (0x4f) and the _old_
   * fields (from 0x51). It also means this name is different from a lowercase "kupon" spelling,
   * because field names are case-sensitive.
   */
  public static final int buy_this_chapter_Kupon_cost = 0x7f110050;

  public static final int buy_this_chapter_old_cost = 0x7f110051;

  public static final int buy_this_chapter_old_cost_vip = 0x7f110052;

  /**
   * buy_this_chapter_old_cost_vip (0x52) comes before buy_this_chapter_old_costs (0x53). After the
   * shared text "old_cost", '_' (0x5F) sorts before 's' (0x73).
   */
  public static final int buy_this_chapter_old_costs = 0x7f110053;

  public static final int buy_this_chapter_old_costs_vip = 0x7f110054;

  public static final int buy_this_chapter_old_kupon_cost = 0x7f110055;

  public static final int buy_this_chapter_old_kupon_cost_vip = 0x7f110056;

  public static final int buy_this_chapter_real_cost = 0x7f110057;

  public static final int buy_this_chapter_real_cost_vip = 0x7f110058;

  public static final int buy_this_chapter_real_costs = 0x7f110059;

  public static final int buy_this_chapter_real_costs_vip = 0x7f11005a;

  public static final int buy_this_chapter_real_kupon_vip = 0x7f11005b;

  public static final int buy_x_chapter = 0x7f11005c;

  public static final int buy_x_chapter_1 = 0x7f11005d;

  public static final int cancel = 0x7f11005e;

  public static final int cancel_auto_buy = 0x7f11005f;

  public static final int cancel_dialog = 0x7f110060;

  public static final int card_content_descriptor = 0x7f110061;

  public static final int category = 0x7f110062;

  public static final int chapters = 0x7f110063;

  public static final int character_counter_content_description = 0x7f110064;

  public static final int character_counter_overflowed_content_description = 0x7f110065;

  public static final int character_counter_pattern = 0x7f110066;

  /**
   * First of 59 fields running from 0x67 to 0xa1, one per suffix. The suffixes are sorted as text,
   * not as numbers, so the fields' order does not follow the numeric order of their suffixes.
   */
  public static final int charge_apply_error_msg_0 = 0x7f110067;

  public static final int charge_apply_error_msg_1 = 0x7f110068;

  /**
   * A worked case of text sorting: _1 is 0x7f110068, _10 is 0x7f110069, and _2 comes only at
   * 0x7f11006c. A numeric code therefore cannot become an ID by adding it to the _0 value. Any
   * mapping from a number to these messages must name each field, for example in a switch or a
   * lookup table.
   */
  public static final int charge_apply_error_msg_10 = 0x7f110069;

  public static final int charge_apply_error_msg_11 = 0x7f11006a;

  public static final int charge_apply_error_msg_12 = 0x7f11006b;

  public static final int charge_apply_error_msg_2 = 0x7f11006c;

  /**
   * The suffixes jump from 12 straight to 202. No field here exists for 13 through 201, so a
   * mapping keyed by the suffix has no ID to return for those codes.
   */
  public static final int charge_apply_error_msg_202 = 0x7f11006d;

  public static final int charge_apply_error_msg_203 = 0x7f11006e;

  public static final int charge_apply_error_msg_204 = 0x7f11006f;

  public static final int charge_apply_error_msg_3 = 0x7f110070;

  public static final int charge_apply_error_msg_301 = 0x7f110071;

  public static final int charge_apply_error_msg_302 = 0x7f110072;

  public static final int charge_apply_error_msg_303 = 0x7f110073;

  public static final int charge_apply_error_msg_304 = 0x7f110074;

  public static final int charge_apply_error_msg_305 = 0x7f110075;

  public static final int charge_apply_error_msg_306 = 0x7f110076;

  public static final int charge_apply_error_msg_307 = 0x7f110077;

  public static final int charge_apply_error_msg_308 = 0x7f110078;

  public static final int charge_apply_error_msg_309 = 0x7f110079;

  public static final int charge_apply_error_msg_310 = 0x7f11007a;

  /**
   * No field here has the suffix 311; the list goes from _310 to _312. A lookup by suffix must
   * have its own result for 311.
   */
  public static final int charge_apply_error_msg_312 = 0x7f11007b;

  public static final int charge_apply_error_msg_313 = 0x7f11007c;

  public static final int charge_apply_error_msg_314 = 0x7f11007d;

  public static final int charge_apply_error_msg_315 = 0x7f11007e;

  public static final int charge_apply_error_msg_316 = 0x7f11007f;

  public static final int charge_apply_error_msg_317 = 0x7f110080;

  public static final int charge_apply_error_msg_318 = 0x7f110081;

  public static final int charge_apply_error_msg_319 = 0x7f110082;

  public static final int charge_apply_error_msg_320 = 0x7f110083;

  public static final int charge_apply_error_msg_321 = 0x7f110084;

  public static final int charge_apply_error_msg_322 = 0x7f110085;

  public static final int charge_apply_error_msg_323 = 0x7f110086;

  public static final int charge_apply_error_msg_324 = 0x7f110087;

  public static final int charge_apply_error_msg_325 = 0x7f110088;

  /**
   * No field here has the suffix 326; the list goes from _325 to _327.
   */
  public static final int charge_apply_error_msg_327 = 0x7f110089;

  public static final int charge_apply_error_msg_328 = 0x7f11008a;

  public static final int charge_apply_error_msg_329 = 0x7f11008b;

  public static final int charge_apply_error_msg_330 = 0x7f11008c;

  public static final int charge_apply_error_msg_331 = 0x7f11008d;

  public static final int charge_apply_error_msg_332 = 0x7f11008e;

  public static final int charge_apply_error_msg_333 = 0x7f11008f;

  public static final int charge_apply_error_msg_334 = 0x7f110090;

  public static final int charge_apply_error_msg_335 = 0x7f110091;

  public static final int charge_apply_error_msg_336 = 0x7f110092;

  public static final int charge_apply_error_msg_337 = 0x7f110093;

  public static final int charge_apply_error_msg_338 = 0x7f110094;

  public static final int charge_apply_error_msg_339 = 0x7f110095;

  public static final int charge_apply_error_msg_340 = 0x7f110096;

  public static final int charge_apply_error_msg_341 = 0x7f110097;

  public static final int charge_apply_error_msg_342 = 0x7f110098;

  public static final int charge_apply_error_msg_343 = 0x7f110099;

  /**
   * The single-digit suffixes 4 to 9 come after _343 because the character '4' sorts after '3'. So
   * _4 (0x9a) has a higher ID than _343 (0x99).
   */
  public static final int charge_apply_error_msg_4 = 0x7f11009a;

  public static final int charge_apply_error_msg_5 = 0x7f11009b;

  public static final int charge_apply_error_msg_6 = 0x7f11009c;

  public static final int charge_apply_error_msg_7 = 0x7f11009d;

  public static final int charge_apply_error_msg_8 = 0x7f11009e;

  public static final int charge_apply_error_msg_9 = 0x7f11009f;

  public static final int charge_apply_error_msg_998 = 0x7f1100a0;

  /**
   * Last field of the group at entry 0xa1; check_network follows at 0xa2.
   */
  public static final int charge_apply_error_msg_999 = 0x7f1100a1;

  public static final int check_network = 0x7f1100a2;

  public static final int chip_text = 0x7f1100a3;

  public static final int choose_from_album = 0x7f1100a4;

  public static final int clean = 0x7f1100a5;

  public static final int clear_text_end_icon_content_description = 0x7f1100a6;

  public static final int click_to_evaluation = 0x7f1100a7;

  public static final int code_error_tip = 0x7f1100a8;

  public static final int code_request_count_down = 0x7f1100a9;

  /**
   * Entry 0xaa. The field declared next jumps to 0xac, because entry 0xab belongs to a field
   * declared further down.
   */
  public static final int coin_tip = 0x7f1100aa;

  /**
   * Start of 23 com_facebook_ fields at entries 0xac to 0xc2.
   */
  public static final int com_facebook_device_auth_instructions = 0x7f1100ac;

  public static final int com_facebook_image_download_unknown_error = 0x7f1100ad;

  public static final int com_facebook_internet_permission_error_message = 0x7f1100ae;

  public static final int com_facebook_internet_permission_error_title = 0x7f1100af;

  public static final int com_facebook_like_button_liked = 0x7f1100b0;

  public static final int com_facebook_like_button_not_liked = 0x7f1100b1;

  public static final int com_facebook_loading = 0x7f1100b2;

  public static final int com_facebook_loginview_cancel_action = 0x7f1100b3;

  public static final int com_facebook_loginview_log_in_button = 0x7f1100b4;

  public static final int com_facebook_loginview_log_in_button_continue = 0x7f1100b5;

  public static final int com_facebook_loginview_log_in_button_long = 0x7f1100b6;

  public static final int com_facebook_loginview_log_out_action = 0x7f1100b7;

  public static final int com_facebook_loginview_log_out_button = 0x7f1100b8;

  public static final int com_facebook_loginview_logged_in_as = 0x7f1100b9;

  public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f1100ba;

  public static final int com_facebook_send_button_text = 0x7f1100bb;

  public static final int com_facebook_share_button_text = 0x7f1100bc;

  public static final int com_facebook_smart_device_instructions = 0x7f1100bd;

  public static final int com_facebook_smart_device_instructions_or = 0x7f1100be;

  public static final int com_facebook_smart_login_confirmation_cancel = 0x7f1100bf;

  public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f1100c0;

  public static final int com_facebook_smart_login_confirmation_title = 0x7f1100c1;

  public static final int com_facebook_tooltip_default = 0x7f1100c2;

  /**
   * Declared after the com_facebook_ fields, yet its value 0xab is lower than all of theirs.
   * Values therefore do not rise strictly in declaration order in this class. Code that walks
   * these fields by reflection and expects ascending IDs, or that bisects them as a sorted array,
   * must sort by value first.
   */
  public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f1100ab;

  /**
   * The +1 steps start again here at 0xc3, right after the last com_facebook_ entry, 0xc2.
   */
  public static final int comment_delete = 0x7f1100c3;

  /**
   * First of 15 common_google_play_services_ fields at entries 0xc4 to 0xd2.
   */
  public static final int common_google_play_services_enable_button = 0x7f1100c4;

  public static final int common_google_play_services_enable_text = 0x7f1100c5;

  public static final int common_google_play_services_enable_title = 0x7f1100c6;

  public static final int common_google_play_services_install_button = 0x7f1100c7;

  public static final int common_google_play_services_install_text = 0x7f1100c8;

  public static final int common_google_play_services_install_title = 0x7f1100c9;

  public static final int common_google_play_services_notification_channel_name = 0x7f1100ca;

  public static final int common_google_play_services_notification_ticker = 0x7f1100cb;

  public static final int common_google_play_services_unknown_issue = 0x7f1100cc;

  public static final int common_google_play_services_unsupported_text = 0x7f1100cd;

  public static final int common_google_play_services_update_button = 0x7f1100ce;

  public static final int common_google_play_services_update_text = 0x7f1100cf;

  public static final int common_google_play_services_update_title = 0x7f1100d0;

  public static final int common_google_play_services_updating_text = 0x7f1100d1;

  public static final int common_google_play_services_wear_update_text = 0x7f1100d2;

  public static final int common_open_on_phone = 0x7f1100d3;

  public static final int common_signin_button_text = 0x7f1100d4;

  public static final int common_signin_button_text_long = 0x7f1100d5;

  public static final int confirm = 0x7f1100d6;

  public static final int confirm_cancel = 0x7f1100d7;

  public static final int content = 0x7f1100d8;

  public static final int content_delete = 0x7f1100d9;

  public static final int content_no_existence = 0x7f1100da;

  public static final int contract = 0x7f1100db;

  public static final int copy_success = 0x7f1100dc;

  public static final int copy_toast_msg = 0x7f1100dd;

  public static final int cost_record = 0x7f1100de;

  public static final int day = 0x7f1100df;

  /**
   * Resources.getIdentifier finds an ID by the resource's name and type, not by this constant. A
   * lookup written that way is not checked by the compiler, so renaming or removing this resource
   * breaks it only at run time, where getIdentifier returns 0.
   */
  public static final int default_web_client_id = 0x7f1100e0;

  public static final int delete = 0x7f1100e1;

  public static final int delete_dialog_cancel = 0x7f1100e2;

  public static final int delete_tip = 0x7f1100e3;

  public static final int detail_coin = 0x7f1100e4;

  public static final int detail_coin1 = 0x7f1100e5;

  public static final int detail_coin2 = 0x7f1100e6;

  public static final int disagree = 0x7f1100e7;

  public static final int download = 0x7f1100e8;

  public static final int download_detail = 0x7f1100e9;

  public static final int download_failed = 0x7f1100ea;

  public static final int download_finish_tip = 0x7f1100eb;

  public static final int download_query = 0x7f1100ec;

  public static final int download_success = 0x7f1100ed;

  public static final int downloaded = 0x7f1100ee;

  public static final int downloading = 0x7f1100ef;

  public static final int email = 0x7f1100f0;

  public static final int email_address = 0x7f1100f1;

  public static final int end = 0x7f1100f2;

  public static final int equal_to = 0x7f1100f3;

  public static final int error_icon_content_description = 0x7f1100f4;

  public static final int evaluation_all = 0x7f1100f5;

  public static final int evaluation_back = 0x7f1100f6;

  public static final int evaluation_detail = 0x7f1100f7;

  public static final int evaluation_hot = 0x7f1100f8;

  public static final int evaluation_new = 0x7f1100f9;

  public static final int evaluation_not_enough = 0x7f1100fa;

  public static final int evaluation_replay = 0x7f1100fb;

  public static final int evaluation_total_count = 0x7f1100fc;

  public static final int exposed_dropdown_menu_content_description = 0x7f1100fd;

  public static final int fab_transformation_scrim_behavior = 0x7f1100fe;

  public static final int fab_transformation_sheet_behavior = 0x7f1100ff;

  public static final int facebook = 0x7f110100;

  public static final int facebook_app_id = 0x7f110101;

  public static final int facebook_client_token = 0x7f110102;

  public static final int failed = 0x7f110103;

  public static final int fallback_menu_item_copy_link = 0x7f110104;

  public static final int fallback_menu_item_open_in_browser = 0x7f110105;

  public static final int fallback_menu_item_share_link = 0x7f110106;

  public static final int fcm_fallback_notification_channel_label = 0x7f110107;

  public static final int feedback = 0x7f110108;

  public static final int firebase_database_url = 0x7f110109;

  public static final int free = 0x7f11010a;

  public static final int free_download = 0x7f11010b;

  public static final int fresh_more = 0x7f11010c;

  public static final int game_id = 0x7f11010d;

  public static final int gcm_defaultSenderId = 0x7f11010e;

  public static final int girl_n = 0x7f11010f;

  public static final int go = 0x7f110110;

  public static final int go_to_receive = 0x7f110111;

  public static final int go_to_recharge = 0x7f110112;

  public static final int go_to_send_gift = 0x7f110113;

  public static final int go_vip_belt = 0x7f110114;

  public static final int go_vip_extra_bunus = 0x7f110115;

  /**
   * The field holds only the resource ID. The text itself stays in the packaged resource table and
   * comes back as a String only through a call such as getString(int).
   */
  public static final int google_api_key = 0x7f110116;

  public static final int google_app_id = 0x7f110117;

  public static final int google_crash_reporting_api_key = 0x7f110118;

  public static final int google_storage_bucket = 0x7f110119;

  public static final int gopay_not_found_tip = 0x7f11011a;

  public static final int hari_ini_sudah_baca = 0x7f11011b;

  public static final int has_version_update = 0x7f11011c;

  public static final int hello_blank_fragment = 0x7f11011d;

  public static final int help_center = 0x7f11011e;

  public static final int hend_album = 0x7f11011f;

  public static final int hend_phone = 0x7f110120;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f110121;

  public static final int history = 0x7f110122;

  public static final int history_delete_tip = 0x7f110123;

  public static final int history_search = 0x7f110124;

  public static final int icon_content_description = 0x7f110125;

  public static final int index_rank = 0x7f110126;

  public static final int index_rank_desc = 0x7f110127;

  public static final int index_rank_sec_navi = 0x7f110128;

  public static final int index_rank_title = 0x7f110129;

  public static final int input_evaluation = 0x7f11012a;

  public static final int instagram = 0x7f11012b;

  public static final int installed_info = 0x7f11012c;

  public static final int introduces = 0x7f11012d;

  public static final int is_back_app = 0x7f11012e;

  public static final int item_view_role_description = 0x7f11012f;

  public static final int jump = 0x7f110130;

  public static final int kira_kamu_seperti_search = 0x7f110131;

  public static final int kupon_detail = 0x7f110132;

  public static final int kupon_record = 0x7f110133;

  public static final int label_bonus_vip = 0x7f110134;

  public static final int label_today_task = 0x7f110135;

  public static final int label_vip = 0x7f110136;

  public static final int library_manage_hint = 0x7f110137;

  public static final int limit_gratis = 0x7f110138;

  public static final int load_failed = 0x7f110139;

  public static final int loading = 0x7f11013a;

  public static final int login_agree_tip = 0x7f11013b;

  public static final int login_comma = 0x7f11013c;

  public static final int login_facebook = 0x7f11013d;

  public static final int login_failed = 0x7f11013e;

  public static final int login_google = 0x7f11013f;

  public static final int login_privacy = 0x7f110140;

  public static final int login_user = 0x7f110141;

  public static final int logout = 0x7f110142;

  public static final int look_more = 0x7f110143;

  public static final int make_sure = 0x7f110144;

  /**
   * Start of 20 material_ fields at 0x145 to 0x158.
   */
  public static final int material_clock_display_divider = 0x7f110145;

  public static final int material_clock_toggle_content_description = 0x7f110146;

  public static final int material_hour_selection = 0x7f110147;

  public static final int material_hour_suffix = 0x7f110148;

  public static final int material_minute_selection = 0x7f110149;

  public static final int material_minute_suffix = 0x7f11014a;

  public static final int material_motion_easing_accelerated = 0x7f11014b;

  public static final int material_motion_easing_decelerated = 0x7f11014c;

  public static final int material_motion_easing_emphasized = 0x7f11014d;

  public static final int material_motion_easing_linear = 0x7f11014e;

  public static final int material_motion_easing_standard = 0x7f11014f;

  public static final int material_slider_range_end = 0x7f110150;

  public static final int material_slider_range_start = 0x7f110151;

  public static final int material_timepicker_am = 0x7f110152;

  public static final int material_timepicker_clock_mode_description = 0x7f110153;

  public static final int material_timepicker_hour = 0x7f110154;

  public static final int material_timepicker_minute = 0x7f110155;

  public static final int material_timepicker_pm = 0x7f110156;

  public static final int material_timepicker_select_time = 0x7f110157;

  public static final int material_timepicker_text_input_mode_description = 0x7f110158;

  public static final int me = 0x7f110159;

  public static final int medium_font_path = 0x7f11015a;

  public static final int menit = 0x7f11015b;

  public static final int message = 0x7f11015c;

  public static final int messenger_send_button_text = 0x7f11015d;

  public static final int mine_about_us = 0x7f11015e;

  public static final int mine_block = 0x7f11015f;

  public static final int mine_help_feedback = 0x7f110160;

  public static final int mine_invite = 0x7f110161;

  public static final int mine_setting = 0x7f110162;

  public static final int mine_viewed = 0x7f110163;

  public static final int mine_vip_hint = 0x7f110164;

  public static final int mine_wallet = 0x7f110165;

  public static final int mine_wallet_detail = 0x7f110166;

  public static final int modal_content_descriptor = 0x7f110167;

  public static final int modal_inner_content_descriptor = 0x7f110168;

  public static final int mode_payment = 0x7f110169;

  public static final int modify_failed = 0x7f11016a;

  public static final int modify_success = 0x7f11016b;

  public static final int money_extra_num = 0x7f11016c;

  public static final int money_num = 0x7f11016d;

  public static final int more = 0x7f11016e;

  /**
   * Start of 35 mtrl_ fields at 0x16f to 0x191. The 31 mtrl_picker_ fields among them begin at
   * 0x173.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f11016f;

  public static final int mtrl_chip_close_icon_content_description = 0x7f110170;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110171;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110172;

  public static final int mtrl_picker_a11y_next_month = 0x7f110173;

  public static final int mtrl_picker_a11y_prev_month = 0x7f110174;

  public static final int mtrl_picker_announce_current_selection = 0x7f110175;

  public static final int mtrl_picker_cancel = 0x7f110176;

  public static final int mtrl_picker_confirm = 0x7f110177;

  public static final int mtrl_picker_date_header_selected = 0x7f110178;

  public static final int mtrl_picker_date_header_title = 0x7f110179;

  public static final int mtrl_picker_date_header_unselected = 0x7f11017a;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f11017b;

  public static final int mtrl_picker_invalid_format = 0x7f11017c;

  public static final int mtrl_picker_invalid_format_example = 0x7f11017d;

  public static final int mtrl_picker_invalid_format_use = 0x7f11017e;

  public static final int mtrl_picker_invalid_range = 0x7f11017f;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f110180;

  public static final int mtrl_picker_out_of_range = 0x7f110181;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f110182;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f110183;

  public static final int mtrl_picker_range_header_selected = 0x7f110184;

  public static final int mtrl_picker_range_header_title = 0x7f110185;

  public static final int mtrl_picker_range_header_unselected = 0x7f110186;

  public static final int mtrl_picker_save = 0x7f110187;

  public static final int mtrl_picker_text_input_date_hint = 0x7f110188;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110189;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f11018a;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f11018b;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f11018c;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f11018d;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f11018e;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f11018f;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110190;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f110191;

  public static final int multi_download = 0x7f110192;

  public static final int my_account = 0x7f110193;

  public static final int my_info = 0x7f110194;

  public static final int my_shelf = 0x7f110195;

  public static final int next_chapter = 0x7f110196;

  public static final int nickname = 0x7f110197;

  public static final int no_content = 0x7f110198;

  public static final int no_evaluation = 0x7f110199;

  public static final int no_instagram = 0x7f11019a;

  public static final int no_line = 0x7f11019b;

  public static final int no_money_and_recharge = 0x7f11019c;

  /**
   * None of the values in this class is 0. Android uses 0 to mean "no resource"
   * (Resources.ID_NULL), so a field or parameter that may hold one of these IDs can use 0 for
   * "none" without clashing with any of them.
   */
  public static final int no_more = 0x7f11019d;

  public static final int no_out_app = 0x7f11019e;

  public static final int no_pre = 0x7f11019f;

  public static final int no_version_update = 0x7f1101a0;

  public static final int no_whatsapp = 0x7f1101a1;

  public static final int not_vip = 0x7f1101a2;

  public static final int notice_record = 0x7f1101a3;

  public static final int notice_reply = 0x7f1101a4;

  public static final int offline_notification_text = 0x7f1101a5;

  public static final int offline_notification_title = 0x7f1101a6;

  public static final int offline_opt_in_confirm = 0x7f1101a7;

  public static final int offline_opt_in_confirmation = 0x7f1101a8;

  public static final int offline_opt_in_decline = 0x7f1101a9;

  public static final int offline_opt_in_message = 0x7f1101aa;

  public static final int offline_opt_in_title = 0x7f1101ab;

  /**
   * A constant expression like this can be a case label, for example case R$string.ok:. The
   * compiler rejects two labels with the same value in one switch, so a switch over these IDs
   * fails to compile, rather than misbehaving, if two fields ever share a number.
   */
  public static final int ok = 0x7f1101ac;

  public static final int option_not_wait = 0x7f1101ad;

  public static final int option_wait = 0x7f1101ae;

  public static final int out_app = 0x7f1101af;

  public static final int paid = 0x7f1101b0;

  public static final int password_toggle_content_description = 0x7f1101b1;

  public static final int path_password_eye = 0x7f1101b2;

  public static final int path_password_eye_mask_strike_through = 0x7f1101b3;

  public static final int path_password_eye_mask_visible = 0x7f1101b4;

  public static final int path_password_strike_through = 0x7f1101b5;

  public static final int pay_qa = 0x7f1101b6;

  public static final int pay_way = 0x7f1101b7;

  public static final int permit = 0x7f1101b8;

  public static final int popup_block = 0x7f1101b9;

  public static final int popup_cancel = 0x7f1101ba;

  public static final int popup_report = 0x7f1101bb;

  public static final int pre_chapter = 0x7f1101bc;

  public static final int project_id = 0x7f1101bd;

  public static final int publish = 0x7f1101be;

  public static final int publish_evaluation = 0x7f1101bf;

  public static final int rate_us = 0x7f1101c0;

  public static final int rate_us_cancel = 0x7f1101c1;

  public static final int rate_us_info = 0x7f1101c2;

  public static final int ratedown = 0x7f1101c3;

  public static final int rateup = 0x7f1101c4;

  public static final int read_chapter = 0x7f1101c5;

  public static final int read_continue = 0x7f1101c6;

  public static final int read_end_continue_read = 0x7f1101c7;

  public static final int read_end_reader_toplist_detail = 0x7f1101c8;

  public static final int read_end_title = 0x7f1101c9;

  public static final int read_first_buy_tip = 0x7f1101ca;

  public static final int read_now = 0x7f1101cb;

  public static final int read_paydialog_amount = 0x7f1101cc;

  public static final int read_paydialog_login = 0x7f1101cd;

  public static final int read_paydialog_login_tip = 0x7f1101ce;

  public static final int read_paydialog_vouchers = 0x7f1101cf;

  public static final int read_quit = 0x7f1101d0;

  public static final int read_recommend = 0x7f1101d1;

  public static final int read_recommend_bonus = 0x7f1101d2;

  public static final int read_recommend_slave = 0x7f1101d3;

  public static final int read_recommend_switch = 0x7f1101d4;

  public static final int read_recommend_tailor = 0x7f1101d5;

  public static final int read_time_min = 0x7f1101d6;

  public static final int read_tip_loaded_failed = 0x7f1101d7;

  public static final int reads_num = 0x7f1101d8;

  public static final int received = 0x7f1101d9;

  public static final int recharge = 0x7f1101da;

  public static final int recharge_record = 0x7f1101db;

  public static final int recommend_bookshelf = 0x7f1101dc;

  public static final int recommend_novel = 0x7f1101dd;

  public static final int refund_protocol = 0x7f1101de;

  public static final int refused_camera = 0x7f1101df;

  public static final int register_award_content = 0x7f1101e0;

  public static final int register_award_content_end = 0x7f1101e1;

  public static final int register_award_menu = 0x7f1101e2;

  public static final int regular_font_path = 0x7f1101e3;

  public static final int remove = 0x7f1101e4;

  public static final int remove_failed = 0x7f1101e5;

  public static final int report = 0x7f1101e6;

  public static final int report_hint = 0x7f1101e7;

  /**
   * report_option_1 to report_option_5 happen to sit at 0x1e8 to 0x1ec, so option n equals
   * report_option_1 + (n - 1) for these five. That only holds while every suffix is one digit: a
   * name ending in _10 would sort between _1 and _2 and move every later value, so index into an
   * array of these fields instead.
   */
  public static final int report_option_1 = 0x7f1101e8;

  public static final int report_option_2 = 0x7f1101e9;

  public static final int report_option_3 = 0x7f1101ea;

  public static final int report_option_4 = 0x7f1101eb;

  public static final int report_option_5 = 0x7f1101ec;

  public static final int report_other_content = 0x7f1101ed;

  public static final int retry = 0x7f1101ee;

  public static final int retry_tip = 0x7f1101ef;

  public static final int reward_all = 0x7f1101f0;

  public static final int reward_chapter = 0x7f1101f1;

  public static final int reward_novel = 0x7f1101f2;

  public static final int reward_record = 0x7f1101f3;

  public static final int reward_title = 0x7f1101f4;

  public static final int s1 = 0x7f1101f5;

  public static final int s2 = 0x7f1101f6;

  public static final int s3 = 0x7f1101f7;

  public static final int s4 = 0x7f1101f8;

  public static final int s5 = 0x7f1101f9;

  public static final int s6 = 0x7f1101fa;

  public static final int s7 = 0x7f1101fb;

  public static final int sdk_key = 0x7f1101fc;

  public static final int search = 0x7f1101fd;

  public static final int search_menu_title = 0x7f1101fe;

  public static final int search_no_content_tip = 0x7f1101ff;

  public static final int select_all = 0x7f110200;

  /**
   * Resources.getString(int) throws Resources.NotFoundException when the ID is not in the table it
   * was given. These numbers should only be resolved through this app's own Resources, since
   * another package's table can use the same 0x7f range for other entries.
   */
  public static final int select_count_tip = 0x7f110201;

  public static final int select_price_kupontips = 0x7f110202;

  public static final int select_price_tip = 0x7f110203;

  public static final int select_price_tips = 0x7f110204;

  public static final int select_prices_tip = 0x7f110205;

  public static final int send_again = 0x7f110206;

  public static final int send_failed = 0x7f110207;

  public static final int send_success = 0x7f110208;

  public static final int sensitive_word = 0x7f110209;

  public static final int setting = 0x7f11020a;

  public static final int share = 0x7f11020b;

  public static final int share_failed = 0x7f11020c;

  public static final int share_to = 0x7f11020d;

  public static final int show_menu_tip = 0x7f11020e;

  public static final int sign_in_again = 0x7f11020f;

  public static final int sign_in_days = 0x7f110210;

  public static final int star = 0x7f110211;

  public static final int star_rank = 0x7f110212;

  public static final int status_bar_notification_info_overflow = 0x7f110213;

  public static final int storage_info = 0x7f110214;

  public static final int submit = 0x7f110215;

  public static final int subtitle_login = 0x7f110216;

  public static final int sure_to_buy = 0x7f110217;

  public static final int sure_to_logout = 0x7f110218;

  public static final int sys_notice = 0x7f110219;

  public static final int take_photo = 0x7f11021a;

  public static final int task_center = 0x7f11021b;

  public static final int text_invite = 0x7f11021c;

  public static final int text_invite1 = 0x7f11021d;

  public static final int text_vip = 0x7f11021e;

  public static final int text_vip1 = 0x7f11021f;

  public static final int tip_account_phone_num_binded = 0x7f110220;

  public static final int tip_book_shelf_edit = 0x7f110221;

  public static final int tip_code_request_frequently = 0x7f110222;

  public static final int tip_code_request_limit = 0x7f110223;

  public static final int tip_code_sent = 0x7f110224;

  public static final int tip_delete_chapter = 0x7f110225;

  public static final int tip_detail_for_recharge_chapter = 0x7f110226;

  public static final int tip_download_chapter_size = 0x7f110227;

  public static final int tip_download_history = 0x7f110228;

  public static final int tip_for_add_book = 0x7f110229;

  public static final int tip_for_add_to_shelf = 0x7f11022a;

  public static final int tip_for_auto_buy = 0x7f11022b;

  public static final int tip_for_bind_phone = 0x7f11022c;

  public static final int tip_for_bind_phone_failed = 0x7f11022d;

  public static final int tip_for_change_num = 0x7f11022e;

  public static final int tip_for_clean_history = 0x7f11022f;

  public static final int tip_for_exit_code = 0x7f110230;

  public static final int tip_for_get_phone_code_failed = 0x7f110231;

  public static final int tip_for_lock = 0x7f110232;

  public static final int tip_for_lock_error = 0x7f110233;

  public static final int tip_for_login = 0x7f110234;

  public static final int tip_for_no_phone_num = 0x7f110235;

  public static final int tip_for_recharge_chapter = 0x7f110236;

  public static final int tip_for_select_download = 0x7f110237;

  public static final int tip_for_unbind_phone_failed = 0x7f110238;

  public static final int tip_gift_money = 0x7f110239;

  public static final int tip_gift_times = 0x7f11023a;

  public static final int tip_input_phone_num = 0x7f11023b;

  public static final int tip_no_download_novel = 0x7f11023c;

  public static final int tip_no_report_content = 0x7f11023d;

  public static final int tip_phone_format_error = 0x7f11023e;

  public static final int tip_phone_num_repeat = 0x7f11023f;

  public static final int title_dialog_alert = 0x7f110240;

  public static final int title_dialog_btn_left = 0x7f110241;

  public static final int title_dialog_btn_right = 0x7f110242;

  public static final int title_login = 0x7f110243;

  /**
   * title_pay_failed (0x244) and title_pay_failed_0 (0x245) are two resources. The _0 field has
   * nothing to do with charge_apply_error_msg_0.
   */
  public static final int title_pay_failed = 0x7f110244;

  public static final int title_pay_failed_0 = 0x7f110245;

  public static final int title_pay_success = 0x7f110246;

  public static final int title_payment = 0x7f110247;

  public static final int to_be_continue = 0x7f110248;

  public static final int today_read = 0x7f110249;

  public static final int top_fance = 0x7f11024a;

  public static final int top_up_help1 = 0x7f11024b;

  public static final int top_up_help2 = 0x7f11024c;

  public static final int top_up_help3 = 0x7f11024d;

  public static final int top_up_right = 0x7f11024e;

  /**
   * topup_bouns (0x24f) follows top_up_right (0x24e). After "top", '_' (0x5F) sorts before 'u'
   * (0x75), so every top_up_ name comes first.
   */
  public static final int topup_bouns = 0x7f11024f;

  public static final int topup_coins = 0x7f110250;

  public static final int total = 0x7f110251;

  public static final int trending_search = 0x7f110252;

  public static final int turn_to_next = 0x7f110253;

  public static final int turn_to_pre = 0x7f110254;

  public static final int tv_contact1 = 0x7f110255;

  public static final int tv_contact2 = 0x7f110256;

  public static final int tv_more = 0x7f110257;

  public static final int tv_register_diamond = 0x7f110258;

  public static final int tv_register_kupon = 0x7f110259;

  public static final int tv_register_rward = 0x7f11025a;

  public static final int tv_storage = 0x7f11025b;

  public static final int tv_wifi = 0x7f11025c;

  /**
   * Start of 8 ucrop_ fields at 0x25d to 0x264.
   */
  public static final int ucrop_crop = 0x7f11025d;

  public static final int ucrop_error_input_data_is_absent = 0x7f11025e;

  public static final int ucrop_label_edit_photo = 0x7f11025f;

  public static final int ucrop_label_original = 0x7f110260;

  public static final int ucrop_menu_crop = 0x7f110261;

  public static final int ucrop_mutate_exception_hint = 0x7f110262;

  public static final int ucrop_rotate = 0x7f110263;

  public static final int ucrop_scale = 0x7f110264;

  public static final int unbind_tip = 0x7f110265;

  public static final int unfinished = 0x7f110266;

  public static final int update = 0x7f110267;

  public static final int update_tip = 0x7f110268;

  public static final int user_agreement = 0x7f110269;

  public static final int user_hp = 0x7f11026a;

  public static final int user_id = 0x7f11026b;

  public static final int version_tip = 0x7f11026c;

  public static final int vip_extra_bunus = 0x7f11026d;

  public static final int vip_help1 = 0x7f11026e;

  public static final int vip_help2 = 0x7f11026f;

  public static final int vip_pay_records = 0x7f110270;

  public static final int vip_privilege = 0x7f110271;

  /**
   * vip_privilege1_desc (0x272) comes before vip_privilege1_title (0x273) because 'd' sorts before
   * 't'. The same holds for the 2 and 3 pairs below.
   */
  public static final int vip_privilege1_desc = 0x7f110272;

  public static final int vip_privilege1_title = 0x7f110273;

  public static final int vip_privilege2_desc = 0x7f110274;

  public static final int vip_privilege2_title = 0x7f110275;

  public static final int vip_privilege3_desc = 0x7f110276;

  public static final int vip_privilege3_title = 0x7f110277;

  public static final int vip_reward = 0x7f110278;

  public static final int vip_status_novip = 0x7f110279;

  public static final int vip_status_vip = 0x7f11027a;

  public static final int vote = 0x7f11027b;

  public static final int vouchers_tip = 0x7f11027c;

  public static final int want_reward = 0x7f11027d;

  public static final int warm_prompt = 0x7f11027e;

  public static final int wifi_info = 0x7f11027f;

  public static final int word_num_tip = 0x7f110280;

  public static final int words = 0x7f110281;

  public static final int works_list = 0x7f110282;

  public static final int write = 0x7f110283;

  public static final int you_may_also_like = 0x7f110284;

  public static final int zan_time_less = 0x7f110285;

  /**
   * The highest entry, 0x286 = 646, which is 2131821190 as a decimal int. The 647 fields declared
   * here match the 647 entries from 0x0000 to 0x0286. Because the values follow name order and are
   * inlined into the classes that read them, a class compiled against an older set of values keeps
   * the old numbers. Recompile every user together with this class.
   */
  public static final int zero = 0x7f110286;

  /**
   * The only constructor is private and empty, so no code outside this class can create an
   * instance. Every field is static and is read as R$string.name.
   */
  private R$string() {}
}
