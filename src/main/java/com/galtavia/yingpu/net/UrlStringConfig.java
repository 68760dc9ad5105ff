/*
 * Holds the server endpoint addresses as string constants, each built by appending a path to one
 * shared prefix. baseUrl is joined with "/API" to form testUrl, which baseTest repeats, and every
 * constant from URL_COURSETYPE_DATA onward except basePDFurl is baseTest plus a path such as
 * "/Teacher/courseList". Every field is a static final String set from literals or other such
 * constants, so each is a compile-time constant: the compiler copies its value into any class that
 * reads it, and a change to baseUrl reaches those classes only once they are recompiled. The class
 * keeps no other state and needs no call order.
 */
package com.galtavia.yingpu.net;

/**
 * Only static constants live here, so readers go through the class name and nothing depends on an
 * instance.
 */
public class UrlStringConfig {
    /**
     * baseUrl has no trailing slash and every path appended below starts with "/", so each join
     * gives exactly one slash between host and path; ending baseUrl with "/" would put a double
     * slash into every endpoint at once.
     */
    public static final String baseUrl = "https://app.example";
    /**
     * testUrl adds the "/API" segment after the host; being private, it is reachable from outside
     * only through the assembled URL_ constants. For example, URL_COURSE_LIST becomes baseUrl,
     * then "/API", then "/Teacher/courseList", with nothing between them.
     */
    private static final String testUrl = baseUrl + "/API";
    /**
     * baseTest carries the same value as testUrl, and every endpoint below is built from baseTest,
     * so giving baseTest a different prefix moves all of them together while the public baseUrl
     * keeps its value.
     */
    private static final String baseTest = testUrl;


    /**
     * BASE_URL_HTTP names the same host as baseUrl with the http scheme; no constant in this class
     * is built from it, so the endpoints below keep the https scheme of baseUrl whatever this
     * holds.
     */
    public static final String BASE_URL_HTTP = "http://app.example";

