package com.beldaza.seal;

public final class R {
  private R() {}

  public static final class color {
    public static int ic_launcher_background = 0x7f05005f;

    private color() {}
  }

  public static final class drawable {
    public static int ic_launcher_foreground = 0x7f070090;

    public static int ic_launcher_monochrome = 0x7f070091;

    public static int ic_stat_seal = 0x7f07009a;

    public static int icons8_matrix = 0x7f07009b;

    public static int icons8_telegram_app = 0x7f07009c;

    public static int outline_cancel_24 = 0x7f0700e6;

    public static int outline_content_copy_24 = 0x7f0700e7;

    public static int sample = 0x7f0700e8;

    public static int sample1 = 0x7f0700e9;

    public static int sample2 = 0x7f0700ea;

    public static int sample3 = 0x7f0700eb;

    public static int seal = 0x7f0700ec;

    private drawable() {}
  }

  public static final class font {
    public static int cairo_bold = 0x7f080000;

    public static int cairo_medium = 0x7f080001;

    public static int cairo_regular = 0x7f080002;

    public static int cairo_semibold = 0x7f080003;

    private font() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0e0000;

    public static int ic_launcher_foreground = 0x7f0e0001;

    public static int ic_launcher_round = 0x7f0e0002;

    private mipmap() {}
  }

  public static final class plurals {
    public static int audio_count = 0x7f0f0000;

    public static int collection_item_count = 0x7f0f0001;

    public static int item_count = 0x7f0f0002;

    public static int video_count = 0x7f0f0004;

    private plurals() {}
  }

  public static final class string {
    public static int about = 0x7f11001b;

    public static int about_page = 0x7f11001c;

    public static int abs_hint = 0x7f11001d;

    public static int add = 0x7f11001e;

    public static int add_new_url = 0x7f11001f;

    public static int add_to = 0x7f110020;

    public static int add_to_collection = 0x7f110021;

    public static int added_to_collection = 0x7f110022;

    public static int additional_settings = 0x7f110023;

    public static int advanced_settings = 0x7f110024;

    public static int all = 0x7f110025;

    public static int all_languages = 0x7f110026;

    public static int allow_always = 0x7f110027;

    public static int allow_once = 0x7f110028;

    public static int app_name = 0x7f11002a;

    public static int app_tagline = 0x7f11002b;

    public static int app_up_to_date = 0x7f11002c;

    public static int app_update_failed = 0x7f11002d;

    public static int apply = 0x7f11002f;

    public static int aria2 = 0x7f110030;

    public static int aria2_desc = 0x7f110031;

    public static int audio = 0x7f110032;

    public static int audio_directory = 0x7f110033;

    public static int audio_format = 0x7f110034;

    public static int audio_format_preference = 0x7f110035;

    public static int audio_quality = 0x7f110036;

    public static int audio_quality_desc = 0x7f110037;

    public static int auto = 0x7f110038;

    public static int auto_subtitle = 0x7f110039;

    public static int auto_subtitle_desc = 0x7f11003a;

    public static int auto_translated_subtitles = 0x7f11003b;

    public static int auto_translated_subtitles_msg = 0x7f11003c;

    public static int auto_update = 0x7f11003d;

    public static int auto_update_disabled_msg = 0x7f11003e;

    public static int back = 0x7f110040;

    public static int backup_type = 0x7f110041;

    public static int battery_configuration = 0x7f110042;

    public static int battery_configuration_desc = 0x7f110043;

    public static int battery_settings_desc = 0x7f110044;

    public static int best_quality = 0x7f110045;

    public static int best_quality_desc = 0x7f110046;

    public static int beta_features = 0x7f110047;

    public static int cancel = 0x7f110055;

    public static int channel_description = 0x7f110056;

    public static int channel_name = 0x7f110057;

    public static int check_download_settings_desc = 0x7f11005b;

    public static int check_for_updates = 0x7f11005c;

    public static int check_for_updates_desc = 0x7f11005d;

    public static int checked = 0x7f11005e;

    public static int clear = 0x7f11005f;

    public static int clear_all_cookies = 0x7f110060;

    public static int clear_all_cookies_desc = 0x7f110061;

    public static int clear_download_archive = 0x7f110062;

    public static int clear_download_archive_desc = 0x7f110063;

    public static int clear_temp_files = 0x7f110064;

