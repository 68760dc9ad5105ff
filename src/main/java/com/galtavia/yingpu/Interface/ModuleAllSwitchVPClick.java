/*
 * Callback that reports a click by its int position alone.
 */
package com.galtavia.yingpu.Interface;

public interface ModuleAllSwitchVPClick {
    public void onVPClick(int position);
}
