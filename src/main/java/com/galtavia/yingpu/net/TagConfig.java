package com.galtavia.yingpu.net;

/**
 * These are integer tags that name request types. They are compile-time constants, so each value
 * is copied into every class that reads it; after changing a number, rebuild all users. Only the
 * number is compared, so pick a new value that no other constant in this class already holds.
 * Numeric order does not follow line order here.
 */
public class TagConfig {
    public static final int TAG_PHONE_QUICK_LOGIN = 16; //手机快速登陆
    public static final int TAG_NUMBTER_LOGIN = 17; //手机登陆
    public static final int TAG_REGISTER = 18; //注册用户
    public static final int TAG_CODE = 19; //获取验证码
    public static final int TAG_FORGET_PASSWORD = 20; //忘记密码
    public static final int TAG_PERFECT_INFORMATION = 21;//完善个人资料
    public static final int TAG_GET_USER_INFO = 22; //获取用户信息
    public static final int TAG_GET_CITY = 23;
    public static final int TAG_GET_CITY_L = 24;
    public static final int TAG_EDIT_NAME = 25; // 修改名称
    public static final int TAG_EDIT_SEX = 26; // 修改性别
    public static final int TAG_EDIT_PHONE = 27; //修改电话
    public static final int TAG_EDIT_WEIXIN = 28; // 修改微信号
    public static final int TAG_EDIT_CITY = 29; // 修改城市
    public static final int TAG_EDIT_SCHOOL = 30; //修改学校
    public static final int TAG_EDIT_POSITION = 31; //修改职位
    public static final int TAG_EDIT_SENIORITY = 32; // 修改教龄
    public static final int TAG_EDIT_USE_T = 33; // 修改常用教材教具
    public static final int TAG_EDIT_HEARD = 34; //修改头像
    public static final int TAG_INTERNATIONAL_LIST = 35; //境外研修列表
    public static final int TAG_LOGIN_OUT = 36; //退出登录
    public static final int TAG_LINETRAIN_LIST = 37; //线上课程列表
    public static final int TAG_MY_LOOK_LIST = 38; // 最近浏览列表
    public static final int TAG_SEARCH_LIST = 39; // 搜索课程列表
    public static final int TAG_MESSAGE_CORE = 40; // 消息核心
    public static final int TAG_COMMUNITY_LIST = 41; //社区
    public static final int TAG_HOT_POST_LIST = 42; //热门帖子列表
    public static final int TAG_POST_DETAIL = 43;
    public static final int TAG_HUIFU_POST = 44;
    public static final int TAG_SEND_POST = 45;
    public static final int TAG_REPORT_POST = 46;
    public static final int TAG_MY_POST = 47;
    public static final int TAG_COMMON_PROBLEM = 48;
    public static final int TAG_EDIT_PASSWORD = 49;
    public static final int TAG_TEACHER_APPLY = 50;
    public static final int TAG_EVERYDAY_TJ = 51;
    public static final int TAG_EVERYDAY_JX = 52;
    public static final int TAG_EVERYDAY_THEME = 53;
    public static final int TAG_EVERYDAY_CLASS_LIFT = 54;
    public static final int TAG_EVERYDAY_CLASS_RIGHT = 55;
    public static final int TAG_EVERYDAY_THEME_DETAIL = 56;
    public static final int TAG_MUSIC_DETAIL = 57; //音乐课程 详情
    public static final int TAG_MUSIC_PLAY = 58; //音乐课程 播放
    public static final int TAG_MUSIC_SEARCH = 59; //音乐课程 搜索