    public static int clear_temp_files_count = 0x7f110065;

    public static int clear_temp_files_desc = 0x7f110066;

    public static int clear_temp_files_info = 0x7f110067;

    public static int clip_end = 0x7f110069;

    public static int clip_start = 0x7f11006a;

    public static int clip_video = 0x7f11006b;

    public static int clip_video_desc = 0x7f11006c;

    public static int clip_video_dialog_msg = 0x7f11006d;

    public static int clipboard = 0x7f11006e;

    public static int close = 0x7f11006f;

    public static int close_never_show_again = 0x7f110071;

    public static int collection_empty_body = 0x7f110073;

    public static int collections_empty_body = 0x7f110074;

    public static int collections_empty_title = 0x7f110075;

    public static int collections_subtitle = 0x7f110076;

    public static int collections_title = 0x7f110077;

    public static int commands = 0x7f110078;

    public static int compress_balanced = 0x7f110079;

    public static int compress_disclaimer = 0x7f11007a;

    public static int compress_light = 0x7f11007b;

    public static int compress_section_title = 0x7f11007c;

    public static int compress_smallest = 0x7f11007d;

    public static int compress_start = 0x7f11007e;

    public static int compress_working = 0x7f11007f;

    public static int concurrent_download = 0x7f110080;

    public static int concurrent_download_desc = 0x7f110081;

    public static int concurrent_download_num = 0x7f110082;

    public static int confirm = 0x7f110083;

    public static int convert_audio = 0x7f110084;

    public static int convert_audio_format = 0x7f110085;

    public static int convert_audio_format_desc = 0x7f110086;

    public static int convert_subtitle = 0x7f110087;

    public static int convert_subtitle_desc = 0x7f110088;

    public static int convert_to = 0x7f110089;

    public static int cookies = 0x7f11008a;

    public static int cookies_desc = 0x7f11008b;

    public static int cookies_file_name = 0x7f11008c;

    public static int cookies_in_database = 0x7f11008d;

    public static int cookies_usage_msg = 0x7f11008e;

    public static int copy_and_exit = 0x7f11008f;

    public static int copy_error_report = 0x7f110090;

    public static int copy_link = 0x7f110091;

    public static int copy_log = 0x7f110092;

    public static int create = 0x7f110093;

    public static int create_and_add = 0x7f110094;

    public static int create_thumbnail = 0x7f110095;

    public static int create_thumbnail_summary = 0x7f110096;

    public static int credits = 0x7f110097;

    public static int credits_desc = 0x7f110098;

    public static int crop_artwork = 0x7f110099;

    public static int crop_artwork_desc = 0x7f11009a;

    public static int custom = 0x7f11009b;

    public static int custom_command = 0x7f11009c;

    public static int custom_command_desc = 0x7f11009d;

    public static int custom_command_directory = 0x7f11009e;

    public static int custom_command_directory_desc = 0x7f11009f;

    public static int custom_command_enabled_hint = 0x7f1100a0;

    public static int custom_command_template = 0x7f1100a1;

    public static int custom_command_template_desc = 0x7f1100a2;

    public static int custom_command_usage_msg = 0x7f1100a3;

    public static int custom_format_selection_desc = 0x7f1100a4;

    public static int dark_theme = 0x7f1100a5;

    public static int defaults = 0x7f1100a8;

    public static int delete = 0x7f1100a9;

    public static int delete_collection = 0x7f1100aa;

    public static int delete_collection_body = 0x7f1100ab;

    public static int delete_file = 0x7f1100ac;

    public static int delete_info = 0x7f1100ad;

    public static int delete_info_msg = 0x7f1100ae;

    public static int delete_multiple_items_msg = 0x7f1100af;

    public static int disable = 0x7f1100b0;

    public static int disable_preview = 0x7f1100b1;

    public static int disable_preview_desc = 0x7f1100b2;

    public static int disabled = 0x7f1100b3;

    public static int discard = 0x7f1100b4;

    public static int dismiss = 0x7f1100b5;

    public static int display = 0x7f1100b6;

    public static int display_settings = 0x7f1100b7;

    public static int dont_allow = 0x7f1100b8;

    public static int download = 0x7f1100b9;

    public static int download_archive = 0x7f1100ba;

    public static int download_archive_desc = 0x7f1100bb;

    public static int download_archive_error = 0x7f1100bc;

