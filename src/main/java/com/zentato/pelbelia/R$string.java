/*
 * Maps each string resource of the app to the int id that Android resource calls such as
 * Context.getString, Resources.getString or TextView.setText(int) accept, so callers name text by
 * field instead of by raw number. Every field is a static final int set from a literal, which
 * makes it a compile-time constant: javac copies the value into each class that reads it, so a
 * caller built against other values keeps its old numbers until it is rebuilt too. All values
 * share the high half 0x7f13 and rise strictly from each field to the next down the class, so no
 * two fields share an id.
 */
package com.zentato.pelbelia;

/**
 * Holds only static constants and no mutable state, so reading any field needs no setup and no
 * call order; the ids follow the Android resource id layout, where the top byte 0x7f marks
 * resources of the app itself rather than of the platform.
 */
public final class R$string {

    /**
     * As a decimal int this id is 0x7f130000 (2131951616) plus 0x1d (29), giving 2131951645, the
     * form it takes when logged with a plain integer format instead of hex.
     */
    public static final int add = 0x7f13001d;

    /**
     * The album group runs from 0x7f130020 to 0x7f13002b with no other field between, so the
     * ordering of these ids tells nothing about the order tabs or albums are shown in; that order
     * comes from the code that reads them.
     */
    public static final int album_all_photos = 0x7f130020;

    public static final int album_camera = 0x7f130021;

    public static final int album_downloads = 0x7f130022;

    public static final int album_phone = 0x7f130023;

    public static final int album_pictures = 0x7f130024;

    public static final int album_please_select_material = 0x7f130025;

    public static final int album_qq = 0x7f130026;

    public static final int album_screenshots = 0x7f130027;

    public static final int album_tab_phone = 0x7f130028;

    public static final int album_tab_title = 0x7f130029;

    public static final int album_tab_pelbelia = 0x7f13002a;

    public static final int album_pelbelia = 0x7f13002b;

    /**
     * Decimal value 2131951616 + 0x30 (48) = 2131951664; a Resources.NotFoundException raised for
     * an id near this one usually means the int passed in was not one of these constants.
     */
    public static final int app_name = 0x7f130030;

    /**
     * The audio group spans 0x7f13003f to 0x7f130066 in one unbroken run, so adding or renaming a
     * string here shifts every later value; any cached or stored int taken from this class must be
     * read again through the field, never kept across builds.
     */
    public static final int audio_advanced = 0x7f13003f;

    public static final int audio_compressor = 0x7f130040;

    public static final int audio_damp = 0x7f130041;

    public static final int audio_deactivated = 0x7f130042;

    public static final int audio_dry = 0x7f130043;

    public static final int audio_echo_cancellation = 0x7f130044;

    public static final int audio_eq = 0x7f130045;

    public static final int audio_high_bell = 0x7f130046;

    public static final int audio_high_gain = 0x7f130047;

    public static final int audio_high_pass_filter = 0x7f130048;

    public static final int audio_limiter = 0x7f130049;

    public static final int audio_low_bell = 0x7f13004a;

    public static final int audio_low_gain = 0x7f13004b;

    public static final int audio_mid_bell = 0x7f13004c;

    public static final int audio_mid_gain = 0x7f13004d;

    public static final int audio_noise_gate = 0x7f13004e;

    public static final int audio_noise_reduction = 0x7f13004f;

    /**
     * The audio_picker fields sit at 0x7f130050 through 0x7f13005c, inside the wider audio run;
     * they are separate ids from the generic cancel and confirm fields further down, so a test
     * against one never matches the others.
     */
    public static final int audio_picker_activity_not_initialized = 0x7f130050;

    public static final int audio_picker_cancel = 0x7f130051;

    public static final int audio_picker_cannot_get_file = 0x7f130052;

    public static final int audio_picker_confirm = 0x7f130053;

    public static final int audio_picker_edit_name = 0x7f130054;

    public static final int audio_picker_no_files = 0x7f130055;

    public static final int audio_picker_permission_required = 0x7f130056;

    public static final int audio_picker_scanning = 0x7f130057;

    public static final int audio_picker_search = 0x7f130058;

    public static final int audio_picker_search_hint = 0x7f130059;

    public static final int audio_picker_share_failed = 0x7f13005a;

    public static final int audio_picker_share_file = 0x7f13005b;

    public static final int audio_picker_title = 0x7f13005c;

    public static final int audio_restore_defaults = 0x7f13005d;

    public static final int audio_restore_defaults_tip = 0x7f13005e;

    public static final int audio_reverb = 0x7f13005f;

    public static final int audio_roomsize = 0x7f130060;

    /**
     * Names ending in db, hz, percent and their float forms are separate ids (0x7f130061 to
     * 0x7f130065), so choosing between an int and a float display means choosing a different
     * field, not passing a flag to the same one.
     */
    public static final int audio_value_db = 0x7f130061;

    public static final int audio_value_db_float = 0x7f130062;

    public static final int audio_value_hz = 0x7f130063;

    public static final int audio_value_hz_float = 0x7f130064;

    public static final int audio_value_percent = 0x7f130065;

    public static final int audio_wet = 0x7f130066;

    /**
     * The ble group (0x7f13007c to 0x7f13008a) and the bluetooth group below it (0x7f13008b to
     * 0x7f13009d) are distinct fields; a field from one prefix is never equal to a field from the
     * other even when the names look alike.
     */
    public static final int ble_add_device = 0x7f13007c;

    public static final int ble_available_devices = 0x7f13007d;

    public static final int ble_bluetooth = 0x7f13007e;

    public static final int ble_connected = 0x7f13007f;

    public static final int ble_connecting = 0x7f130080;

    public static final int ble_disconnect_desc = 0x7f130081;

    public static final int ble_disconnect_title = 0x7f130082;

    public static final int ble_disconnected = 0x7f130083;

    public static final int ble_manager_not_init = 0x7f130084;

    public static final int ble_need_permission = 0x7f130085;

    public static final int ble_pair_failed = 0x7f130086;

    public static final int ble_paired_devices = 0x7f130087;

    public static final int ble_please_enable = 0x7f130088;

    public static final int ble_scanning = 0x7f130089;

    public static final int ble_unknown_device = 0x7f13008a;

    /**
     * bluetooth_adapter_unavailable is 0x7f13008b, exactly one above ble_unknown_device at
     * 0x7f13008a; neighbouring ids like this are unrelated strings, so stepping an id by one lands
     * on a different message, not a variant of the same one.
     */
    public static final int bluetooth_adapter_unavailable = 0x7f13008b;

    public static final int bluetooth_all_methods_failed = 0x7f13008c;

    public static final int bluetooth_android_13_disable = 0x7f13008d;

    public static final int bluetooth_connect_failed = 0x7f13008e;

    public static final int bluetooth_device_empty = 0x7f13008f;

    public static final int bluetooth_device_not_connected = 0x7f130090;

    public static final int bluetooth_device_not_supported = 0x7f130091;

    public static final int bluetooth_disable_check_permission = 0x7f130092;

    public static final int bluetooth_disable_failed = 0x7f130093;

    public static final int bluetooth_disable_timeout = 0x7f130094;

    public static final int bluetooth_enable_first = 0x7f130095;

    public static final int bluetooth_missing_permission = 0x7f130096;

    public static final int bluetooth_pair_failed = 0x7f130097;

    public static final int bluetooth_scan_start_failed = 0x7f130098;

    public static final int bluetooth_state_abnormal = 0x7f130099;

    public static final int bluetooth_system_restrict_disable = 0x7f13009a;

    public static final int bluetooth_unavailable = 0x7f13009b;

    public static final int bluetooth_unknown_device = 0x7f13009c;

    public static final int bluetooth_unpair_failed = 0x7f13009d;

    /**
     * Decimal value 2131951616 + 0xa4 (164) = 2131951780.
     */
    public static final int brightness = 0x7f1300a4;

    /**
     * cancel (0x7f1300a7), cut_video_cancel (0x7f1300e3), audio_picker_cancel (0x7f130051) and
     * public_cancel (0x7f130432) are four different ids, so an equality check such as id ==
     * R$string.cancel matches only this field whatever text the others resolve to.
     */
    public static final int cancel = 0x7f1300a7;

    /**
     * The channel fields take the consecutive ids 0x7f1300a9 to 0x7f1300b2 in the order shown; the
     * digits in hdmi1, hdmi2, uac1 and uac2 are part of the name only and do not offset the value,
     * for example hdmi2 is 0x7f1300ac, one above hdmi1 at 0x7f1300ab.
     */
    public static final int channel_bluetooth = 0x7f1300a9;

    public static final int channel_clip = 0x7f1300aa;

    public static final int channel_hdmi1 = 0x7f1300ab;

    public static final int channel_hdmi2 = 0x7f1300ac;

    public static final int channel_mic = 0x7f1300ad;

    public static final int channel_trrs = 0x7f1300ae;

    public static final int channel_trs = 0x7f1300af;

    public static final int channel_uac1 = 0x7f1300b0;

    public static final int channel_uac2 = 0x7f1300b1;

    public static final int channel_xlr = 0x7f1300b2;

    /**
     * The compressor fields occupy 0x7f1300b8 to 0x7f1300bc; a parameter shared with the limiter
     * or noise gate, such as attack or release, has its own id in each group, so compressor_attack
     * (0x7f1300b8) is not limiter_attack (0x7f1302cf).
     */
    public static final int compressor_attack = 0x7f1300b8;

    public static final int compressor_gain = 0x7f1300b9;

    public static final int compressor_ratio = 0x7f1300ba;

    public static final int compressor_release = 0x7f1300bb;

    public static final int compressor_threshold = 0x7f1300bc;

    /**
     * confirm at 0x7f1300bd differs from public_confirm at 0x7f130435 and cut_video_confirm at
     * 0x7f1300fa; as compile-time constants any of them can serve as a case label in a switch over
     * resource ids, and the compiler rejects two labels with the same value.
     */
    public static final int confirm = 0x7f1300bd;

    /**
     * The connect_dev_wifi group runs from 0x7f1300be to 0x7f1300cc without a break, including the
     * numbered set_failed fields below.
     */
    public static final int connect_dev_wifi_ap_error_timeout = 0x7f1300be;

    public static final int connect_dev_wifi_ap_failed_no_find = 0x7f1300bf;

    public static final int connect_dev_wifi_ap_failed_pwd_error = 0x7f1300c0;

    public static final int connect_dev_wifi_ap_rescan_code = 0x7f1300c1;

    public static final int connect_dev_wifi_ap_taoid_error = 0x7f1300c2;