    /**
     * Each endpoint is a plain concatenation with no query string, so the value is exactly the
     * prefix plus the path shown, e.g. baseUrl, "/API", "/Teacher/courseTypeData". Path matching
     * is case-sensitive under the URL standard, so the mixed case in these segments must be kept
     * as written.
     */
    public static final String URL_COURSETYPE_DATA = baseTest + "/Teacher/courseTypeData";
    public static final String URL_COURSE_LIST = baseTest + "/Teacher/courseList";
    public static final String URL_FESTIVAL = baseTest + "/Huodong/huodonglist";
    /**
     * This path string also appears in URL_HOME_SEARCH_EUROPEAN; the two are separate literals, so
     * editing one leaves the other pointing at the old path.
     */
    public static final String URL_EUROPE_COURSE = baseTest + "/Ketang/ketanglist";
    public static final String URL_INTERNATIONAL_LIST = baseTest + "/Jiaocai/jiaocailist";
    public static final String URL_PROJECT_SELECTED = baseTest + "/Xiangmu/xiangmulist";
    public static final String URL_MASTER_LIST = baseTest + "/Master/index";
    public static final String URL_MASTER_BUY = baseTest + "/Master/order";
    public static final String URL_HOT_POST_LIST = baseTest + "/Forum/hotlist";
    public static final String URL_HOME_CLASS = baseTest + "/Index/cate_list";
    public static final String URL_COMMON_PROBLEM = baseTest + "/User/wentilist";
    public static final String URL_CONTACT_ME = baseTest + "/Index/webinfo";
    public static final String URL_INTEGRAL_LIST = baseTest + "/User/jifenjilu";
    public static final String URL_TEACHER_LIST = baseTest + "/Xueyuan/xueyuanlist";
    public static final String URL_TEACHER_DETAIL = baseTest + "/Xueyuan/xueyuanjj";
    public static final String URL_TEACHER_COURSE_LIST = baseTest + "/Xueyuan/kechenglist";
    public static final String URL_TEACHER_VIDEO_DETAIL = baseTest + "/Xueyuan/kechengjj";
    /**
     * The action "bijilist" recurs under "/Zhibo/" in URL_READER_NOTES; because the first segment
     * differs, the two constants name distinct endpoints despite the shared action.
     */
    public static final String URL_TEACHER_NOTE_LIST = baseTest + "/Xueyuan/bijilist";
    public static final String URL_TEACHER_COMMENT_POST = baseTest + "/Xueyuan/pinglunadd";
    public static final String URL_TEACHER_COMMENT_LIST = baseTest + "/Xueyuan/pinglunlist";
    public static final String URL_LINETRAIN_LIST = baseTest + "/Peixun/peixunlist";
    public static final String URL_QRCODE_GET_INFO = baseTest + "/Peixun/sweep";
    public static final String URL_QRCODE_QIANDAO = baseTest + "/Peixun/signin";
    public static final String URL_ONLINE_LIVE_LIST = baseTest + "/Zhibo/new_index";
    public static final String URL_LIVE_LIST = baseTest + "/Zhibo/index";
    public static final String URL_LIVE_END_LIST = baseTest + "/Zhibo/zbjslist";
    public static final String URL_LIVE_YUYUE_LIST = baseTest + "/Zhibo/zbyylist";
    public static final String URL_LIVE_JIANJIE = baseTest + "/Zhibo/zhibojj";
    public static final String URL_LIVE_KECHENG_LIST = baseTest + "/Zhibo/kechenglist";
    public static final String URL_LIVE_YUYUE = baseTest + "/Zhibo/zhibo_yuyue";
    /**
     * Same action as URL_TEACHER_NOTE_LIST under a different first segment, so changing either
     * path does not affect the other.
     */
    public static final String URL_READER_NOTES = baseTest + "/Zhibo/bijilist";
    public static final String URL_LIVE_COMMENT_LIST = baseTest + "/Zhibo/pinglunlist";
    public static final String URL_LIVE_MUSIC_LIST = baseTest + "/Zhibo/music_list";
    public static final String URL_LIVE_SEARCH_LIST = baseTest + "/Zhibo/searchlist";
    public static final String URL_SEARCH_LIST = baseTest + "/Search/searchlist";
    public static final String URL_POST_DETAIL = baseTest + "/Forum/forumxq";
    public static final String URL_VERSION_UPDATE = baseTest + "/Index/check_update";
    /**
     * The login, registration, password-reset and code constants here all share the first segment
     * "/Pass/"; logout (URL_LOGIN_OUT) instead sits under "/User/".
     */
    public static final String URL_NUMBTER_LOGIN = baseTest + "/Pass/do_login";
    public static final String URL_QUICK_LOGIN = baseTest + "/Pass/code_login";
    public static final String URL_REGISTER = baseTest + "/Pass/do_reg";
    public static final String URL_FORGET_PASSWORD = baseTest + "/Pass/do_backpwd";
    /**
     * URL_THIRD_LOGIN and URL_THIRD_LOGIN_NEW differ only by the "new_" prefix on the action, so
     * they are two distinct endpoints and switching between them means changing which constant a
     * caller reads.
     */
    public static final String URL_THIRD_LOGIN = baseTest + "/Pass/third_login";
    public static final String URL_THIRD_LOGIN_NEW = baseTest + "/Pass/new_third_login";
    public static final String URL_CODE = baseTest + "/Pass/get_telcode";
    public static final String URL_MY_LOOK_LIST = baseTest + "/User/readlist";
    public static final String URL_MY_COURSE = baseTest + "/User/user_mykecheng";
    public static final String URL_MY_POST = baseTest + "/User/my_forum";
    /**
     * The favourites-list constants are spread over three first segments, "/User/", "/Index/" and
     * "/Headles/", so grouping by name here does not imply a shared path prefix.
     */
    public static final String URL_COLLECT_MUSIC = baseTest + "/User/user_scteachday";
    public static final String URL_COLLECT = baseTest + "/Index/shoucang";
    public static final String URL_COLLECT_CANCEL = baseTest + "/Index/shoucangqx";
    public static final String URL_COLLECT_TEACHING_MATERIAL = baseTest + "/Headles/collectTeachingList";
    public static final String URL_COLLECT_BOOK = baseTest + "/User/user_scbook";
    public static final String URL_COLLECT_VIDEO = baseTest + "/User/user_scshipin";
    public static final String URL_COLLECT_PDF = baseTest + "/User/user_scfujian";
    public static final String URL_MY_LIVE = baseTest + "/User/user_myzhibo";
    public static final String URL_MY_BADGE = baseTest + "/User/user_huizhang";
    public static final String URL_REPORT_POST = baseTest + "/Forum/tousu_add";
    public static final String URL_SEND_POST = baseTest + "/Forum/forum_add";
    public static final String URL_MUSIC_SEARCH = baseTest + "/Yiting/searchlist";
    public static final String URL_HOME_PAGE = baseTest + "/Index/new_index";
    public static final String URL_HOME_PAGE_LIKE = baseTest + "/Index/like_list";
    public static final String URL_HOMEPAGE_NEWNEW = baseTest + "/Index/plus_index";
    public static final String URL_HONE_VIP_CARD_HOME = baseTest + "/Huiyuanka/get_share_info";
    public static final String URL_HONE_VIP_CARD_RECORD = baseTest + "/Huiyuanka/get_share_log";
    public static final String URL_RECOMMEDN_FRIENDS = baseTest + "/Huiyuanka/recomToFirends";
    public static final String URL_GET_CITY = baseTest + "/Ajaxs/get_region";
    public static final String URL_BUY_DIALOG_PHONE_BIND = baseTest + "/User/bind_usertel";
    public static final String URL_PHONE_BIND_WECHAT = baseTest + "/User/bind_weixin";
    public static final String URL_TELECODE_BIND = baseTest + "/Pass/get_telcode_bind";
    public static final String URL_THIRD_TELE_BIND = baseTest + "/Pass/bind_tel";
    public static final String URL_SIGN_UP = baseTest + "/User/baominglist";
    public static final String URL_SIGN_UP_DETAIL = baseTest + "/User/baomingxq";
    public static final String URL_MESSAGE_LIST = baseTest + "/User/message";
    public static final String URL_MESSAGE_DETAIL = baseTest + "/User/my_xiaoxixq";
    public static final String URL_MESSAGE_LAST = baseTest + "/User/message_last";
    public static final String URL_USER_CODE = baseTest + "/Order/user_code";
    public static final String URL_SHARE_UNLOCK_WECHAT = baseTest + "/User/share_weixin";
    /**
     * URL_ORDER_VIP_INTEGRAL and URL_ORDER_INTEGRAL both end in "_jifen" under "/Order/" and
     * differ only by the "vip_" part, so a slip between them would still produce a well-formed
     * address.
     */
    public static final String URL_ORDER_VIP_INTEGRAL = baseTest + "/Order/order_vip_jifen";
    public static final String URL_MY_BACK = baseTest + "/User/fankui_add";
    public static final String URL_JIFEN_CHANGE = baseTest + "/Jifen/exchange_svip";
    public static final String URL_MINE_SVIP_ORDER = baseTest + "/User/my_ordermember";
    public static final String URL_MINE_CHARGE_ORDER = baseTest + "/User/my_ordercharge";
    public static final String URL_MINE_ALREADY_BUY = baseTest + "/User/my_ordercontent";
    public static final String URL_ORDER_INTEGRAL = baseTest + "/Order/order_jifen";
    public static final String URL_INTEGRAL_PAY = baseTest + "/Order/jifen_pay";
    public static final String URL_INTEGRAL_HEAD = baseTest + "/Jifen/list_head";
    public static final String URL_INTEGRAL_GET_AND_USE = baseTest + "/Jifen/index";
    public static final String URL_INTEGRAL_GUIDE = baseTest + "/User/jifenzhinan";
    public static final String URL_INTEGRAL_OPEN_NOTIFICATION = baseTest + "/Index/open_notification";
    /**
     * Its string is identical to URL_Statistics_Share, both ending in "/Index/share"; they are
     * separate constants, so a change to one path must be repeated in the other to keep them
     * aligned.
     */
    public static final String URL_INTEGRAL_SHARE = baseTest + "/Index/share";
    /**
     * The three VIP payment paths mirror URL_MAKE_ORDER, URL_ZHIFU_PLAY and URL_WEIXIN_PLAY
     * further down, each inserting "_vip" before "_pay"; e.g. "/Order/order_pay" becomes
     * "/Order/order_vip_pay".
     */
    public static final String URL_VIP_MAKE_ORDER = baseTest + "/Order/order_vip_pay";
    public static final String URL_VIP_ZHIFU_PLAY = baseTest + "/Order/zhifu_vip_pay";
    public static final String URL_VIP_WEIXIN_PLAY = baseTest + "/Order/weixin_vip_pay";
    public static final String URL_HOMEPAGE_SEARCH = baseTest + "/Index/index_search";
    /**
     * Holds the same path as URL_EUROPE_COURSE, "/Ketang/ketanglist"; it is spelled out again
     * rather than reusing that constant.
     */
    public static final String URL_HOME_SEARCH_EUROPEAN = baseTest + "/Ketang/ketanglist";
    public static final String URL_HOME_SEARCH_INTERNATIONAL = baseTest + "/Textbook/search_jiaocailist";
    /**
     * Identical to URL_FJ_READ further down, both ending in "/Yuedu/yuedulist"; neither is built
     * from the other.
     */
    public static final String URL_HOME_SEARCH_READ = baseTest + "/Yuedu/yuedulist";
    public static final String URL_COLLECT_COURSE = baseTest + "/Headles/collectCourseList";
    public static final String URL_TOUTIAO_LIST = baseTest + "/Headles/index_list";
    public static final String URL_TOUTIAO_VIDEO_DETAIL = baseTest + "/Headles/index_detail";
    /**
     * The action here starts with an uppercase "C" while its neighbours under "/Headles/" start in
     * lowercase; since paths are case-sensitive, lowering it would produce a different address.
     */
    public static final String URL_COLLECT_TOUTIAO = baseTest + "/Headles/CollectVideoList";
    public static final String URL_VIDEO_COLLECT = baseTest + "/Headles/collect";
    public static final String URL_VIDEO_COMMENT = baseTest + "/Headles/pinglunadd";
    public static final String URL_VIDEO_DETIAL_COMMENT_LIST = baseTest + "/Headles/pinglunshow";
    public static final String URL_VIDEO_COMMENT_LIST = baseTest + "/TeachTrain/pinglunlist";
    public static final String URL_HOME_SUBMIT_COMMENT = baseTest + "/Index/add_message";
    public static final String URL_EDIT_PASSWORD = baseTest + "/User/update_pwd";
    public static final String URL_PERFECT_INFORMATION = baseTest + "/Pass/update_xinxi";
    public static final String URL_QUICK_WANSHAN = baseTest + "/User/user_upinfo";
    /**
     * Payment paths follow a pattern of a channel word plus a purpose: "zhifu_" and "weixin_"
     * prefixes recur with "shoppay", "charge", "pay" and "vip_pay", so each purpose has one
     * constant per channel.
     */
    public static final String URL_SHOPPING_ZF_PLAY = baseTest + "/Order/zhifu_shoppay";
    public static final String URL_SHOPPING_WX_PLAY = baseTest + "/Order/weixin_shoppay";
    public static final String URL_ZHUAN_LAN_HEADER = baseTest + "/Jiaocai/col_index";
    public static final String URL_ZHUAN_LAN_LIST = baseTest + "/Jiaocai/col_list";
    public static final String URL_ZHUAN_LAN_LIST_ARTICLE = baseTest + "/Jiaocai/col_jiaocailist";
    public static final String URL_SHARE_LIST = baseTest + "/Jiaocai/details";
    public static final String URL_HOME_BANNER = baseTest + "/Ad/get_adlist";
    public static final String URL_HOME_THREE = baseTest + "/TeachTrain/sub_teach_list";
    public static final String URL_TEACHER_APPLY = baseTest + "/User/teacher_sqadd";
    public static final String URL_MODULE_ALL = baseTest + "/TeachTrain/teach_list";
    /**
     * From here the TeachTrain constants build course, exercise and answer paths; their "_MASTER"
     * counterparts below reuse the same action names under "/Master/" instead.
     */
    public static final String URL_VIDEO_LIST = baseTest+"/TeachTrain/course_list";
    public static final String URL_VIDEO_INTRO = baseTest+"/TeachTrain/course_intro";
    public static final String URL_VIDEO_EXERCISE_LIST = baseTest+"/TeachTrain/exercises";
    public static final String URL_VIDEO_EXERCISE_ANS_LIST = baseTest+"/TeachTrain/all_handpick";
    public static final String URL_MODULE_SINGLE = baseTest + "/TeachTrain/option_list";
    public static final String URL_VIDEO_EXERCISE_ANS = baseTest+"/TeachTrain/answer_list";
    public static final String URL_VIDEO_EXERCISE_ANS_COMMENT = baseTest+"/TeachTrain/answer_comment";
    public static final String URL_VIDEO_EXERCISE_ANS_ZAN = baseTest+"/TeachTrain/answer_praise";
    public static final String URL_VIDEO_EXERCISE_ANS_ALL_COMMENT = baseTest+"/TeachTrain/all_comment";
    public static final String URL_VIDEO_EXERCISE_SUBMIT_ANS = baseTest+"/TeachTrain/submit_answer_all";
    /**
     * Each "_MASTER" constant swaps the first segment for "/Master/" while keeping the action,
     * e.g. URL_VIDEO_LIST ends "/TeachTrain/course_list" and URL_VIDEO_LIST_MASTER ends
     * "/Master/course_list"; renaming an action in one family leaves the other unchanged.
     */
    public static final String URL_VIDEO_COMMENT_LIST_MASTER = baseTest + "/Master/pinglunlist";
    public static final String URL_VIDEO_ADD_COMMENT_MASTER = baseTest + "/Master/add_message";
    public static final String URL_VIDEO_ADD_COMMENT = baseTest + "/TeachTrain/add_message";
    public static final String URL_KC_RESOURCE_LIST = baseTest + "/TeachTrain/docs_list";
    public static final String URL_KC_RESOURCE_LIST_MASTER = baseTest + "/Master/docs_list";
    public static final String URL_VIDEO_INTRO_MASTER = baseTest + "/Master/course_intro";
    public static final String URL_VIDEO_LIST_MASTER = baseTest + "/Master/course_list";
    public static final String URL_VIDEO_EXERCISE_LIST_MASTER = baseTest + "/Master/exercises";
    public static final String URL_VIDEO_EXERCISE_ANS_LIST_MASTER = baseTest + "/Master/all_handpick";
    public static final String URL_VIDEO_EXERCISE_ANS_MASTER = baseTest + "/Master/answer_list";
    public static final String URL_VIDEO_EXERCISE_ANS_COMMENT_MASTER = baseTest + "/Master/answer_comment";
    public static final String URL_VIDEO_EXERCISE_ANS_ZAN_MASTER = baseTest + "/Master/answer_praise";
    public static final String URL_VIDEO_EXERCISE_ANS_ALL_COMMENT_MASTER = baseTest + "/Master/all_comment";
    public static final String URL_VIDEO_EXERCISE_SUBMIT_ANS_MASTER = baseTest + "/Master/submit_answer_all";
    public static final String URL_MUSIC_PLAY = baseTest + "/Yiting/yitingxj";
    public static final String URL_MUSIC_DETAIL = baseTest + "/Yiting/yitingxq";
    public static final String URL_EVERYDAY_JX = baseTest + "/Yiting/flagjingxuan";
    public static final String URL_EVERYDAY_TJ = baseTest + "/Yiting/flagtuijian";
    public static final String URL_EVERYDAY_CLASS_RIGHT = baseTest + "/Yiting/yitinglist";
    public static final String URL_EVERYDAY_CLASS_LIFT = baseTest + "/Yiting/catelist";
    public static final String URL_EVERYDAY_THEME = baseTest + "/Yiting/zhutilist";
    public static final String URL_EVERYDAY_THEME_DETAIL = baseTest + "/Yiting/shudanlist";
    public static final String URL_CHONGZHI_CREATE_ORDER = baseTest + "/Order/charge_order";
    public static final String URL_CHONGZHI_WEIXIN = baseTest + "/Order/weixin_charge";
    public static final String URL_CHONGZHI_ZHIFUBAO = baseTest + "/Order/zhifu_charge";
    public static final String URL_ZHIFU_PLAY = baseTest + "/Order/zhifu_pay";
    public static final String URL_WEIXIN_PLAY = baseTest + "/Order/weixin_pay";
    public static final String URL_MAKE_ORDER = baseTest + "/Order/order_pay";
    public static final String URL_CHONGZHI_GET_PRICE_LIST = baseTest + "/Index/price_rulenew";
    public static final String URL_RELATED_VIDEO_LIST = baseTest + "/Video/teachtrain";
    public static final String URL_CHONGZHI_YU_E_PAY = baseTest + "/Order/charge_pay";
    public static final String RL_SHOP_PAY_NEW = baseTest + "/Order/merge_pay";
    /**
     * Same string as URL_INTEGRAL_SHARE; the "/Record/" constants that follow use a different
     * first segment and do not overlap with it.
     */
    public static final String URL_Statistics_Share = baseTest + "/Index/share";
    public static final String URL_Statistics_MySelf = baseTest + "/Record/user";
    public static final String URL_Statistics_Login = baseTest + "/Record/login";
    public static final String URL_Statistics_Everyday_Play = baseTest + "/Record/teachday";
    public static final String URL_TEACHER_MUSI_LIST = baseTest + "/Teachday/TeachdayList";
    public static final String URL_TEACHER_MUSI_PLAY = baseTest + "/Teachday/learn";
    public static final String URL_ZHIBO_PINGLUN = baseTest + "/Zhibo/pinglunadd";
    public static final String URL_HOT_POST_IMG = baseTest + "/Ad/get_adinfo";
    public static final String URL_POSTER_SHARE = baseTest + "/Poster/studying";
    public static final String URL_POSTER_STUDYTIME = baseTest + "/Poster/studytime";
    public static final String URL_POSTER_OVER_CLASS = baseTest + "/Poster/studied";
    public static final String URL_POSTER_OVER_TEXT = baseTest + "/Poster/copywriter";
    /**
     * Community constants split across "/Bbs/" and "/Forum/": URL_COMMUNITY_LIST is the only one
     * in this block under "/Forum/", sharing that segment with the earlier post and report
     * constants.
     */
    public static final String URL_COMMUNITY_HOME = baseTest + "/Bbs/index";
    public static final String URL_COMMUNITY_LIST = baseTest + "/Forum/forumlist";
    public static final String URL_COMMUNITY_RECOMMEND = baseTest + "/Bbs/post";
    public static final String URL_COMMUNITY_ALL_CIRCLE = baseTest + "/Bbs/circle";
    public static final String URL_COMMUNITY_CIRCLE_DETAIL = baseTest + "/Bbs/circle_detail";
    public static final String URL_COMMUNITY_FOLLOW_CIRCLE = baseTest + "/Bbs/circle_add";
    public static final String URL_COMMUNITY_TOPIC = baseTest + "/Bbs/topic";
    public static final String URL_COMMUNITY_TOPIC_DETAIL = baseTest + "/Bbs/topic_detail";
    public static final String URL_COMMUNITY_PERSON_HONE = baseTest + "/Bbs/homepage";
    public static final String URL_COMMUNITY_PERSON_FANS = baseTest + "/Bbs/fans";
    public static final String URL_COMMUNITY_PERSON_FOLLOWS = baseTest + "/Bbs/follow";
    public static final String URL_COMMUNITY_PERSON_POST = baseTest + "/Bbs/homepage_post";
    public static final String URL_COMMUNITY_PERSON_SHARE = baseTest + "/Bbs/homepage_share";
    public static final String URL_COMMUNITY_PERSON_COMMENT = baseTest + "/Bbs/homepage_comment";
    public static final String URL_COMMUNITY_PERSON_FOLLOW = baseTest + "/Bbs/follow_add";
    public static final String URL_COMMUNITY_PERSON_UNFOLLOW = baseTest + "/Bbs/follow_del";
    public static final String URL_COMMUNITY_POST_PUBLISH = baseTest + "/Bbs/post_add";
    public static final String URL_COMMUNITY_EDIT_POST_SHARE = baseTest + "/Bbs/share";
    public static final String URL_COMMUNITY_EDIT_POST_INFO = baseTest + "/Bbs/post_edit";
    public static final String URL_COMMUNITY_POST_EDIT_PUBLISH = baseTest + "/Bbs/post_runedit";
    public static final String URL_COMMUNITY_POST_TOPIC = baseTest + "/Bbs/circle_topic";
    public static final String URL_COMMUNITY_POST_DELETE = baseTest + "/Bbs/post_del";
    public static final String URL_COMMUNITY_POST_COLLECT = baseTest + "/Bbs/collect";
    public static final String URL_COMMUNITY_POST_THUMBS = baseTest + "/Bbs/zan";
    public static final String URL_COMMUNITY_POST_REPORT = baseTest + "/Bbs/report";
    public static final String URL_COMMUNITY_POST_COMMENT = baseTest + "/Bbs/comment";
    public static final String URL_COMMUNITY_DEL_CIRCLE = baseTest + "/Bbs/circle_del";
    public static final String URL_COMMUNITY_POST_DETAIL = baseTest + "/Bbs/detail";
    public static final String URL_VIP_INVITATION = baseTest + "/Ajaxs/clubcard_img";
    public static final String URL_Royalty_SVIP = baseTest + "/Royalty/svip";
    public static final String URL_Royalty_SVIP_SECOND = baseTest + "/Royalty/second";

