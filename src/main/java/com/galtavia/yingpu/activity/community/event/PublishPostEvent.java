/*
 * Publish-post screen actions: publish, pick a topic, a video or pictures, take photos and delete
 * each of three slots.
 */
package com.galtavia.yingpu.activity.community.event;

public interface PublishPostEvent {
    void onPublish();
    void onSelectTopic();
    void onCancel();
    void onSelectVideo();
    void onSelect();
    void onSelectPic();
    void onTakePhoto2();
    void onTakePhoto3();
    void onDelete1();
    void onDelete2();
    void onDelete3();
}