    public static int download_desc = 0x7f1100bd;

    public static int download_directory = 0x7f1100be;

    public static int download_directory_desc = 0x7f1100bf;

    public static int download_disabled_with_cellular = 0x7f1100c0;

    public static int download_error_msg = 0x7f1100c1;

    public static int download_finish_notification = 0x7f1100c2;

    public static int download_hint = 0x7f1100c3;

    public static int download_history = 0x7f1100c4;

    public static int download_history_desc = 0x7f1100c5;

    public static int download_history_imported = 0x7f1100c6;

    public static int download_notification = 0x7f1100c7;

    public static int download_notification_desc = 0x7f1100c8;

    public static int download_playlist = 0x7f1100c9;

    public static int download_playlist_desc = 0x7f1100ca;

    public static int download_queue = 0x7f1100cb;

    public static int download_range_desc = 0x7f1100cc;

    public static int download_range_selection = 0x7f1100cd;

    public static int download_selection_desc = 0x7f1100ce;

    public static int download_settings_desc = 0x7f1100cf;

    public static int download_start_msg = 0x7f1100d0;

    public static int download_subtitles = 0x7f1100d1;

    public static int download_success_msg = 0x7f1100d2;

    public static int download_task_count = 0x7f1100d3;

    public static int download_type = 0x7f1100d4;

    public static int download_video_desc = 0x7f1100d5;

    public static int download_with_cellular = 0x7f1100d6;

    public static int download_with_cellular_desc = 0x7f1100d7;

    public static int download_with_cellular_request = 0x7f1100d8;

    public static int downloading_indicator_text = 0x7f1100d9;

    public static int downloads_history = 0x7f1100da;

    public static int dynamic_color = 0x7f1100dc;

    public static int dynamic_color_desc = 0x7f1100dd;

    public static int edit = 0x7f1100de;

    public static int edit_file = 0x7f1100df;

    public static int edit_preset = 0x7f1100e0;

    public static int edit_shortcuts = 0x7f1100e1;

    public static int edit_shortcuts_desc = 0x7f1100e2;

    public static int edit_template = 0x7f1100e3;

    public static int edit_template_desc = 0x7f1100e4;

    public static int embed_metadata = 0x7f1100e5;

    public static int embed_metadata_desc = 0x7f1100e6;

    public static int embed_subtitles = 0x7f1100e7;

    public static int embed_subtitles_desc = 0x7f1100e8;

    public static int embed_subtitles_mkv_msg = 0x7f1100e9;

    public static int embed_thumbnail = 0x7f1100ea;

    public static int embed_thumbnail_desc = 0x7f1100eb;

    public static int enable_auto_update = 0x7f1100ec;

    public static int enable_experimental_feature = 0x7f1100ed;

    public static int enable_notifications = 0x7f1100ee;

    public static int enable_notifications_desc = 0x7f1100ef;

    public static int error_copied = 0x7f1100f1;

    public static int every_day = 0x7f1100f3;

    public static int every_month = 0x7f1100f4;

    public static int every_week = 0x7f1100f5;

    public static int execute_command_notification = 0x7f1100f6;

    public static int expand = 0x7f1100f7;

    public static int export_backup = 0x7f1100f8;

    public static int export_download_history = 0x7f1100f9;

    public static int export_download_history_msg = 0x7f1100fa;

    public static int export_to = 0x7f1100fb;

    public static int export_to_clipboard = 0x7f1100fc;

    public static int export_to_file = 0x7f1100fd;

    public static int extract_audio = 0x7f1100ff;

    public static int extract_audio_summary = 0x7f110100;

    public static int feature_unavailable = 0x7f110103;

    public static int feedback = 0x7f110104;

    public static int fetch_info_error_msg = 0x7f110105;

    public static int fetching_info = 0x7f110106;

    public static int fetching_playlist_info = 0x7f110107;

    public static int file = 0x7f110108;

    public static int file_unavailable = 0x7f110109;

    public static int filesize_gb = 0x7f11010a;

    public static int filesize_mb = 0x7f11010b;

    public static int folder_picker = 0x7f11010c;

    public static int follow_system = 0x7f11010d;

    public static int force_ipv4 = 0x7f11010e;

    public static int force_ipv4_desc = 0x7f11010f;

    public static int format = 0x7f110110;

    public static int format_preference = 0x7f110111;

    public static int format_selection = 0x7f110112;