    public static final int connect_dev_wifi_phone_ap = 0x7f1300c3;

    /**
     * The number at the end of each set_failed name has no arithmetic tie to its value: _1000 is
     * 0x7f1300c4 and _2000 is 0x7f1300c8, only four apart, so turning a numeric code into one of
     * these ids needs an explicit switch or table, not a formula on the code.
     */
    public static final int connect_dev_wifi_set_failed_1000 = 0x7f1300c4;

    public static final int connect_dev_wifi_set_failed_1001 = 0x7f1300c5;

    public static final int connect_dev_wifi_set_failed_1002 = 0x7f1300c6;

    public static final int connect_dev_wifi_set_failed_1003 = 0x7f1300c7;

    public static final int connect_dev_wifi_set_failed_2000 = 0x7f1300c8;

    public static final int connect_dev_wifi_set_failed_2001 = 0x7f1300c9;

    public static final int connect_dev_wifi_set_failed_2002 = 0x7f1300ca;

    public static final int connect_dev_wifi_set_failed_2003 = 0x7f1300cb;

    public static final int connect_dev_wifi_set_failed_2004 = 0x7f1300cc;

    /**
     * Decimal value 2131951616 + 0xcd (205) = 2131951821.
     */
    public static final int content_creation = 0x7f1300cd;

    public static final int custom_key_add_audio_hint = 0x7f1300ce;

    public static final int custom_key_current_audio_file = 0x7f1300cf;

    public static final int custom_template = 0x7f1300d0;

    /**
     * The cut_video group is the longest single run here, from 0x7f1300da to 0x7f13017a; since ids
     * rise down the class, a new string placed inside this run pushes every later value up by one
     * when the ids are rebuilt.
     */
    public static final int cut_video_add_route = 0x7f1300da;

    public static final int cut_video_add_route_first = 0x7f1300db;

    public static final int cut_video_add_route_first_tracking = 0x7f1300dc;

    public static final int cut_video_add_video = 0x7f1300dd;

    public static final int cut_video_ai_result_tips = 0x7f1300de;

    public static final int cut_video_already_saved = 0x7f1300df;

    public static final int cut_video_basic_settings = 0x7f1300e0;

    public static final int cut_video_camera_tracking_tips = 0x7f1300e1;

    public static final int cut_video_camera_tracking_tips_desc = 0x7f1300e2;

    public static final int cut_video_cancel = 0x7f1300e3;

    public static final int cut_video_canceled = 0x7f1300e4;

    public static final int cut_video_canvas = 0x7f1300e5;

    public static final int cut_video_canvas_background = 0x7f1300e6;

    public static final int cut_video_canvas_know_subtitle = 0x7f1300e7;

    public static final int cut_video_canvas_layers = 0x7f1300e8;

    public static final int cut_video_canvas_media = 0x7f1300e9;

    public static final int cut_video_canvas_no_layers = 0x7f1300ea;

    public static final int cut_video_canvas_sticker = 0x7f1300eb;

    public static final int cut_video_canvas_subtitle = 0x7f1300ec;

    public static final int cut_video_canvas_text = 0x7f1300ed;

    public static final int cut_video_change_template = 0x7f1300ee;

    public static final int cut_video_check_in_route = 0x7f1300ef;

    public static final int cut_video_checkin_point_name = 0x7f1300f0;

    public static final int cut_video_checkin_route_title = 0x7f1300f1;

    public static final int cut_video_clip_settings = 0x7f1300f2;

    public static final int cut_video_clip_settings_title = 0x7f1300f3;

    public static final int cut_video_clip_template = 0x7f1300f4;

    public static final int cut_video_clip_template_tips = 0x7f1300f5;

    public static final int cut_video_clipping_status = 0x7f1300f6;

    public static final int cut_video_collapse_layers = 0x7f1300f7;

    public static final int cut_video_complete_settings_first = 0x7f1300f8;

    public static final int cut_video_completed = 0x7f1300f9;

    public static final int cut_video_confirm = 0x7f1300fa;

    public static final int cut_video_confirm_delete_point = 0x7f1300fb;

    public static final int cut_video_confirm_select = 0x7f1300fc;

    public static final int cut_video_cover = 0x7f1300fd;

    public static final int cut_video_cover_upload_tips = 0x7f1300fe;

    public static final int cut_video_crop = 0x7f1300ff;

    public static final int cut_video_crop_range = 0x7f130100;

    public static final int cut_video_delete_checkin_point = 0x7f130101;

    public static final int cut_video_delete_failed = 0x7f130102;

    public static final int cut_video_delete_success = 0x7f130103;

    public static final int cut_video_device_not_connected = 0x7f130104;

    public static final int cut_video_disk_not_found = 0x7f130105;

    public static final int cut_video_download = 0x7f130106;

    public static final int cut_video_download_complete = 0x7f130107;

    public static final int cut_video_download_failed = 0x7f130108;

    public static final int cut_video_download_success = 0x7f130109;

    public static final int cut_video_download_template_first = 0x7f13010a;

    public static final int cut_video_downloading = 0x7f13010b;

    public static final int cut_video_duration = 0x7f13010c;

    public static final int cut_video_edit_style = 0x7f13010d;

    public static final int cut_video_editing = 0x7f13010e;

    public static final int cut_video_editing_in_progress = 0x7f13010f;

    public static final int cut_video_end_checkin_btn = 0x7f130110;

    public static final int cut_video_end_time_exceed = 0x7f130111;

    public static final int cut_video_end_time_must_greater = 0x7f130112;

    public static final int cut_video_enter_checkin_name = 0x7f130113;

    public static final int cut_video_enter_name = 0x7f130114;

    public static final int cut_video_enter_video_intro = 0x7f130115;

    public static final int cut_video_estimated_minutes = 0x7f130116;

    public static final int cut_video_face_list_title = 0x7f130117;

    public static final int cut_video_face_similarity = 0x7f130118;

    public static final int cut_video_face_similarity_settings = 0x7f130119;

    public static final int cut_video_face_similarity_tips = 0x7f13011a;

    public static final int cut_video_face_video_crop = 0x7f13011b;

    public static final int cut_video_failed = 0x7f13011c;

    public static final int cut_video_fixed_clip = 0x7f13011d;

    public static final int cut_video_fixed_clip_tips = 0x7f13011e;

    /**
     * The align fields are consecutive (center 0x7f13011f, left 0x7f130120, right 0x7f130121), but
     * that order follows the field order, not left to right on screen, so code must map each
     * alignment to its field by name rather than by adding an index to the first id.
     */
    public static final int cut_video_font_align_center = 0x7f13011f;

    public static final int cut_video_font_align_left = 0x7f130120;

    public static final int cut_video_font_align_right = 0x7f130121;

    public static final int cut_video_font_close = 0x7f130122;

    public static final int cut_video_font_confirm = 0x7f130123;

    public static final int cut_video_font_input_hint = 0x7f130124;

    public static final int cut_video_font_size = 0x7f130125;

    public static final int cut_video_font_stroke_size = 0x7f130126;

    public static final int cut_video_font_style_preview = 0x7f130127;

    public static final int cut_video_font_tab_align = 0x7f130128;

    public static final int cut_video_font_tab_color = 0x7f130129;

    public static final int cut_video_font_tab_fill = 0x7f13012a;

    public static final int cut_video_font_tab_stroke = 0x7f13012b;

    public static final int cut_video_font_text_isempty = 0x7f13012c;

    public static final int cut_video_font_title = 0x7f13012d;

    public static final int cut_video_get_template_failed = 0x7f13012e;

    public static final int cut_video_go_add = 0x7f13012f;

    public static final int cut_video_go_complete = 0x7f130130;

    /**
     * cut_video_hour (0x7f130131), cut_video_minute (0x7f13013a) and cut_video_second (0x7f13015b)
     * are far apart despite related names, which shows that unit strings can never be reached from
     * one another by offset.
     */
    public static final int cut_video_hour = 0x7f130131;

    public static final int cut_video_intro = 0x7f130132;

    public static final int cut_video_intro_outro = 0x7f130133;

    public static final int cut_video_landscape = 0x7f130134;

    public static final int cut_video_layer_image = 0x7f130135;

    public static final int cut_video_layer_layer = 0x7f130136;

    public static final int cut_video_layer_text = 0x7f130137;

    public static final int cut_video_load_failed = 0x7f130138;

    public static final int cut_video_mine = 0x7f130139;

    public static final int cut_video_minute = 0x7f13013a;

    public static final int cut_video_my_templates = 0x7f13013b;

    public static final int cut_video_my_videos = 0x7f13013c;

    public static final int cut_video_my_videos_title = 0x7f13013d;

    public static final int cut_video_network_camera = 0x7f13013e;

    public static final int cut_video_next_step = 0x7f13013f;

    public static final int cut_video_no_camera_available = 0x7f130140;

    public static final int cut_video_no_checkin_route = 0x7f130141;

    public static final int cut_video_no_permission = 0x7f130142;

    public static final int cut_video_no_templates = 0x7f130143;

    public static final int cut_video_no_valid_signal = 0x7f130144;

    public static final int cut_video_not_enough_space = 0x7f130145;

    public static final int cut_video_ok = 0x7f130146;

    public static final int cut_video_other_error = 0x7f130147;

    public static final int cut_video_outro = 0x7f130148;

    public static final int cut_video_plaease_change_template = 0x7f130149;

    public static final int cut_video_portrait = 0x7f13014a;

    public static final int cut_video_query_camera_failed = 0x7f13014b;

    public static final int cut_video_query_failed = 0x7f13014c;

    public static final int cut_video_recommend = 0x7f13014d;

    public static final int cut_video_record_auto_stop_tips = 0x7f13014e;

    public static final int cut_video_record_path_invalid = 0x7f13014f;

    public static final int cut_video_recording = 0x7f130150;

    public static final int cut_video_recording_hint = 0x7f130151;

    public static final int cut_video_request_timeout = 0x7f130152;

    public static final int cut_video_route_description = 0x7f130153;

    public static final int cut_video_save = 0x7f130154;

    public static final int cut_video_save_failed = 0x7f130155;

    public static final int cut_video_save_failed_with_msg = 0x7f130156;

    public static final int cut_video_save_success = 0x7f130157;

    public static final int cut_video_saved_to_dir = 0x7f130158;

    public static final int cut_video_saved_to_gallery = 0x7f130159;

    public static final int cut_video_search_template = 0x7f13015a;

    public static final int cut_video_second = 0x7f13015b;

    public static final int cut_video_select_camera = 0x7f13015c;

    public static final int cut_video_select_mp4_only = 0x7f13015d;

