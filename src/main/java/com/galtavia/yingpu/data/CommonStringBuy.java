package com.galtavia.yingpu.data;

/**
 * 购买课程时候调用的Tag标签
 */

public class CommonStringBuy {
    /**
     * 首页精品课程集合
     */
    public static final String HOME_CHUANTOU_PAGE_FATHER="首页精品课程";
    /**
     * 首页最新课程集合
     */
    public static final String HOME_NEW_CLASS_PAGE_FATHER="首页最新课程";
    /**
     * 首页推荐课程集合
     */
    public static final String HOME_TUIJIAN_PAGE_FATHER="首页推荐课程";
    /**
     * 首页学习坊课程集合
     */
    public static final String HOME_XUEXIFANG_PAGE_FATHER="首页大咖课程";
    /**
     * 首页搜索结果集合
     */
    public static final String HOME_SEARCH_RESULT_PAGE_FATHER="首页搜索结果";
    /**
     * 首页搜索结果列表页
     */
    public static final String SEARCH_LIST_INDEX_PAGE_FATHER="首页搜索结果的结果列表页";
    /**
     * 欧美老师 欧美课堂 中的 module 文档页面（进入后的页面）和其他页面加入购物车的时候，使用的TAG标签
     *
     */
    /**
     * 欧美老师 欧美课堂 中的 module 全部文档页面（进入后的页面）
     */
    public static final String MODULE_ALL_DOC="module页全部中的文档";
    /**
     * 欧美老师 欧美课堂 中的 module 文章页面（进入后的页面）
     */
    public static final String MODULE_ALL_ARTICLE="module页全部中的文章";
    /**
     * 欧美老师 欧美课堂 中的 module 文档页面（进入后的页面）
     */
    public static final String MODULE_DOC="module页中的文档";
    /**
     * 欧美老师 欧美课堂 中的 module 文章页面（进入后的页面）
     */
    public static final String MODULE_ARTICLE="module页中的文章";
    /**
     * 看打卡 成功后 产购买调用的Tag
     * 进入阅读前面的课程使用的是自身的标签
     * 当看打卡直播中 购买课程的时候，使用的tag标签
     */
    public static final String MODULE_KAN_DA_KA="KANDAKA";
    /**
     * 免费视频集合页面
     */
    public static final String MODULE_VIDEOPAGE="VideoPage";
}