    public static int format_selection_desc = 0x7f110113;

    public static int format_settings_desc = 0x7f110114;

    public static int format_sorting = 0x7f110115;

    public static int format_sorting_desc = 0x7f110116;

    public static int from = 0x7f110117;

    public static int full_backup = 0x7f110118;

    public static int general_settings = 0x7f110119;

    public static int general_settings_desc = 0x7f11011a;

    public static int generate_new_cookies = 0x7f11011b;

    public static int github_issue = 0x7f11011c;

    public static int github_issue_desc = 0x7f11011d;

    public static int got_it = 0x7f11011e;

    public static int high_contrast = 0x7f110120;

    public static int how_does_it_work = 0x7f110121;

    public static int import_backup = 0x7f110123;

    public static int import_download_history = 0x7f110124;

    public static int import_download_history_msg = 0x7f110125;

    public static int import_from = 0x7f110126;

    public static int import_from_clipboard = 0x7f110127;

    public static int import_from_preferences = 0x7f110128;

    public static int info_copied = 0x7f11012b;

    public static int interface_and_interaction = 0x7f11012c;

    public static int invalid_index_range = 0x7f11012d;

    public static int invalid_input = 0x7f11012e;

    public static int issue_tracker = 0x7f11012f;

    public static int issue_tracker_hint = 0x7f110130;

    public static int keep_subtitle_files = 0x7f110132;

    public static int language = 0x7f110133;

    public static int language_settings = 0x7f110134;

    public static int learn_more = 0x7f110135;

    public static int legacy = 0x7f110136;

    public static int link_copied = 0x7f110137;

    public static int logs = 0x7f110138;

    public static int look_and_feel = 0x7f110139;

    public static int lowest_bitrate = 0x7f11013a;

    public static int lowest_quality = 0x7f11013b;

    public static int matrix_space = 0x7f1101a4;

    public static int max_rate = 0x7f1101a5;

    public static int media_info = 0x7f1101a7;

    public static int merge_audiostream = 0x7f1101a8;

    public static int merge_audiostream_desc = 0x7f1101a9;

    public static int minute = 0x7f1101aa;

    public static int msg_from_developer = 0x7f1101ab;

    public static int multiselect_item_count = 0x7f1101ea;

    public static int multiselect_mode = 0x7f1101eb;

    public static int music_removal_cancelled = 0x7f1101ec;

    public static int music_removal_disclaimer = 0x7f1101ed;

    public static int music_removal_done = 0x7f1101ee;

    public static int music_removal_encoding = 0x7f1101ef;

    public static int music_removal_error = 0x7f1101f0;

    public static int music_removal_model_download = 0x7f1101f1;

    public static int music_removal_output_audio = 0x7f1101f2;

    public static int music_removal_output_video = 0x7f1101f3;

    public static int music_removal_pick_file = 0x7f1101f4;

    public static int music_removal_preparing = 0x7f1101f5;

    public static int music_removal_start = 0x7f1101f6;

    public static int music_removal_title = 0x7f1101f7;

    public static int music_removal_working = 0x7f1101f8;

    public static int network = 0x7f1101fa;

    public static int network_settings_desc = 0x7f1101fb;

    public static int new_collection = 0x7f1101fc;

    public static int new_collection_name = 0x7f1101fd;

    public static int new_task = 0x7f1101fe;

    public static int new_template = 0x7f1101ff;

    public static int no_custom_command_tasks = 0x7f110200;

    public static int no_downloaded_media = 0x7f110201;

    public static int no_thanks = 0x7f110202;

    public static int none = 0x7f110203;

    public static int not_convert = 0x7f110204;

    public static int not_specified = 0x7f110206;

    public static int off = 0x7f110207;

    public static int okay = 0x7f110208;

    public static int on = 0x7f110209;

    public static int open_file = 0x7f11020a;

    public static int open_settings = 0x7f11020b;

    public static int open_url = 0x7f11020c;

    public static int options = 0x7f11020d;

    public static int output_template = 0x7f11020e;

    public static int output_template_desc = 0x7f11020f;

    public static int paste = 0x7f110211;

    public static int paste_desc = 0x7f110212;

    public static int paste_fail_msg = 0x7f110213;

    public static int paste_msg = 0x7f110214;

    public static int permission_denied = 0x7f110219;

    public static int permission_issue = 0x7f11021a;