    public static final int cut_video_select_template = 0x7f13015e;

    public static final int cut_video_select_uvc = 0x7f13015f;

    public static final int cut_video_select_video_first = 0x7f130160;

    public static final int cut_video_select_video_source = 0x7f130161;

    public static final int cut_video_set_person_count = 0x7f130162;

    public static final int cut_video_share_failed = 0x7f130163;

    public static final int cut_video_share_title = 0x7f130164;

    public static final int cut_video_share_video = 0x7f130165;

    public static final int cut_video_sharing = 0x7f130166;

    public static final int cut_video_smart_record_settings = 0x7f130167;

    public static final int cut_video_start_checkin = 0x7f130168;

    public static final int cut_video_start_checkin_btn = 0x7f130169;

    public static final int cut_video_stream_address = 0x7f13016a;

    public static final int cut_video_template_empty = 0x7f13016b;

    public static final int cut_video_template_export = 0x7f13016c;

    public static final int cut_video_template_not_selected = 0x7f13016d;

    public static final int cut_video_template_recommend = 0x7f13016e;

    public static final int cut_video_template_saved = 0x7f13016f;

    public static final int cut_video_title = 0x7f130170;

    public static final int cut_video_upload_face = 0x7f130171;

    public static final int cut_video_upload_photo_btn = 0x7f130172;

    public static final int cut_video_upload_single_photo = 0x7f130173;

    public static final int cut_video_upload_video = 0x7f130174;

    public static final int cut_video_uvc_camera = 0x7f130175;

    public static final int cut_video_uvc_clip = 0x7f130176;

    public static final int cut_video_uvc_clip_desc = 0x7f130177;

    public static final int cut_video_video_intro = 0x7f130178;

    public static final int cut_video_video_upload_tips = 0x7f130179;

    public static final int cut_video_waiting = 0x7f13017a;

    /**
     * days (0x7f13017b) and hours (0x7f13029f) are separate from public_day (0x7f130439) and
     * cut_video_hour, so each caller picks one specific id, and changing the text of one does not
     * touch the others.
     */
    public static final int days = 0x7f13017b;

    public static final int delete_pic = 0x7f13017c;

    public static final int dev_totalRecordTime = 0x7f13017d;

    /**
     * The device group covers 0x7f13017e to 0x7f13019a; the upgrade progress fields inside it are
     * separate ids, so a caller that moves from download to install to upload progress swaps the
     * id it passes at each stage.
     */
    public static final int device_bound = 0x7f13017e;

    public static final int device_btn_connected = 0x7f13017f;

    public static final int device_btn_headphone = 0x7f130180;

    public static final int device_btn_microphone = 0x7f130181;

    public static final int device_connect_btn = 0x7f130182;

    public static final int device_connected = 0x7f130183;

    public static final int device_custom_keyboard = 0x7f130184;

    public static final int device_input_settings = 0x7f130185;

    public static final int device_manage_binded_tip = 0x7f130186;

    public static final int device_manage_goto_unbind = 0x7f130187;

    public static final int device_manage_list = 0x7f130188;

    public static final int device_manage_set_device_wifi = 0x7f130189;

    public static final int device_manage_set_device_wifi_tip = 0x7f13018a;

    public static final int device_manage_title = 0x7f13018b;

    public static final int device_mode_control = 0x7f13018c;

    public static final int device_offline_tips = 0x7f13018d;

    public static final int device_output_settings = 0x7f13018e;

    public static final int device_revoke_authorization = 0x7f13018f;

    public static final int device_sure_revoke_authorization = 0x7f130190;

    public static final int device_type_ble_connect = 0x7f130191;

    public static final int device_type_scan_qr = 0x7f130192;

    public static final int device_type_ystreamer = 0x7f130193;

    public static final int device_type_pelbelia = 0x7f130194;

    public static final int device_type_pelbelia_go = 0x7f130195;

    public static final int device_upgrade = 0x7f130196;

    public static final int device_upgrade_download_progress = 0x7f130197;

    public static final int device_upgrade_installing = 0x7f130198;

    public static final int device_upgrade_upload_progress = 0x7f130199;

    public static final int device_wifi_set_succeeded = 0x7f13019a;

    /**
     * The douyin group spans 0x7f1301a7 to 0x7f1301d1; sucess and sucess2 under send_rtmp_device
     * are two ids, 0x7f1301c8 and 0x7f1301c9, and either can be chosen independently.
     */
    public static final int douyin_account_label = 0x7f1301a7;

    public static final int douyin_account_unauthorized = 0x7f1301a8;

    public static final int douyin_auth_failed = 0x7f1301a9;

    public static final int douyin_authorize_btn = 0x7f1301aa;

    public static final int douyin_authorize_hint = 0x7f1301ab;

    public static final int douyin_authorized = 0x7f1301ac;

    public static final int douyin_btn_live = 0x7f1301ad;

    public static final int douyin_close_live = 0x7f1301ae;

    public static final int douyin_close_success = 0x7f1301af;

    public static final int douyin_copy_rtmp = 0x7f1301b0;

    public static final int douyin_dialog_go_watach_btn = 0x7f1301b1;

    public static final int douyin_dialog_ok_btn = 0x7f1301b2;

    public static final int douyin_dialog_tips_title = 0x7f1301b3;

    public static final int douyin_display_orientation = 0x7f1301b4;

    /**
     * The guide steps come in title and desc pairs, with desc one below title for each step:
     * step1_desc is 0x7f1301b5 and step1_title 0x7f1301b6, so pairing them by adding one to a desc
     * id only works because of this field order and breaks if fields are added between them.
     */
    public static final int douyin_guide_step1_desc = 0x7f1301b5;

    public static final int douyin_guide_step1_title = 0x7f1301b6;

    public static final int douyin_guide_step2_desc = 0x7f1301b7;

    public static final int douyin_guide_step2_title = 0x7f1301b8;

    public static final int douyin_guide_step3_desc = 0x7f1301b9;

    public static final int douyin_guide_step3_title = 0x7f1301ba;

    public static final int douyin_guide_title = 0x7f1301bb;

    public static final int douyin_guide_warning = 0x7f1301bc;

    public static final int douyin_live = 0x7f1301bd;

    public static final int douyin_live_failed = 0x7f1301be;

    public static final int douyin_liveing = 0x7f1301bf;

    public static final int douyin_no_rtmp = 0x7f1301c0;

    public static final int douyin_open_success = 0x7f1301c1;

    public static final int douyin_please_authorize = 0x7f1301c2;

    public static final int douyin_quit_login = 0x7f1301c3;

    public static final int douyin_rtmp_copied = 0x7f1301c4;

    public static final int douyin_sdk_init_failed = 0x7f1301c5;

    public static final int douyin_send_rtmp_device = 0x7f1301c6;

    public static final int douyin_send_rtmp_device_fail = 0x7f1301c7;

    public static final int douyin_send_rtmp_device_sucess = 0x7f1301c8;

    public static final int douyin_send_rtmp_device_sucess2 = 0x7f1301c9;

    public static final int douyin_send_rtmp_version_tip = 0x7f1301ca;

    public static final int douyin_start_live = 0x7f1301cb;

    public static final int douyin_start_live_failed = 0x7f1301cc;

    public static final int douyin_stop_live_failed = 0x7f1301cd;

    public static final int douyin_stream_title = 0x7f1301ce;

    public static final int douyin_unauthorized = 0x7f1301cf;

    public static final int douyin_unlive = 0x7f1301d0;

    public static final int douyin_waiting_live = 0x7f1301d1;

    public static final int drag_delete_pic = 0x7f1301d2;

    /**
     * The effect ids are consecutive from 0x7f1301d4 to 0x7f1301d9; a list of effects built by
     * looping from the first id to the last would depend on that run staying unbroken, while
     * listing the fields one by one does not.
     */
    public static final int effect_airhorn = 0x7f1301d4;

    public static final int effect_caw = 0x7f1301d5;

    public static final int effect_cheer = 0x7f1301d6;

    public static final int effect_dindin = 0x7f1301d7;

    public static final int effect_kiss = 0x7f1301d8;

    public static final int effect_laughter = 0x7f1301d9;

    public static final int email_address_illegal = 0x7f1301da;

    public static final int error_code = 0x7f1301dd;

    /**
     * The face_policy fields (0x7f130218 to 0x7f13021b) come before the face_video fields
     * (0x7f13021c to 0x7f13022d); face_video_read_policy at 0x7f130221 is its own id and does not
     * equal any face_policy field.
     */
    public static final int face_policy_agree = 0x7f130218;

    public static final int face_policy_disagree = 0x7f130219;

    public static final int face_policy_read = 0x7f13021a;

    public static final int face_policy_title = 0x7f13021b;

    /**
     * The btn names with re as a prefix (reCamera 0x7f13021f, reLocalUpload 0x7f130220) keep mixed
     * case as field names, which Java treats as distinct from any lower-case spelling, so a
     * reference must match the case exactly to compile.
     */
    public static final int face_video_btn_camera = 0x7f13021c;

    public static final int face_video_btn_commit = 0x7f13021d;

    public static final int face_video_btn_local_picture = 0x7f13021e;

    public static final int face_video_btn_reCamera = 0x7f13021f;

    public static final int face_video_btn_reLocalUpload = 0x7f130220;

    public static final int face_video_read_policy = 0x7f130221;

    public static final int face_video_register_confirm = 0x7f130222;

    public static final int face_video_register_email_tip = 0x7f130223;

    public static final int face_video_register_failed = 0x7f130224;

    public static final int face_video_register_name_tip = 0x7f130225;

    public static final int face_video_register_success = 0x7f130226;

    public static final int face_video_register_success_title = 0x7f130227;

    public static final int face_video_register_waiting = 0x7f130228;

    public static final int face_video_toast_read_policy = 0x7f130229;

    public static final int face_video_upload_tip1 = 0x7f13022a;

    public static final int face_video_upload_tip2 = 0x7f13022b;

    public static final int face_video_upload_tip3 = 0x7f13022c;

    public static final int face_video_upload_title = 0x7f13022d;

    public static final int factory_reset_message = 0x7f13022e;

    /**
     * Decimal value 2131951616 + 0x22f (559) = 2131952175; file_category, file_new_folder,
     * file_search, file_select, file_selected and file_upload fields all follow it in one run up
     * to 0x7f13024c.
     */
    public static final int file = 0x7f13022f;

    public static final int file_access_only = 0x7f130230;

    public static final int file_category_all = 0x7f130231;

    public static final int file_category_archive = 0x7f130232;

    public static final int file_category_audio = 0x7f130233;

