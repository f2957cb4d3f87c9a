/*
 * Declares the fixed strings the app uses as analytics event names and parameter values, grouped
 * into feature blocks by the comments between them. Every member is a public static final String
 * set from a literal. The class therefore holds no mutable state, needs no setup and requires no
 * order of calls: code reads a constant wherever an event name is wanted. Because these are
 * compile-time constants, the compiler copies each value into every class that reads it, so a
 * changed value reaches a caller only after that caller is recompiled. Matching is exact and
 * case-sensitive: most values are lowercase snake_case, but many begin with a capital letter, two
 * contain a space, and two constants hold the same value "other".
 */
package unnamed;

/**
 * The class has no instance fields, no methods and no declared constructor, so Java supplies a
 * public no-argument one whose objects carry no data. Reading one of these constants from another
 * class does not trigger initialization of AnalyticsEvents, because a reference to a constant
 * variable is resolved at compile time. Each value can serve as a case label in a switch on a
 * String, as long as no two labels in one switch hold the same text.
 */
public class AnalyticsEvents {

    /*============================ parameter start ==============================*/
    // Generic parameters
    public final static String KEY_1 = "key_1";
    /**
     * KEY_1 and KEY_2 hold their own names in lowercase, and most constants below follow that
     * pattern. The pattern can only be trusted constant by constant: GOOGLE and JAPAN keep a
     * capital letter, OTHER_SHARE and OTHER_PAYMENT both hold "other", and two purchase values
     * contain a space.
     */
    public final static String KEY_2 = "key_2";
    // Sharing event
    public final static String WECHAT = "wechat";
    /**
     * "wechat" is a prefix of "wechat_friend", so startsWith(WECHAT) is true for both share
     * targets and only equals tells WECHAT from WECHAT_FRIEND. The binding constants further down
     * also contain "wechat", so a contains test on this value reaches beyond the sharing block.
     */
    public final static String WECHAT_FRIEND = "wechat_friend";
    public final static String QQ = "qq";
    public final static String QZONE = "qzone";
    public final static String FACEBOOK = "facebook";
    public final static String LINE = "line";
    public final static String SINA = "sina";
    public final static String PHONE = "phone";
    /**
     * The value "Google" keeps a capital G, unlike the lowercase share targets around it.
     * "Google".equals("google") is false, so input that was lowercased before matching will never
     * equal this constant.
     */
    public final static String GOOGLE = "Google";
    public final static String TWITTER = "twitter";
    public final static String EMAIL = "email";
    public final static String MESSAGER = "messager";
    public final static String WHATSAPP = "whatsapp";
    public final static String INSTAGRAM = "instagram";
    public final static String COPYLINK = "copylink";
    /**
     * CHINA, TAIWAN, HONGKONG and VIETNAM are lowercase like the share targets above them, while
     * JAPAN keeps a capital letter. No two values in this block are equal, but OTHER_SHARE at the
     * end holds the same text as OTHER_PAYMENT in the purchase block.
     */
    public final static String CHINA = "china";
    public final static String TAIWAN = "taiwan";
    public final static String HONGKONG = "hongkong";
    public final static String VIETNAM = "vietnam";
    /**
     * "Japan".equals("japan") is false. A lookup that lowercases its key before calling equals
     * misses both this entry and GOOGLE; one that uses equalsIgnoreCase finds both.
     */
    public final static String JAPAN = "Japan";
    /**
     * OTHER_SHARE and OTHER_PAYMENT hold the same literal, "other", and equal string literals are
     * interned, so OTHER_SHARE == OTHER_PAYMENT is true as well as equals. Once passed along, the
     * value "other" cannot show which of the two constants produced it. One switch statement
     * cannot list both as case labels, because the compiler rejects duplicate labels.
     */
    public final static String OTHER_SHARE = "other";
    // mall parameters
    public final static String CHATROOM_MALL_MORE_CLICK = "chatroom_mall_more_click";
    /**
     * The two "more" values differ only in their last segment. The shorter prefix "chatroom_mall_"
     * also starts CHATROOM_MALL_CLICK and both CHATROOM_MALL_OUT constants, so a filter on that
     * prefix selects five values, not these two.
     */
    public final static String CHATROOM_MALL_MORE_SHOWN = "chatroom_mall_more_shown";
    //object:Live room, live room, set page
    public final static String CHATROOM_ANCHOR_SHARE_CLICK = "chatroom_anchor_share_click";
    /**
     * The three anchor click values share the prefix "chatroom_anchor_". The two dress-up
     * constants declared further down use the same prefix, so grouping by that prefix reaches
     * beyond this block.
     */
    public final static String CHATROOM_ANCHOR_BEAUTY_CLICK = "chatroom_anchor_beauty_click";
    public final static String CHATROOM_ANCHOR_VOICE_CLICK = "chatroom_anchor_voice_click";

    //target:live page, from hangouts
    public final static String CHATROOM_CHAT_LIMIT = "chatroom_chat_limit";

    // Guard parameters
    //object:Live room
    public final static String CHATROOM_TOP_GUARDIAN_CLICK = "chatroom_top_guardian_click";

    //object:Purchase protection order
    public final static String CHATROOM_GUARDIAN_PRICE_UP = "chatroom_guardian_price_up";
    /**
     * Only the last word separates PRICE_UP from PRICE_DOWN. Each direction is its own event name
     * rather than one name with a direction argument, so "chatroom_guardian_price_" plus "up" or
     * "down" rebuilds the two values exactly.
     */
    public final static String CHATROOM_GUARDIAN_PRICE_DOWN = "chatroom_guardian_price_down";
    public final static String CHATROOM_GUARDIAN_BUY_CLICK = "chatroom_guardian_buy_click";//point Buy

    // Recharge parameters
    //target:diamond page
    public final static String MY_DIAMOND_SHOWN = "my_diamond_shown";//page exposure
    //object:A pack of diamonds Buy
    public final static String MY_DIAMOND_BUY_CLICK = "my_diamond_buy_click";
    //object: unit：USD/A pack of diamonds
    public final static String MY_DIAMOND_BUY_SUCCESS = "my_diamond_buy_success";

    //Purchase or subscription parameters
    //target:Sub check page
    public final static String MY_UCOIN_CHANGE_SHOWN = "my_ucoin_change_shown";
    //object :Complete parameters：Part for a month(3 months),One part(6months),One year
    //Map：“subscription_category”：UDT
    public final static String MY_UCOIN_CHANGE_SUCCESS = "my_ucoin_change_success";
    //target:UDT page
    public final static String MY_UCOIN_RED_CLICK = "my_ucoin_red_click";
    /**
     * MY_UCOIN_RED_CLICK and MY_UCOIN_RED_SUCCESS share the stem "my_ucoin_red_". Both also begin
     * with "my_ucoin_", the prefix of MY_UCOIN_CHANGE_SHOWN and MY_UCOIN_CHANGE_SUCCESS, so that
     * shorter prefix selects four values.
     */
    public final static String MY_UCOIN_RED_SUCCESS = "my_ucoin_red_success";

    //Switching language parameters
    public final static String MY_CHANGE_LANGUAGE_CHOICE = "my_change_language_choice";

    //Configuration parameters
    // List of settings pages
    //target : Modify cell number page
    public final static String BINDING_MOBILE_SHOWN = "binding_mobile_shown";
    /**
     * The binding pair follows a stem rule: "binding_mobile_" plus "shown" or "click" rebuilds
     * each value exactly. The wechat pair declared further down uses the stem "binding_wechat_"
     * the same way.
     */
    public final static String BINDING_MOBILE_CLICK = "binding_mobile_click";

    //object: Modify Personal Avatar Page
    public final static String AVATAR_UPDATE_SHOWN = "avatar_update_shown";
    /**
     * Camera and album each get a click value and a success value, four distinct strings that all
     * start with "avatar_update_". AVATAR_UPDATE_SHOWN shares that prefix, so a prefix test
     * selects five values.
     */
    public final static String AVATAR_UPDATE_CAMERA_CLICK = "avatar_update_camera_click";//camera
    public final static String AVATAR_UPDATE_CAMERA_SUCCESS = "avatar_update_camera_success";
    public final static String AVATAR_UPDATE_PHOTO_CLICK = "avatar_update_photo_click";// Album
    public final static String AVATAR_UPDATE_PHOTO_SUCCESS = "avatar_update_photo_success";
    //target: Settings page
    public final static String SET_UP_SHOWN = "set_up_shown";

    //Personal information
    public final static String MALE = "male";
    /**
     * "male" is both a suffix and a substring of "female", so "female".endsWith(MALE) and
     * "female".contains(MALE) are both true. Only equals separates MALE from FEMALE.
     */
    public final static String FEMALE = "female";

    //purchase event
    //objective: select a payment method
    public final static String USER_CANCELED = "user canceled";   //parameter
    /**
     * USER_CANCELED and BUY_SUCCESS are the only values in the class that contain a space.
     * Splitting either on whitespace gives two tokens. "buy success" also differs from the
     * underscore form "my_diamond_buy_success" held by MY_DIAMOND_BUY_SUCCESS, so the two never
     * compare equal.
     */
    public final static String BUY_SUCCESS = "buy success";   //parameter
    /**
     * None of the three values in this block contains an underscore, which sets them apart from
     * the e_ and my_ event names nearby. This one is the same interned string as OTHER_SHARE, by
     * equals and by ==.
     */
    public final static String OTHER_PAYMENT = "other";   //parameter

    /**
     * Values beginning "e_reg_" are declared here and again further down (country, new-user
     * platform, data shown and explore shown). Each is a standalone literal, so where it sits in
     * the file changes neither its value nor when it becomes usable.
     */
    public final static String E_REG_OPEN = "e_reg_open";
    public final static String E_REG_PLATFORM = "e_reg_platform";

    //hot section parameter
    //hot browser
    //object: a recommended host in the hot section
    public final static String E_EXPLORE_HOT_BROWSE = "e_explore_hot_browse";    // parameter
    /**
     * "e_explore_hot_" starts more than twenty values in this class: browse, click, pop, splash,
     * refresh, guide, sex, mode, section, the country click and the whole country-tag family. A
     * prefix of that length therefore selects far more than this pair.
     */
    public final static String E_EXPLORE_HOT_CLICK = "e_explore_hot_click";