    /**
     * Unlike the constants around it, basePDFurl holds only a path, with no scheme, host or "/API"
     * prefix; URL_PDF_NEW below is baseTest joined to the same path, which is its complete form.
     */
    public static final String basePDFurl = "/TeachTrain/doc";
    public static final String URL_FENJI_PDF = baseTest + "/Yuedu/yueduwd";
    public static final String URL_JIAOCAI_PDF = baseTest + "/Jiaocai/jiaocaiwd";
    public static final String URL_OMEI_PDF = baseTest + "/Ketang/ketangwd";
    public static final String URL_JIERI_PDF = baseTest + "/Huodong/huodongwd";
    /**
     * Spelled out as a literal rather than built from basePDFurl, so changing basePDFurl leaves
     * this value as it is and the two can drift apart.
     */
    public static final String URL_PDF_NEW = baseTest + "/TeachTrain/doc";
    public static final String URL_XIANGMU_PDF = baseTest + "/Xiangmu/xiangmuwd";

    /**
     * Each _VIDEO constant shares its first segment with a _PDF constant above ("/Huodong/",
     * "/Jiaocai/", "/Yuedu/", "/Ketang/", "/Xiangmu/"), with the action ending in "sp" where the
     * _PDF one ends in "wd".
     */
    public static final String URL_JIERI_VIDEO = baseTest + "/Huodong/huodongsp";
    public static final String URL_JIAOCAI_VIDEO = baseTest + "/Jiaocai/jiaocaisp";
    public static final String URL_FENJI_VIDEO = baseTest + "/Yuedu/yuedusp";
    public static final String URL_OMEI_VIDEO = baseTest + "/Ketang/ketangsp";
    public static final String URL_XIANGMU_VIDEO = baseTest + "/Xiangmu/xiangmusp";