    public static final int file_category_document = 0x7f130234;

    /**
     * Whether this or file_selected_count (0x7f130244) takes a count argument is set by the string
     * text, not by the field, so the arguments passed to getString(id, args) must match the
     * placeholders in that text or formatting fails at run time.
     */
    public static final int file_category_file_count = 0x7f130235;

    public static final int file_category_image = 0x7f130236;

    public static final int file_category_loading = 0x7f130237;

    public static final int file_category_no_file = 0x7f130238;

    public static final int file_category_scan_failed = 0x7f130239;

    public static final int file_category_select_file = 0x7f13023a;

    public static final int file_category_video = 0x7f13023b;

    public static final int file_new_folder = 0x7f13023c;

    public static final int file_new_folder_create_failed = 0x7f13023d;

    public static final int file_new_folder_default_name = 0x7f13023e;

    public static final int file_new_folder_empty_hint = 0x7f13023f;

    public static final int file_new_folder_hint = 0x7f130240;

    public static final int file_new_folder_title = 0x7f130241;

    public static final int file_search_no_data = 0x7f130242;

    public static final int file_select_all = 0x7f130243;

    public static final int file_selected_count = 0x7f130244;

    public static final int file_upload = 0x7f130245;

    public static final int file_upload_failed = 0x7f130246;

    public static final int file_upload_here = 0x7f130247;

    public static final int file_upload_here_with_count = 0x7f130248;

    public static final int file_upload_select_folder_first = 0x7f130249;

    public static final int file_upload_success = 0x7f13024a;

    public static final int file_upload_to_my_pelbelia = 0x7f13024b;

    public static final int file_upload_to_prefix = 0x7f13024c;

    public static final int forgot_password = 0x7f13024d;

    public static final int go_create = 0x7f13024f;

    public static final int high_pass_filter_freq = 0x7f130251;

    public static final int high_pass_filter_slope = 0x7f130252;

    /**
     * The home group runs from 0x7f130253 to 0x7f13029e; many entries come as a name and a tips
     * pair, such as home_video (0x7f13029d) and home_video_tips (0x7f13029e), each a separate id
     * passed on its own.
     */
    public static final int home = 0x7f130253;

    public static final int home_add_device = 0x7f130254;

    public static final int home_all_images = 0x7f130255;

    public static final int home_all_videos = 0x7f130256;

    public static final int home_backup_enjoy = 0x7f130257;

    public static final int home_backup_enjoy_hint = 0x7f130258;

    public static final int home_backup_item_file = 0x7f130259;

    public static final int home_backup_phone_backup = 0x7f13025a;

    public static final int home_backup_safe = 0x7f13025b;

    public static final int home_backup_safe_hint = 0x7f13025c;

    public static final int home_backup_start = 0x7f13025d;

    public static final int home_backup_start_tips = 0x7f13025e;

    public static final int home_backup_sync = 0x7f13025f;

    public static final int home_backup_sync_hint = 0x7f130260;

    public static final int home_backup_transmission = 0x7f130261;

    public static final int home_backup_transmission_hint = 0x7f130262;

    public static final int home_backup_welcome = 0x7f130263;

    public static final int home_bind_phone_wlan = 0x7f130264;

    public static final int home_bind_phone_wlan_pwd = 0x7f130265;

    public static final int home_bind_research = 0x7f130266;

    public static final int home_bind_search_failed = 0x7f130267;

    public static final int home_bind_searching = 0x7f130268;

    /**
     * The home_bind_pelbelia fields span 0x7f130269 to 0x7f130276; offline and offline1 are
     * 0x7f13026e and 0x7f13026f, so the trailing digit gives a second id, not an index added to
     * the first.
     */
    public static final int home_bind_pelbelia = 0x7f130269;

    public static final int home_bind_pelbelia_all_right = 0x7f13026a;

    public static final int home_bind_pelbelia_failed = 0x7f13026b;

    public static final int home_bind_pelbelia_hotspots_pwd = 0x7f13026c;

    public static final int home_bind_pelbelia_hotspots_pwd_null = 0x7f13026d;

    public static final int home_bind_pelbelia_offline = 0x7f13026e;

    public static final int home_bind_pelbelia_offline1 = 0x7f13026f;

    public static final int home_bind_pelbelia_pwd = 0x7f130270;

    public static final int home_bind_pelbelia_set_name = 0x7f130271;

    public static final int home_bind_pelbelia_set_name_tips = 0x7f130272;

    public static final int home_bind_pelbelia_succeeded = 0x7f130273;

    public static final int home_bind_pelbelia_tips = 0x7f130274;

    public static final int home_bind_pelbelia_try_again = 0x7f130275;

    public static final int home_bind_pelbelia_user = 0x7f130276;

    public static final int home_call = 0x7f130277;

    public static final int home_call_easier = 0x7f130278;

    public static final int home_community_space = 0x7f130279;

    public static final int home_dev = 0x7f13027a;

    public static final int home_dev_manage = 0x7f13027b;

    public static final int home_dev_tips = 0x7f13027c;

    public static final int home_device_ble_pair = 0x7f13027d;

    public static final int home_device_ble_pair_desc = 0x7f13027e;

    public static final int home_device_type = 0x7f13027f;

    public static final int home_digital_human = 0x7f130280;

    public static final int home_douyin_publish = 0x7f130281;

    public static final int home_douyin_publish_tips = 0x7f130282;

    public static final int home_face_video = 0x7f130283;

    public static final int home_face_video_tips = 0x7f130284;

    public static final int home_file_delete_all_content = 0x7f130285;

    public static final int home_file_delete_all_delete = 0x7f130286;

    public static final int home_file_delete_all_title = 0x7f130287;

    public static final int home_image = 0x7f130288;

    public static final int home_image_delete_tips = 0x7f130289;

    public static final int home_image_tips = 0x7f13028a;

    public static final int home_keyboard = 0x7f13028b;

    public static final int home_keyboard_tips = 0x7f13028c;

    public static final int home_led_screen_control = 0x7f13028d;

    public static final int home_make_operation_easier = 0x7f13028e;

    public static final int home_meeting = 0x7f13028f;

    public static final int home_meeting_easier = 0x7f130290;

    public static final int home_meeting_tips = 0x7f130291;

    public static final int home_mobile_backup = 0x7f130292;

    public static final int home_mobile_backup_tips = 0x7f130293;

    public static final int home_more_fun = 0x7f130294;

    public static final int home_more_tips = 0x7f130295;

    public static final int home_my_file = 0x7f130296;

    public static final int home_my_file_tips = 0x7f130297;

    public static final int home_network_error = 0x7f130298;

    public static final int home_stream = 0x7f130299;

    public static final int home_stream_tips = 0x7f13029a;

    public static final int home_ta_pelbelia = 0x7f13029b;

    public static final int home_unbing_device = 0x7f13029c;

    public static final int home_video = 0x7f13029d;

    public static final int home_video_tips = 0x7f13029e;

    public static final int hours = 0x7f13029f;

    /**
     * The kb group covers 0x7f1302a3 to 0x7f1302bd; the pip position fields (bottom_left,
     * bottom_right, top_bottom, top_left, top_right) are ordered by name, so their ids do not
     * follow screen positions.
     */
    public static final int kb_live_scene = 0x7f1302a3;

    public static final int kb_manage_tip = 0x7f1302a4;

    public static final int kb_manage_title = 0x7f1302a5;

    public static final int kb_popup_disconnect_content = 0x7f1302a6;

    public static final int kb_popup_disconnect_title = 0x7f1302a7;

    public static final int kb_save_failed = 0x7f1302a8;

    public static final int kb_save_success = 0x7f1302a9;

    public static final int kb_type_hdmi_mode = 0x7f1302aa;

    public static final int kb_type_live = 0x7f1302ab;

    public static final int kb_type_more = 0x7f1302ac;

    public static final int kb_type_more_record = 0x7f1302ad;

    public static final int kb_type_more_stream = 0x7f1302ae;

    public static final int kb_type_pip = 0x7f1302af;

    public static final int kb_type_pip_bottom_left = 0x7f1302b0;

    public static final int kb_type_pip_bottom_right = 0x7f1302b1;

    public static final int kb_type_pip_close = 0x7f1302b2;

    public static final int kb_type_pip_main_screen = 0x7f1302b3;

    public static final int kb_type_pip_orientation = 0x7f1302b4;

    public static final int kb_type_pip_sub_screen = 0x7f1302b5;

    public static final int kb_type_pip_top_bottom = 0x7f1302b6;

    public static final int kb_type_pip_top_left = 0x7f1302b7;

    public static final int kb_type_pip_top_right = 0x7f1302b8;

    public static final int kb_type_video_signal = 0x7f1302b9;

    public static final int kb_type_video_signal_hdmi = 0x7f1302ba;

    public static final int kb_type_video_signal_phone = 0x7f1302bb;

    /**
     * uvc1 (0x7f1302bc) and uvc2 (0x7f1302bd) differ by one only because they are adjacent fields;
     * the digit in the name is never read by any code here.
     */
    public static final int kb_type_video_signal_uvc1 = 0x7f1302bc;

    public static final int kb_type_video_signal_uvc2 = 0x7f1302bd;

    /**
     * The key_settings group runs from 0x7f1302be to 0x7f1302cb, separate from the kb group above
     * and from key-related device fields, so a key screen using both prefixes refers to two sets
     * of ids.
     */
    public static final int key_settings_add = 0x7f1302be;

    public static final int key_settings_clear = 0x7f1302bf;

    public static final int key_settings_custom_keys = 0x7f1302c0;

    public static final int key_settings_custom_keys_hint = 0x7f1302c1;

    public static final int key_settings_input = 0x7f1302c2;

    public static final int key_settings_input_source = 0x7f1302c3;

    public static final int key_settings_key_brightness = 0x7f1302c4;

    public static final int key_settings_mode_recall = 0x7f1302c5;

    public static final int key_settings_mute = 0x7f1302c6;

    public static final int key_settings_no_key_selected = 0x7f1302c7;

    public static final int key_settings_not_configured = 0x7f1302c8;

    public static final int key_settings_output = 0x7f1302c9;

    public static final int key_settings_presentation_mode = 0x7f1302ca;

    public static final int key_settings_sound_effects = 0x7f1302cb;

    public static final int landscape = 0x7f1302cc;

    /**
     * language_chinese (0x7f1302cd) and language_english (0x7f1302ce) are ordinary string ids;
     * which text each resolves to follows the device locale like every other field, not the
     * language in the name.
     */
    public static final int language_chinese = 0x7f1302cd;

