/*
 * Defines share-type codes as the numeric strings 1 to 10, plus separate int states for the video
 * share page. The int constants reuse values across two naming schemes: Page_Over and Module are
 * both 1, Page_TeachingMaterial and TeachingMaterial are both 2, and Page_Module and Live are both
 * 3.
 */
package com.galtavia.yingpu.data;

/**
 * 分享的 页面类型
 */
public class ShareType {
    /**
     * 实训学院的分享类型
     */
    public static final String ShiXunXueYuan="1";
    /**
     * 示到的分享类型
     */
    public static final String ShiDao="2";
    /**
     * 直播的分享类型
     */
    public static final String Live="3";
    /**
     * 商城的分享类型
     */
    public static final String Shop="4";
    /**
     * 教材的分享类型
     */
    public static final String JiaoCai="5";
    /**
     * 线下培训的分享类型
     */
    public static final String XianXiaPeiXun="6";
    /**
     * 圈子的分享类型
     */
    public static final String QuanZi="7";
    /**
     * 我自己的的分享类型
     */
    public static final String MySelf="8";
    /**
     * 看打卡类型的分享
     */
    public static final String DaKa="9";
    /**
     * 用户码的分享类型
     */
    public static final String UserCode="10";
    /**
     * 口语分享的状态
     */
    public static final int ShareVideoActivity_Page_Over =1;//直播是全部
    /**
     * Each Page_ constant compares equal to its partner, so either name selects the same branch.
     */
    public static final int ShareVideoActivity_Page_TeachingMaterial =2;//直播是教材
    /**
     * DaKa, with the value 4, has no Page_ counterpart.
     */
    public static final int ShareVideoActivity_Page_Module =3;//交付中视频
    //看打卡在线分享使用
    public static final int  ShareVideoActivity_DaKa=4;
    //课程完成
    public static final int  ShareVideoActivity_Module=1;
    //直播中的视频
    public static final int  ShareVideoActivity_Live=3;
    //教材中的视频
    public static final int  ShareVideoActivity_TeachingMaterial=2;
}