    /**
     * These "/Yuedu/" paths reuse the col_index and col_list action names also found under
     * "/Jiaocai/", "/Textbook/" and "/Ketang/"; only the first segment tells the endpoints apart.
     */
    public static final String URL_FJ_ZHUANLAN_HEAD = baseTest + "/Yuedu/col_index";
    public static final String URL_FJ_ZHUANLAN_LEFT = baseTest + "/Yuedu/col_list";
    public static final String URL_FJ_ZHUANLAN_HOT = baseTest + "/Yuedu/hot_yuedulist";

    public static final String URL_FJ_ZHUANLAN_WENZHANG_LIST = baseTest + "/Yuedu/col_yuedulist";
    /**
     * Same value as URL_HOME_SEARCH_READ, so both constants must be edited together to keep them
     * equal.
     */
    public static final String URL_FJ_READ = baseTest + "/Yuedu/yuedulist";

    /**
     * All five address-book paths share "/User/address_" and differ only in the final word, so a
     * typo in that suffix still yields a well-formed address that the server may not recognise.
     */
    public static final String URL_DEFAULT_ADDRESS = baseTest + "/User/address_mo";
    public static final String URL_ADDRESS_LIST = baseTest + "/User/address_list";
    public static final String URL_DEL_ADDRESS = baseTest + "/User/address_del";
    public static final String URL_EDIT_ADDRESS = baseTest + "/User/address_upd";
    public static final String URL_ADD_ADDRESS = baseTest + "/User/address_add";