    public static final int language_english = 0x7f1302ce;

    /**
     * The limiter fields take 0x7f1302cf to 0x7f1302d3; attack, release and threshold appear again
     * under compressor and noise_gate with other values, so a shared parameter editor needs one id
     * per group for each label.
     */
    public static final int limiter_attack = 0x7f1302cf;

    public static final int limiter_hold = 0x7f1302d0;

    public static final int limiter_lookahead = 0x7f1302d1;

    public static final int limiter_release = 0x7f1302d2;

    public static final int limiter_threshold = 0x7f1302d3;

    /**
     * The live_room error and warning fields span 0x7f1302d6 to 0x7f1302eb; mapping a numeric
     * error from elsewhere to one of them needs a lookup, since nothing here ties an error number
     * to an id.
     */
    public static final int live_room_error_failed = 0x7f1302d6;

    public static final int live_room_error_invalid_license = 0x7f1302d7;

    public static final int live_room_error_invalid_parameter = 0x7f1302d8;

    public static final int live_room_error_not_supported = 0x7f1302d9;

    public static final int live_room_error_push_url_empty = 0x7f1302da;

    public static final int live_room_error_refused = 0x7f1302db;

    public static final int live_room_error_request_timeout = 0x7f1302dc;

    public static final int live_room_error_server_process_failed = 0x7f1302dd;

    public static final int live_room_member_enter = 0x7f1302de;

    public static final int live_room_member_exit = 0x7f1302df;

    public static final int live_room_stop_live = 0x7f1302e0;

    public static final int live_room_warning_camera_no_permission = 0x7f1302e1;

    public static final int live_room_warning_camera_occupied = 0x7f1302e2;

    public static final int live_room_warning_camera_strt_failed = 0x7f1302e3;

    public static final int live_room_warning_capture_interrupted = 0x7f1302e4;

    public static final int live_room_warning_capture_no_supported = 0x7f1302e5;

    public static final int live_room_warning_capture_start_failed = 0x7f1302e6;

    public static final int live_room_warning_microphone_no_permission = 0x7f1302e7;

    public static final int live_room_warning_microphone_occupied = 0x7f1302e8;

    public static final int live_room_warning_microphone_start_failed = 0x7f1302e9;

    public static final int live_room_warning_network_busy = 0x7f1302ea;

    public static final int live_room_warning_video_block = 0x7f1302eb;

    /**
     * load_failed (0x7f1302ec) and loading (0x7f1302ed) are separate from cut_video_load_failed
     * (0x7f130138) and select_file_loading (0x7f13049a), so swapping one for another changes which
     * text is shown even if the words match today.
     */
    public static final int load_failed = 0x7f1302ec;

    public static final int loading = 0x7f1302ed;

    /**
     * The login group spans 0x7f1302ee to 0x7f130309; the numbered email tips tip1 to tip4 are
     * consecutive ids, 0x7f1302f1 to 0x7f1302f4, each picked by its own field.
     */
    public static final int login_agree = 0x7f1302ee;

    public static final int login_and = 0x7f1302ef;

    public static final int login_disagree = 0x7f1302f0;

    public static final int login_email_tip1 = 0x7f1302f1;

    public static final int login_email_tip2 = 0x7f1302f2;

    public static final int login_email_tip3 = 0x7f1302f3;

    public static final int login_email_tip4 = 0x7f1302f4;

    public static final int login_login = 0x7f1302f5;

    public static final int login_login_email = 0x7f1302f6;

    public static final int login_login_phone = 0x7f1302f7;

    public static final int login_modify_pwd_success = 0x7f1302f8;

    public static final int login_phone_tips = 0x7f1302f9;

    public static final int login_privacy = 0x7f1302fa;

    public static final int login_pwd_tips = 0x7f1302fb;

    public static final int login_register_success = 0x7f1302fc;

    public static final int login_resend_verify_code = 0x7f1302fd;

    public static final int login_send_verify_code = 0x7f1302fe;

    public static final int login_sent = 0x7f1302ff;

    public static final int login_sign_in = 0x7f130300;

    public static final int login_sign_in_account = 0x7f130301;

    public static final int login_slogan = 0x7f130302;

    public static final int login_token_invalid = 0x7f130303;

    public static final int login_unlogin_tips = 0x7f130304;

    public static final int login_user_agreement = 0x7f130305;

    public static final int login_welcome = 0x7f130306;

    public static final int login_welcome_cancel = 0x7f130307;

    public static final int login_welcome_login = 0x7f130308;

    public static final int login_welcome_tips = 0x7f130309;

    public static final int loosen_delete_pic = 0x7f13030a;

    /**
     * Decimal value 2131951616 + 0x339 (825) = 2131952441; the me fields run from here to
     * 0x7f130346.
     */
    public static final int me = 0x7f130339;

    public static final int me_casting = 0x7f13033a;

    public static final int me_community_space = 0x7f13033b;

    public static final int me_faq = 0x7f13033c;

    public static final int me_logoff = 0x7f13033d;

    public static final int me_logout = 0x7f13033e;

    public static final int me_logout_tip = 0x7f13033f;

    public static final int me_msg_center = 0x7f130340;

    public static final int me_my_device = 0x7f130341;

    public static final int me_my_space = 0x7f130342;

    public static final int me_online_update = 0x7f130343;

    public static final int me_share_member = 0x7f130344;

    public static final int me_task_center = 0x7f130345;

    public static final int me_user_book = 0x7f130346;

    /**
     * The meeting group spans 0x7f130347 to 0x7f130365; the status fields (done, failed,
     * summarizing, uploaded, uploading, waiting) are ordered by name, not by the order a meeting
     * moves through, so a status-to-text map must list each case.
     */
    public static final int meeting_btn_delete = 0x7f130347;

    public static final int meeting_btn_douyin_public = 0x7f130348;

    public static final int meeting_btn_download = 0x7f130349;

    public static final int meeting_btn_share = 0x7f13034a;

    public static final int meeting_btn_view = 0x7f13034b;

    public static final int meeting_create_task_failed = 0x7f13034c;

    public static final int meeting_detail_title = 0x7f13034d;

    public static final int meeting_download_done = 0x7f13034e;

    public static final int meeting_download_failed = 0x7f13034f;

    public static final int meeting_downloading = 0x7f130350;

    public static final int meeting_empty = 0x7f130351;

    public static final int meeting_full_summary = 0x7f130352;

    public static final int meeting_no_device = 0x7f130353;

    public static final int meeting_save_failed = 0x7f130354;

    public static final int meeting_share_title = 0x7f130355;

    public static final int meeting_speaker_default = 0x7f130356;

    public static final int meeting_speaker_prefix = 0x7f130357;

    public static final int meeting_status_done = 0x7f130358;

    public static final int meeting_status_failed = 0x7f130359;

    public static final int meeting_status_summarizing = 0x7f13035a;

    public static final int meeting_status_uploaded = 0x7f13035b;

    public static final int meeting_status_uploading = 0x7f13035c;

    public static final int meeting_status_waiting = 0x7f13035d;

    public static final int meeting_tab_chapter = 0x7f13035e;

    public static final int meeting_tab_detail = 0x7f13035f;

    public static final int meeting_tab_key_point = 0x7f130360;

    public static final int meeting_tab_speaker = 0x7f130361;

    public static final int meeting_title = 0x7f130362;

    public static final int meeting_today = 0x7f130363;

    public static final int meeting_upload_failed = 0x7f130364;

    public static final int meeting_upload_success = 0x7f130365;

    /**
     * The mode fields (0x7f130366 to 0x7f13036a) are separate from the ystreamer_mode fields near
     * the end (0x7f13058a onward), so code showing a mode picks from one set or the other, never
     * both by offset.
     */
    public static final int mode_bluetooth = 0x7f130366;

    public static final int mode_custom = 0x7f130367;

    public static final int mode_gaming = 0x7f130368;

    public static final int mode_streaming = 0x7f130369;

    public static final int mode_video_call = 0x7f13036a;

    public static final int more_function_title = 0x7f13036b;

    /**
     * The my group spans 0x7f1303ab to 0x7f1303e6, with the my_device fields from 0x7f1303ad to
     * 0x7f1303e3 inside it.
     */
    public static final int my_about = 0x7f1303ab;

    public static final int my_call_me = 0x7f1303ac;

    public static final int my_device_bind_system_wifi_mismatch = 0x7f1303ad;

    public static final int my_device_bind_tao = 0x7f1303ae;

    public static final int my_device_bind_tao_cloud = 0x7f1303af;

    public static final int my_device_bind_tao_cloud_failed = 0x7f1303b0;

    /**
     * tip1 and tip2 under bind_tao_cloud_failed are 0x7f1303b1 and 0x7f1303b2, while
     * bind_tao_cloud_tip and bind_tao_cloud_tip1 are 0x7f1303b4 and 0x7f1303b5; the suffixes are
     * part of each name only, so each one is referenced directly.
     */
    public static final int my_device_bind_tao_cloud_failed_tip1 = 0x7f1303b1;

    public static final int my_device_bind_tao_cloud_failed_tip2 = 0x7f1303b2;

    public static final int my_device_bind_tao_cloud_success = 0x7f1303b3;

    public static final int my_device_bind_tao_cloud_tip = 0x7f1303b4;

    public static final int my_device_bind_tao_cloud_tip1 = 0x7f1303b5;

    public static final int my_device_bind_verify_code = 0x7f1303b6;

    public static final int my_device_binded = 0x7f1303b7;

    public static final int my_device_binding_tao = 0x7f1303b8;

    public static final int my_device_ble = 0x7f1303b9;

    public static final int my_device_ble_available = 0x7f1303ba;

    public static final int my_device_ble_connect = 0x7f1303bb;

    public static final int my_device_ble_disconnect = 0x7f1303bc;

    public static final int my_device_ble_ignored = 0x7f1303bd;

    public static final int my_device_ble_pair = 0x7f1303be;

    public static final int my_device_ble_paired = 0x7f1303bf;

    public static final int my_device_ble_set = 0x7f1303c0;

    public static final int my_device_ble_state_connected = 0x7f1303c1;

    public static final int my_device_ble_state_disconnected = 0x7f1303c2;

    public static final int my_device_ble_tip_pair_content = 0x7f1303c3;

    public static final int my_device_ble_tip_pair_fail_title = 0x7f1303c4;

    public static final int my_device_ble_tip_pair_title = 0x7f1303c5;

    public static final int my_device_buy_data = 0x7f1303c6;

    public static final int my_device_control_dev = 0x7f1303c7;

    public static final int my_device_control_dev_tips = 0x7f1303c8;

