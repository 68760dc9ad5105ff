/*
 * Declares one callback, share, through which a listener starts sharing.
 */
package com.galtavia.yingpu.activity.home.vip.event;

public interface ModuleVipCardEvent {
    void share();
}