    /**
     * The "/Textbook/" column paths parallel the "/Jiaocai/" ones in the URL_ZHUAN_LAN_ constants,
     * with the same actions such as col_list and col_jiaocailist, so the two families are separate
     * endpoints despite matching names.
     */
    public static final String URL_T_M_ZHUANLAN_LIST = baseTest + "/Textbook/col_list";
    public static final String URL_T_M_QU_TITLE_LIST = baseTest + "/Textbook/col_catelist";
    public static final String URL_T_M_QU_SHAIXUAN_LIST = baseTest + "/Textbook/col_index";
    public static final String URL_T_M_ZHUANLAN_ARTICLE_LIST = baseTest + "/Textbook/col_jiaocailist";
    public static final String URL_TEACH_MATERIAL_PING_LUN = baseTest + "/Textbook/add_message";

    public static final String URL_EU_ZHUANLAN_HEAD = baseTest + "/Ketang/col_index";
    public static final String URL_EU_ZHUANLAN_DATA = baseTest + "/Ketang/col_ketanglist";

    public static final String URL_COLLECT_FUJIAN = baseTest + "/User/user_scarticle";

    public static final String URL_LIMIT_RESSTART = baseTest + "/Qiangke/qiangkelist";

    /**
     * URL_MESSAGE_CORE uses "my_xiaoxi" while URL_MESSAGE_DETAIL uses "my_xiaoxixq"; the longer
     * action extends the shorter one, so both strings must be matched exactly and not by prefix.
     */
    public static final String URL_MESSAGE_CORE = baseTest + "/User/my_xiaoxi";
    public static final String URL_INDEX_MESSAGE_READ = baseTest + "/User/message_read";
    public static final String URL_HUIFU_POST = baseTest + "/Forum/huifu_add";