    public static final int my_device_control_dev_tips1 = 0x7f1303c9;

    public static final int my_device_control_dev_title = 0x7f1303ca;

    public static final int my_device_cur_dev = 0x7f1303cb;

    public static final int my_device_info = 0x7f1303cc;

    public static final int my_device_info_bind_dev_success_content = 0x7f1303cd;

    public static final int my_device_info_bind_dev_success_copy = 0x7f1303ce;

    public static final int my_device_info_bind_dev_success_open_web = 0x7f1303cf;

    public static final int my_device_info_bind_dev_success_title = 0x7f1303d0;

    public static final int my_device_info_data = 0x7f1303d1;

    public static final int my_device_info_disk = 0x7f1303d2;

    public static final int my_device_info_ip = 0x7f1303d3;

    public static final int my_device_info_line_ip = 0x7f1303d4;

    public static final int my_device_info_open_web = 0x7f1303d5;

    public static final int my_device_info_sn = 0x7f1303d6;

    public static final int my_device_info_tao_id = 0x7f1303d7;

    public static final int my_device_info_un_bind_success = 0x7f1303d8;

    public static final int my_device_info_un_bind_tip = 0x7f1303d9;

    /**
     * The wifi_ap_pwd fields run 0x7f1303da to 0x7f1303df; the error, set, set_title, tip and
     * title forms are separate ids, so showing both a title and a body means two lookups.
     */
    public static final int my_device_info_wifi_ap_pwd = 0x7f1303da;

    public static final int my_device_info_wifi_ap_pwd_error = 0x7f1303db;

    public static final int my_device_info_wifi_ap_pwd_set = 0x7f1303dc;

    public static final int my_device_info_wifi_ap_pwd_set_title = 0x7f1303dd;

    public static final int my_device_info_wifi_ap_pwd_tip = 0x7f1303de;

    public static final int my_device_info_wifi_ap_pwd_title = 0x7f1303df;

    public static final int my_device_no_bind = 0x7f1303e0;

    public static final int my_device_no_binding_tao = 0x7f1303e1;

    public static final int my_device_unbind_now = 0x7f1303e2;

    public static final int my_device_unbind_tips = 0x7f1303e3;

    public static final int my_feed_back = 0x7f1303e4;

    public static final int my_feed_back_commit = 0x7f1303e5;

    public static final int my_icp = 0x7f1303e6;

    public static final int newIdea = 0x7f1303e8;

    public static final int no_recognizable_video = 0x7f1303eb;

    /**
     * The noise_gate fields take 0x7f1303ed to 0x7f1303f2; hysteresis and range have no match in
     * the compressor or limiter groups, so a shared editor for all three cannot assume the same
     * set of labels.
     */
    public static final int noise_gate_attack = 0x7f1303ed;

    public static final int noise_gate_hold = 0x7f1303ee;

    public static final int noise_gate_hysteresis = 0x7f1303ef;

    public static final int noise_gate_range = 0x7f1303f0;

    public static final int noise_gate_release = 0x7f1303f1;

    public static final int noise_gate_threshold = 0x7f1303f2;

    /**
     * The one_click_publish group spans 0x7f1303f3 to 0x7f130408; the validation error fields
     * (count, ratio, size, duration, format, resolution) are separate ids, so each failed check
     * shows its own text only if the caller picks the matching field.
     */
    public static final int one_click_publish_add = 0x7f1303f3;

    public static final int one_click_publish_download_failed = 0x7f1303f4;

    public static final int one_click_publish_download_failed_partial = 0x7f1303f5;

    public static final int one_click_publish_file_already_added = 0x7f1303f6;

    public static final int one_click_publish_file_count_error = 0x7f1303f7;

    /**
     * ratio_error_22 (0x7f1303f8) and ratio_error_3 (0x7f1303f9) are adjacent because _22 sorts
     * before _3 as text; their suffixes are not numbers the code reads, and adding one to the
     * first id gives the second only by this order.
     */
    public static final int one_click_publish_image_ratio_error_22 = 0x7f1303f8;

    public static final int one_click_publish_image_ratio_error_3 = 0x7f1303f9;

    public static final int one_click_publish_invalid_files_tip = 0x7f1303fa;

    public static final int one_click_publish_no_shareable_files = 0x7f1303fb;

    public static final int one_click_publish_select_all_skipped = 0x7f1303fc;

    public static final int one_click_publish_select_file_first = 0x7f1303fd;

    public static final int one_click_publish_share_btn = 0x7f1303fe;

    public static final int one_click_publish_share_failed = 0x7f1303ff;

    public static final int one_click_publish_share_success = 0x7f130400;

    public static final int one_click_publish_size_zero_error = 0x7f130401;

    public static final int one_click_publish_tip = 0x7f130402;

    public static final int one_click_publish_title = 0x7f130403;

    public static final int one_click_publish_video_duration_error = 0x7f130404;

    public static final int one_click_publish_video_format_error = 0x7f130405;

    public static final int one_click_publish_video_resolution_error = 0x7f130406;

    public static final int one_click_publish_video_size_error = 0x7f130407;

    public static final int one_click_publish_video_total_duration_error = 0x7f130408;

    public static final int password_confirm_failed = 0x7f13040b;

    public static final int password_illegal = 0x7f13040c;

    /**
     * The permission fields run from 0x7f130412 to 0x7f130423, with each reject field a separate
     * id from its request field, so album maps to 0x7f130412 for the request and 0x7f13041b for
     * the reject text.
     */
    public static final int permission_album = 0x7f130412;

    public static final int permission_backup_phone = 0x7f130413;

    public static final int permission_camera = 0x7f130414;

    public static final int permission_microphone = 0x7f130417;

    public static final int permission_net_location = 0x7f130418;

    public static final int permission_no_all = 0x7f130419;

    public static final int permission_private_device = 0x7f13041a;

    public static final int permission_reject_album = 0x7f13041b;

    public static final int permission_reject_bluetooth = 0x7f13041c;

    public static final int permission_reject_camera = 0x7f13041d;

    public static final int permission_reject_net_location = 0x7f13041e;

    public static final int permission_reject_storage = 0x7f13041f;

    public static final int permission_reject_title = 0x7f130420;

    public static final int permission_storage = 0x7f130421;

    public static final int permission_stream = 0x7f130422;

    public static final int permission_tao_title = 0x7f130423;

    public static final int permissions_again_easy_photos = 0x7f130424;

    public static final int permissions_die_easy_photos = 0x7f130425;

    /**
     * The phone_album fields take 0x7f130426 to 0x7f130429; partial_access_action and
     * partial_access_tip are two ids, so a prompt with a message and a button uses both.
     */
    public static final int phone_album_go_grant = 0x7f130426;

    public static final int phone_album_no_permission = 0x7f130427;

    public static final int phone_album_partial_access_action = 0x7f130428;

    public static final int phone_album_partial_access_tip = 0x7f130429;

    public static final int please_start_push = 0x7f13042b;

    public static final int portrait = 0x7f13042c;

    /**
     * The public group is a shared set from 0x7f13042e to 0x7f13046b; several names here repeat
     * words from other groups (public_ok, cut_video_ok, douyin_dialog_ok_btn), and each is a
     * separate id, so changing one does not change the others.
     */
    public static final int public_a_moment_ago = 0x7f13042e;

    public static final int public_agree = 0x7f13042f;

    public static final int public_backup = 0x7f130430;

    public static final int public_bind = 0x7f130431;

    public static final int public_cancel = 0x7f130432;

    public static final int public_cancel_sel_all = 0x7f130433;

    public static final int public_check = 0x7f130434;

    public static final int public_confirm = 0x7f130435;

    public static final int public_connect = 0x7f130436;

    public static final int public_connect_wifi = 0x7f130437;

    public static final int public_connected = 0x7f130438;

    public static final int public_day = 0x7f130439;

    public static final int public_delete = 0x7f13043a;

    public static final int public_delete_all = 0x7f13043b;

    public static final int public_delete_ok = 0x7f13043c;

    public static final int public_disagree = 0x7f13043d;

    public static final int public_download = 0x7f13043e;

    public static final int public_edit = 0x7f13043f;

    public static final int public_email = 0x7f130440;

    public static final int public_exit = 0x7f130441;

    public static final int public_exit_app = 0x7f130442;

    public static final int public_failed = 0x7f130443;

    public static final int public_finish = 0x7f130444;

    public static final int public_go_update = 0x7f130445;

    public static final int public_good = 0x7f130446;

    public static final int public_help = 0x7f130447;

    public static final int public_hours_ago = 0x7f130448;

    /**
     * Decimal value 2131951616 + 0x449 (1097) = 2131952713; whether this takes a format argument
     * depends on its text, so getString must be given matching arguments.
     */
    public static final int public_int_bracket = 0x7f130449;

    public static final int public_join = 0x7f13044a;

    public static final int public_minutes_ago = 0x7f13044b;

    public static final int public_month = 0x7f13044c;

    public static final int public_name = 0x7f13044d;

    public static final int public_next_step = 0x7f13044e;

    public static final int public_next_step_count = 0x7f13044f;

    public static final int public_no = 0x7f130450;

    public static final int public_no_bind = 0x7f130451;

    public static final int public_notice = 0x7f130452;

    /**
     * Decimal value 2131951616 + 0x453 (1107) = 2131952723.
     */
    public static final int public_ok = 0x7f130453;

    public static final int public_open_location = 0x7f130454;

    public static final int public_pause = 0x7f130455;

    public static final int public_pause_download = 0x7f130456;

    public static final int public_pause_upload = 0x7f130457;

    public static final int public_re_download = 0x7f130458;

    public static final int public_re_upload = 0x7f130459;

    public static final int public_rebind = 0x7f13045a;

    public static final int public_refresh = 0x7f13045b;

    public static final int public_resume = 0x7f13045c;

    public static final int public_save = 0x7f13045d;

    public static final int public_scan = 0x7f13045e;

    public static final int public_search = 0x7f13045f;

    public static final int public_sel_all = 0x7f130460;

    public static final int public_set = 0x7f130461;

    public static final int public_tips = 0x7f130462;

    public static final int public_try_again = 0x7f130463;

    public static final int public_unbind = 0x7f130464;

    public static final int public_update = 0x7f130465;

    public static final int public_upload = 0x7f130466;

    public static final int public_used = 0x7f130467;

    public static final int public_version = 0x7f130468;

    public static final int public_waiting = 0x7f130469;

    public static final int public_year = 0x7f13046a;

    public static final int public_yes = 0x7f13046b;

