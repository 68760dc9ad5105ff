package com.galtavia.yingpu.data;

/**
 * Cid的数据管理类
 */
public class CommonCid {
    /**
     * 自然频读
     */
    public static final String ZiRanPinDu = "50";
    /**
     * 汇本阅读
     */
    public static final String HuiBenYueDu = "51";
    /**
     * 分级阅读
     */
    public static final String FenJiYueDu = "52";
    /**
     * 故事歌曲
     */
    public static final String GuShiGeQu = "53";
    /**
     * 游戏手工
     */
    public static final String YouXiShouGong = "54";
    /**
     * 学科英语
     */
    public static final String XueKeYingYu = "55";
    /**
     * 思维导图
     */
    public static final String SiWeiDaoTu = "56";
    /**
     * 教学策略
     */
    public static final String JiaoXueCeLue = "57";
    /**
     * 课堂管理
     */
    public static final String KeTangGuanLi = "58";
    /**
     * 教舞幻创
     */
    public static final String JiaoJvHuanChuang = "59";
    /**
     * 节日活动
     */
    public static final String JieRiHuoDong = "60";
    /**
     * 儿童心理
     */
    public static final String ErTongXinLi = "61";
    /**
     * 招生学费
     */
    public static final String ZhaoShengXvFei = "62";
    /**
     * 家校沟通
     */
    public static final String JiaXiaoGouTong = "63";
    /**
     * 资格考试
     */
    public static final String ZiGeKaoShi = "64";
    /**
     * 欧美课堂
     */
    public static final String OuMeiKeTang = "65";
    /**
     * 趣教学
     */
    public static final String QuJiaoXue = "66";
    /**
     * 看打卡
     */
    public static final String KanDaCa = "67";
    /**
     * 真课堂
     */
    public static final String ZhenKeTang = "68";
    /**
     * 打卡课程
     */
    public static final String DaCaKeCheng = "69";
    /**
     * 精品课程
     */
    public static final String JingPinKeCheng = "70";
    /**
     * 慈惠育发
     */
    public static final String CiHuiYuFa = "71";
    /**
     * 口语写作
     */
    public static final String KouYuXieZuo = "72";

}
