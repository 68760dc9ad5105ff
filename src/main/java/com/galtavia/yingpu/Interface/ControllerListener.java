/*
 * Callback contract for two ad events: a click on the ad, or skipping it.
 */
package com.galtavia.yingpu.Interface;

public interface ControllerListener {
    void onAdClick();
    void onSkipAd();
}