    /**
     * The question fields run 0x7f13046e to 0x7f130471, each title or details id followed by its
     * tip id.
     */
    public static final int question_details = 0x7f13046e;

    public static final int question_details_tip = 0x7f13046f;

    public static final int question_title = 0x7f130470;

    public static final int question_title_tip = 0x7f130471;

    /**
     * The record fields span 0x7f130472 to 0x7f13047c; the stop dialog parts (confirm, continue,
     * msg, title) are four separate ids, so a dialog built from them needs four lookups.
     */
    public static final int record_goto_summary = 0x7f130472;

    public static final int record_mic_permission = 0x7f130473;

    public static final int record_recording = 0x7f130474;

    public static final int record_start = 0x7f130475;

    public static final int record_stop = 0x7f130476;

    public static final int record_stop_dialog_confirm = 0x7f130477;

    public static final int record_stop_dialog_continue = 0x7f130478;

    public static final int record_stop_dialog_msg = 0x7f130479;

    public static final int record_stop_dialog_title = 0x7f13047a;

    public static final int record_title = 0x7f13047b;

    public static final int record_uploading = 0x7f13047c;

    /**
     * remote_connected (0x7f13047d) and remote_connection_file_access_only (0x7f13047e) differ
     * from file_access_only (0x7f130230), so each screen uses its own id even for similar text.
     */
    public static final int remote_connected = 0x7f13047d;

    public static final int remote_connection_file_access_only = 0x7f13047e;

    /**
     * save_template (0x7f13047f) and save_template_desc (0x7f130480) sit apart from
     * cut_video_template_saved (0x7f13016f), so a save flow that shows both a prompt and a result
     * uses ids from two groups.
     */
    public static final int save_template = 0x7f13047f;

    public static final int save_template_desc = 0x7f130480;

    public static final int scene_list_empty = 0x7f13048d;

    public static final int screen_always_on = 0x7f13048e;

    public static final int screen_always_on_desc = 0x7f13048f;

    /**
     * The digits in this name are part of the identifier only; no code here turns them into a
     * limit, so any minimum and maximum for a selection live in the code that uses the text.
     */
    public static final int select_4_10_photos = 0x7f130494;

    public static final int select_device_type = 0x7f130495;

    /**
     * The select_file fields take 0x7f130496 to 0x7f1304a0; select_all and selected_count here
     * differ from file_select_all (0x7f130243) and file_selected_count (0x7f130244), and a change
     * to one pair leaves the other unchanged.
     */
    public static final int select_file_all_files = 0x7f130496;

    public static final int select_file_back_parent = 0x7f130497;

    public static final int select_file_disk_empty = 0x7f130498;

    public static final int select_file_empty = 0x7f130499;

    public static final int select_file_loading = 0x7f13049a;

    public static final int select_file_no_more = 0x7f13049b;

    public static final int select_file_search = 0x7f13049c;

    public static final int select_file_search_hint = 0x7f13049d;

    public static final int select_file_select_all = 0x7f13049e;

    public static final int select_file_selected_count = 0x7f13049f;

    public static final int select_file_title = 0x7f1304a0;

    /**
     * The select_filter fields sit in name order (1day, 1hour, 2hours, 30min, 4k, hd, ...), not by
     * duration or resolution, so building a sorted filter list by stepping through ids gives the
     * wrong order; each option must be listed explicitly.
     */
    public static final int select_filter_1day = 0x7f1304a1;

    public static final int select_filter_1hour = 0x7f1304a2;

    public static final int select_filter_2hours = 0x7f1304a3;

    public static final int select_filter_30min = 0x7f1304a4;

    public static final int select_filter_4k = 0x7f1304a5;

    public static final int select_filter_hd = 0x7f1304a6;

    public static final int select_filter_landscape = 0x7f1304a7;

    public static final int select_filter_none = 0x7f1304a8;

    public static final int select_filter_portrait = 0x7f1304a9;

    public static final int select_filter_resolution = 0x7f1304aa;

    public static final int select_filter_time_range = 0x7f1304ab;

    public static final int select_template = 0x7f1304ad;

    public static final int share = 0x7f1304bb;

    public static final int start_live_failed = 0x7f1304c1;

    /**
     * The stream group spans 0x7f1304c3 to 0x7f1304d2; the model and ori choices each come as a
     * label id followed by one id per option, such as stream_ori (0x7f1304cb) with landscape
     * 0x7f1304cc and portrait 0x7f1304cd.
     */
    public static final int stream_close_content = 0x7f1304c3;

    public static final int stream_close_title = 0x7f1304c4;

    public static final int stream_dev_ip = 0x7f1304c5;

    public static final int stream_dev_ip_illegal = 0x7f1304c6;

    public static final int stream_dev_ip_tips = 0x7f1304c7;

    public static final int stream_model = 0x7f1304c8;

    public static final int stream_model_camera = 0x7f1304c9;

    public static final int stream_model_screen = 0x7f1304ca;

    /**
     * stream_ori_landscape and stream_ori_portrait are separate from the top-level landscape
     * (0x7f1302cc), portrait (0x7f13042c) and the cut_video pair, so one orientation label can
     * change without affecting the others.
     */
    public static final int stream_ori = 0x7f1304cb;

    public static final int stream_ori_landscape = 0x7f1304cc;

    public static final int stream_ori_portrait = 0x7f1304cd;

    public static final int stream_preview = 0x7f1304ce;

    public static final int stream_record = 0x7f1304cf;

    public static final int stream_screen_casting = 0x7f1304d0;

    public static final int stream_screen_start = 0x7f1304d1;

    public static final int stream_title = 0x7f1304d2;

    public static final int submit = 0x7f1304d3;

    public static final int submit_ok_tip = 0x7f1304d4;

    public static final int submit_tip = 0x7f1304d5;

    /**
     * The subtitle group takes 0x7f1304d6 to 0x7f1304dd; recognizing (0x7f1304da) and recognizings
     * (0x7f1304db) are two ids told apart by one letter, so a typo in a reference picks the wrong
     * text without any compile error.
     */
    public static final int subtitle_content = 0x7f1304d6;

    public static final int subtitle_content_not_detected_en = 0x7f1304d7;

    public static final int subtitle_query_failed = 0x7f1304d8;

    public static final int subtitle_recognized = 0x7f1304d9;

    public static final int subtitle_recognizing = 0x7f1304da;

    public static final int subtitle_recognizings = 0x7f1304db;

    public static final int subtitle_save_failed = 0x7f1304dc;

    public static final int subtitle_save_success = 0x7f1304dd;

    /**
     * summary_language (0x7f1304de) and summary_language_tip (0x7f1304df) are adjacent but still
     * separate; a settings row with a label and a hint passes each one on its own.
     */
    public static final int summary_language = 0x7f1304de;

    public static final int summary_language_tip = 0x7f1304df;

    /**
     * The task group spans 0x7f1304e0 to 0x7f1304f2; delete_title_tips and delete_title_tips1 are
     * 0x7f1304e6 and 0x7f1304e7, so the trailing digit is part of the name and not an offset.
     */
    public static final int task_automatic_backup = 0x7f1304e0;

    public static final int task_center = 0x7f1304e1;

    public static final int task_detail_delete_btn_delete = 0x7f1304e2;

    public static final int task_detail_delete_btn_download = 0x7f1304e3;

    public static final int task_detail_delete_success = 0x7f1304e4;

    public static final int task_detail_delete_title = 0x7f1304e5;

    public static final int task_detail_delete_title_tips = 0x7f1304e6;

    public static final int task_detail_delete_title_tips1 = 0x7f1304e7;

    public static final int task_detail_recent = 0x7f1304e8;

    public static final int task_detail_start_all = 0x7f1304e9;

    public static final int task_download_backup = 0x7f1304ea;

    public static final int task_download_backup_empty = 0x7f1304eb;

    public static final int task_download_backup_show = 0x7f1304ec;

    public static final int task_download_path = 0x7f1304ed;

    public static final int task_setting_phone_backup_cancel = 0x7f1304ee;

    public static final int task_setting_phone_backup_content = 0x7f1304ef;

    public static final int task_setting_phone_backup_open = 0x7f1304f0;

    public static final int task_setting_phone_backup_title = 0x7f1304f1;

    public static final int task_setting_title = 0x7f1304f2;

    /**
     * template_cut_same is 0x7f1304f3 and the next template field is 0x7f1304f5, so template ids
     * cannot be assumed contiguous even within one prefix.
     */
    public static final int template_cut_same = 0x7f1304f3;

    public static final int template_empty_tip = 0x7f1304f5;

    public static final int template_empty_work_tip = 0x7f1304f6;

    public static final int template_input_text = 0x7f1304f7;

    public static final int template_my_works = 0x7f1304f8;

    public static final int template_set_name_null = 0x7f1304f9;

    public static final int template_subtitle = 0x7f1304fa;

    public static final int tip_submit = 0x7f1304ff;

    /**
     * The toast group spans 0x7f130501 to 0x7f130537; its numbered fields are ordered as text,
     * which places a suffix like 10 before 2.
     */
    public static final int toast_bind_dev_and_phone_con_failed = 0x7f130501;

    public static final int toast_bind_dev_and_phone_wifi_con = 0x7f130502;

    public static final int toast_bind_dev_pwd_null = 0x7f130503;

    public static final int toast_bind_dev_set_name_null = 0x7f130504;

    public static final int toast_bind_dev_user_null = 0x7f130505;

    public static final int toast_bind_open_phone_wifi = 0x7f130506;

    public static final int toast_bind_set_dev_and_phone_wifi = 0x7f130507;

    public static final int toast_bind_set_dev_wifi = 0x7f130508;

    public static final int toast_bind_set_dev_wifi_con_failed = 0x7f130509;

    public static final int toast_bind_set_dev_wifi_pwd_error = 0x7f13050a;

    public static final int toast_bind_set_dev_wifi_ssid_error = 0x7f13050b;

    public static final int toast_bind_set_phone_wifi = 0x7f13050c;

    public static final int toast_bind_set_phone_wifi1 = 0x7f13050d;

    public static final int toast_dev_unbind = 0x7f13050e;

    public static final int toast_device_login_failed = 0x7f13050f;

    public static final int toast_device_offline = 0x7f130510;

    public static final int toast_ip_copy_success = 0x7f130511;

    public static final int toast_keyboard_dev_connect = 0x7f130512;

    public static final int toast_login_tips1 = 0x7f130513;

    public static final int toast_login_tips2 = 0x7f130514;

    public static final int toast_login_tips3 = 0x7f130515;

    public static final int toast_login_tips4 = 0x7f130516;

    public static final int toast_login_tips5 = 0x7f130517;