    //Search
    public final static String E_EXPLORE_SEARCH_CLICK = "e_explore_search_click";// parameter
    /**
     * SEARCH_CLICK's value "search_click" is the tail of "e_explore_search_click".
     * endsWith(SEARCH_CLICK) is true for both, while equals keeps them apart.
     * "e_explore_search_anchor_click" does not end with it.
     */
    public final static String SEARCH_CLICK = "search_click";//parameter

    //follow section parameters
    public final static String E_EXPLORE_FOLLOW_BROWSE = "e_explore_follow_browse";
    //object: the number of followers
    public final static String E_EXPLORE_FOLLOW_CLICK = "e_explore_follow_click";

    //Mass parameters
    public final static String ANCHOR_LIVE_SHARE_CHECK = "anchor_live_share_check";
    /**
     * ANCHOR_LIVE_SHARE_CHECK ends in "_check", not the "_click" or "_shown" endings most
     * constants use. A split by suffix into clicks and exposures would place it in neither group.
     */
    public final static String ANCHOR_LIVE_OK_CLICK = "anchor_live_ok_click";

    // chat parameters
    // chatroom
    //Object: input box and Send button
    public final static String CHATROOM_CHAT_CLICK = "chatroom_chat_click";//parameter
    // live room
    //object type
    public final static String CHATROOM_LIVE_SHARE = "chatroom_live_share";//parameter
    public final static String CHATROOM_MALL_CLICK = "chatroom_mall_click";
    public final static String CHATROOM_QUIT_CLICK = "chatroom_quit_click";
    //Viewer List Parameters
    public final static String CHATROOM_AVATAR_CLICK = "chatroom_avatar_click";//parameter
    /**
     * The userpage values share "chatroom_userpage_": one shown value and five click values
     * (follow, reply, mute, black and page). Each is a fixed literal, and none takes the action as
     * an argument.
     */
    public final static String CHATROOM_USERPAGE_SHOWN = "chatroom_userpage_shown";
    //Personal page
    public final static String CHATROOM_USERPAGE_FOLLOW_CLICK = "chatroom_userpage_follow_click";
    public final static String CHATROOM_USERPAGE_REPLY_CLICK = "chatroom_userpage_reply_click";
    public final static String CHATROOM_USERPAGE_MUTE_CLICK = "chatroom_userpage_mute_click";
    public final static String CHATROOM_USERPAGE_BLACK_CLICK = "chatroom_userpage_black_click";
    public final static String CHATROOM_USERPAGE_PAGE_CLICK = "chatroom_userpage_page_click";
    //mall parameters
    public final static String CHATROOM_MALL_OUT_CHOICE_CLICK = "chatroom_mall_out_choice_click";

    //pop-up parameters
    public final static String E_EXPLORE_HOT_POP_CLICK = "e_explore_hot_pop_click";
    /**
     * Pop and splash each come in browse and click forms. The four values are "e_explore_hot_",
     * then "pop_" or "splash_", then "browse" or "click". E_EXPLORE_HOT_COUNTRY_CLICK, just below,
     * fits neither choice.
     */
    public final static String E_EXPLORE_HOT_SPLASH_CLICK = "e_explore_hot_splash_click";
    public final static String E_EXPLORE_HOT_POP_BROWSE = "e_explore_hot_pop_browse";
    public final static String E_EXPLORE_HOT_SPLASH_BROWSE = "e_explore_hot_splash_browse";
    public final static String E_EXPLORE_HOT_COUNTRY_CLICK = "e_explore_hot_country_click";
    //object:splash screen
    public final static String CHATROOM_POP_CLICK = "chatroom_pop_click";
    /**
     * CHATROOM_POP_CLICK and CHATROOM_POP_BROWSE mirror the explore pop pair, with "chatroom_" in
     * place of "e_explore_hot_". A suffix test such as endsWith("pop_click") therefore matches one
     * value from each family.
     */
    public final static String CHATROOM_POP_BROWSE = "chatroom_pop_browse";
    public final static String CHATROOM_IN_GIF_SHOWN = "chatroom_in_gif_shown";

    /**
     * The four values share "e_fb_". E_FB_SHARE_FACEBOOK contains "facebook", the same text as the
     * FACEBOOK share target, so contains(FACEBOOK) is true for it while equals is not.
     */
    public final static String E_FB_PURCHASE = "e_fb_purchase";

    public final static String E_FB_GIVING_PRESENT = "e_fb_giving_present";

    public final static String E_FB_SUBSCRIBE = "e_fb_subscribe";

    public final static String E_FB_SHARE_FACEBOOK = "e_fb_share_facebook";

    //black list parameter
    //object:chatroom page,set page
    public final static String CHATROOM_BLOCK_CLICK = "chatroom_block_click";//parameter
    /**
     * MY_BLOCK_CLICK and CHATROOM_BLOCK_CLICK both end in "_block_click" and differ only in the
     * leading "my" or "chatroom". A suffix test alone cannot tell the two apart.
     */
    public final static String MY_BLOCK_CLICK = "my_block_click";

    //object: join guild page
    public final static String CERTIFICATION_SETTING_CLICK = "certification_setting_click";
    /**
     * Both certification values share "certification_". CERTIFICATION_RESULT, declared further
     * down, has the same prefix but ends in neither click nor shown.
     */
    public final static String CERTIFICATION_OPEN_SHOWN = "certification_open_shown";//result page

    public final static String MY_UPID_REVISE_TOAST_SHOWN = "my_upid_revise_toast_shown";


    //rank parameters
    public final static String EXPLORE_RANK = "explore_rank";//parameter

    /**
     * "rank_gift" is a prefix of "rank_gift_week" and "rank_gift_history", so
     * startsWith(RANK_GIFT) accepts all three. The host, rich and game families below use the same
     * base-plus-period shape, with their own sets of periods.
     */
    public final static String RANK_GIFT = "rank_gift";
    public final static String RANK_GIFT_WEEK = "rank_gift_week";
    public final static String RANK_GIFT_HISTORY = "rank_gift_history";

    /**
     * RANK_HOST takes hour, day and week suffixes here, and RANK_HOST_ALL is declared further
     * down, four periods in all. RANK_RICH has day, week and all but no hour value, so the two
     * families do not line up one to one.
     */
    public final static String RANK_HOST = "rank_host";
    public final static String RANK_HOST_HOUR = "rank_host_hour";
    public final static String RANK_HOST_DAY = "rank_host_day";
    public final static String RANK_HOST_WEEK = "rank_host_week";

    //SET page parameters
    public final static String SET_UP_SUCCESS = "set_up_success";
    //peronal page parameters
    public final static String OTHERPAGE_FANS_SHOWN = "otherpage_fans_shown";
    /**
     * The fan and follow values differ in their first word. "otherpage_fans_shown" has an
     * underscore after "otherpage", while "myfans_shown" runs "my" straight into "fans". Swapping
     * the first word alone does not turn one value into the other.
     */
    public final static String OTHERPAGE_FOLLOWS_SHOWN = "otherpage_follows_shown";

    //Personal page parameters
    public final static String MYFANS_SHOWN = "myfans_shown";
    public final static String MYFOLLOWS_SHOWN = "myfollows_shown";

    //settings page parameters
    public final static String SET_SHOWN = "set_shown";

    //streamer message push parameters
    public final static String HOST_PUSH_SHOWN = "host_push_shown";
    //Operations message push parameters
    public final static String OP_PUSH_SHOWN = "op_push_shown";


    //private chat
    public final static String CHATROOM_WHISPER_CLICK = "chatroom_whisper_click";//parameter


    /**
     * DM_PUBLISH_SUCCESS begins with "dm_", while the later CHATROOM_DM_ values begin with
     * "chatroom_dm_". startsWith("dm_") therefore matches only this one, and contains("dm_")
     * matches all of them.
     */
    public final static String DM_PUBLISH_SUCCESS = "dm_publish_success";


    public final static String MY_LEVEL_CLICK = "my_level_click";

    //object : banner
    public final static String E_EXPLORE_BANNER_CLICK = "e_explore_banner_click";
    /**
     * E_REG_COUNTRY sits among explore constants, but its value begins with "e_reg_". It groups
     * with E_REG_OPEN and E_REG_PLATFORM above, not with the "e_explore_" values on either side.
     */
    public final static String E_REG_COUNTRY = "e_reg_country";


    /**
     * "e_reg_platform" is not a prefix of "e_reg_newuser_platform". The two share only the leading
     * "e_reg_" and the trailing "platform", so endsWith("platform") selects both.
     */
    public final static String E_REG_NEWUSER_PLATFORM = "e_reg_newuser_platform";
    public final static String E_REG_DATA_SHOWN = "e_reg_data_shown";
    public final static String E_REG_EXPLORE_SHOWN = "e_reg_explore_shown";


    //object : The entry of my page
    public final static String MY_ANCHOR_GUIDE_CLICK = "my_anchor_guide_click";

    //topic: prompt page
    public final static String ANCHOR_ONLIVE_CLICK = "anchor_onlive_click";

    /**
     * This pair keeps the binding stem rule. BINDING_WECHAT_SHOWN and BINDING_WECHAT_CLICK both
     * contain "wechat", so contains(WECHAT) is true for them as well as for the share target, and
     * only equals separates the three.
     */
    public final static String BINDING_WECHAT_SHOWN = "binding_wechat_shown";
    public final static String BINDING_WECHAT_CLICK = "binding_wechat_click";

    //share success in the live room
    public final static String CHATROOM_SHARE_SUCCESS = "chatroom_share_success";

    //Purchase parameters
    public final static String MY_DIAMOND_BUY_FAIL = "my_diamond_buy_fail";


    public final static String E_EXPLORE_HOT_REFRESH = "e_explore_hot_refresh";//parameter


    /**
     * "chatroom_mall_out_click" and "chatroom_mall_out_choice_click" share the prefix
     * "chatroom_mall_out_" and the ending "_click". Neither a prefix test nor a suffix test tells
     * them apart; equals is needed.
     */
    public final static String CHATROOM_MALL_OUT_CLICK = "chatroom_mall_out_click";