    public static final int TAG_ADD_ADDRESS = 60;
    public static final int TAG_ADDRESS_LIST = 61;
    public static final int TAG_EDIT_ADDRESS = 62;
    public static final int TAG_DEFAULT_ADDRESS = 63;
    public static final int TAG_DEL_ADDRESS = 64;
    public static final int TAG_SIGN_UP = 65;
    public static final int TAG_MESSAGE_DETAIL = 66;
    public static final int TAG_SIGN_UP_DETAIL = 67;
    public static final int TAG_EUROPE_COURSE = 68;
    public static final int TAG_FJ_READ = 69;
    public static final int TAG_FESTIVAL = 70;
    public static final int TAG_PROJECT_SELECTED = 71;
    public static final int TAG_INTEGRAL_LIST = 72;
    public static final int TAG_INTEGRAL_GUIDE = 73;
    public static final int TAG_TEACHER_LIST = 74;
    public static final int TAG_TEACHER_DETAIL = 75;
    public static final int TAG_TEACHER_NOTE_LIST = 76;
    public static final int TAG_TEACHER_COURSE_LIST = 77;
    public static final int TAG_TEACHER_COMMENT_LIST = 78;
    public static final int TAG_TEACHER_COMMENT_POST = 79;
    public static final int TAG_TEACHER_VIDEO_DETAIL = 80;
    public static final int TAG_HOME_PAGE = 81;
    public static final int TAG_HOME_PAGE_LIKE = 82;
    public static final int TAG_COLLECT = 83;
    public static final int TAG_COLLECT_CANCEL = 84;
    public static final int TAG_CONTACT_ME = 85;  //联系我们
    public static final int TAG_JIAOCAI_VIDEO = 86;  //教材课程 视频列表
    public static final int TAG_JIAOCAI_PDF = 87;  //教材课程 pdf阅读
    public static final int TAG_LIVE_LIST = 88;  //名师
    public static final int TAG_READER_NOTES = 89;  //直播回看
    public static final int TAG_LIVE_JIANJIE = 90; //直播简介
    public static final int TAG_LIVE_COMMENT_LIST = 91; //直播回看评论列表
    public static final int TAG_LIVE_KECHENG_LIST = 92; //直播回看精品课程列表
    public static final int TAG_LIVE_YUYUE_LIST = 93; //直播预约列表
    public static final int TAG_LIVE_END_LIST = 94; //直播已发放列表
    public static final int TAG_LIVE_SEARCH_LIST = 95; //直播预搜索列表
    public static final int TAG_LIVE_MUSIC_LIST = 96; //直播首页，音乐课程列表
    public static final int TAG_HOME_BANNER = 97;
    public static final int TAG_MAKE_ORDER = 98;  //立即购买接口
    public static final int TAG_WEIXIN_PAY = 99;
    public static final int TAG_ZHIFUBAO_PAY = 100;
    public static final int TAG_VIP_MAKE_ORDER = 101;  // 会员创建
    public static final int TAG_THIRD_LOGIN = 102;  // 第三方登陆
    public static final int TAG_COLLECT_BOOK = 103;  // 收藏的专辑
    public static final int TAG_COLLECT_BOOK_MUSIC = 104;  // 收藏的专辑已经单曲
    public static final int TAG_LIVE_YUYUE = 170; //直播预约

    public static final int TAG_LIMIT_RESSTART = 105; //限时特惠即将开始
    public static final int TAG_LIMIT_ING = 106; //限时特惠正在抢购
    public static final int TAG_LIMIT_END = 107; // 限时特惠已结束

    public static final int TAG_MY_LIVE = 108;//我的直播
    public static final int TAG_MY_COURSE = 109;//我的课程
    public static final int TAG_MY_BACK = 110;//我的收藏

    public static final int TAG_HOME_CLASS = 111; // 首页课程

    public static final int TAG_HOT_POST_IMG = 112; //我的收藏的 评论的图片
    public static final int TAG_LIVE_LIST_IMG = 113; //我的课程 直播评论图片
    public static final int TAG_QUICK_WANSHAN = 114; //登陆之后，快速完善个人资料
    public static final int TAG_ORDER_INTEGRAL = 115; //订单查询积分
    /**
     * 119 sits out of line order; 116 to 118 follow just below it.
     */
    public static final int TAG_VERSION_UPDATE = 119; //版本更新