    public static final int toast_login_tips6 = 0x7f130518;

    public static final int toast_login_token_expire = 0x7f130519;

    public static final int toast_max_select_count = 0x7f13051a;

    public static final int toast_min_select_count = 0x7f13051b;

    public static final int toast_permissions_all_media = 0x7f13051c;

    public static final int toast_permissions_camera = 0x7f13051d;

    public static final int toast_permissions_manual_open_media = 0x7f13051e;

    public static final int toast_permissions_media = 0x7f13051f;

    public static final int toast_please_select_media = 0x7f130520;

    public static final int toast_please_waiting = 0x7f130521;

    public static final int toast_scan_qr_code_error = 0x7f130522;

    public static final int toast_send_broadcast_failed = 0x7f130523;

    public static final int toast_task_create_failed1 = 0x7f130524;

    public static final int toast_task_exec_failed = 0x7f130525;

    public static final int toast_task_exec_failed_server_code = 0x7f130526;

    public static final int toast_task_exec_failed_server_info = 0x7f130527;

    /**
     * tip1 is 0x7f130528, tip10 0x7f130529, tip11 0x7f13052a and tip2 0x7f13052b; computing tipN
     * as tip1 + (N - 1) would give tip10 for N = 2, so a code-to-text mapping must name each
     * field.
     */
    public static final int toast_task_exec_failed_tip1 = 0x7f130528;

    public static final int toast_task_exec_failed_tip10 = 0x7f130529;

    public static final int toast_task_exec_failed_tip11 = 0x7f13052a;

    public static final int toast_task_exec_failed_tip2 = 0x7f13052b;

    public static final int toast_task_exec_failed_tip3 = 0x7f13052c;

    public static final int toast_task_exec_failed_tip4 = 0x7f13052d;

    public static final int toast_task_exec_failed_tip5 = 0x7f13052e;

    public static final int toast_task_exec_failed_tip6 = 0x7f13052f;

    public static final int toast_task_exec_failed_tip7 = 0x7f130530;

    public static final int toast_task_exec_failed_tip8 = 0x7f130531;

    public static final int toast_task_exec_failed_tip9 = 0x7f130532;

    public static final int toast_task_no_wifi_tip = 0x7f130533;

    public static final int toast_task_start_failed = 0x7f130534;

    public static final int toast_wifi_ap_connecting = 0x7f130535;

    public static final int toast_wifi_ap_create_websocket = 0x7f130536;

    public static final int toast_wifi_ap_scan_no_find = 0x7f130537;

    /**
     * The update fields run 0x7f130538 to 0x7f13053f and the upgrade fields 0x7f130540 to
     * 0x7f130546; update_now (0x7f13053d) and upgrade_now (0x7f130545) are two ids with no link in
     * code.
     */
    public static final int update_check = 0x7f130538;

    public static final int update_cur_latest = 0x7f130539;

    public static final int update_download_failed = 0x7f13053a;

    public static final int update_find_new = 0x7f13053b;

    public static final int update_goto_gooleplay = 0x7f13053c;

    public static final int update_now = 0x7f13053d;

    public static final int update_retry = 0x7f13053e;

    public static final int update_version_update = 0x7f13053f;

    public static final int upgrade_already_latest = 0x7f130540;

    public static final int upgrade_current_version = 0x7f130541;

    public static final int upgrade_dialog_message = 0x7f130542;

    public static final int upgrade_dialog_title = 0x7f130543;

    public static final int upgrade_new_version_found = 0x7f130544;

    public static final int upgrade_now = 0x7f130545;

    public static final int upgrade_now_ing = 0x7f130546;

    /**
     * The upload_file fields take 0x7f130547 to 0x7f13054e, separate from the file_category ids
     * (0x7f130231 onward) for the same kinds of file, so each list chooses which set it reads.
     */
    public static final int upload_file_archive = 0x7f130547;

    public static final int upload_file_audio = 0x7f130548;

    public static final int upload_file_document = 0x7f130549;

    public static final int upload_file_image = 0x7f13054a;

    public static final int upload_file_new_folder = 0x7f13054b;

    public static final int upload_file_permission_denied = 0x7f13054c;

    public static final int upload_file_title = 0x7f13054d;

    public static final int upload_file_video = 0x7f13054e;

    public static final int upload_partial_failed = 0x7f13054f;

    public static final int upload_pictures_videos = 0x7f130550;

    /**
     * The user fields span 0x7f130551 to 0x7f13055c; user_agreement (0x7f130551) is not
     * login_user_agreement (0x7f130305), and user_privacy is not login_privacy.
     */
    public static final int user_agreement = 0x7f130551;

    public static final int user_center = 0x7f130552;

    public static final int user_logoff_confirm = 0x7f130553;

    public static final int user_logoff_recheck = 0x7f130554;

    public static final int user_logoff_recheck_tips = 0x7f130555;

    public static final int user_logoff_success = 0x7f130556;

    public static final int user_logoff_tips = 0x7f130557;

    public static final int user_logoff_title = 0x7f130558;

    public static final int user_logoff_validation_user_id = 0x7f130559;

    public static final int user_logoff_validation_user_id_tips = 0x7f13055a;

    public static final int user_privacy = 0x7f13055b;

    public static final int user_privacy_content = 0x7f13055c;

    public static final int verification_code_illegal = 0x7f13055d;

    public static final int video_file_not_found = 0x7f13055f;

    /**
     * The vip group covers 0x7f130561 to 0x7f130573; the payment result fields come in a title and
     * tips pair, such as vip_payment_failed (0x7f13056b) and vip_payment_failed_tips (0x7f13056c).
     */
    public static final int vip_available_tokens = 0x7f130561;

    public static final int vip_buy = 0x7f130562;

    public static final int vip_data_pack = 0x7f130563;

    public static final int vip_data_pack_tips = 0x7f130564;

    public static final int vip_get_it_now = 0x7f130565;

    public static final int vip_pack_info = 0x7f130566;

    public static final int vip_pay = 0x7f130567;

    public static final int vip_pay_again = 0x7f130568;

    public static final int vip_pay_now = 0x7f130569;

    public static final int vip_pay_success_ok = 0x7f13056a;

    public static final int vip_payment_failed = 0x7f13056b;

    public static final int vip_payment_failed_tips = 0x7f13056c;

    public static final int vip_payment_success = 0x7f13056d;

    public static final int vip_payment_success_tips = 0x7f13056e;

    public static final int vip_premium = 0x7f13056f;

    public static final int vip_product = 0x7f130570;

    public static final int vip_quantity = 0x7f130571;

    public static final int vip_sign = 0x7f130572;

    public static final int vip_your_order = 0x7f130573;

    /**
     * voice_Hold_to_talk keeps a capital letter in its name, so a reference has to match it
     * exactly; the voice fields run 0x7f130574 to 0x7f13057b.
     */
    public static final int voice_Hold_to_talk = 0x7f130574;

    public static final int voice_end_recording_short = 0x7f130575;

    public static final int voice_press_and_hold_record = 0x7f130576;

    public static final int voice_recording_time_is_too_short = 0x7f130577;

    public static final int voice_release_transmission = 0x7f130578;

    public static final int voice_release_your_finger_to_cancel_sending = 0x7f130579;

    public static final int voice_slide_up_to_cancel_sending = 0x7f13057a;

    public static final int voice_slide_your_finger_to_cancel_sending = 0x7f13057b;

    /**
     * The ystreamer group runs from 0x7f130582 to 0x7f1305a3, the largest value in the class:
     * 2131951616 + 0x5a3 (1443) = 2131953059.
     */
    public static final int ystreamer_audio_settings = 0x7f130582;

    public static final int ystreamer_device_factory_reset = 0x7f130583;

    public static final int ystreamer_device_reset_wifi = 0x7f130584;

    public static final int ystreamer_device_reset_wifi_message = 0x7f130585;

    public static final int ystreamer_device_upgrade = 0x7f130586;

    public static final int ystreamer_disconnect = 0x7f130587;

    public static final int ystreamer_key_settings = 0x7f130588;

    public static final int ystreamer_mic_gain = 0x7f130589;

    /**
     * The ystreamer_mode fields pair each mode with a desc field, but the two sets sit in separate
     * blocks (mode_bluetooth 0x7f13058a, mode_desc_bluetooth 0x7f13058d), so a mode and its
     * description are joined by name, not by a fixed offset.
     */
    public static final int ystreamer_mode_bluetooth = 0x7f13058a;

    public static final int ystreamer_mode_call = 0x7f13058b;

    public static final int ystreamer_mode_custom = 0x7f13058c;

    public static final int ystreamer_mode_desc_bluetooth = 0x7f13058d;

    public static final int ystreamer_mode_desc_call = 0x7f13058e;

    public static final int ystreamer_mode_desc_custom = 0x7f13058f;

    public static final int ystreamer_mode_desc_game = 0x7f130590;

    public static final int ystreamer_mode_desc_live = 0x7f130591;

    public static final int ystreamer_mode_game = 0x7f130592;

    public static final int ystreamer_mode_live = 0x7f130593;

    public static final int ystreamer_mode_select = 0x7f130594;

    public static final int ystreamer_mode_settings = 0x7f130595;

    public static final int ystreamer_record = 0x7f130596;

    public static final int ystreamer_record_disk_full = 0x7f130597;

    public static final int ystreamer_record_disk_readonly = 0x7f130598;

    public static final int ystreamer_record_no_disk = 0x7f130599;

    public static final int ystreamer_speaker = 0x7f13059a;

    public static final int ystreamer_trrs_interface = 0x7f13059b;

    public static final int ystreamer_trrs_interface_desc = 0x7f13059c;

    public static final int ystreamer_trs_interface = 0x7f13059d;

    public static final int ystreamer_trs_interface_desc = 0x7f13059e;

    /**
     * The xlr fields (capacitor, dynamic, guitar, interface, interface_desc) take the consecutive
     * ids 0x7f13059f to 0x7f1305a3, and the trs and trrs interface pairs sit just above them at
     * 0x7f13059b to 0x7f13059e.
     */
    public static final int ystreamer_xlr_capacitor = 0x7f13059f;

    public static final int ystreamer_xlr_dynamic = 0x7f1305a0;

    public static final int ystreamer_xlr_guitar = 0x7f1305a1;

    public static final int ystreamer_xlr_interface = 0x7f1305a2;

    public static final int ystreamer_xlr_interface_desc = 0x7f1305a3;

    /**
     * Being private and the only constructor, it stops any instance from being made, so every
     * field is reached only as R$string.name.
     */
    private R$string() {}
}