    //consumption parameters
    public final static String MY_DIAMOND_BUY_CLICK_COUNTRY = "my_diamond_buy_click_country";
    /**
     * The country forms are separate names. "my_diamond_buy_click_country" starts with
     * "my_diamond_buy_click", so startsWith(MY_DIAMOND_BUY_CLICK) is true for both the plain value
     * and the country value. The success pair behaves the same way.
     */
    public final static String MY_DIAMOND_BUY_SUCCESS_COUNTRY = "my_diamond_buy_success_country";
    //new language parameter
    //object: languages,Live room, chat room

    public final static String E_EXPLORE_NEW_LANGUAGE_CLICK = "e_explore_new_language_click";


    /**
     * The red-packet values start with "chatroom_redpacket_" for show, receive, receivediamond and
     * timeout. "chatroom_redpacket_receive" is a prefix of "chatroom_redpacket_receivediamond", so
     * startsWith on the receive value matches both.
     */
    public final static String CHATROOM_REDPACKET_SHOW = "chatroom_redpacket_show";

    public final static String CHATROOM_REDPACKET_RECEIVE = "chatroom_redpacket_receive";

    public final static String CHATROOM_REDPACKET_RECEIVEDIAMOND = "chatroom_redpacket_receivediamond";
    public final static String CHATROOM_REDPACKET_TIMEOUT = "chatroom_redpacket_timeout";

    /**
     * These two values start with "charroom_redpacket_", not "chatroom_redpacket_", so a filter on
     * the prefix of the four values above leaves them out. Each name matches its value letter for
     * letter.
     */
    public final static String CHARROOM_REDPACKET_FAIL = "charroom_redpacket_fail";
    public final static String CHARROOM_REDPACKET_REPEAT = "charroom_redpacket_repeat";

    //getting WEBP
    public final static String WEBP_DOWLOAD = "webp_dowload";//offline download
    /**
     * "webp_dowload" is a prefix of both the success and the failed value, so
     * startsWith(WEBP_DOWLOAD) accepts all three. Only equals picks out the base event alone.
     */
    public final static String WEBP_DOWLOAD_SUCCESS = "webp_dowload_success";//offline download


    //webP download failed parameter
    public final static String WEBP_DOWLOAD_FAILED = "webp_dowload_failed";//webp download failed parameter


    /**
     * The two new-activity values share "e_explore_new_activity_" and differ only in "click" or
     * "shown". The shorter "e_explore_new_" also starts the new-language values and
     * E_EXPLORE_NEW_BROWSE and E_EXPLORE_NEW_CLICK.
     */
    public final static String E_EXPLORE_NEW_ACTIVITY_CLICK = "e_explore_new_activity_click";

    public final static String E_EXPLORE_NEW_ACTIVITY_SHOWN = "e_explore_new_activity_shown";


    public final static String CHATROOM_RIGHT_USING = "chatroom_right_using";


    /**
     * The four new-user values share "e_explore_newuser_": select_all, cancel_all, cancel and
     * determine. "e_explore_newuser_cancel" is a prefix of "e_explore_newuser_cancel_all", so
     * startsWith on the single cancel value also matches cancel-all.
     */
    public final static String E_EXPLORE_NEWUSER_SELECT_ALL = "e_explore_newuser_select_all";
    public final static String E_EXPLORE_NEWUSER_CANCEL_ALL = "e_explore_newuser_cancel_all";
    public final static String E_EXPLORE_NEWUSER_CANCEL = "e_explore_newuser_cancel";
    public final static String E_EXPLORE_NEWUSER_DETERMINE = "e_explore_newuser_determine";

    /**
     * USER_PUSH_RECEIVE and USER_PUSH_CLICK share "user_push_". The two in-app values add "inapp_"
     * after it, so that prefix covers four constants. The live-room behaviour values further down
     * also start with "user_".
     */
    public final static String USER_PUSH_RECEIVE = "user_push_receive";

    public final static String USER_PUSH_CLICK = "user_push_click";


    public final static String USER_PUSH_INAPP_DETERMINE = "user_push_inapp_determine";
    public final static String USER_PUSH_INAPP_CANCEL = "user_push_inapp_cancel";

    public final static String E_EXPLORE_HOT_GUIDE_SHOWN = "e_explore_hot_guide_shown";
    public final static String E_EXPLORE_HOT_GUIDE_CLICK = "e_explore_hot_guide_click";


    /**
     * Each numbered gift-guide value exists in one form only: 1 and 3 end in "_shown" and 2 ends
     * in "_click". All three share the prefix "chatroom_gift_giude", which no other constant uses.
     */
    public final static String CHATROOM_GIFT_GIUDE1_SHOWN = "chatroom_gift_giude1_shown";

    public final static String CHATROOM_GIFT_GIUDE2_CLICK = "chatroom_gift_giude2_click";
    public final static String CHATROOM_GIFT_GIUDE3_SHOWN = "chatroom_gift_giude3_shown";
    public final static String RANK_HOST_ALL = "rank_host_all";

    /**
     * "rank_rich" prefixes the day, week and all values, as RANK_GIFT and RANK_HOST do for theirs.
     * "rank_rich_day".endsWith("_day") and "rank_host_day".endsWith("_day") are both true, so a
     * period suffix alone does not identify the family.
     */
    public final static String RANK_RICH = "rank_rich";
    public final static String RANK_RICH_DAY = "rank_rich_day";
    public final static String RANK_RICH_WEEK = "rank_rich_week";
    public final static String RANK_RICH_ALL = "rank_rich_all";


    public final static String ANCHOR_AGREEMENT_CLICK = "anchor_agreement_click";
    //Page display for joining host
    public final static String CERTIFICATION_RESULT= "certification_result";

    /**
     * The two closed values differ only in their last word, "host" or "use". Neither ends in click
     * or shown, so a split by action suffix leaves both out.
     */
    public final static String CHATROOM_CLOSED_HOST = "chatroom_closed_host";
    public final static String CHATROOM_CLOSED_USE = "chatroom_closed_use";

    /**
     * "e_explore_new_" starts seven values: these two, the activity pair and the three
     * new-language values. The newuser values continue "new" with "user" and no underscore, so
     * startsWith("e_explore_new_") excludes them, while startsWith("e_explore_new") includes them.
     */
    public final static String E_EXPLORE_NEW_BROWSE = "e_explore_new_browse";
    public final static String E_EXPLORE_NEW_CLICK = "e_explore_new_click";

    /**
     * MY_GUARDIAN_BUY_CLICK and CHATROOM_GUARDIAN_BUY_CLICK both end in "guardian_buy_click" and
     * differ only in the leading "my_" or "chatroom_". A suffix test matches both.
     */
    public final static String MY_GUARDIAN_SHOWN = "my_guardian_shown";
    public final static String MY_GUARDIAN_BUY_CLICK = "my_guardian_buy_click";

    /**
     * These five values share the prefix "chatroom_diaimond_buy_", which differs from
     * "my_diamond_buy". A filter on either prefix never matches the other family, and
     * contains("diamond") is false for all five.
     */
    public final static String CHATROOM_DIAIMOND_BUY_SHOWN = "chatroom_diaimond_buy_shown";
    public final static String CHATROOM_DIAIMOND_BUY_SUCCESS = "chatroom_diaimond_buy_success";
    public final static String CHATROOM_DIAIMOND_BUY_CHANGE = "chatroom_diaimond_buy_change";
    public final static String CHATROOM_DIAIMOND_BUY_CANCEL = "chatroom_diaimond_buy_cancel";
    public final static String CHATROOM_DIAIMOND_BUY_CONFIRM = "chatroom_diaimond_buy_confirm";

    /**
     * CHATROOM_ROAD_SHOW ends in "_show", while many exposure values end in "_shown". The class
     * also uses "_browse", "_exposure", "_usage" and "_clicks", so sorting by ending needs every
     * one of these forms spelled out.
     */
    public final static String CHATROOM_ROAD_SHOW = "chatroom_road_show";
    public final static String CHATROOM_ROAD_CLICK = "chatroom_road_click";



    /**
     * Voice and text each have a click value and a success value, and the tips value below makes
     * five strings that start with "chatroom_google_". endsWith("_success") picks out the two
     * success values.
     */
    public final static String CHATROOM_GOOGLE_VOICE_CLICK = "chatroom_google_voice_click";
    public final static String CHATROOM_GOOGLE_TEXT_CLICK = "chatroom_google_text_click";
    public final static String CHATROOM_GOOGLE_VOICE_SUCCESS = "chatroom_google_voice_success";
    public final static String CHATROOM_GOOGLE_TEXT_SUCCESS = "chatroom_google_text_success";

    public final static String CHATROOM_GOOGLE_TIPS_BROWSE = "chatroom_google_tips_browse";

    /**
     * "e_explore_language_click" and "e_explore_new_language_click" both end in "language_click".
     * The language feed and people values further down share the prefix "e_explore_language_",
     * which the new-language values do not have.
     */
    public final static String E_EXPLORE_LANGUAGE_CLICK = "e_explore_language_click";

    //Nearby Popularity
    public final static String E_EXPLORE_NEARBY_SHOWN = "e_explore_nearby_shown";

    //Click on the nearby section parameter
    public final static String E_EXPLORE_NEARBY_CLICK = "e_explore_nearby_click";

    //Quit the nearby section with parameters
    public final static String E_EXPLORE_NEARBY_CLOSE_SHOWN = "e_explore_nearby_close_shown";

    //Click on search for anchors to join
    public final static String E_EXPLORE_SEARCH_ANCHOR_CLICK = "e_explore_search_anchor_click";


    public final static String E_EXPLORE_HOT_SEX_SHOWN = "e_explore_hot_sex_shown";

    public final static String E_EXPLORE_HOT_SEX_CLICK = "e_explore_hot_sex_click";

    public final static String E_EXPLORE_HOT_MODE_CLICK = "e_explore_hot_mode_click";


    /**
     * "chatroom_record_screen_" starts the eight values in this block and the share-to-feed value
     * declared further down. Each step is a separate name rather than one name with a step
     * argument.
     */
    public final static String CHATROOM_RECORD_SCREEN_CLICK = "chatroom_record_screen_click";