    public static final int TAG_MY_BADGE = 116; //我的徽章
    public static final int TAG_SHARE_UNLOCK_WECHAT = 117; //微信分享解锁课程

    public static final int TAG_BUY_DIALOG_PHONE_BIND = 118; //购买弹框时，没有绑定手机号，进行手机号支付


    /**
     * Values jump from 119 to 133 here. The range 120 to 132 is declared further down.
     */
    public static final int TAG_UPDATE_PERSON_INFOMATION = 133;//更改个人信息

    public static final int TAG_PHONE_BIND_WECHAT = 134; //微信绑手机号
    public static final int TAG_MINE_CHARGE_ORDER = 135; //充值订单查询
    public static final int TAG_MINE_ALREADY_BUY = 136; //已购页面

    public static final int TAG_MINE_SVIP_ORDER = 137; //svip页面

    public static final int TAG_MESSAGE_LAST = 138;
    public static final int TAG_MESSAGE_LIST = 139;  // 推送消息列表

    public static final int TAG_FJ_ZHUANLAN_HEAD = 140; //返价
    public static final int TAG_FJ_ZHUANLAN_LEFT = 141; //返价
    public static final int TAG_FJ_ZHUANLAN_WENZHANG_LIST = 142; //返价文章列表
    public static final int TAG_FJ_ZHUANLAN_HOT = 143; //返价热门
    public static final int TAG_ZHIBO_PINGLUN = 144; //直播回看详情，评论接口
    public static final int TAG_EU_ZHUANLAN_HEAD = 145; //国际
    public static final int TAG_EU_ZHUANLAN_DATA = 146; //国际文章列表

    public static final int TAG_T_M_QU_TITLE_LIST = 147; //名师趣标题列表
    public static final int TAG_T_M_QU_SHAIXUAN_LIST = 148; //名师趣筛选列表
    public static final int TAG_T_M_ZHUANLAN_LIST = 149; //名师专栏列表
    public static final int TAG_T_M_ZHUANLAN_ARTICLE_LIST = 150; //名师专栏文章列表

    public static final int TAG_HOMEPAGE_NEWNEW = 151;  //首页 最新课程 更多
    public static final int TAG_HOMEPAGE_SEARCH = 152;  //首页 搜索
    public static final int TAG_PDF_NEW = 153; //内部课程 pdf

    public static final int TAG_HOME_THREE = 154; //首页三个入口，精品，最新，榜单
    public static final int TAG_SHOP_PAY_NEW = 155; //立即购买，第三方

    public static final int TAG_ONLINE_LIVE_LIST = 156; //线上直播列表
    public static final int TAG_KC_RESOURCE_LIST = 157;  //课程资源圈

    public static final int TAG_TEACH_MATERIAL_PING_LUN = 158;  //课程资源圈 回复主评论
    public static final int TAG_INTEGRAL_GET_AND_USE = 159;  //积分获取个使用记录

    public static final int TAG_COMMUNITY_HOME = 160; //交流区首页
    public static final int TAG_COMMUNITY_RECOMMEND = 161;  //交流区首页推荐
    public static final int TAG_COMMUNITY_TOPIC = 162; //交流区全部专题
    public static final int TAG_COMMUNITY_TOPIC_DETAIL = 163; //交流区专题详情页面
    public static final int TAG_COMMUNITY_TOPIC_POST = 164;  //交流区专题详情页面下方列表
    public static final int TAG_COMMUNITY_POST_COLLECT = 165; //交流区收藏
    public static final int TAG_COMMUNITY_POST_THUMBS = 166; //交流区点赞
    public static final int TAG_COMMUNITY_POST_DEL = 167; //交流区删除贴子
    public static final int TAG_COMMUNITY_ALL_CIRCLE = 168; //交流区全部圈子

