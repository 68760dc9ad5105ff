/*
 * Single callback for a click that carries an action string.
 */
package com.galtavia.yingpu.activity.community.event;

public interface ItemClickListener {
    void onClick(String action);
}