    public final static String CHATROOM_RECORD_SCREEN_PERMISSION = "chatroom_record_screen_permission";
    public final static String CHATROOM_RECORD_SCREEN_CLEAR = "chatroom_record_screen_clear";
    public final static String CHATROOM_RECORD_SCREEN_STARTRECORD = "chatroom_record_screen_startrecord";
    public final static String CHATROOM_RECORD_SCREEN_SHAREWINDOW = "chatroom_record_screen_sharewindow";
    public final static String CHATROOM_RECORD_SCREEN_SAVE = "chatroom_record_screen_save";
    /**
     * "chatroom_record_screen_share" is a prefix of "chatroom_record_screen_sharewindow" and of
     * "chatroom_record_screen_share_upfeed". startsWith(CHATROOM_RECORD_SCREEN_SHARE) therefore
     * matches three values, and only equals selects this one.
     */
    public final static String CHATROOM_RECORD_SCREEN_SHARE = "chatroom_record_screen_share";
    public final static String CHATROOM_RECORD_SCREEN_CLOSE = "chatroom_record_screen_close";

    public final static String CHATROOM_GIFTLIST_FREEGIFT = "chatroom_giftlist_freegift";
    public final static String CHATROOM_PROFILE_SENDGIFT = "chatroom_profile_sendgift";
    public final static String CHATROOM_SENDGIFT_OTHERS_SUCCESS = "chatroom_sendgift_others_success";

    /**
     * Two video-chat values start "chatroom_videochat_host_" and three start
     * "chatroom_videochat_user_". endsWith("_end") matches both the host and the user end values.
     */
    public final static String CHATROOM_VIDEOCHAT_HOST_INVITE = "chatroom_videochat_host_invite";
    public final static String CHATROOM_VIDEOCHAT_USER_AGREE = "chatroom_videochat_user_agree";
    public final static String CHATROOM_VIDEOCHAT_USER_REFUSE = "chatroom_videochat_user_refuse";
    public final static String CHATROOM_VIDEOCHAT_HOST_END = "chatroom_videochat_host_end";
    public final static String CHATROOM_VIDEOCHAT_USER_END = "chatroom_videochat_user_end";

    /**
     * All three values share "chatroom_dm_". "chatroom_dm_select_" narrows them to the dm and
     * loudspeaker choices, and DM_PUBLISH_SUCCESS has neither prefix.
     */
    public final static String CHATROOM_DM_TRIGGER = "chatroom_dm_trigger";

    public final static String CHATROOM_DM_SELECT_DM = "chatroom_dm_select_dm";
    public final static String CHATROOM_DM_SELECT_LOUDSPEAKER = "chatroom_dm_select_loudspeaker";

    public final static String CHATROOM_FOLLOW_GUIDE_SHOWN = "chatroom_follow_guide_shown";
    public final static String CHATROOM_FOLLOW_GUIDE_CLICK = "chatroom_follow_guide_click";

    public final static String CHATROOM_SHARE_GUIDE_SHOWN = "chatroom_share_guide_shown";

    public final static String E_EXPLORE_HOT_SECTION_SHOWN = "e_explore_hot_section_shown";

    public final static String E_EXPLORE_HOT_SECTION_CLICK = "e_explore_hot_section_click";

    // Game
    // Live room
    public final static String CHATROOM_GAME_MENU_CLICK = "chatroom_game_menu_click";
    /**
     * The icon number is fixed text inside each value. "chatroom_game_icon" + i + "_click" equals
     * ICON{i} for i from 1 to 4. For i = 2 it gives "chatroom_game_icon2_click", while i = 5 or 0
     * gives a string no constant here holds.
     */
    public final static String CHATROOM_GAME_ICON1_CLICK = "chatroom_game_icon1_click";
    public final static String CHATROOM_GAME_ICON2_CLICK = "chatroom_game_icon2_click";
    public final static String CHATROOM_GAME_ICON3_CLICK = "chatroom_game_icon3_click";
    public final static String CHATROOM_GAME_ICON4_CLICK = "chatroom_game_icon4_click";

    /**
     * MORE and HOST complete the new-language trio with E_EXPLORE_NEW_LANGUAGE_CLICK, declared
     * earlier. Declaration order has no effect on these static final literals.
     */
    public final static String E_EXPLORE_NEW_LANGUAGE_MORE = "e_explore_new_language_more";
    public final static String E_EXPLORE_NEW_LANGUAGE_HOST = "e_explore_new_language_host";

    public final static String CHATROOM_BAG_CLICK = "chatroom_bag_click";
    public final static String CHATROOM_GIFT_CLICK = "chatroom_gift_click";

    // Live Room and Greenroom comes with an exposure event
    public final static String CHATROOM_GUEST_LOGIN_SHOW = "chatroom_guest_login_show";
    /**
     * Both login values start "chatroom_guest_login_". The explore guest values start
     * "e_explore_guest_", and E_EXPLORE_GUEST_PRFILE_LOGIN ends in "_login" rather than a show or
     * click word.
     */
    public final static String CHATROOM_GUEST_LOGIN_CLICK = "chatroom_guest_login_click";
    // Full exposure events for homepage comes with guests
    public final static String E_EXPLORE_GUEST_LOGIN_SHOW = "e_explore_guest_login_show";
    public final static String E_EXPLORE_GUEST_PRFILE_LOGIN = "e_explore_guest_prfile_login";

    // Live room for user behaviour data
    public final static String ENTER_LIVEROOM= "enter_liveroom";
    /**
     * These values drop the "chatroom_" prefix. ENTER_LIVEROOM and SLIDE_GIFTPAGE share no prefix
     * with the rest, and "user_" here also matches the user_push values declared earlier.
     */
    public final static String USER_SCROLL= "user_scroll";
    public final static String USER_CHAT= "user_chat";
    public final static String USER_BULLETSCREEN = "user_bulletscreen";
    public final static String SLIDE_GIFTPAGE = "slide_giftpage";
    /**
     * The trailing digits are fixed text inside each value. The class declares no value for any
     * other suffix, and nothing here builds these names from a number.
     */
    public final static String USER_SENDGIFTVALUE10 = "user_sendgiftvalue10";
    public final static String USER_SENDGIFTVALUE201 = "user_sendgiftvalue201";
    public final static String USER_SENDGIFTVALUE1000 = "user_sendgiftvalue1000";
    // New activity
    public final static String TWO_POSITION_CLICK= "two_position_click";
    /**
     * The position word is spelled out, and the earliest form, FIRST_POSITION_CLICK further down,
     * uses "first" rather than "one". Turning a number into one of these values needs an explicit
     * table; "one_position_click" equals no constant here.
     */
    public final static String THREE_POSITION_CLICK = "three_position_click";
    public final static String FOUR_POSITION_CLICK = "four_position_click";
    public final static String DAY_LIST_CLICK= "day_list_click";
    public final static String MONTH_LIST_CLICK = "month_list_click";
    public final static String BARRAGE_SUCCESS_PEOPLE = "barrage_success_people";


    // Private live
    public final static String ANCHOR_LIVE_PRIVATE_CLICK = "anchor_live_private_click";
    /**
     * ANCHOR_LIVE_PRIVATE_CLICK shares "anchor_live_" with four other values: share check, ok,
     * voice and queue. The two pay values start "private_live_pay_" and differ only in "shown" or
     * "ok".
     */
    public final static String PRIVATE_LIVE_PAY_SHOWN = "private_live_pay_shown";
    public final static String PRIVATE_LIVE_PAY_OK = "private_live_pay_ok";
    /**
     * HOST_TAG_CLICKED_1 is the only host-tag value, and it ends in "clicked_1".
     * endsWith("_click") is false for it.
     */
    public final static String HOST_TAG_CLICKED_1  = "host_tag_clicked_1";
    //Bind phone tips
    public final static String BIND_PHONE_TIPS_SHOW = "bind_phone_tips_show";
    /**
     * "bind_phone_" starts both tips values and all reward values. startsWith("bind_") excludes
     * the "binding_" values, because the character after "bind" there is "i", not "_";
     * startsWith("bind") includes them.
     */
    public final static String BIND_PHONE_TIPS_OK = "bind_phone_tips_ok";
    // Bind phone rewards
    public final static String BIND_PHONE_REWARD_SHOWN = "bind_phone_reward_shown";
    /**
     * Unlike the icon and country-tag values, these place an underscore before the digit.
     * "bind_phone_reward_accept_" + i equals ACCEPT_{i} for i from 1 to 5, and i = 6 matches
     * nothing here.
     */
    public final static String BIND_PHONE_REWARD_ACCEPT_1  = "bind_phone_reward_accept_1";
    public final static String BIND_PHONE_REWARD_ACCEPT_2  = "bind_phone_reward_accept_2";
    public final static String BIND_PHONE_REWARD_ACCEPT_3  = "bind_phone_reward_accept_3";
    public final static String BIND_PHONE_REWARD_ACCEPT_4  = "bind_phone_reward_accept_4";
    public final static String BIND_PHONE_REWARD_ACCEPT_5  = "bind_phone_reward_accept_5";
    //Game rank list
    public final static String RANK_GAME_WEEK = "rank_game_week";
    /**
     * There is no base "rank_game" value. "rank_game_week" is a prefix of "rank_game_week_more",
     * and "rank_game_total" of "rank_game_total_more", so startsWith on either base value matches
     * its "more" form too.
     */
    public final static String RANK_GAME_TOTAL = "rank_game_total";
    public final static String RANK_GAME_WEEK_MORE = "rank_game_week_more";
    public final static String RANK_GAME_TOTAL_MORE = "rank_game_total_more";
    public final static String RANK_GAME_GAMESTART = "rank_game_gamestart";

    // Dynamic
    public final static String FEED_LIST_POSTING_CLICK = "feed_list_posting_click";    //After posting, click the button
    /**
     * "feed_list_posting_" starts four values: the click, taking-pictures, photo-album and
     * small-video values. The my_posts posting values mirror them under "my_posts_posting_".
     */
    public final static String FEED_LIST_POSTING_TAKING_PICTURES_CLICK = "feed_list_posting_taking_pictures_click";    //Take photos and parameters
    public final static String FEED_LIST_POSTING_PHOTO_ALBUM_CLICK = "feed_list_posting_photo_album_click";    //Album queries
    /**
     * "explore_rank" is a prefix of "explore_rank_switch", so startsWith(EXPLORE_RANK) matches
     * both. Neither starts with "e_explore_", so filters on that prefix skip them.
     */
    public final static String EXPLORE_RANK_SWITCH = "explore_rank_switch";//ranking list to enter participation:

