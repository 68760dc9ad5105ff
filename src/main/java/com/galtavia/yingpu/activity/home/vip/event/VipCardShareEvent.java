/*
 * Click callbacks for the share dialog: five share targets plus finish, which closes it.
 */
package com.galtavia.yingpu.activity.home.vip.event;

public interface VipCardShareEvent {
    void onWeChart();

    void onFriends();

    void onFollow();

    void onSina();

    void onQQ();

    void finish();
}
