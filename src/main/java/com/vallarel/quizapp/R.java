package com.vallarel.quizapp;

public final class R {

    public static final class array {
        public static int premium_features = 2130903040;

        private array() {
        }
    }

    public static final class color {
        public static int gnt_ad_green = 2131099731;
        public static int gnt_black = 2131099732;
        public static int gnt_blue = 2131099733;
        public static int gnt_gray = 2131099734;
        public static int gnt_green = 2131099735;
        public static int gnt_outline = 2131099736;
        public static int gnt_red = 2131099737;
        public static int gnt_test_background_color = 2131099738;
        public static int gnt_test_background_color_2 = 2131099739;
        public static int gnt_white = 2131099740;
        public static int ic_launcher_background = 2131099743;

        private color() {
        }
    }

    public static final class dimen {
        public static int gnt_ad_indicator_bar_height = 2131165295;
        public static int gnt_ad_indicator_bottom_margin = 2131165296;
        public static int gnt_ad_indicator_height = 2131165297;
        public static int gnt_ad_indicator_text_size = 2131165298;
        public static int gnt_ad_indicator_top_margin = 2131165299;
        public static int gnt_ad_indicator_width = 2131165300;
        public static int gnt_default_margin = 2131165301;
        public static int gnt_media_view_weight = 2131165302;
        public static int gnt_medium_cta_button_height = 2131165303;
        public static int gnt_medium_template_bottom_weight = 2131165304;
        public static int gnt_medium_template_top_weight = 2131165305;
        public static int gnt_no_margin = 2131165306;
        public static int gnt_no_size = 2131165307;
        public static int gnt_small_cta_button_height = 2131165308;
        public static int gnt_small_margin = 2131165309;
        public static int gnt_text_row_weight = 2131165310;
        public static int gnt_text_size_large = 2131165311;
        public static int gnt_text_size_small = 2131165312;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int arrow_back = 2131230799;
        public static int coin = 2131230810;
        public static int coin_add = 2131230811;
        public static int empty_data_state = 2131230808;
        public static int facebook = 2131230850;
        public static int gnt_outline_shape = 2131230851;
        public static int gnt_rounded_corners_shape = 2131230852;
        public static int heart_icon = 2131230855;
        public static int ic_logo = 2131230862;
        public static int icon_close = 2131230818;
        public static int ic_text_logo = 2131230864;
        public static int logo_big = 2131230865;
        public static int medal1 = 2131230866;
        public static int medal2 = 2131230867;
        public static int medal3 = 2131230868;
        public static int premium = 2131230884;
        public static int refer = 2131230885;
        public static int scratch_overlay_image = 2131230886;
        public static int search = 2131230887;
        public static int twitter = 2131230891;

        private drawable() {
        }
    }

    public static final class font {
        public static int montserrat_light = 2131296256;
        public static int montserrat_medium = 2131296257;
        public static int montserrat_regular = 2131296258;
        public static int montserrat_semibold = 2131296259;

        private font() {
        }
    }

    public static final class id {
        public static int ad_notification_view = 2131361859;
        public static int background = 2131361884;
        public static int body = 2131361891;
        public static int content = 2131361940;
        public static int cta = 2131361944;
        public static int headline = 2131361998;
        public static int icon = 2131362006;
        public static int media_view = 2131362040;
        public static int middle = 2131362042;
        public static int native_ad_view = 2131362045;
        public static int primary = 2131362084;
        public static int rating_bar = 2131362089;
        public static int row_two = 2131362099;
        public static int secondary = 2131362116;

        private id() {
        }
    }

    public static final class layout {
        public static int native_ad_layout = 2131558439;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_background = 2131623937;
        public static int ic_launcher_foreground = 2131623938;
        public static int ic_launcher_monochrome = 2131623939;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int animation_1726641515051 = 2131689472;
        public static int animation_1726644495221 = 2131689473;
        public static int animation_fail_1 = 2131689474;
        public static int animation_fail_2 = 2131689475;
        public static int animation_success_1 = 2131689476;
        public static int animation_success_2 = 2131689477;
        public static int correct = 2131689481;
        public static int loading_1 = 2131689483;
        public static int reward_receiving = 2131689484;
        public static int timing_running = 2131689478;
        public static int wrong = 2131689485;