    //message module data dot
    public final static String E_EXPLORE_IM_CLICK = "e_explore_im_click";//Message entry
    /**
     * "im_chat" is a prefix of "im_chatlist_shown" and "im_chatlist_click" as well as of every
     * "im_chat_" value. The trailing underscore is what separates the two groups:
     * "im_chatlist_click".startsWith("im_chat_") is false.
     */
    public final static String IM_CHATLIST_SHOWN = "im_chatlist_shown";//Message list
    public final static String IM_CHATLIST_CLICK = "im_chatlist_click";
    public final static String IM_FRIEND_SHOWN = "im_friend_shown";//friend,click
    public final static String IM_CHAT_PROFILE_CLICK = "im_chat_profile_click";//Conversation page
    public final static String IM_CHAT_FRIEND_FAILURE_SHOWN = "im_chat_friend_failure_shown";//Friend,Expired List
    public final static String IM_CHAT_FRIEND_FAILURE_CLICK = "im_chat_friend_failure_click";
    public final static String IM_CHAT_OFFICIAL_SHOWN = "im_chat_official_shown";//Official List
    public final static String IM_CHAT_OFFICIAL_DETAIL_CLICK = "im_chat_official_detail_click";

    //Sign-in data points
    public final static String E_EXPLORE_CHECKIN_SHOW = "e_explore_checkin_show";
    /**
     * The check-in values share "e_explore_checkin_". endsWith("_show") matches both
     * "checkin_show" and "checkin_phone_show", and "e_explore_checkin_phone_" narrows the set to
     * the show and bind pair.
     */
    public final static String E_EXPLORE_CHECKIN_CLICK = "e_explore_checkin_click";
    public final static String E_EXPLORE_CHECKIN_PHONE_SHOW = "e_explore_checkin_phone_show";
    public final static String E_EXPLORE_CHECKIN_PHONE_BIND = "e_explore_checkin_phone_bind";
    public final static String E_EXPLORE_CHECKIN_TIMES = "e_explore_checkin_times";

    //Live room gift sending
    //Free gifts for live room games
    public final static String CHATROOM_GIFT_GAME = "chatroom_gift_game";

    public final static String CHATROOM_RECHAGE = "chatroom_rechage";

    /**
     * These end in "clicked", while HOST_PUSH_SHOWN and OP_PUSH_SHOWN earlier end in "shown".
     * "host_push_clicked".endsWith("_click") is false, so a click filter built on "_click" misses
     * both.
     */
    public final static String HOST_PUSH_CLICKED = "host_push_clicked";
    public final static String OP_PUSH_CLICKED = "op_push_clicked";

    /**
     * The gift dress-up values end in shown and click. The anchor ones end in click and choose,
     * and all four contain "_dressup_".
     */
    public final static String CHATROOM_GIFT_DRESSUP_SHOWN = "chatroom_gift_dressup_shown";
    public final static String CHATROOM_GIFT_DRESSUP_CLICK = "chatroom_gift_dressup_click";
    public final static String CHATROOM_ANCHOR_DRESSUP_CLICK = "chatroom_anchor_dressup_click";
    public final static String CHATROOM_ANCHOR_DRESSUP_CHOOSE = "chatroom_anchor_dressup_choose";

    // Viewing Playback
    public final static String  WATCH_RECORD_CLICK = "watch_record_click";
    // avatar
    public final static String  HEAD_PORTRAIT_CLICK = "head_portrait_click";
    //Click on the first location
    public final static String  FIRST_POSITION_CLICK = "first_position_click";
    //Personal exposure events after publication
    public final static String MY_POSTS_SHOW = "my_posts_show";
    // "Personal Exposure Event After Publishing"
    public final static String  MY_POSTS_POSTING_CLICK = "my_posts_posting_click";
    //Camera
    public final static String MY_POSTS_POSTING_TAKING_PICTURES_CLICK = "my_posts_posting_taking_pictures_click";
    //Album
    public final static String MY_POSTS_POSTING_PHOTO_ALBUM_CLICK = "my_posts_posting_photo_album_click";

/**
 * "dynamic_notification_" starts this value and the author-avatar and list click values below.
 * None of them starts with the "feed_" prefix used by the neighbouring feed values.
 */
public final static String DYNAMIC_NOTIFICATION_SHOW = "dynamic_notification_show";

    //Avatar on a list of players who post the latest information
    public final static String DYNAMIC_NOTIFICATION_AUTHOR_AVATAR_CLICK = "dynamic_notification_author_avatar_click";

    //Click on the dynamic notification list
    public final static String DYNAMIC_NOTIFICATION_LIST_CLICK = "dynamic_notification_list_click";

    //Recommended public exposure events for dynamic list pages
    public final static String HOMEPAGE_FEED_LIST_SHOW = "Homepage_feed_list_show";

    /**
     * Many values start with "feed_", but "Homepage_feed_list_show" does not. Its tail equals
     * FEED_LIST_SHOW's value, so "Homepage_feed_list_show".endsWith(FEED_LIST_SHOW) is true while
     * equals is false.
     */
    public final static String FEED_BIND_ACCOUNT_SHOW = "feed_bind_account_show";


    //"Exposure events of recommended users on search pages"
    public final static String FEED_RECOMMENDED_USERS_SHOW = "feed_recommended_users_show";

    //"Exposure of recommended users on search pages to pay attention to clicks."
    public final static String FEED_RECOMMENDED_USERS_ATTENTION_CLICK = "feed_recommended_users_attention_click";

    //Reminder news
    public final static String FEED_COMMENT_PUSH_CLICK = "feed_comment_push_click";

    //"Tips to avoid exceeding full-screen exposure events"
    public final static String FEED_SIZE_LIMIT_SHOW = "feed_size_limit_show";

    //"Live-broadcast screens share exposure events by posting on the community"
    public final static String CHATROOM_RECORD_SCREEN_SHARE_UPFEED = "chatroom_record_screen_share_upfeed";

    public final static String CHATROOM_SHOW = "chatroom_show";

    /**
     * IM_CHAT_SEND_CLICK and IM_GROUP_SEND_CLICK both end in "_send_click". E_IM_CLICK's value
     * "e_im_click" and "e_explore_im_click" both end in "im_click", so suffix tests need the full
     * value.
     */
    public final static String IM_CHAT_SEND_CLICK = "im_chat_send_click";


    //Dialog box entry data report exposure
    public final static String E_IM_CLICK = "e_im_click";

    //Click on Chat Box Information's add menu
    public final static String IM_CHAT_MORE_CLICK = "im_chat_more_click";

    //Chat Box Information's Add Menu Go To Clicks Live Broadcast, Reward, Picture
    public final static String IM_CHAT_MORE_TAB_CLICK = "im_chat_more_tab_click";

    //"Chat display screen address to send a gift pop-up window to click send gift."
    public final static String IM_CHAT_GIFT_SEND_CLICK = "im_chat_gift_send_click";


    //"Chat display screen address to send picture pop-up window to click send picture."
    public final static String IM_CHAT_PIC_SEND_CLICK = "im_chat_pic_send_click";

    //"Exposure events of system push"
    public final static String GUIDE_NOTIFICATION_SHOW = "guide_notification_show";

    //Click the Share button in the lower right corner of the H5 page
    public final static String SHARE_BUTTON_CLICK = "share_button_click";


    // Click on the quiet start button
    public final static String QUIET_START_CLICK = "quiet_start_click";

