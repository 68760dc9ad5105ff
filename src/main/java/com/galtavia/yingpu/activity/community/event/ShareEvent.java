/*
 * Share sheet callbacks: one to close it and one for each share target or channel.
 */
package com.galtavia.yingpu.activity.community.event;

public interface ShareEvent {
    void finish();
    void sharePath();
    void shareQQ();
    void shareWeiBo();
    void wxFriend();
    void wxZone();
}