    public static int permission_issue_desc = 0x7f11021b;

    public static int playlist = 0x7f11021c;

    public static int playlist_indicator_text = 0x7f11021d;

    public static int playlist_title = 0x7f11021e;

    public static int pre_release_channel = 0x7f11021f;

    public static int prefer_compatibility_desc = 0x7f110220;

    public static int prefer_placeholder = 0x7f110221;

    public static int prefer_quality_desc = 0x7f110222;

    public static int preferred_format_desc = 0x7f110223;

    public static int prefix = 0x7f110224;

    public static int preset = 0x7f110225;

    public static int preset_format_selection_desc = 0x7f110226;

    public static int presets = 0x7f110227;

    public static int print_details = 0x7f110228;

    public static int print_details_desc = 0x7f110229;

    public static int privacy = 0x7f11022a;

    public static int private_directory = 0x7f11022b;

    public static int private_directory_desc = 0x7f11022c;

    public static int private_mode = 0x7f11022d;

    public static int private_mode_desc = 0x7f11022e;

    public static int proceed = 0x7f11022f;

    public static int proxy = 0x7f110230;

    public static int proxy_desc = 0x7f110231;

    public static int quality = 0x7f110232;

    public static int rate_limit = 0x7f110235;

    public static int rate_limit_desc = 0x7f110236;

    public static int readme = 0x7f110237;

    public static int readme_desc = 0x7f110238;

    public static int recently_added = 0x7f110239;

    public static int redownload = 0x7f11023a;

    public static int refresh_cookies_desc = 0x7f11023b;

    public static int release = 0x7f11023c;

    public static int release_desc = 0x7f11023d;

    public static int remember_for_next_download = 0x7f11023e;

    public static int remove = 0x7f11023f;

    public static int remove_cookie_profile_desc = 0x7f110240;

    public static int remove_multiple_templates_msg = 0x7f110241;

    public static int remove_template = 0x7f110242;

    public static int remove_template_desc = 0x7f110243;

    public static int remux_container_mkv = 0x7f110244;

    public static int remux_container_mkv_desc = 0x7f110245;

    public static int rename = 0x7f110246;

    public static int rename_collection = 0x7f110247;

    public static int required = 0x7f110248;

    public static int reset = 0x7f110249;

    public static int restart = 0x7f11024a;

    public static int restrict_filenames = 0x7f11024b;

    public static int restrict_filenames_desc = 0x7f11024c;

    public static int resume = 0x7f11024d;

    public static int running_tasks = 0x7f11024e;

    public static int save = 0x7f11024f;

    public static int saved_urls = 0x7f110250;

    public static int sdcard_directory = 0x7f110251;

    public static int search = 0x7f110252;

    public static int search_in_downloads = 0x7f110253;

    public static int search_in_subtitles = 0x7f110254;

    public static int second = 0x7f110259;

    public static int select_all = 0x7f11025a;

    public static int select_multiple_link = 0x7f11025b;

    public static int selected_item_count = 0x7f11025d;

    public static int service_title = 0x7f11025e;

    public static int set_directory_desc = 0x7f11025f;

    public static int settings = 0x7f110260;

    public static int settings_before_download = 0x7f110261;

    public static int settings_before_download_desc = 0x7f110262;

    public static int settings_before_download_text = 0x7f110263;

    public static int share = 0x7f110264;

    public static int share_fail_msg = 0x7f110265;

    public static int share_success_msg = 0x7f110266;

    public static int shortcuts = 0x7f110267;

    public static int show_all_items = 0x7f110268;

    public static int show_logs = 0x7f110269;

    public static int show_more_actions = 0x7f11026a;

    public static int show_navigation_drawer = 0x7f11026b;

    public static int split_video = 0x7f11026f;

    public static int split_video_msg = 0x7f110270;

    public static int sponsor = 0x7f110271;

    public static int sponsor_desc = 0x7f110272;

    public static int sponsor_msg = 0x7f110273;

    public static int sponsor_msg2 = 0x7f110274;

    public static int sponsorblock = 0x7f110275;

    public static int sponsorblock_categories = 0x7f110276;

    public static int sponsorblock_categories_desc = 0x7f110277;

    public static int sponsorblock_desc = 0x7f110278;

    public static int sponsors = 0x7f110279;

    public static int stable_channel = 0x7f11027a;