    public static final int TAG_COMMUNITY_POST_REPORT = 169; //交流区举报
    /**
     * The run jumps from 169 to 176; 170 is held by TAG_LIVE_YUYUE above, and no constant in this
     * class uses 171 to 175.
     */
    public static final int TAG_INTEGRAL_HEAD = 176; //积分头部
    public static final int TAG_INTEGRAL_SHARE = 177; //积分分享
    public static final int TAG_INTEGRAL_OPEN_NOTIFICATION = 178; //动态开通跑马灯
    public static final int TAG_INTEGRAL_PAY = 179; //积分支付
    public static final int TAG_Royalty_SVIP = 180; //青少svip
    public static final int TAG_Royalty_SVIP_SECOND = 181; //青少svip2

    public static final int TAG_INDEX_MESSAGE_READ = 182; //首页消息阅读

    public static final int TAG_MASTER_LIST = 183;  //推荐大师列表
    public static final int TAG_MASTER_BUY = 184;  //推荐大师购买


    public static final int TAG_POSTER_STUDYTIME = 185;  //海报图
    /**
     * 3088 to 3091 sit among the 185 to 201 tags. The next line, 3088, is below this one's 3089.
     */
    public static final int TAG_RECOMMEND_FRIENDS = 3089;  //推荐好友
    public static final int TAG_URL_COLLECT_TOUTIAO = 3088;  //付款成功后在页面记录
    public static final int TAG_USER_CODE = 3090;  //生成用户code
    public static final int TAG_JIFEN_CHANGE = 3091;  //积分变更接口
    /**
     * 193 resumes after 185. No constant in this class uses 186 to 192.
     */
    public static final int TAG_TOUTIAO_LISTDATA = 193;  //今日头条 接口 数据

    public static final int TAG_TOUTIAO_VIDEO_DETAIL = 194;  //今日头条 详情
    public static final int TAG_RELATED_VIDEO_LIST = 195;  //今日头条 视频相关接口
    public static final int TAG_VIDEO_DETIAL_COMMENT_LIST = 196;  //课程视频 评论列表
    public static final int TAG_VIDEO_COMMENTT = 197;  //课程视频 评论接口
    public static final int TAG_VIDEO_COLLECT = 198;  //课程视频 收藏
    public static final int TAG_SHARE_LIST = 199;  //课程视频 分享收藏
    public static final int TAG_COLLECT_COURSE =200; // 新增的关注课程 （教材课程）

    public static final int TAG_COLLECT_TEACHING_MATERIAL = 201; // 新增的关注教材课程 （推荐大师）
    /**
     * From here the tags are four-digit values. This run covers 2608 to 2617. No constant in this
     * class uses 2618 to 2623.
     */
    public static final int TAG_VIDEO_INTRO = 2608; //课程视频 课程简介
    public static final int TAG_VIDEO_LIST = 2609; //课程视频 视频列表
    public static final int TAG_VIDEO_ADD_COMMENT = 2610; //课程视频 添加评论
    public static final int TAG_VIDEO_COMMENT_LIST = 2611; //课程视频 评论列表
    public static final int TAG_VIDEO_EXERCISE_LIST = 2612; //课程视频 习题列表

    public static final int TAG_VIDEO_EXERCISE_ANS = 2613; // 视频 习题答案
    public static final int TAG_VIDEO_EXERCISE_SUBMIT_ANS = 2614; // 视频 习题答案提交
    public static final int TAG_VIDEO_EXERCISE_ANS_LIST = 2615; // 视频 习题答案列表
    public static final int TAG_VIDEO_EXERCISE_ANS_ZAN = 2616; // 视频 习题答案点赞
    public static final int TAG_VIDEO_EXERCISE_ANS_COMMENT = 2617; // 视频 习题答案单条评论列表
    public static final int TAG_VIDEO_EXERCISE_ANS_ALL_COMMENT = 2624; // 视频 习题答案评论详情列表
    public static final int TAG_CATEGORY_FLITER = 2625; //视频与教材筛选
    public static final int TAG_COURSE_LIST = 2626; // 大课筛选列表

