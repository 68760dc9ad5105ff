/*
 * Click callbacks for a person's profile screen: its counts, following, sharing, editing the
 * signature, medals and closing.
 */
package com.galtavia.yingpu.activity.community.event;

public interface PersonInfoEvent {
    void onPost();
    void onFans();
    void onFollowPerson();
    void onComments();
    void onLoves();
    void onTitleShare();
    void onEditAutograph();
    void onMedal();
    void onFinish();
}