    /**
     * Three update endpoints sit under "/User/" alongside the info getter: "new_update_userinfo",
     * "update_userinfo" and "update_city" are distinct actions, so picking one means reading the
     * matching constant.
     */
    public static final String URL_GET_USER_INFO = baseTest + "/User/userinfo";
    public static final String URL_UPDATE_PERSON_INFOMATION = baseTest + "/User/new_update_userinfo";
    public static final String URL_UPDATE_USERINFO = baseTest + "/User/update_userinfo";
    public static final String URL_UPDATE_USERINFO_CITY = baseTest + "/User/update_city";

    /**
     * Logout is placed under "/User/" while the login and registration constants use "/Pass/"; the
     * two groups do not share a prefix.
     */
    public static final String URL_LOGIN_OUT = baseTest + "/User/login_out";

    /**
     * This and URL_EDIT_PHONE follow the "update_" naming used by URL_EDIT_PASSWORD and
     * URL_UPDATE_USERINFO, all under "/User/".
     */
    public static final String URL_EDIT_HEARD = baseTest + "/User/update_userhead";

    /**
     * Last constant of the class, built from baseTest like the others, so it follows any change
     * made to baseUrl or the "/API" segment.
     */
    public static final String URL_EDIT_PHONE = baseTest + "/User/update_usertel";

}
