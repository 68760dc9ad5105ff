package com.galtavia.yingpu.fragment;

/**
 * Click handlers the layout calls; the fragment registers itself through setEvent.
 */
public interface CommnuityEvent {

    // 热门话题
    void onHotTopic();

    // 圈子广场
    void onCircleZone();

    // 发布
    void onPublish();

    // 热门话题 详情
    void onTopic1();

    void onTopic2();

    void onTopic3();

    // 个人信息
    void onPersonInfo();
}