    // 04 Post page - Small Video Exposure Event
    public final static String FEED_LIST_POSTING_SMALL_VIDEO_CLICK = "feed_list_posting_small_video_click";
    // 05 After publication, the page - Exhibition Event - Small Video Exposure Event
    public final static String MY_POSTS_POSTING_TAKING_SMALL_VIDEO_CLICK = "my_posts_posting_taking_small_video_click";
    //2 Information Flow
    // 01. Release page display events
    public final static String POSTS_PAGE_SHOW = "posts_page_show";
    //"Click the Back button in the upper left corner of the publishing page to cancel the publishing event."
    public final static String POSTS_PAGE_CANCEL_POSTING_CLICK = "posts_page_cancel_posting_click";
    //Click on the graphic + short video publishing press event
    public final static String POSTS_PAGE_RELEASE_CLICK = "posts_page_release_click";
    // posting Condition: Feed Picture Successfully Released Share Events
    public final static String POSTS_PAGE_SHARE = "posts_page_share";
    //Dynamic page - Exhibitions Event
    public final static String FEED_LIST_SHOW = "feed_list_show";
    //"Dynamic page - Exhibition event - Small head click"
    public final static String FEED_LIST_AUTHOR_AVATAR_CLICK = "feed_list_author_avatar_click";
    //"The dynamic page - the exposure event - click one event"
    public final static String FEED_LIST_LIKE_CLICK = "feed_list_like_click";
    //"Dynamic Page - Exhibitions Events - Double Click A Praise Event"
    public final static String FEED_LIST_DOUBLECLICK_LIKE_CLICK = "feed_list_doubleclick_like_click";
    //"Dynamic Page-Display Event-Click Comment Event"
    public final static String FEED_LIST_COMMENT_CLICK = "feed_list_comment_click";
    //"Click on the share event"
    public final static String FEED_LIST_SHARE_SELECTED = "feed_list_share_selected";
    //event of the dynamic page - exhibition - click to expand more events
    public final static String FEED_LIST_MORE_CLICK = "feed_list_more_click";
    //Dynamic Page-Display Event-Click on the Video Source Event
    public final static String FEED_LIST_RECORD_SOURCE_CLICK = "feed_list_record_source_click";
    // "Viewing Preview of the Dynamic Page"
    public final static String FEED_LIST_PREVIEW_SHOW = "feed_list_preview_show";
    //Details page folder - exhibition activity
    public final static String FEED_DETAILS_SHOW = "feed_details_show";
    //Detail page - Exhibition Events - One avatar is required
    public final static String FEED_DETAILS_AUTHOR_AVATAR_CLICK = "feed_details_author_avatar_click";
    //Details Page View Preview Exhibition Events
    public final static String FEED_DETAILS_PREVIEW_SHOW = "feed_details_preview_show";
    //"Click on the user's avatar in the details page"
    public final static String FEED_DETAILS_LIKED_USER_CLICK = "feed_details_liked_user_click";
    //Display events in the details page
    public final static String FEED_DETAILS_LIKED_LIST_SHOW = "feed_details_liked_list_show";
    //"Click on the list of praises on the details page"
    public final static String FEED_DETAILS_LIKED_LIST_CLICK = "feed_details_liked_list_click";
    //"Click on the comment list on the details page"
    public final static String FEED_DETAILS_COMMENT_LIST_CLICK = "feed_details_comment_list_click";
    // "Details pages click on the comment input box"
    public final static String FEED_DETAILS_COMMENT_BOX_CLICK = "feed_details_comment_box_click";
    //"Click Send in the Notes Page"
    public final static String FEED_DETAILS_COMMENT_SEND_CLICK = "feed_details_comment_send_click";
    //"Click on Likes on the Details Page"
    public final static String FEED_DETAILS_LIKE_CLICK = "feed_details_like_click";
    //"Detail Page Click Share"
    public final static String FEED_DETAILS_SHARE_CLICK = "feed_details_share_click";
    //"Details small page click expand more"
    public final static String FEED_DETAILS_MORE_CLICK = "feed_details_more_click";
    //Detail page click to save preview
    public final static String FEED_DETAILS_PREVIEW_SAVE_CLICK = "feed_details_preview_save_click";
    //"Cover Page switches using contact events"
    public final static String CHANGE_COVER_PAGE_SLIDING_CHOICE_USAGE = "Change_cover_page_sliding_choice_usage";
    // Click on Change Cover in the Posting Page
    public final static String POSTS_PAGE_CHANGE_COVER_CLICK = "posts_page_change_cover_click";
    // "Channel Page Exhibition Event"
    public final static String RECOMMEND_VIDEO_PAGE_SHOW = "Recommend_video_page_show";
    // Click on the cover in the Channel Page
    public final static String RECOMMEND_VIDEO_PAGE_PICTURE_CLICK = "Recommend_video_page_picture_click";
    // Click on the head in the Excellent Channel Page
    public final static String RECOMMEND_VIDEO_PAGE_HEAD_CLICK = "Recommend_video_page_head_click";
    //"Excellent Channel Page Refresh Usage Events"
    public final static String RECOMMEND_VIDEO_PAGE_REFRESH_USAGE = "Recommend_video_page_refresh_usage";
    //Exhibitions Event for Details Pages of Small Video Pages
    public final static String SMALL_VIDEO_DETAILS_SHOW = "Small_video_details_show";
    //"Click on the head in the Small Video Details Page"
    public final static String SMALL_VIDEO_DETAILS_HEAD_CLICK = "Small_video_details_head_click";
    // Follow clicks on the small video details page
    public final static String SMALL_VIDEO_DETAILS_FOCUS_CLICK = "Small_video_details_focus_click";
    // "Click Other (Additional) in the Small Video Details Page"
    public final static String SMALL_VIDEO_DETAILS_MORE_CLICK = "Small_video_details_more_click";
    // "Click Close in the Small Video Details Page"
    public final static String SMALL_VIDEO_DETAILS_CLOSE_CLICK = "Small_video_details_close_click";
    // "Click on the left-sliding in the Small Video Details Page"
    public final static String SMALL_VIDEO_DETAILS_LEFT_SLIDE_CLICK = "Small_video_details_left_slide_click";
    // "Click right slide in the details page of small video"
    public final static String SMALL_VIDEO_DETAILS_RIGHT_SLIDE_CLICK = "Small_video_details_right_slide_click";
    // "Details page click on the comment entrance"
    public final static String SMALL_VIDEO_DETAILS_COMMENT_BOX_CLICK = "Small_video_details_comment_box_click";
    // "Click on the comment list in the small video details page"
    public final static String SMALL_VIDEO_DETAILS_COMMENT_LIST_CLICK = "Small_video_details_comment_list_click";
    //"Click on the comment inbox in the details page comment list of the small video"
    public final static String SMALL_VIDEO_DETAILS_COMMENT_LIST_COMMENT_BOX_CLICK = "Small_video_details_comment_list_comment_box_click";
    //"Click on the comment send button in the details page of the small video"
    public final static String SMALL_VIDEO_DETAILS_COMMENT_LIST_COMMENT_SEND_CLICK = "Small_video_details_comment_list_comment_send_click";
    //"Click on the comment button in the small video details page"
    public final static String SMALL_VIDEO_DETAILS_COMMENT_BUTTON_CLICK = "Small_video_details_comment_button_click";
    //"Click on the thumbs up in the small video details page"
    public final static String SMALL_VIDEO_DETAILS_LIKE_CLICK = "Small_video_details_like_click";
    //"Click on other (share) in the small video details page"
    public final static String SMALL_VIDEO_DETAILS_SHARE_CLICK = "Small_video_details_share_click";
    // "Click on an area in the details page other (share) of a small video"
    public final static String SMALL_VIDEO_DETAILS_SHARE_SELECTED = "Small_video_details_share_selected";
    // "Double click to Like Events in the Small Video Details Page"
    public final static String SMALL_VIDEO_DETAILS_DOUBLECLICK_LIKE_CLICK = "Small_video_details_doubleclick_like_click";
    // "Using Events with Sliding Switching Video in the Details Page of Small Videos"
    public final static String SMALL_VIDEO_DETAILS_SLIDE_SWITCH_VIDEO_USAGE = "Small_video_details_slide_switch_video_usage";
    // Events in the details page of small video live broadcast button
    public final static String SMALL_VIDEO_DETAILS_LIVE_BUTTON_CLICK = "Small_video_details_live_button_click";
    //Gallery Selection of Exhibitions
    public final static String GALLERY_CHOOSE_PAGE_SHOW = "Gallery_choose_page_show";
    //Gallery selective page close button
    public final static String GALLERY_CHOOSE_CLOSE_BUTTON_CLICK = "Gallery_choose_close_button_click";
    //"Main Page Video List Button Click Events"
    public final static String MAIN_INTERFACE_VIDEO_LIST_BUTTON_CLICK = "Main_interface_video_list_button_click";
    //"Main Page Click Events Using Button-initiated Activities"
    public final static String MAIN_INTERFACE_STARTED_BUTTON_CLICK = "Main_interface_started_button_click";
    //"Click on the live button in the main interface"
    public final static String MAIN_INTERFACE_LIVE_BUTTON_CLICK = "Main_interface_live_button_click";
    // Click on the small video button in the main interface
    public final static String MAIN_INTERFACE_SMALL_VIDEO_BUTTON_CLICK = "Main_interface_small_video_button_click";

    //Exhibitions Events in Recording Pages
    public final static String VIDEO_RECORD_PAGE_SHOW = "Video_record_page_show";
    //Events in Recording Pages Click Close
    public final static String VIDEO_RECORD_PAGE_CLOSE_CLICK = "Video_record_page_close_click";
    // "Using Events in the Recording Page Time Lapse"
    public final static String VIDEO_RECORD_TIME_LAPSE_USAGE = "Video_record_Time_lapse_usage";
    //"Keynote Event Using Beauty in Recording Pages"
    public final static String VIDEO_RECORD_BEAUTY_USAGE = "Video_record_Beauty_usage";
    // "Using the turn camera in the Recording Page"
    public final static String VIDEO_RECORD_TURN_CAMERA_USAGE = "Video_record_Turn_camera_usage";
    // "Using the flash in the Recording Page"
    public final static String VIDEO_RECORD_FLASH_USAGE = "Video_record_flash_usage";
    // Click on the face sticker in the recording page
    public final static String VIDEO_RECORD_FACE_STICKERS_CLICK = "Video_record_face_stickers_click";
    // "Using Events with Facial Stickers in Recording Pages"
    public final static String VIDEO_RECORD_FACE_STICKERS_USAGE = "Video_record_face_stickers_usage";
    //Click on the upload in the recording page
    public final static String VIDEO_RECORD_UPLOAD_BUTTON_CLICK = "Video_record_upload_button_click";
    // "Start shooting with events using buttons in recording pages"
    public final static String VIDEO_RECORD_PAGE_BEGIN_SHOOT_USAGE = "Video_record_page_begin_shoot_usage";
    //"Click on the shoot video button in the recording page"
    public final static String VIDEO_RECORD_PAGE_SHOOT_VIDEO_CLICK = "Video_record_page_shoot_video_click";
    //"Long press to shoot in the recording page"
    public final static String VIDEO_RECORD_PAGE_LONG_PRESS_SHOOT_CLICK = "Video_record_page_long_press_shoot_click";
    //"Short video recorded by recording page"
    public final static String VIDEO_RECORD_PAGE_SHOOT_SHORT_SHOW = "Video_record_page_shoot_short_show";
    //Edit exposure page
    public final static String VIDEO_EDIT_PAGE_SHOW = "Video_edit_page_show";
    // Edit page to return to click
    public final static String VIDEO_EDIT_PAGE_RETURN_CLICK = "Video_edit_page_return_click";
    // "Edit Page to Click on Give up"
    public final static String VIDEO_EDIT_PAGE_GIVE_UP_CLICK = "Video_edit_page_give_up_click";
    // Click on the cover in the edit page
    public final static String VIDEO_EDIT_PAGE_COVER_BUTTON_CLICK = "Video_edit_page_cover_button_click";
    // Click on saving video in the edit page
    public final static String VIDEO_EDIT_PAGE_SAVE_VIDEO_CLICK = "Video_edit_page_save_video_click";
    //Click on Next Step in Edit Page
    public final static String VIDEO_EDIT_PAGE_NEXT_STEP_CLICK = "Video_edit_page_next_step_click";
    //"Change cover page exposure event"
    public final static String CHANGE_COVER_PAGE_SHOW = "Change_cover_page_show";
    //"Change Cover Page Click to Return"
    public final static String CHANGE_COVER_PAGE_RETURN_CLICK = "Change_cover_page_return_click";
    //"Change Cover Page Click to Finish"
    public final static String CHANGE_COVER_PAGE_COMPLETE_CLICK = "Change_cover_page_complete_click";

