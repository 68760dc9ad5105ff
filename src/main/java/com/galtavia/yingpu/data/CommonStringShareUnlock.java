/*
 * Names the pages that a share or unlock can start from, as string constants that a caller passes
 * along and later compares with String.equals. Every value here differs from the others, so a
 * match identifies exactly one page. Most values end in Activity or in Fragment plus a digit, and
 * the Europe fragment constants named 01 to 04 hold values ending in 1 to 4. The value VideoPage
 * equals CommonStringBuy.MODULE_VIDEOPAGE, so constants from the two classes must not be compared
 * against each other.
 */
package com.galtavia.yingpu.data;

/**
 * Holds only static final String constants, so callers reach them through the class name and no
 * instance state exists. Because they are compile-time constants, the compiler copies their values
 * into each caller, and a changed value takes effect only after those callers are rebuilt.
 */
public class CommonStringShareUnlock {
    /**
     * 欧美课堂的集合列表
     */
    public static final String PAGE_FATHER_EuropeCourse="EuropeCourseActivity";
    /**
     * 欧美课堂的第一个碎片
     */
    public static final String PAGE_FATHER_EuropeZhuanlanFragment01="EuropeZhuanlanFragment1";
    /**
     * 欧美课堂的第二个碎片
     */
    public static final String PAGE_FATHER_EuropeZhuanlanFragment02="EuropeZhuanlanFragment2";
    /**
     * 欧美课堂的第三个碎片
     */
    public static final String PAGE_FATHER_EuropeZhuanlanFragment03="EuropeZhuanlanFragment3";
    /**
     * 欧美课堂的第四个碎片
     */
    public static final String PAGE_FATHER_EuropeZhuanlanFragment04="EuropeZhuanlanFragment4";
    /**
     * 嘉兴图书组中的主页的 Viewpager str值，单本阅读（汇本阅读）
     */
    public static final String PAGE_FATHER_FJ_Read = "FJReadActivity";

    /**
     * 分级阅读主题列表
     */
    public static final String PAGE_FATHER_FJ_ReadZhuanlan="FJZhuanlanActivity";
    /**
     * 分级阅读搜索结果列表
     */
    public static final String PAGE_FATHER_FJ_ReadSearch="FJSearchListActivity";
    /**
     * 首页的分享口令记录 = 首页精品课程--->TeacherDetailActivity里面使用
     */
    public static final String PAGE_FATHER_HomeChuantou="HomeChuantou";

    /**
     * 首页的分享口令记录 = 首页最新课程
     */
    public static final String PAGE_FATHER_HomeNewClass="HomeNewClass";
    /**
     * 首页的分享口令记录 = 首页推荐课程
     */
    public static final String PAGE_FATHER_HomeTuijian="HomeTuijian";
    /**
     * 首页的分享口令记录 = 首页学习坊
     */
    public static final String PAGE_FATHER_HomeXuexifang="HomeXuexifang";
    /**
     * 首页的分享口令记录 = 首页搜索结果页面 TabHomeSearchResultChildFragment
     */
    public static final String PAGE_FATHER_HomeSearchResult="HomeSearchResult";
    /**
     * 首页中，视频播放页面，Activity->TeacherDetailActivity
     */
    public static final String PAGE_FATHER_HomeVideo="HomeVideoActivity";

    /**
     * 在线直播页面，直播间页面，LiveVideoFragment
     */
    public static final String PAGE_FATHER_LiveVideo="LiveVideoActivity";
    /**
     * 在线直播页面，直播间页面，LiveListActivity
     */
    public static final String PAGE_FATHER_LiveList="LiveListActivity";
    /**
     * 在线直播页面，直播间页面，OnLineLiveActivity
     */
    public static final String PAGE_FATHER_OnLineLive="OnLineLiveActivity";
    /**国际部的课程页面
     * InternationalActivity
     */
    public static final String PAGE_FATHER_International="InternationalActivity";
    /**国际部专栏列表页面
     * ZhuanLanListActivity
     */
    public static final String PAGE_FATHER_InternationalZhuanLanList="ZhuanLanListActivity";
    /**大师列表中的http 新的老师个人详情页面
     * HomePageFragmentLiveOnLine
     */
    public static final String PAGE_FATHER_HomePageFragmentLiveOnLine="HomePageFragmentLiveOnLine";
    /**老师详情页面
     * TeacherDetailActivity
     */
    public static final String PAGE_FATHER_TeacherDetail="TeacherDetailActivity";
    /**精选项目页面
     * SelectedProjectActivity
     */
    public static final String PAGE_FATHER_SelectedProject="SelectedProjectActivity";
    /**节假日 分享信息记录接收集合
     * FestivalActivity
     */
    public static final String PAGE_FATHER_Festival="FestivalActivity";
    /**
     * 欧美老师 欧美课堂 中的 module 全部文档页面（进入后的页面）
     */
    public static final String PAGE_FATHER_ModuleAllDoc = "ModuleAllDoc";
    /**
     * 欧美老师 欧美课堂 中的 module 文章页面（进入后的页面）
     */
    public static final String PAGE_FATHER_ModuleAllArticle = "ModuleAllArticle";
    /**
     * 欧美老师 欧美课堂 中的 module 文档页面（进入后的页面）
     */
    public static final String PAGE_FATHER_ModuleDoc = "ModuleDoc";
    /**
     * 欧美老师 欧美课堂 中的 module 文章页面（进入后的页面）
     */
    public static final String PAGE_FATHER_ModuleArticle = "ModuleArticle";
    /**
     * 免费视频列表页面
     */
    public static final String PAGE_FATHER_VideoPage = "VideoPage";
}