    /**
     * The 2576 to 2602 block is declared after the 2608 block even though it is numerically lower.
     * 2586 to 2591 are unused in this class.
     */
    public static final int TAG_COMMUNITY_POST_DETAIL = 2576; //社区 详情
    public static final int TAG_COMMUNITY_POST_COMMENT = 2577; //社区 帖子评论 区别社区评论列表里面 回复贴子的评论
    public static final int TAG_COMMUNITY_CIRCLE_DETAIL = 2578; //社区 圈子详情
    public static final int TAG_COMMUNITY_POST_TOPIC = 2579; //社区 圈子选择专题列表
    public static final int TAG_COMMUNITY_POST_PUBLISH = 2580; //社区帖子发布
    public static final int TAG_COMMUNITY_PERSON_HOME = 2581; //社区个人首页
    public static final int TAG_COMMUNITY_PERSON_POST = 2582; //社区个人首页 帖子
    public static final int TAG_COMMUNITY_PERSON_COMMENT = 2583; //社区个人首页 评论
    public static final int TAG_COMMUNITY_PERSON_SHARE = 2584; //社区个人首页 分享
    public static final int TAG_COMMUNITY_PERSON_FOLLOW = 2585; //社区个人首页 关注

    public static final int TAG_COMMUNITY_PERSON_FANS = 2592; //社区个人首页 fans
    public static final int TAG_COMMUNITY_EDIT_POST_INFO = 2593; //社区 编辑贴子
    public static final int TAG_COMMUNITY_EDIT_POST_SHARE = 2594; //社区 编辑贴子 分享

    public static final int TAG_HOME_SUBMIT_COMMENT = 2595;

    public static final int TAG_HOME_VIP_CARD = 2596;   // 领取vip卡

    public static final int TAG_HOME_VIP_CARD_RECORD = 2597;   // 领取vip卡记录
    public static final int TAG_VIP_INVITATION = 2598; //开通会员的会员邀请

    public static final int TAG_TEACHER_MUSIC_LIST = 2599; // 教学资源音频列表

    public static final int TAG_TEACHER_MUSIC_PLAY = 2602; // 教学资源音频

    /**
     * 2600 and 2601 continue the community block that ends at 2599 above.
     */
    public static final int TAG_MODULE_SINGLE = 2600;  //首页分模块 单条
    public static final int TAG_MODULE_ALL = 2601; //首页分模块 总的获取

    /**
     * 125 to 132 below, with 120 to 124 further down, fill the gap between 119 and 133 left
     * earlier in the class.
     */
    public static final int TAG_THIRD_LOGIN_NEW = 127; //扫码登陆 第三方登陆
    public static final int TAG_QRCODE_GET_INFO = 125; //扫码 获取信息

    public static final int TAG_QRCODE_QIANDAO = 126; //扫码登陆 用户签到
    public static final int TAG_ZHUAN_LAN_HEADER = 130;  //名家专栏头部
    public static final int TAG_ZHUAN_LAN_LIST = 131;  //名家专栏列表
    public static final int TAG_ZHUAN_LAN_LIST_ARTICLE = 132;  //名家专栏列表列表某一项的列表

    public static final int TAG_TELECODE_BIND = 128; //微信登陆未绑定手机 输入验证码接口
    public static final int TAG_THIRD_TELE_BIND = 129; //微信登陆绑定手机号接口

    public static final int TAG_CHONGZHI_GET_PRICE_LIST = 120; //充值获取列表
    public static final int TAG_CHONGZHI_CREATE_ORDER = 121; //充值支付创建订单
    public static final int TAG_CHONGZHI_WEIXIN = 122; //创建微信订单
    public static final int TAG_CHONGZHI_ZHIFUBAO = 123; //创建支付宝订单
    public static final int TAG_CHONGZHI_YU_E_PAY = 124; //余额支付

    /**
     * 2832 to 2834 stand apart from every other block of values in this class.
     */
    public static final int TAG_POSTER_OVER_CLASS = 2832; // 生成海报
    public static final int TAG_POSTER_SHARE = 2833; // 生成海报
    public static final int TAG_POSTER_OVER_TEXT = 2834; // 生成海报
}