    //"icon for recharge in livestreaming studio"
    public final static String RECHARGEICON_BUTTON_CLICK = "rechargeicon_button_click";
    //"notification push window for sharing red envelope in livestreaming studio"
    public final static String SHAREPACKETS_NOTIFICATION_SHOW = "sharepackets_notification_show";
    //"button for sharing red envelope in livestreaming studio"
    public final static String SHAREPACKETS_BUTTON_CLICK = "sharepackets_button_click";
    //"button for stuffing red envelope in livestreaming studio"
    public final static String STUFFED_BUTTON_CLICK = "stuffed_button_click";
    //"button for recharge in livestreaming studio"
    public final static String RECHARGE_BUTTON_CLICK = "recharge_button_click";
//"push window for redenvelopes in livestreaming studio"
public final static String REDENVELOPES_NOTIFICATION_SHOW = "redenvelopes_notification_show";
    //"button for summoning in livestreaming studio"
    public final static String SUMMON_BUTTON_CLICK = "summon_button_click";
    //"button for money in livestreaming studio"
    public final static String MONEY_BUTTON_CLICK = "money_button_click";
//"push window for tea envelopes in livestreaming studio"
public final static String TEAENVELOPES_NOTIFICATION_SHOW = "teaenvelopes_notification_show";
    //"button for opening in livestreaming studio"
    public final static String OPEN_BUTTON_CLICK = "open_button_click";
    //"button for share news in livestreaming studio"
    public final static String SHARENEWS_BUTTON_CLICK = "sharenews_button_click";
    //"button for want in livestreaming studio"
    public final static String WANT_BUTTON_CLICK = "want_button_click";
    //"push window for monthly rank list in livestreaming studio"
    public final static String MONTHLYLIST_NOTIFICATION_SHOW = "monthlylist_notification_show";
    //"button for monthly rank list in livestreaming studio"
    public final static String MONTHLYLIST_BUTTON_CLICK = "monthlylist_button_click";
    //"push window for page in livestreaming studio"
    public final static String PAGE_NOTIFICATION_SHOW = "page_notification_show";
    //"button for live in livestreaming studio"
    public final static String LIVE_BUTTON_CLICK = "live_button_click";
    //"button for monthly in livestreaming studio"
    public final static String MONTHLY_BUTTON_CLICK = "monthly_button_click";

    /**
     * The country-tag show and click values start "e_explore_hot_country_tag_".
     * startsWith("e_explore_hot_country") also matches the numbered tags, the more value and
     * E_EXPLORE_HOT_COUNTRY_CLICK, nine values in all.
     */
    public final static String E_EXPLORE_HOT_COUNTRY_TAG_SHOW = "e_explore_hot_country_tag_show";
    public final static String E_EXPLORE_HOT_COUNTRY_TAG_CLICK = "e_explore_hot_country_tag_click";
    /**
     * "e_explore_hot_country_tag" + i + "_click" equals TAG{i}_CLICK for i from 1 to 5. For i = 3
     * it gives "e_explore_hot_country_tag3_click". TAG_CLICK, without a digit, has an underscore
     * where the digit would be.
     */
    public final static String E_EXPLORE_HOT_COUNTRY_TAG1_CLICK = "e_explore_hot_country_tag1_click";
    public final static String E_EXPLORE_HOT_COUNTRY_TAG2_CLICK = "e_explore_hot_country_tag2_click";
    public final static String E_EXPLORE_HOT_COUNTRY_TAG3_CLICK = "e_explore_hot_country_tag3_click";
    public final static String E_EXPLORE_HOT_COUNTRY_TAG4_CLICK = "e_explore_hot_country_tag4_click";
    public final static String E_EXPLORE_HOT_COUNTRY_TAG5_CLICK = "e_explore_hot_country_tag5_click";
    public final static String E_EXPLORE_HOT_COUNTRY_TAG_MORE_CLICK = "e_explore_hot_country_tag_more_click";
    /**
     * "e_explore_hot_select_country_page_click" does not start with "e_explore_hot_country", so
     * prefix filters on the country-tag family leave it out even though it contains "country".
     */
    public final static String E_EXPLORE_HOT_SELECT_COUNTRY_PAGE_CLICK = "e_explore_hot_select_country_page_click";
    //"Gallery selective page click other albums"
    public final static String GALLERY_CHOOSE_SWITCH_ALBUM_CLICK = "Gallery_choose_switch_album_click";
    //"Exhibition of alarm windows for over-sized video in gallery selective page"
    public final static String GALLERY_CHOOSE_VIDEO_LIMIT_SHOW = "Gallery_choose_video_limit_show";
    //"Gallery selective page click next step"
    public final static String GALLERY_CHOOSE_NEXT_STEP_CLICK = "Gallery_choose_next_step_click";

    //"voice room mic icon"
    public final static String ANCHOR_LIVE_VOICE_CLICK = "anchor_live_voice_click";

    //"voice room queue button"
    public final static String ANCHOR_LIVE_QUEUE_CLICK = "anchor_live_queue_click";

    //"jump to free mic user button"
    public final static String CHATROOM_USER_QUEUE_CLICK = "chatroom_user_queue_click";
    //"free mic list of anchor page"
    public final static String CHATROOM_HOST_QUEUE_CLICK = "chatroom_host_queue_click";
    //"free mic list of anchor page"
    public final static String CHATROOM_HOST_QUEUE_BEGIN = "chatroom_host_queue_begin";



    //"create group"
    public final static String IM_GROUP_START_CLICK = "im_group_start_click";
    //"create group"
    public final static String IM_GROUP_START_INVITE_NO = "im_group_start_invite_no";
    //"im group"
    public final static String IM_GROUP_SEND_CLICK = "im_group_send_click";
    //"im system"
    public final static String IM_GROUP_SYSTEM_SHOWN = "im_group_system_shown";
    //"im invited"
    public final static String IM_GRUOP_INVITED_SHOWN = "im_gruop_invited_shown";
    //"im invited"
    public final static String IM_GROUP_INVITED_CLICK = "im_group_invited_click";
    //"im interaction"
    public final static String IM_GROUP_LIST_INTER_CLICK = "im_group_list_inter_click";
    //"im list"
    public final static String IM_GROUP_LIST_CLICK = "im_group_list_click";
    //"im invite"
    public final static String IM_GROUP_INVITE_CLICK = "im_group_invite_click";
    //"im member list"
    public final static String IM_GROUP_VIEW_MEMBER = "im_group_view_member";

    //"Variable-speed recording usage event"
    public final static String VARIABLE_SPEED_RECORDING_USAGE = "Variable_speed_recording_usage";

    //"Video cropping exposure event"
    public final static String VIDEO_CROPPING_SHOW = "Video_cropping_show";

    //"Video cropping usage event"
    public final static String VIDEO_CROPPING_USAGE = "Video_cropping_usage";
    //"Click completion of video cropping"
    public final static String VIDEO_CROPPING_FINISH_CLICK = "Video_cropping_finish_click";

    // The For You page
    //"pop-up push notification window for debit operation"
    public final static String CHARGE_NOTIFICATION_SHOW = "charge_notification_show";
    //"immediately button for debit operation"
    public final static String IMMEDIATELY_BUTTON_CLICK = "immediately_button_click";
    //"debit operation bottom icon of push window button in the For You page"
    public final static String ICON_NOTIFICATION_SHOW = "icon_notification_show";

    // livestreaming studio
    //"pop-up of anchor introduction between anchors from the intro in livestreaming studio"
    public final static String LIVE_ROOM_BETWEEN_THE_INTRODUCTION_SHOW = "Live_room_between_the_introduction_show";
    //"pop-up of anchor introduction between anchors from the want button in livestreaming studio"
    public final static String LIVE_ROOM_BETWEEN_INTRODUCTION_WINDOW_WANT_CLICK = "Live_room_between_introduction_window_want_click";



    // "Small video contribution for exhibition events"
    public final static String SMALL_VIDEO_DETAILS_TOP3_CONTRIBUTION_REVENUE_CLICKS = "Small_video_details_top3_contribution_revenue_clicks";
    //"small video gift button"
    public final static String SMALL_VIDEO_DETAILS_GIFT_BUTTON_CLICKS = "Small_video_details_gift_button_clicks";
    //"small video recharge button in gift list"
    public final static String SMALL_VIDEO_DETAILS_GIFT_LIST_RECHARGE_CLICK = "Small_video_details_gift_list_recharge_click";
    //"small video number button in gift list"
    public final static String SMALL_VIDEO_DETAILS_GIFT_LIST_NUMBER_SELECT_BUTTON_CLICKS = "Small_video_details_gift_list_number_select_button_clicks";
    //"small video send button in gift list"
    public final static String SMALL_VIDEO_DETAILS_GIFT_LIST_SEND_BUTTON_CLICKS = "Small_video_details_gift_list_send_button_clicks";
    //"small video button of selecting gift in gift list"
    public final static String SMALL_VIDEO_DETAILS_GIFT_LIST_SELECT_GIFT_CLICK = "Small_video_details_gift_list_select_gift_click";
    //"small video exposure of contribution list"
    public final static String SMALL_VIDEO_DETAILS_CONTRIBUTE_LIST_SHOW = "Small_video_details_contribute_list_show";
    //"small video adoration button in contribution list"
    public final static String SMALL_VIDEO_DETAILS_CONTRIBUTION_LIST_CLICKS = "Small_video_details_contribution_list_clicks";
    //"small video button of sending gift in contribution list"
    public final static String SMALL_VIDEO_DETAILS_CONTRIBUTION_LIST_SEND_GIFT_CLICKS = "Small_video_details_contribution_list_send_gift_clicks";
//" Sound push window for sound changer in livestreaming studio"
public final static String SOUND_NOTIFICATION_SHOW = "Sound_notification_show";
    //"Sound button for sound changer in livestreaming studio"
    public final static String SOUND_BUTTON_CLICK = "Sound_button_click";
    //" Sound push window for audio effect in livestreaming studio"
    public final static String AUDIO_NOTIFICATION_SHOW = "Audio_notification_show";
    //"Button of audio effect base icon in livestreaming studio"
    public final static String MIRROR_BUTTON_CLICK = "mirror_button_click";
//" Sound push window for turntable in livestreaming studio"
public final static String TURNTABLE_NOTIFICATION_SHOW = "turntable_notification_show";
    //"Button of turntable base icon in livestreaming studio"
    public final static String TURNTABLE_BUTTON_CLICK = "turntable_button_click";



// rewards and purchase records
    //"reward interface exposure"
    public final static String SMALL_VIDEO_REWARD_ATTENTION_SHOW = "small_video_reward_attention_show";
    //"attention button of reward interface exposure"
    public final static String SMALL_VIDEO_REWARD_ATTENTION_ATTENTION_CLICK = "small_video_reward_attention_attention_click";





