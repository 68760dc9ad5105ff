package com.galtavia.yingpu.data;

/**
 * 页面普通消息的数据管理
 */
public class MessageFuWuStyle {
    /**
     * 勋章消息提示
     */
    public static final String XunZhang="1";
    /**
     * 充值消息提示
     */
    public static final String ChongZhi="2";
    /**
     * 活动消息提示
     */
    public static final String HuoDong="3";
    /**
     * SVIP消息提示
     */
    public static final String Svip="4";
    /**
     * 发货消息提示
     */
    public static final String FaHuo="5";
    /**
     * 课程提示消息提示
     */
    public static final String KeChengTips="6";
    /**
     * 实训学院消息提示
     */
    public static final String ShiXunXueYuan="7";
    /**
     * 直播消息提示
     */
    public static final String Live="8";

}