    public static int start = 0x7f11027b;

    public static int start_download = 0x7f11027c;

    public static int start_execute = 0x7f11027d;

    public static int status_canceled = 0x7f110282;

    public static int status_completed = 0x7f110283;

    public static int status_downloaded = 0x7f110284;

    public static int status_downloading = 0x7f110285;

    public static int status_enqueued = 0x7f110286;

    public static int status_error = 0x7f110287;

    public static int status_fetching_video_info = 0x7f110288;

    public static int subdirectory = 0x7f110289;

    public static int subdirectory_desc = 0x7f11028a;

    public static int subdirectory_hint = 0x7f11028b;

    public static int subtitle = 0x7f11028c;

    public static int subtitle_desc = 0x7f11028d;

    public static int subtitle_language = 0x7f11028e;

    public static int subtitle_language_desc = 0x7f11028f;

    public static int subtitle_sponsorblock = 0x7f110290;

    public static int suggested = 0x7f110291;

    public static int switch_to_github_builds = 0x7f110293;

    public static int system_settings = 0x7f110294;

    public static int task_added = 0x7f110296;

    public static int task_canceled = 0x7f110297;

    public static int task_running = 0x7f110298;

    public static int telegram_channel = 0x7f110299;

    public static int template_exported = 0x7f11029a;

    public static int template_imported = 0x7f11029b;

    public static int template_label = 0x7f11029c;

    public static int template_selection = 0x7f11029e;

    public static int temporary_directory_desc = 0x7f11029f;

    public static int thumbnail = 0x7f1102a0;

    public static int title = 0x7f1102a1;

    public static int title_activity_share = 0x7f1102a2;

    public static int to = 0x7f1102a3;

    public static int translate = 0x7f1102a6;

    public static int translate_desc = 0x7f1102a7;

    public static int trouble_shooting = 0x7f1102a8;

    public static int trouble_shooting_desc = 0x7f1102a9;

    public static int ua_header = 0x7f1102aa;

    public static int unavailable = 0x7f1102ab;

    public static int unknown = 0x7f1102ac;

    public static int unknown_error = 0x7f1102ad;

    public static int unknown_error_title = 0x7f1102ae;

    public static int unlimited = 0x7f1102af;

    public static int update = 0x7f1102b0;

    public static int update_channel = 0x7f1102b1;

    public static int update_channel_desc = 0x7f1102b2;

    public static int update_language_msg = 0x7f1102b3;

    public static int update_subtitle_languages = 0x7f1102b4;

    public static int url_empty = 0x7f1102b5;

    public static int use_cookies = 0x7f1102b6;

    public static int use_custom_command = 0x7f1102b7;

    public static int use_format_sorting = 0x7f1102b8;

    public static int use_previous_selection = 0x7f1102b9;

    public static int user_guide = 0x7f1102ba;

    public static int version = 0x7f1102bb;

    public static int video = 0x7f1102bc;

    public static int video_creator_sample_text = 0x7f1102bd;

    public static int video_directory = 0x7f1102be;

    public static int video_file_size = 0x7f1102bf;

    public static int video_format = 0x7f1102c0;

    public static int video_format_preference = 0x7f1102c1;

    public static int video_only = 0x7f1102c2;

    public static int video_quality = 0x7f1102c3;

    public static int video_quality_desc = 0x7f1102c4;

    public static int video_resolution = 0x7f1102c5;

    public static int video_title_sample_text = 0x7f1102c6;

    public static int video_url = 0x7f1102c7;

    public static int website = 0x7f1102c8;

    public static int you_ll_find_your_downloads_here = 0x7f1102c9;

    public static int yt_dlp_docs = 0x7f1102ca;

    public static int yt_dlp_up_to_date = 0x7f1102cb;

    public static int yt_dlp_update_fail = 0x7f1102cc;

    public static int ytdlp_update = 0x7f1102cd;

    public static int ytdlp_update_action = 0x7f1102ce;

    public static int ytdlp_version = 0x7f1102cf;

    private string() {}
  }

  public static final class style {
    public static int Theme_Seal = 0x7f120279;

    public static int Theme_Seal_Dialog = 0x7f12027a;

    private style() {}
  }

  public static final class xml {
    public static int _generated_res_locale_config = 0x7f140000;

    public static int provider_paths = 0x7f140001;

    private xml() {}
  }
}