    // For you-Nearby hotspots
    //"page exposure of nearby hotspots"
    public final static String E_EXPLORE_NEARBY_FEED_SHOWN = "e_explore_nearby_feed_shown";
    //"click of nearby hotspots"
    public final static String E_EXPLORE_NEARBY_FEED_CLICK = "e_explore_nearby_feed_click";


    // For You-nearby followers-Page exposure
    //"page exposure of nearby followers"
    public final static String E_EXPLORE_NEARBY_PEOPLE_SHOWN = "e_explore_nearby_people_shown";
    //"click of nearby followers"
    public final static String E_EXPLORE_NEARBY_PEOPLE_CLICK = "e_explore_nearby_people_click";
    //"page exposure of hot language"
    public final static String E_EXPLORE_LANGUAGE_FEED_SHOWN = "e_explore_language_feed_shown";
    //"click of hot language"
    public final static String E_EXPLORE_LANGUAGE_FEED_CLICK = "e_explore_language_feed_click";
    /**
     * The shown value here and its click value, declared further down with the country values,
     * both start with "e_explore_language_people_". Together with E_EXPLORE_LANGUAGE_CLICK and the
     * two language feed values, "e_explore_language_" starts five values.
     */
    public final static String E_EXPLORE_LANGUAGE_PEOPLE_SHOWN = "e_explore_language_people_shown";

    // exposure and click of a post failure prompt
    //"posting failure prompt exposure"
    public final static String PUBLISH_FAILED_TIPS_EXPOSURE = "Publish_failed_tips_exposure";
    //"posting failure prompt-click Re-upload"
    public final static String PUBLISH_FAILED_TIPS_RETRY_BUTTON_CLICKS = "Publish_failed_tips_retry_button_clicks";
    //"posting failure prompt-click close"
    public final static String PUBLISH_FAILED_TIPS_CLOSE_BUTTON_CLICKS = "Publish_failed_tips_close_button_clicks";
    //"posting failure prompt-click Give up posting"
    public final static String PUBLISH_FAILED_TIPS_ABANDON_RELEASE_CLICKS = "Publish_failed_tips_abandon_release_clicks";


    //New User Recommendation
    //"dynamic exposure-To click on a profile photo or post"
    public final static String NEW_USER_RECOMMENDATION_DYNAMIC_LIST_CLICK = "New_user_recommendation_dynamic_list_click";
    //"dynamic exposure-click like"
    public final static String NEW_USER_RECOMMENDATION_LIKE_CLICK = "New_user_recommendation_like_click";
    //"Dynamic exposure-Click picture/video cover"
    public final static String NEW_USER_RECOMMENDATION_PICTURE_VIDEO_COVER_CLICK = "New_user_recommendation_picture_video_cover_click";



    //"click recording"
    public final static String LIVE_RECORDING_CLICK_RECORD_USAGE="Live_recording_click_record_usage";
    //"hold down recording"
    public final static String LIVE_RECORDING_LONG_PRESS_RECORD_USAGE="Live_recording_long_press_record_usage";

    //My-VIP Car Purchase
    //"exposure of car mall page"
    public final static String CAR_SHOPPING_MALL_PAGE_SHOW= "Car_shopping_mall_page_show";
    //"exposure of car help page"
    public final static String CAR_SHOPPING_HELP_PAGE_SHOW= "Car_shopping_help_page_show";
    //"frame exposure of car help page"
    public final static String CAR_SHOPPING_PREVIEW_ANIMATION_PAGE_SHOW= "Car_shopping_preview_animation_page_show";
    //"click to watch a preview animation in car help page"
    public final static String CAR_SHOPPING_TRIGGER_PREVIEW_ANIMATION_CLICKS= "Car_shopping_trigger_preview_animation_clicks";
    //"exposure of car mall price list page"
    public final static String CAR_MALL_PRICE_LIST_SHOW= "Car_mall_price_list_show";
    //"click to buy now in car store price list"
    public final static String CAR_MALL_PAY_IMMEDIATELY_BUTTON_CLICK= "Car_mall_pay_immediately_button_click";
    //"exposure of car store balance shortage window"
    public final static String CAR_MALL_INSUFFICIENT_BALANCE_SHOW= "Car_mall_insufficient_balance_show";
    //"click to purchase car in car store purchase window"
    public final static String CAR_MALL_INSUFFICIENT_BALANCE_PAY_CLICK= "Car_mall_insufficient_balance_pay_click";
    //"exposure of renewal window in car store"
    public final static String CAR_MALL_VIP_MEMBERS_BUY_SHOW= "Car_mall_VIP_members_buy_show";
    //"click to renewal in car store"
    public final static String CAR_MALL_VIP_MEMBERS_BUY_PAY_CLICK= "Car_mall_VIP_members_buy_pay_click";
    //"exposure of successful car purchase window"
    public final static String CAR_MALL_PURCHASE_SUCCESS_SHOW= "Car_mall_purchase_success_show";
    //"click to My Car in car store successful purchase window"
    public final static String CAR_MALL_PURCHASE_SUCCESS_GOTO_GARAGE_CLICK= "Car_mall_purchase_success_goto_garage_click";
    //"exposure of my car page"
    public final static String MY_CAR_PAGE_SHOW= "My_car_page_show";
    //"car renewal button in my car page"
    public final static String MY_CAR_LIST_RENEWAL_CLICKS= "My_car_list_renewal_clicks";
    //"click to enable car in my car page"
    public final static String MY_CAR_LIST_ENABLES_CLICKS= "My_car_list_enables_clicks";
    //"click to disable car in my car page"
    public final static String MY_CAR_LIST_DISABLES_BUTTON_CLICKS= "My_car_list_disables_button_clicks";
    //"click to car condition tips in livestreaming studio"
    public final static String LIVE_STUDIO_CAR_APPROACH_TIPS_CLICK= "Live_studio_car_approach_tips_click";
    //"icon for window"
    public final static String WINDOW_BUTTON_CLICK = "window_button_click";
    //"slide of window guide"
    public final static String WINDOW_NOTIFICATION_SHOW = "window_notification_show";

    // For you-hot language feed and people
    //"click on people in hot language"
    public final static String E_EXPLORE_LANGUAGE_PEOPLE_CLICK = "e_explore_language_people_click";
    //"page exposure of hot country feed"
    public final static String E_EXPLORE_COUNTRY_FEED_SHOWN = "e_explore_country_feed_shown";
    //"click of hot country feed"
    public final static String E_EXPLORE_COUNTRY_FEED_CLICK = "e_explore_country_feed_click";
    //"page exposure of hot country people"
    public final static String E_EXPLORE_COUNTRY_PEOPLE_SHOWN = "e_explore_country_people_shown";
    //"click of hot country people"
    public final static String E_EXPLORE_COUNTRY_PEOPLE_CLICK = "e_explore_country_people_click";

    //sundry
    //"name of confirmation button for audio-effect clicked in livestreaming studio"
    public final static String GIFTEFFECT_BUTTON_CLICK = "Gifteffect_button_click";
    //"name of confirmation button for voice-effect clicked in livestreaming studio"
    public final static String GIFTVOICE_BUTTON_CLICK = "Giftvoice_button_click";
    //"name of confirmation button for high definition clicked in livestreaming studio"
    public final static String HD_BUTTON_CLICK = "HD_button_click";
    //"activity button clicked in livestreaming studio"
    public final static String ACTIVITY_BUTTON_CLICK = "Activity_button_click";

    //top
    //hotspots
    //"hotspot live video"
    public final static String RECOMMEND_VIDEO_TOPICS_CLICK ="recommend_video_topics_click";
    //"more hotspot live video"
    public final static String RECOMMEND_VIDEO_TOPICS_MORE_CLICK ="recommend_video_topics_more_click";
    // latest live video
    //"latest live video exposure"
    public final static String FRESH_VIDEO_LIST_SHOW ="Fresh_video_list_show";
    //"hot live video through latest live video"
    public final static String LATEST_VIDEO_LIST_CLICK ="latest_video_list_click";
    //hot live video through hotspots
    public final static String HOT_TOPICS_LIST_CLICK ="hot_topics_list_click";
    //hotspots
    //"hotspots exposure"
    public final static String TOPICS_LIST_SHOW ="Topics_list_show";
    //"hot live video through hotspots of more"
    public final static String TOPICS_LIST_VIDEO_LIST_CLICK ="Topics_list_video_list_click";
    //topic details page
    public final static String TOPICS_LIST_TOPICS_DETAILS_CLICK ="Topics_list_topics_details_click";
    //topic details page
    //"hot video list in topic details page"
    public final static String TOPIC_DETAILS_HOT_LIST_SHOW ="Topic_details_hot_list_show";
    //"latest video list in topic details page"
    public final static String TOPIC_DETAILS_LATEST_LIST_SHOW ="Topic_details_latest_list_show";
    //"topic details click participate in topics"
    public final static String TOPIC_DETAILS_PARTICIPATE_TOPICS_CLICK ="Topic_details_participate_topics_click";
    //"topic details share"
    public final static String TOPIC_DETAILS_SHARE_CLICK ="Topic_details_share_click";
    //"topic details click hot video list"
    public final static String TOPIC_DETAILS_HOT_LIST_CLICK ="Topic_details_hot_list_click";
    //"topic details click latest video list"
    public final static String TOPIC_DETAILS_LATEST_LIST_CLICK ="Topic_details_latest_list_click";
//click add topics
    //"exposure of reference posting page in posting copy page of released videos"
    public final static String ADD_TOPIC_LIST_SHOW ="add_topic_list_show";
    //"click add topics"
    public final static String RADIO_FIXED_COPY_LIST_SHOW ="Radio_fixed_copy_list_show";
    //"click exposure of fixed copy section in copy page of released videos"
    public final static String RADIO_FIXED_COPY_CLICK ="Radio_fixed_copy_click";
    /*============================ parameter end ==============================*/

}
