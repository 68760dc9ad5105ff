/*
 * One-method callback that starts publishing; the circle detail screen implements it.
 */
package com.galtavia.yingpu.activity.community.event;

public interface PublishEvent {
    void publish();
}