        private raw() {
        }
    }

    public static final class string {
        public static int account_info = 2131755035;
        public static int ad_attribution = 2131755036;
        public static int ad_image = 2131755037;
        public static int admob_app_id = 2131755038;
        public static int all_cashouts = 2131755039;
        public static int and_accept = 2131755040;
        public static int api_base_url = 2131755217;
        public static int app_name = 2131755042;
        public static int app_tagline = 2131755043;
        public static int back = 2131755044;
        public static int buy_more_credits = 2131755045;
        public static int by_clicking_create_account = 2131755046;
        public static int cancel = 2131755054;
        public static int cashout_request_success = 2131755055;
        public static int cashout_requests = 2131755056;
        public static int cashouts = 2131755057;
        public static int cd_account = 2131755058;
        public static int cd_add = 2131755059;
        public static int cd_back = 2131755060;
        public static int cd_clear_option_text = 2131755219;
        public static int cd_follow = 2131755061;
        public static int cd_following = 2131755062;
        public static int cd_forward30 = 2131755063;
        public static int cd_more = 2131755064;
        public static int cd_not_following = 2131755065;
        public static int cd_play = 2131755066;
        public static int cd_reply10 = 2131755067;
        public static int cd_search = 2131755068;
        public static int cd_skip_next = 2131755069;
        public static int cd_skip_previous = 2131755070;
        public static int cd_unfollow = 2131755071;
        public static int check_answer = 2131755072;
        public static int clear_search = 2131755073;
        public static int close = 2131755074;
        public static int confirm = 2131755118;
        public static int confirm_cashout_description = 2131755119;
        public static int confirm_cashout_title = 2131755120;
        public static int confirm_password = 2131755121;
        public static int connection_error_message = 2131755122;
        public static int connection_error_title = 2131755123;
        public static int continue_text = 2131755124;
        public static int contiune = 2131755125;
        public static int correct_answer = 2131755127;
        public static int create_account = 2131755128;
        public static int credits = 2131755129;
        public static int credits_successfully_converted_to_hearts = 2131755130;
        public static int current_points = 2131755131;
        public static int default_web_client_id = 2131755134;
        public static int delete = 2131755135;
        public static int delete_account_description = 2131755136;
        public static int delete_account_title = 2131755137;
        public static int delete_my_account = 2131755138;
        public static int dismiss = 2131755139;
        public static int done = 2131755140;
        public static int earn_hearts = 2131755142;
        public static int earn_hearts_description = 2131755143;
        public static int earn_hearts_image_desc = 2131755144;
        public static int email = 2131755145;
        public static int enter_email_password = 2131755146;
        public static int enter_your_answer = 2131755147;
        public static int error_loading_leaderboard = 2131755148;
        public static int exit = 2131755149;
        public static int exit_quiz_message = 2131755150;
        public static int exit_quiz_title = 2131755151;
        public static int facebook = 2131755152;
        public static int facebook_app_id = 2131755153;
        public static int facebook_client_token = 2131755154;
        public static int fb_login_protocol_scheme = 2131755158;
        public static int feature_not_available = 2131755160;
        public static int featured_offers = 2131755161;
        public static int firebase_database_url = 2131755162;
        public static int forgot_password = 2131755163;
        public static int forgot_password_email_sent = 2131755164;
        public static int gcm_defaultSenderId = 2131755165;
        public static int general = 2131755166;
        public static int get_puan = 2131755167;
        public static int google = 2131755168;
        public static int google_api_key = 2131755169;
        public static int google_app_id = 2131755170;
        public static int google_crash_reporting_api_key = 2131755171;
        public static int google_storage_bucket = 2131755172;
        public static int heart_type_all = 2131755173;
        public static int heart_type_fifty_fifty = 2131755174;
        public static int heart_type_magic_hint = 2131755175;
        public static int heart_type_pass_question = 2131755176;
        public static int heart_type_time_extension = 2131755177;
        public static int help = 2131755178;
        public static int hide_password = 2131755179;
        public static int home_cash_out = 2131755180;
        public static int home_offers = 2131755181;
        public static int insufficient_points = 2131755184;
        public static int invite_friends_earn_credits = 2131755185;
        public static int languages = 2131755186;
        public static int latex_renderer_url = 2131755218;
        public static int leaderboard = 2131755187;
        public static int light_dark_mode = 2131755188;
        public static int liked_quizzes = 2131755189;
        public static int login_to_cashout = 2131755194;
        public static int my_account = 2131755252;
        public static int my_account_information = 2131755253;
        public static int name = 2131755254;
        public static int next = 2131755259;
        public static int next_question = 2131755260;
        public static int next_question_loading = 2131755261;
        public static int no = 2131755262;
        public static int no_cashout_description = 2131755263;
        public static int no_cashout_requests = 2131755264;
        public static int no_cashout_requests_description = 2131755265;
        public static int no_cashouts = 2131755266;
        public static int no_languages = 2131755267;
        public static int no_languages_description = 2131755268;
        public static int no_leaderboard_data = 2131755269;
        public static int no_quiz_available = 2131755270;
        public static int no_quiz_available_description = 2131755271;
        public static int no_rewards = 2131755272;
        public static int no_rewards_description = 2131755273;
        public static int no_thanks = 2131755274;
        public static int not_enough_credits = 2131755275;
        public static int notifications = 2131755279;
        public static int offer_is_credit = 2131755283;
        public static int open = 2131755292;
        public static int or = 2131755293;
        public static int or_sign_in_with = 2131755294;
        public static int password = 2131755295;
        public static int payouts_history = 2131755296;
        public static int permission_app_usage = 2131755297;
        public static int permission_required = 2131755301;
        public static int play = 2131755302;
        public static int points = 2131755303;
        public static int premium = 2131755304;
        public static int previous = 2131755305;
        public static int privacy_policy = 2131755306;
        public static int project_id = 2131755307;
        public static int push_notifications = 2131755308;
        public static int quiz_fail_message = 2131755309;
        public static int quiz_premium_message = 2131755310;
        public static int quiz_rate = 2131755311;
        public static int quiz_result = 2131755312;
        public static int quiz_reward_message = 2131755313;
        public static int quiz_success_message = 2131755314;
        public static int quiz_total_attempts = 2131755315;
        public static int refer_friend = 2131755318;
        public static int referral_code = 2131755319;
        public static int referral_code_copied = 2131755320;
        public static int register_prompt = 2131755321;
        public static int remaining_time = 2131755322;
        public static int remove_ads_button = 2131755323;
        public static int remove_ads_title = 2131755324;
        public static int retry_label = 2131755325;
        public static int reward_earned = 2131755326;
        public static int reward_history = 2131755327;
        public static int save = 2131755335;
        public static int search = 2131755336;
        public static int settings = 2131755339;
        public static int share_referral_code = 2131755340;
        public static int show_password = 2131755341;
        public static int sign_in = 2131755342;
        public static int sign_in_create_account = 2131755343;
        public static int sign_in_guest = 2131755344;
        public static int sign_in_with_facebook = 2131755345;
        public static int sign_in_with_google = 2131755346;
        public static int sign_in_with_twitter = 2131755347;
        public static int sign_out = 2131755348;
        public static int sign_out_description = 2131755349;
        public static int sign_up = 2131755350;
        public static int slogan = 2131755351;
        public static int sound_effects = 2131755352;
        public static int start = 2131755353;
        public static int start_now = 2131755354;
        public static int surname = 2131755359;
        public static int terms_and_conditions_accept = 2131755363;
        public static int terms_of_use = 2131755364;
        public static int theme_selection = 2131755365;
        public static int this_quiz_is_free = 2131755366;
        public static int time = 2131755367;
        public static int time_left = 2131755368;
        public static int total_earnings = 2131755371;
        public static int total_points = 2131755372;
        public static int total_referred = 2131755373;
        public static int upgrade_to_pro = 2131755374;
        public static int upgrade_with_price = 2131755375;
        public static int use_heart_message = 2131755376;
        public static int use_heart_title = 2131755377;
        public static int user_continue = 2131755378;
        public static int watch_ads = 2131755379;
        public static int watch_and_earn_credits = 2131755380;
        public static int welcome = 2131755382;
        public static int wrong_answer = 2131755383;
        public static int yes = 2131755384;
        public static int your_referral_code = 2131755385;
        public static int your_score = 2131755386;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_CashParty = 2131820824;

        private style() {
        }
    }

    private R() {
    }
}
